/*
 * Data-binding class for a layout with a root ConstraintLayout and one ImageView. The static block
 * maps that view's id to slot 1, and the constructor takes slots 0 and 1 from mapBindings, clears
 * the root tag and invalidates everything. Each binding callback forwards a fixed code to
 * dispatchEvent, which switches on the code modulo a seed-derived divisor. Its cases clear, test
 * or set the dirty flags, and the remaining two return false or true after unboxing their
 * arguments.
 */
package app.integrity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

public class ProgressOverlayBinding extends ProgressDialogBinding  {

    /**
     * A null value means the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set, so bindings count as pending until a case clears the flags.
     */
    public long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_progress, 1);
    }

    public ProgressOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of bound views: the root at index 0 and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private ProgressOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Goes through the dispatcher, so the dirty flags get set only if the code maps to the
        // setting case.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dispatchEvent(23358, new Object[0]);
    }

    @Override
    public boolean hasPendingBindings() {
        return (boolean) dispatchEvent(56060, new Object[0]);
    }

    @Override
    public void invalidateAll() {
        dispatchEvent(182178, new Object[0]);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return (boolean) dispatchEvent(200863, localFieldId, object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return (boolean) dispatchEvent(298962, variableId, variable);
    }

    public Object dispatchCall(int code, Object... args) {
        return dispatchEvent(code, args);
    }

    private Object dispatchEvent(int code, Object... args) {
        // A zero divisor throws ArithmeticException. Unmatched codes return null, and callers that
        // cast the result to boolean then fail on unboxing.
        switch (code % (0xbba8b32 ^ DispatchSeed.getInt())) {
            case 3: {
                // The instance monitor keeps flag reads and writes from interleaving.
                synchronized (this) {
                    mDirtyFlags = 0L;
                }
                return null;
            }
            case 8: {
                boolean z;
                synchronized (this) {
                    z = mDirtyFlags != 0L;
                }
                return z;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags = 1L;
                }
                // requestRebind schedules executeBindings after the flags are marked dirty.
                requestRebind();
                return null;
            }
            case 10: {
                // Arguments are unboxed by cast, so a non-Integer value throws ClassCastException.
                int intValue = ((Integer) args[0]).intValue();
                Object obj = args[1];
                int intValue2 = ((Integer) args[2]).intValue();
                return false;
            }
            case 18: {
                int intValue3 = ((Integer) args[0]).intValue();
                Object obj2 = args[1];
                return true;
            }
            default:
                return null;
        }
    }
}
