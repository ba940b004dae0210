/*
 * Callback for named player events that carry one integer value.
 */
package app.player;

public interface PlayerEventListener {
    void onEvent(String name, int value);
}
