// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime is not served by the registry).
package androidx.databinding;

public interface DataBindingComponent {
}
