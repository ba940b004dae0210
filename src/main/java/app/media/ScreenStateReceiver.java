package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * The ScreenStateReceiver is used to detect the different screen state.
 * Note that it listen only to 3 events SCREEN_ON, SCREEN_OFF and USER_PRESENT
 * To use this class, instantiate it with a valid Android context, set the listener and
 * finally register it. To activate all listeners, call the register method, and unregister to stop them
 */
public class ScreenStateReceiver {
    private final Context context;
    private final IntentFilter filter;
    private ScreenStateListener listener = null;

    /**
     * The listener is read on every broadcast, so setListener works before or after register. With
     * a null listener, events are dropped.
     */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (getListener() != null) getListener().onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (getListener() != null) getListener().onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if (getListener() != null) getListener().onUserPresent();
            }
        }
    };

    /**
     * Constructor taking only a context.
     * Build a new receiver and filter only the supported action
     *
     * @param context A valid Android context
     */
    public ScreenStateReceiver(Context context) {
        this.context = context;
        // Screen on and off broadcasts reach only receivers registered at runtime, which is why
        // this class registers through a context.
        this.filter = new IntentFilter();
        this.filter.addAction(Intent.ACTION_SCREEN_ON);
        this.filter.addAction(Intent.ACTION_SCREEN_OFF);
        this.filter.addAction(Intent.ACTION_USER_PRESENT);
    }

    /**
     * Setter method to consume events
     *
     * @param listener The listener to set
     */
    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    /**
     * Getter for the listener
     *
     * @return The registered screen state listener. It can be null
     */
    private ScreenStateListener getListener() {
        return listener;
    }

    /**
     * This is the method to be call to activate all the listeners
     */
    public void register() {
        // A null context makes register and unregister no-ops.
        if (context != null) {
            // RECEIVER_EXPORTED exists from API 33. Older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(screenReceiver, filter);
            }
        }
    }

    /**
     * This is the method to be call to stop all the listeners
     */
    public void unregister() {
        // Unregistering a receiver that is not registered, including a second call, throws
        // IllegalArgumentException.
        if (context != null) context.unregisterReceiver(screenReceiver);
    }

}
