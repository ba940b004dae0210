/*
 * Declares a single no-argument callback that implementers run when notified.
 */
package app.callback;

public interface ActionListener {
    void onAction();
}
