// Stand-in for androidx.databinding (runtime not served): DataBindingComponent, the (here empty) set of instance adapters.
package androidx.databinding;

/**
 * Handed through to every binding. The app's adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
