package app.player;

import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

/**
 * Holds the cache repository and the user session that {@link ServiceInjector} writes into it.
 */
public class SecondaryViewModel {
    CachingRepository cachingRepository;

    UserSessionManager userSessionManager;
}
