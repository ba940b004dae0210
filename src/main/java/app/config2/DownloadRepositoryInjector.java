/*
 * Static setters that write a CachingRepository and a UserSessionManager directly into the
 * package-visible fields of a given CacheController, one field per method, with no checks.
 */
package app.config2;

import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

public final class DownloadRepositoryInjector {

    public static void setRepository(final CacheController instance,
                                     CachingRepository repository) {
        instance.repository = repository;
    }

    public static void setUserSessionManager(final CacheController instance,
                                             UserSessionManager userSessionManager) {
        instance.userSessionManager = userSessionManager;
    }
}
