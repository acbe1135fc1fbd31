/*
 * Binds the web screen layout's views (close button, debug and title texts, title group, web view)
 * and a bindable SessionMonitor view model. Every static inflate and bind entry point forwards a
 * numeric code to dispatch. dispatch takes that code modulo a value derived from the cached
 * HashSeed and picks a case. Some cases call another entry point with DataBindingUtil's default
 * component; others call ViewDataBinding.bind or inflateInternal with R.layout.activity_web.
 * getViewModel reads the view model through dispatchGet in the same way.
 */
package app.integrity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenex.common.webkit.bridge.BridgeWebView;
import com.quarenex.localpayplatform.R;

public abstract class ViewBindingBase extends ViewDataBinding {

    public final AppCompatImageButton closeButton;

    public final AppCompatTextView debugText;

    public final Group titleGroup;

    public final AppCompatTextView titleText;

    public final BridgeWebView webView;

    /**
     * Read back by getViewModel only when dispatchGet's remainder is 27.
     */
    @Bindable
    public SessionMonitor viewModel;

    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Group titleGroup, AppCompatImageButton closeButton, AppCompatTextView debugText,
            AppCompatTextView titleText, BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleGroup = titleGroup;
        this.closeButton = closeButton;
        this.debugText = debugText;
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setViewModel(SessionMonitor viewModel);

    public SessionMonitor getViewModel() {
        // Returns null unless 303642 modulo the hash-derived divisor is 27.
        return (SessionMonitor) this.dispatchGet(303642);
    }

    @Deprecated
    public static ViewBindingBase inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component
    ) {
        return (ViewBindingBase) ViewBindingBase.dispatch(419548 - 181210, inflater, root, attachToRoot, component);
    }

    public static ViewBindingBase inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (ViewBindingBase) ViewBindingBase.dispatch(443861, inflater, root, attachToRoot);
    }

    public static ViewBindingBase inflate(final LayoutInflater inflater) {
        return (ViewBindingBase) ViewBindingBase.dispatch(126805 - 75309, inflater);
    }

    @Deprecated
    public static ViewBindingBase bindDeprecated(View root, Object component) {
        return (ViewBindingBase) ViewBindingBase.dispatch(316470 - 204252, root, component);
    }

    @Deprecated
    public static ViewBindingBase inflate(
        LayoutInflater inflater,
        Object component
    ) {
        return (ViewBindingBase) ViewBindingBase.dispatch(350443, inflater, component);
    }

    public static ViewBindingBase bind(final View view) {
        return (ViewBindingBase) ViewBindingBase.dispatch(349445 - 274596, view);
    }

    /**
     * Public entry to dispatchGet; its only case ignores args.
     */
    public Object dispatchVariable(final int i, final Object... args) {
        return dispatchGet(i, args);
    }

    private Object dispatchGet(final int i, final Object... args) {
        // The divisor comes from HashSeed, so which case a code reaches is fixed at runtime. A
        // zero divisor throws ArithmeticException, and a negative remainder falls through to the
        // null return.
        switch (i % (0xbba8b32 ^ HashSeed.getCachedHash())) {
        case 27 :
            return this.viewModel;
        }
        return null;
    }

    /**
     * Returns null for any remainder outside 113 to 118.
     */
    private static Object dispatch(final int i, final Object... args) {
        ViewBindingBase viewBindingBase;
        switch (i % (0xbba8b32 ^ HashSeed.getCachedHash())) {
        case 113 :
            // Cases 113, 115 and 116 re-enter an overload with the default component, which
            // dispatches again.
            viewBindingBase = ViewBindingBase.bindDeprecated((View)args[0], DataBindingUtil.getDefaultComponent());
            break;
        case 114 :
            // The argument order is reversed here: args[1] is the component and args[0] the view.
            viewBindingBase = (ViewBindingBase) ViewDataBinding.bind(args[1], (View)args[0], R.layout.activity_web);
            break;
        case 115 :
            viewBindingBase = ViewBindingBase.inflate((LayoutInflater)args[0], DataBindingUtil.getDefaultComponent());
            break;
        case 116 :
            // (boolean)args[2] unboxes a Boolean, so a null there throws NullPointerException.
            viewBindingBase = ViewBindingBase.inflate((LayoutInflater)args[0], (ViewGroup)args[1], (boolean)args[2], DataBindingUtil.getDefaultComponent());
            break;
        case 117 :
            viewBindingBase = (ViewBindingBase) ViewDataBinding.inflateInternal((LayoutInflater)args[0], R.layout.activity_web, (ViewGroup)args[1], (boolean)args[2], args[3]);
            break;
        case 118 :
            // Inflates with no parent and without attaching.
            viewBindingBase = (ViewBindingBase) ViewDataBinding.inflateInternal((LayoutInflater)args[0], R.layout.activity_web, null, false, args[1]);
            break;
        default:
            return null;
        }
        return viewBindingBase;
    }
}
