/*
 * Binds the confirm dialog layout, whose root is a ConstraintLayout, for its ConfirmDialogBinding
 * superclass. The public constructor lets mapBindings gather the root and the nine views keyed in
 * sViewsWithIds into a ten-slot array, and the private constructor passes them on in the
 * superclass's parameter order. Each ViewDataBinding override forwards to dispatchInternal with a
 * fixed key, where the cases read and write mDirtyFlags under a lock on this instance.
 */
package app.integrity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

	private Object dispatchInternal(int key, Object ... args) {
		// The case comes from the key's remainder against ConstantsA.nextInt() XOR a constant, so
		// it depends on that runtime value; a remainder with no case gives null.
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
				// Runs after leaving the lock and after bit 0 is set, so the rebind it schedules
				// sees a pending flag.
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

	public Object dispatch(int key, Object ... args) {
		return dispatchInternal(key, args);
	}

	@Override
	protected void executeBindings() {
 dispatchInternal(373683); 	}

	@Override
	public boolean hasPendingBindings() {
 return (Boolean) dispatchInternal(23363);	}

	@Override
	public void invalidateAll() {
 dispatchInternal(303624); 	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 return (Boolean) dispatchInternal(79417, (Object) localFieldId, object, (Object) fieldId);	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
 boolean variableSet = (Boolean) dispatchInternal(42057, (Object) variableId, variable); 		return variableSet;
	}
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.img_message, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_msg, 3);
		sViewsWithIds.put(R.id.devider, 4);
		sViewsWithIds.put(R.id.btn_negative, 5);
		sViewsWithIds.put(R.id.vertical_divider1, 6);
		sViewsWithIds.put(R.id.btn_neutral, 7);
		sViewsWithIds.put(R.id.vertical_divider2, 8);
		sViewsWithIds.put(R.id.btn_positive, 9);
	}
	/**
	 * Starts with every bit set, so pending bindings are reported until a clear happens.
	 */
	public long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public ConfirmDialogBindingImpl(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
	}

	private ConfirmDialogBindingImpl(DataBindingComponent component, View root, Object [] bindings) {
		// Slot indexes follow sViewsWithIds, e.g. bindings[5] is btn_negative and bindings[1] is
		// img_message.
		super(component, root, 0
				, (AppCompatButton) bindings[5]
				, (AppCompatButton) bindings[7]
				, (AppCompatButton) bindings[9]
				, (View) bindings[4]
				, (AppCompatImageView) bindings[1]
				, (AppCompatTextView) bindings[3]
				, (AppCompatTextView) bindings[2]
				, (View) bindings[6]
				, (View) bindings[8]
				);

		this.rootLayout = (ConstraintLayout) bindings[0];
		// Slot 0 is the root; setRootTag stores this binding on it so the binding can be looked up
		// from the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
