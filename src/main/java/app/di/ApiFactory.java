/*
 * Supplies Api to Dagger: each get() pulls a Retrofit from its provider and passes it to
 * AppModule.provideApi, which creates the Api proxy from it. The static provideApi lets callers
 * skip the factory, and a null from the module throws rather than being returned.
 */
package app.di;

import com.norretra.ios.service.repository.Api;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiFactory implements Factory<Api> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiFactory(module, retrofitProvider);
  }

  public static Api provideApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }

  @Override
  public Api get() {
    return provideApi(module, retrofitProvider.get());
  }
}
