package app.ui;

import androidx.fragment.app.Fragment;

/**
 * The downloads of one series or group, opened from the downloads list (arguments {@code ID}: the
 * download id, {@code NAME}: its title).
 */
public class Profile extends Fragment {

    /** Called when the host leaves the foreground with this screen on top. */
    public void pauseFragment() {
    }
}
