package app.media;

/**
 * Receives the screen state changes that {@link ScreenStateReceiver} reports.
 */
public interface ScreenStateListener {

    void onScreenOn();

    void onScreenOff();

    void onUserPresent();
}
