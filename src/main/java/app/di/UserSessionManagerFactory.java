/*
 * Supplies UserSessionManager to Dagger: get() takes an ApplicationContext from its provider and
 * passes it to the public AppModule.provideUserSessionManager, which constructs a new manager on
 * every call. The client built by AppModule reads the bearer and TK from whichever manager it
 * receives, so session state is shared only where one instance is reused. A null result throws.
 */
package app.di;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.usersession.UserSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionManagerFactory implements Factory<UserSessionManager> {
  private final AppModule module;

  private final Provider<ApplicationContext> contextProvider;

  public UserSessionManagerFactory(AppModule module, Provider<ApplicationContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserSessionManagerFactory create(AppModule module,
      Provider<ApplicationContext> contextProvider) {
    return new UserSessionManagerFactory(module, contextProvider);
  }

  public static UserSessionManager provideUserSessionManager(AppModule instance,
      ApplicationContext context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSessionManager(context));
  }

  @Override
  public UserSessionManager get() {
    return provideUserSessionManager(module, contextProvider.get());
  }
}
