package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces EditProfileViewModel. Each get() builds a new instance,
 * and no instance is retained.
 */
public final class ProfileViewModelFactory5 implements d_2<EditProfileViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public ProfileViewModelFactory5(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Values come from the providers on each call, in constructor order: repository, session,
    // cache.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static ProfileViewModelFactory5 create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new ProfileViewModelFactory5(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds directly from supplied values, skipping the providers entirely.
   */
  public static EditProfileViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new EditProfileViewModel(repository, userSessionManager, cachingRepository);
  }
}
