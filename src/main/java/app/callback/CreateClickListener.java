/*
 * Single no-argument callback, onClickCreate, that passes no data to the implementer.
 */
package app.callback;

public interface CreateClickListener {
    void onClickCreate();
}
