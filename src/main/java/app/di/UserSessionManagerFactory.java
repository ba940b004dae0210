package app.di;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.usersession.UserSessionManager;

import b6.d_2;
import b6.g_2;
import l6.a_2;

/**
 * get() returns a new UserSessionManager on each call, so repeated calls here never share one
 * instance.
 */
public final class UserSessionManagerFactory implements d_2<UserSessionManager> {
  private final AppModule module;

  private final a_2<ApplicationContext> contextProvider;

  public UserSessionManagerFactory(AppModule module, a_2<ApplicationContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserSessionManagerFactory create(AppModule module,
      a_2<ApplicationContext> contextProvider) {
    return new UserSessionManagerFactory(module, contextProvider);
  }

  /**
   * Static path for callers already holding a module and context.
   */
  public static UserSessionManager provideUserSessionManager(AppModule instance,
      ApplicationContext context) {
    return g_2.e(instance.provideUserSessionManager(context));
  }

  @Override
  public UserSessionManager get() {
    return provideUserSessionManager(module, contextProvider.get());
  }
}
