/*
 * Data binding for the dialog_progress layout with its one ImageView. Each public bind or inflate
 * overload passes a fixed code to dispatch, whose remainder picks a case. Cases 28, 113 and 114
 * add the default component and re-enter dispatch through another overload, while 112, 115 and 116
 * build the binding.
 */
package app.integrity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

public abstract class ProgressDialogBinding extends ViewDataBinding {
  public final ImageView progressImage;

  protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView progressImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The base constructor gets the component, root and field count unchanged.
    this.progressImage = progressImage;
  }

  // Common entry point; the branch is chosen from the code modulo a runtime key.
  public static Object dispatch(int code, Object... args) {
    ProgressDialogBinding binding;
    // A zero divisor throws ArithmeticException; the positive codes used here never give a
    // negative remainder.
    switch (code % (0xbba8b32 ^ DispatchKey.value())) {
      case 28:
        // The chain ends only when an overload's code reaches case 112, 115, 116 or default.
        binding = bind((View) args[0], DataBindingUtil.getDefaultComponent());
        break;
      case 112:
        {
          View view = (View) args[0];
          binding = (ProgressDialogBinding) ViewDataBinding.bind(args[1], view, R.layout.dialog_progress);
          break;
        }
      case 113:
        binding = inflate((LayoutInflater) args[0], DataBindingUtil.getDefaultComponent());
        break;
      case 114:
        binding = inflate((LayoutInflater) args[0], (ViewGroup) args[1], (Boolean) args[2],
            DataBindingUtil.getDefaultComponent());
        break;
      case 115:
        // args[1] and args[2] choose the parent and whether to attach, and args[3] is the
        // component.
        binding = (ProgressDialogBinding) ViewDataBinding.inflateInternal((LayoutInflater) args[0], R.layout.dialog_progress,
            (ViewGroup) args[1], (Boolean) args[2], args[3]);
        break;
      case 116:
        // Same as case 115 with no parent and no attachment; args[1] is the component.
        binding = (ProgressDialogBinding) ViewDataBinding.inflateInternal((LayoutInflater) args[0], R.layout.dialog_progress, null, false,
            args[1]);
        break;
      default:
        // Public overloads cast this null and return it unchanged.
        return null;
    }
    return binding;
  }

  @Deprecated
  public static ProgressDialogBinding bind(View view, Object component) {
    return (ProgressDialogBinding) dispatch(261688, view, component);
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    return (ProgressDialogBinding) dispatch(14126, inflater);
  }

  @Deprecated
  public static ProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ProgressDialogBinding) dispatch(252349, inflater, root, attachToRoot, component);
  }

  @Deprecated
  public static ProgressDialogBinding inflate(LayoutInflater inflater, Object component) {
    return (ProgressDialogBinding) dispatch(378467, inflater, component);
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (ProgressDialogBinding) dispatch(42153, inflater, root, attachToRoot);
  }

  public static ProgressDialogBinding bind(View view) {
    return (ProgressDialogBinding) dispatch(116803, view);
  }
}
