/*
 * Supplies the configured OkHttpClient to Dagger. get() takes a UserSessionManager and an
 * ApplicationContext from two providers and passes both to AppModule.provideOkHttpClient. The
 * static create and provideOkHttpClient let generated code build the factory or call the module
 * directly, and a null client throws.
 */
package app.di;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.usersession.UserSessionManager;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<ApplicationContext> contextProvider;

  public OkHttpClientFactory(AppModule module,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<ApplicationContext> contextProvider) {
    this.module = module;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static OkHttpClientFactory create(AppModule module,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<ApplicationContext> contextProvider) {
    return new OkHttpClientFactory(module, userSessionManagerProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      UserSessionManager userSessionManager, ApplicationContext context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(userSessionManager, context));
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client and reads the encryption flag at that moment, so clients built
    // before and after a flag change can differ.
    return provideOkHttpClient(module, userSessionManagerProvider.get(), contextProvider.get());
  }
}
