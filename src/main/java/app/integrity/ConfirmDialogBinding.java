package app.integrity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the three-button confirm dialog that ConfirmDialogBindingImpl binds.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
	public final AppCompatButton btnNegative;
	public final AppCompatButton btnNeutral;
	public final AppCompatButton btnPositive;
	public final View devider;
	public final AppCompatImageView imgMessage;
	public final AppCompatTextView tvMsg;
	public final AppCompatTextView tvTitle;
	public final View verticalDivider1;
	public final View verticalDivider2;

	protected ConfirmDialogBinding(Object component, View root, int localFieldCount, AppCompatButton btnNegative,
			AppCompatButton btnNeutral, AppCompatButton btnPositive, View devider, AppCompatImageView imgMessage,
			AppCompatTextView tvMsg, AppCompatTextView tvTitle, View verticalDivider1, View verticalDivider2) {
		super(component, root, localFieldCount);
		this.btnNegative = btnNegative;
		this.btnNeutral = btnNeutral;
		this.btnPositive = btnPositive;
		this.devider = devider;
		this.imgMessage = imgMessage;
		this.tvMsg = tvMsg;
		this.tvTitle = tvTitle;
		this.verticalDivider1 = verticalDivider1;
		this.verticalDivider2 = verticalDivider2;
	}
}
