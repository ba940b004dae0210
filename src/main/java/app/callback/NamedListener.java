/*
 * Single callback pairing a long id with a string name.
 */
package app.callback;

public interface NamedListener {
    void onNamed(long id, String name);
}
