package app.config2;

import com.norretra.ios.service.usersession.UserSessionManager;

/**
 * Static setter that fills the session manager of a DownloadHelper2 instance.
 */
public final class DownloadSessionInjector {


    public static void setUserSessionManager(final DownloadHelper2 instance,
                                             UserSessionManager userSessionManager) {
        instance.userSessionManager = userSessionManager;
    }
}
