package app.integrity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenex.common.webkit.bridge.BridgeWebView;
import com.quarenex.localpayplatform.R;

public class WebViewActivityBinding extends ViewBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.imgbtn_close, 2);
        sViewsWithIds.put(R.id.group_title, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.tv_debug, 5);
    }

    private final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (Group) bindings[3]

                , (AppCompatImageButton) bindings[2]

                , (AppCompatTextView) bindings[5]

                , (AppCompatTextView) bindings[1]

                , (BridgeWebView) bindings[4]

        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dispatch(79416);
    }

    @Override
    public boolean hasPendingBindings() {
        return (Boolean) dispatch(392372);
    }

    // Unhandled ids are passed on to the base class already reduced.
    private Object dispatch(int methodId, Object... args) {
        int pool = KeyManager.nextPool();
        int reducedId = methodId % (pool ^ 0xbba8b32);
        switch (reducedId) {
            case 3:
                synchronized (this) {
                    mDirtyFlags = 0;
                }
                return null;
            case 8:
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            case 9:
                synchronized (this) {
                    mDirtyFlags = 2;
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
                boolean variableSet = true;
                if (2 == variableId) {
                    setViewModel((SessionMonitor) variable);
                } else {
                    variableSet = false;
                }
                return variableSet;
            case 28:
                this.viewModel = (SessionMonitor) args[0];
                return null;

            default:
                return super.dispatchVariable(reducedId, args);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return (Boolean) dispatch(18694, localFieldId, object, fieldId);
    }

    @Override
    protected void executeBindings() {
        dispatch(210198);
    }

    @Override
    public Object dispatchVariable(int methodId, Object... args) {
        return dispatch(methodId, args);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return (Boolean) dispatch(14031, variableId, variable);
    }

    @Override
    public void setViewModel(@Nullable SessionMonitor ViewModel) {
        dispatch(266275, ViewModel);
    }

}
