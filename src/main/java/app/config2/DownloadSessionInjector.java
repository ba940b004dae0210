package app.config2;

import com.norretra.ios.service.usersession.UserSessionManager;

/**
 * Static setter that fills the session manager of a DownloadUtil instance.
 */
public final class DownloadSessionInjector {


    public static void setUserSessionManager(final DownloadUtil instance,
                                             UserSessionManager userSessionManager) {
        instance.userSessionManager = userSessionManager;
    }
}
