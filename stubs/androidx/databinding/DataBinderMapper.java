// Stand-in for androidx.databinding's DataBinderMapper (databinding-runtime is not served by the registry):
// the app's generated DataBinderMapperImpl makes the binding class of a layout.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
