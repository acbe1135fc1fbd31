package app.integrity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

/**
 * Binding of row_item_permission: one permission row of PermissionDialog (icon, group name, detail) from its MenuEntry.
 */
public class ItemViewBinding extends ViewDataBinding {
	public final ImageView icon;
	public final TextView group;
	public final TextView detail;
	private MenuEntry model;

	public ItemViewBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		icon = root.findViewById(R.id.iv_permission_icon);
		group = root.findViewById(R.id.tv_permission_group);
		detail = root.findViewById(R.id.tv_permission_detail);
		setRootTag(root);
	}

	public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return DataBindingUtil.inflate(inflater, R.layout.row_item_permission, parent, attachToParent);
	}

	public void setModel(MenuEntry model) {
		this.model = model;
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		if (model != null) {
			icon.setImageResource(model.getIcon());
			group.setText(model.getGroup());
			detail.setText(model.getDetail());
		}
	}

	@Override
	public void invalidateAll() {
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
