package app.di;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.usersession.UserSessionManager;

import okhttp3.OkHttpClient;

import b6.d_2;
import b6.g_2;
import l6.a_2;

/**
 * Every get() builds a separate OkHttpClient with its own connection pool and dispatcher. Keep the
 * result if one shared client is wanted.
 */
public final class OkHttpClientFactory implements d_2<OkHttpClient> {
  private final AppModule module;

  private final a_2<UserSessionManager> userSessionManagerProvider;

  private final a_2<ApplicationContext> contextProvider;

  public OkHttpClientFactory(AppModule module,
      a_2<UserSessionManager> userSessionManagerProvider,
      a_2<ApplicationContext> contextProvider) {
    this.module = module;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static OkHttpClientFactory create(AppModule module,
      a_2<UserSessionManager> userSessionManagerProvider,
      a_2<ApplicationContext> contextProvider) {
    return new OkHttpClientFactory(module, userSessionManagerProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      UserSessionManager userSessionManager, ApplicationContext context) {
    return g_2.e(instance.provideOkHttpClient(userSessionManager, context));
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the session manager is fetched before the
    // context, once per call.
    return provideOkHttpClient(module, userSessionManagerProvider.get(), contextProvider.get());
  }
}
