// Stand-in for androidx.viewbinding (not served): ViewBinding, a binding that has a root view.
package androidx.viewbinding;

import android.view.View;

/**
 * A binding of a layout's views; {@link #getRoot()} is the layout's root.
 */
public interface ViewBinding {
    View getRoot();
}
