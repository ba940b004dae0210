// Stand-in for androidx.viewbinding (not served): ViewBindings, finds a view below a root.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups for view bindings.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /** The view with {@code id} among the descendants of {@code rootView} (not the root itself), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
