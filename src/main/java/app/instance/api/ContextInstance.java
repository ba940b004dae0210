package app.instance.api;

import android.content.Context;

/**
 * An instance bound to one application package and the context it was created with.
 */
public interface ContextInstance {
    Context getContext();

    String getPackageName();
}
