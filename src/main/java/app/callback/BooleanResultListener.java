/*
 * Two callbacks, each passing one boolean, for separate enabled and visible states.
 */
package app.callback;

public interface BooleanResultListener {
    void onEnabledChanged(boolean enabled);
    void onVisibleChanged(boolean visible);
}
