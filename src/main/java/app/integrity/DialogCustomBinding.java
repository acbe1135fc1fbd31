/*
 * Declares the abstract binding for R.layout.dialog_custom: eleven public final view fields set
 * once by the constructor, plus static factories that bind an existing view or inflate the layout.
 * Every factory calls the static dispatch with a fixed key. Cases 28, 113 and 114 look up
 * DataBindingUtil's default component and re-enter through a deprecated WithComponent method,
 * which calls dispatch again. Cases 112, 115 and 116 do the work through ViewDataBinding.bind or
 * inflateInternal with the dialog_custom layout id.
 */
package app.integrity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

public abstract class DialogCustomBinding extends ViewDataBinding {

	public static Object dispatch(int key, Object ... args) {
		// Which case runs depends on the key's remainder against ConstantsA.nextInt() XOR a
		// constant; a remainder with no case returns null, and the factory casts pass that null
		// through.
		switch (key % (ConstantsA.nextInt() ^ 0xbba8b32)) {
			case 28:
				View view = (View) args[0];
				DataBindingComponent component = DataBindingUtil.getDefaultComponent();
				return bindWithComponent(view, component);
			case 112:
				View boundView = (View) args[0];
				Object bindingComponent = args[1];
				return (DialogCustomBinding) bind(bindingComponent, boundView, R.layout.dialog_custom);
			case 113:
				LayoutInflater inflater = (LayoutInflater) args[0];
				DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
				return inflateWithComponent(inflater, defaultComponent);
			case 114:
				LayoutInflater attachInflater = (LayoutInflater) args[0];
				ViewGroup attachRoot = (ViewGroup) args[1];
				// The flag travels boxed because dispatch takes Object varargs; the callers wrap
				// it with Boolean.valueOf before the call.
				Boolean attachToRoot = (Boolean) args[2];
				DataBindingComponent attachComponent = DataBindingUtil.getDefaultComponent();
				return inflateAttachWithComponent(attachInflater, attachRoot, attachToRoot, attachComponent);
			case 115:
				LayoutInflater internalInflater = (LayoutInflater) args[0];
				ViewGroup internalRoot = (ViewGroup) args[1];
				Boolean internalAttach = (Boolean) args[2];
				Object internalComponent = args[3];
				return (DialogCustomBinding) inflateInternal(internalInflater, R.layout.dialog_custom, internalRoot, internalAttach, internalComponent);
			case 116:
				LayoutInflater detachedInflater = (LayoutInflater) args[0];
				Object detachedComponent = args[1];
				// Passes a null parent and attachToRoot false, so the inflated root comes back
				// attached to no view group.
				return (DialogCustomBinding) inflateInternal(detachedInflater, R.layout.dialog_custom, null, false, detachedComponent);
			default:
				return null;
		}
	}

	@Deprecated
	public static DialogCustomBinding bindWithComponent(View view, Object component) {
		return (DialogCustomBinding) dispatch(88861, view, component);
	}

	public static DialogCustomBinding inflate(LayoutInflater inflater) {
		return (DialogCustomBinding) dispatch(243005, inflater);
	}

	@Deprecated
	public static DialogCustomBinding inflateWithComponent(LayoutInflater inflater, Object component) {
		return (DialogCustomBinding) dispatch(84194, inflater, component);
	}

	@Deprecated
	public static DialogCustomBinding inflateAttachWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (DialogCustomBinding) dispatch(233665, inflater, root, Boolean.valueOf(attachToRoot), component);
	}

	public static DialogCustomBinding inflateAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (DialogCustomBinding) dispatch(401820, inflater, root, Boolean.valueOf(attachToRoot));
	}

	public static DialogCustomBinding bind(View view) {
		return (DialogCustomBinding) dispatch(434431, view);
	}

	/**
	 * Holds the view registered under R.id.devider; it is a different view from dividerView, which
	 * comes from R.id.divider.
	 */
	public final View deviderView;

	public final View dividerView;

	public final Button btnNegative;

	public final Button btnPositive;

	public final ScrollView scrollView;

	public final View verticalDivider;

	public final TextView tvMsg;

	public final TextView tvTitle;

	public final ImageView imgMessage;

	public final LinearLayout linearBottom;

	public final LinearLayout linearTitle;

	/**
	 * Parameters arrive in alphabetical order of name, not layout order, so a subclass must pass
	 * each view in exactly this position.
	 */
	protected DialogCustomBinding(Object bindingComponent, View root, int localFieldCount, Button btnNegative, Button btnPositive, View devider, View divider, ImageView imgMessage, LinearLayout linearBottom, LinearLayout linearTitle, ScrollView scrollView, TextView tvMsg, TextView tvTitle, View verticalDivider) {

		super(/* componentRef */ bindingComponent, /* root */ root, /* localFieldCount */ localFieldCount);

		this.btnNegative = btnNegative;
		this.btnPositive = btnPositive;
		this.deviderView = devider;
		this.dividerView = divider;
		this.imgMessage = imgMessage;
		this.linearBottom = linearBottom;
		this.linearTitle = linearTitle;
		this.scrollView = scrollView;
		this.tvMsg = tvMsg;
		this.tvTitle = tvTitle;
		this.verticalDivider = verticalDivider;
	}
}
