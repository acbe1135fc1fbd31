/*
 * Data binding for a layout with a root LinearLayout, a web view, a scan container and a barcode
 * scanner view. The constructor maps the views into four slots and marks everything dirty.
 * invalidateAll sets mDirtyFlags to 2, hasPendingBindings reports a nonzero value, and
 * executeBindings clears it. Only variable id 2, the view model, is accepted, and storing it
 * updates no view.
 */
package app.integrity;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

public class ScanLayoutBinding extends ActivityQrCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 1 to 3; slot 0 is the root, and mapBindings is given 4
        // slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.layout_scan, 2);
        sViewsWithIds.put(R.id.qrcode_scanner_view, 3);
    }

    public ScanLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScanLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers above: 0 is the root LinearLayout, 1 the web view,
        // 2 the scan ConstraintLayout, and 3 the scanner view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.journeyapps.barcodescanner.CompoundBarcodeView) bindings[3]
            , (com.quarenex.common.webkit.bridge.BridgeWebView) bindings[1]
            );

        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public Object dispatch(int code, Object... args) {
        // The remainder picks the local binding callback; any other remainder goes to the
        // superclass dispatch with the remainder, not the original code.
        int index = code % (0xbba8b32 ^ PseudoRandom.nextInt());
        switch (index) {
            case 3:
                executeBindings();
                return null;
            case 8:
                return hasPendingBindings();
            case 9:
                invalidateAll();
                return null;
            case 10:
                return onFieldChange((Integer) args[0], args[1], (Integer) args[2]);
            case 18:
                return setVariable((Integer) args[0], args[1]);
            case 28:
                setViewModel((SessionMonitor) args[0]);
                return null;
            default:
                return super.dispatch(index, args);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the value that marks everything dirty; executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 2, so callers can tell the variable was not set.
        if (2 == variableId) {
            setViewModel((SessionMonitor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SessionMonitor ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
