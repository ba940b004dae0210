package app.instance;

import android.content.Context;

import app.instance.api.ContextInstance;
import app.instance.impl.ContextInstanceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance per package name.
 *
 */
@Deprecated
public abstract class ContextInstanceRegistry implements ContextInstance {
    /**
     * Shared by all callers and only read or written while holding lock, so each package name maps
     * to at most one instance. Entries are never removed.
     */
    private static final Map<String, ContextInstanceRegistry> instances = new HashMap<>();

    private static final Object lock = new Object();

    /**
     * Obtains or creates a {@link ContextInstance} instance.
     *
     * @param context The {@link Context} object used to create an instance.
     * @return The {@link ContextInstance} instance for the package of the context.
     */
    public static ContextInstanceRegistry getInstance(Context context) {
        // Prefers the application context, but keeps the passed context when getApplicationContext
        // returns null.
        Context appContext = context.getApplicationContext();
        if (null != appContext) {
            context = appContext;
        }

        String pkgName = context.getPackageName();
        return getInstanceByPackage(context, pkgName);
    }

    /**
     * Obtains the unique {@link ContextInstance} instance for a specified package name.
     *
     * @param context The {@link Context} object used to create an instance.
     * @param pkgName Package names that require {@link ContextInstance} instances.
     * @return The {@link ContextInstance} instance for the package name.
     */
    public static ContextInstanceRegistry getInstanceByPackage(Context context, String pkgName) {
        // Synchronize the latch to prevent creating multiple instances.
        synchronized (lock) {
            ContextInstanceRegistry instance = instances.get(pkgName);
            if (null == instance) {
                // The context is used only when the first instance for a package is created; later
                // calls get the cached instance and their context is ignored.
                instance = new ContextInstanceImpl(context, pkgName);
                instances.put(pkgName, instance);
            }
            return instance;
        }
    }
}
