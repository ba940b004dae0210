/*
 * Single callback giving a target class, start and reset flags, and a Bundle of extras.
 */
package app.callback;

import android.os.Bundle;

public interface NavigationListener {
    void onNavigate(Class<?> activityClass, boolean start, boolean reset, Bundle extras);
}
