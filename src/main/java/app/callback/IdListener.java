/*
 * Three callbacks keyed by a long id: added, removed, and named with a string.
 */
package app.callback;

public interface IdListener {
    void onIdAdded(long id);
    void onIdRemoved(long id);
    void onIdNamed(long id, String name);
}
