package app.integrity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.quarenex.common.webkit.bridge.BridgeWebView;
import com.quarenex.localpayplatform.R;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ConstraintLayout layoutScan;

    @NonNull
    public final CompoundBarcodeView qrcodeScannerView;

    @NonNull
    public final BridgeWebView webView;

    @Bindable
    public SessionMonitor mViewModel;

    protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot, ConstraintLayout layoutScan, CompoundBarcodeView qrcodeScannerView, BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutScan = layoutScan;
        this.qrcodeScannerView = qrcodeScannerView;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable SessionMonitor viewModel);

    @Nullable
    public SessionMonitor getViewModel() {
        return (SessionMonitor) dispatchPrivate(345681);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityQrCodeBinding) dispatchStatic(434519, inflater, root, attachToRoot);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityQrCodeBinding) dispatchStatic(280375, inflater);
    }

    @Deprecated
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQrCodeBinding) dispatchStatic(158931, inflater, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityQrCodeBinding) dispatchStatic(224326, inflater, component);
    }

    public static ActivityQrCodeBinding bind(@NonNull View view) {
        return (ActivityQrCodeBinding) dispatchStatic(126230, view);
    }

    @Deprecated
    public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQrCodeBinding) dispatchStatic(18798, view, component);
    }

    // Routes the static binding entry points by an obfuscated call id.
    public static Object dispatchStatic(int methodId, Object... args) {
        int pool = KeyManager.nextPool();
        switch (methodId % (pool ^ 0xbba8b32)) {
            case 113:
                return bind((View) args[0], DataBindingUtil.getDefaultComponent());
            case 114:
                return (ActivityQrCodeBinding) ViewDataBinding.bind(args[1], (View) args[0], R.layout.activity_qr_code);
            case 115:
                return inflate((LayoutInflater) args[0], DataBindingUtil.getDefaultComponent());
            case 116:
                return inflate((LayoutInflater) args[0], (ViewGroup) args[1], (Boolean) args[2], DataBindingUtil.getDefaultComponent());
            case 117:
                return (ActivityQrCodeBinding) ViewDataBinding.inflateInternal((LayoutInflater) args[0], R.layout.activity_qr_code, (ViewGroup) args[1], (Boolean) args[2], args[3]);
            case 118:
                return (ActivityQrCodeBinding) ViewDataBinding.inflateInternal((LayoutInflater) args[0], R.layout.activity_qr_code, null, false, args[1]);
            default:
                return null;
        }
    }

    private Object dispatchPrivate(int methodId, Object... args) {
        int pool = KeyManager.nextPool();
        switch (methodId % (pool ^ 0xbba8b32)) {
            case 27:
                return this.mViewModel;
            default:
                return null;
        }
    }

    public Object dispatch(int methodId, Object... args) {
        return dispatchPrivate(methodId, args);
    }
}
