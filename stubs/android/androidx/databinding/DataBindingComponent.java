// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, which the registry does
// not serve). The build generates its getters per binding-adapter class; the app has no instance adapters,
// so the interface has no members and is only passed through.
package androidx.databinding;

public interface DataBindingComponent {
}
