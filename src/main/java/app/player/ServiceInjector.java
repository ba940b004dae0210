/*
 * Static setters that write a CachingRepository and a UserSessionManager directly into the
 * matching fields of a SecondaryViewModel; each call overwrites whatever that field held.
 */
package app.player;

import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

/**
 * Field injection helpers for {@link SecondaryViewModel}.
 */
public final class ServiceInjector {

    public static void setCachingRepository(SecondaryViewModel viewModel, CachingRepository cachingRepository) {
        viewModel.cachingRepository = cachingRepository;
    }

    public static void setUserSessionManager(SecondaryViewModel viewModel, UserSessionManager userSessionManager) {
        viewModel.userSessionManager = userSessionManager;
    }

}
