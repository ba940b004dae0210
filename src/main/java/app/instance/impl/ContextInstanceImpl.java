/*
 * Keeps the context and package name passed to the constructor and returns them unchanged from the
 * two getters, with no checks of its own.
 */
package app.instance.impl;

import android.content.Context;

import app.instance.ContextInstanceRegistry;

/**
 * The instance that ContextInstanceRegistry creates for a package.
 */
public class ContextInstanceImpl extends ContextInstanceRegistry {
    /**
     * Both fields are final, so an instance stays bound to one context and one package for its
     * whole life.
     */
    private final Context context;
    private final String packageName;

    public ContextInstanceImpl(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
