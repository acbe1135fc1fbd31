/*
 * Concrete binding for the dialog_custom layout, whose root is a LinearLayout. mapBindings fills a
 * twelve-slot array, slot 0 with the root and slots 1 to 11 with the views keyed in sViewsWithIds.
 * The private constructor casts each slot to the type the DialogCustomBinding constructor expects.
 * The ViewDataBinding overrides and the public dispatch6 all run through dispatchInternal, which
 * keeps the pending-binding state in mDirtyFlags under a lock on this instance.
 */
package app.integrity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

public class DialogCustomBindingImpl extends DialogCustomBinding {

	private Object dispatchInternal(int key, Object ... args) {
		// Cases: 3 clears all flags, 8 reports whether any flag is set, 9 sets bit 0 and schedules
		// a rebind, 10 returns false for any field change and 18 returns true for any variable;
		// other remainders return null.
		switch (key % (ConstantsA.nextInt() ^ 0xbba8b32)) {
			case 3:
				synchronized (this) {
					mDirtyFlags = 0L;
				}
				return null;
			case 8:
				synchronized (this) {
					return mDirtyFlags != 0L;
				}
			case 9:
				synchronized (this) {
					mDirtyFlags = 0x1L;
				}
				requestRebind();
				return null;
			case 10:
				int localFieldId = (Integer) args[0];
				Object object = args[1];
				int fieldId = (Integer) args[2];
				return false;
			case 18:
				int variableId = (Integer) args[0];
				Object variable = args[1];
				return true;
			default:
				return null;
		}
	}

	public Object dispatch6(int key, Object ... args) {
		return dispatchInternal(key, args);
	}

	@Override
	protected void executeBindings() {
 dispatchInternal(420393); 	}

	@Override
	public boolean hasPendingBindings() {
 return (Boolean) dispatchInternal(312965);	}

	@Override
	public void invalidateAll() {
 dispatchInternal(340992); 	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 return (Boolean) dispatchInternal(210205, (Object) localFieldId, object, (Object) fieldId);	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
 boolean variableSet = (Boolean) dispatchInternal(383040, (Object) variableId, variable); 		return variableSet;
	}
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.linear_title, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.devider, 3);
		// This id constant is read from the androidx.biometric R class rather than the app's own
		// R.
		sViewsWithIds.put(androidx.biometric.R.id.scrollView, 4);
		sViewsWithIds.put(R.id.img_message, 5);
		sViewsWithIds.put(R.id.tv_msg, 6);
		sViewsWithIds.put(R.id.divider, 7);
		sViewsWithIds.put(R.id.linear_bottom, 8);
		sViewsWithIds.put(R.id.btn_negative, 9);
		sViewsWithIds.put(R.id.vertical_divider, 10);
		sViewsWithIds.put(R.id.btn_positive, 11);
	}
	public long mDirtyFlags = -1L;
	private final LinearLayout rootLayout;

	public DialogCustomBindingImpl(DataBindingComponent component, View root) {
		// The array needs room for index 11 (btn_positive) plus slot 0 for the root, hence twelve.
		this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
	}

	private DialogCustomBindingImpl(DataBindingComponent component, View root, Object [] bindings) {
		// Slot indexes follow sViewsWithIds, e.g. bindings[9] is btn_negative and bindings[11] is
		// btn_positive, matching the btnNegative and btnPositive parameters.
		super(component, root, 0
				, (Button) bindings[9]
				, (Button) bindings[11]
				, (View) bindings[3]
				, (View) bindings[7]
				, (ImageView) bindings[5]
				, (LinearLayout) bindings[8]
				, (LinearLayout) bindings[1]
				, (ScrollView) bindings[4]
				, (TextView) bindings[6]
				, (TextView) bindings[2]
				, (View) bindings[10]
				);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
