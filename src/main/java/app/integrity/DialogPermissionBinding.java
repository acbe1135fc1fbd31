package app.integrity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton allowButton;

    @NonNull
    public final AppCompatTextView cautionText;

    @NonNull
    public final AppCompatTextView cautionTextOne;

    @NonNull
    public final AppCompatTextView cautionTextThree;

    @NonNull
    public final AppCompatTextView cautionTextTwo;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final View dotOne;

    @NonNull
    public final View dotThree;

    @NonNull
    public final View dotTwo;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final ListView permissionList;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public PermissionViewModel viewModel;

    protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnPermissionAllow, View divider, View dot1, View dot2, View dot3, AppCompatImageView ivLogo, ListView lvPermission, AppCompatTextView tvPermissionCaution, AppCompatTextView tvPermissionCaution1, AppCompatTextView tvPermissionCaution2, AppCompatTextView tvPermissionCaution3, TextView tvPermissionDesc, AppCompatTextView tvPermissionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowButton = btnPermissionAllow;
        this.divider = divider;
        this.dotOne = dot1;
        this.dotTwo = dot2;
        this.dotThree = dot3;
        this.logoImage = ivLogo;
        this.permissionList = lvPermission;
        this.cautionText = tvPermissionCaution;
        this.cautionTextOne = tvPermissionCaution1;
        this.cautionTextTwo = tvPermissionCaution2;
        this.cautionTextThree = tvPermissionCaution3;
        this.descriptionText = tvPermissionDesc;
        this.titleText = tvPermissionTitle;
    }

    public static DialogPermissionBinding bind(@NonNull View view) {
        return (DialogPermissionBinding) dispatch(172940, new Object[]{view});
    }

    @Deprecated
    public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPermissionBinding) dispatch(205638, new Object[]{view, component});
    }

    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return (DialogPermissionBinding) dispatch(65509, new Object[]{inflater});
    }

    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPermissionBinding) dispatch(308403, new Object[]{inflater, root, Boolean.valueOf(attachToRoot), component});
    }

    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogPermissionBinding) dispatch(112222, new Object[]{inflater, component});
    }

    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (DialogPermissionBinding) dispatch(322415, new Object[]{inflater, root, Boolean.valueOf(attachToRoot)});
    }

    public static Object dispatch(int code, Object... args) {
        DialogPermissionBinding binding;
        switch (code % (0xbba8b32 ^ DispatchSeed.current())) {
            case 113:
                binding = bind((View) args[0], DataBindingUtil.getDefaultComponent());
                break;
            case 114: {
                View view = (View) args[0];
                binding = (DialogPermissionBinding) ViewDataBinding.bind(args[1], view, R.layout.dialog_permission);
                break;
            }
            case 115:
                binding = inflate((LayoutInflater) args[0], DataBindingUtil.getDefaultComponent());
                break;
            case 116:
                binding = inflate((LayoutInflater) args[0], (ViewGroup) args[1], (Boolean) args[2], DataBindingUtil.getDefaultComponent());
                break;
            case 117:
                binding = (DialogPermissionBinding) ViewDataBinding.inflateInternal((LayoutInflater) args[0], R.layout.dialog_permission, (ViewGroup) args[1], (Boolean) args[2], args[3]);
                break;
            case 118:
                binding = (DialogPermissionBinding) ViewDataBinding.inflateInternal((LayoutInflater) args[0], R.layout.dialog_permission, null, false, args[1]);
                break;
            default:
                return null;
        }
        return binding;
    }

    private Object lookupViewModel(int code, Object... args) {
        switch (code % (0xbba8b32 ^ DispatchSeed.current())) {
            case 27:
                return this.viewModel;
            default:
                return null;
        }
    }

    @Nullable
    public Object dispatchCall(int code, Object... args) {
        return lookupViewModel(code, args);
    }

    @Nullable
    public PermissionViewModel getViewModel() {
        return (PermissionViewModel) lookupViewModel(135486, new Object[0]);
    }

    public abstract void setViewModel(@Nullable PermissionViewModel permissionViewModel);
}
