// Stand-in for the class the data-binding compiler generates for the app (the compiler is not run by this build):
// makes the binding class of each data-binding layout that the app inflates through DataBindingUtil.
package androidx.databinding;

import android.view.View;

import app.integrity.DialogCustomBindingImpl;
import app.integrity.ItemViewBinding;
import app.integrity.PermissionScreenBinding;
import app.integrity.ProgressOverlayBinding;
import app.integrity.PushDialogBinding;
import com.quarenex.localpayplatform.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_custom) {
            return new DialogCustomBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_permission) {
            return new PermissionScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.row_item_permission) {
            return new ItemViewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_progress) {
            return new ProgressOverlayBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_push) {
            return new PushDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
