package app.di;

import com.norretra.ios.service.repository.Api;
import l6.a_2;
import b6.d_2;
import b6.g_2;
import retrofit2.Retrofit;

/**
 * Every get() fetches Retrofit and creates a new Api proxy, with no caching.
 */
public final class ApiFactory implements d_2<Api> {
  private final AppModule module;

  private final a_2<Retrofit> retrofitProvider;

  public ApiFactory(AppModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiFactory create(AppModule module, a_2<Retrofit> retrofitProvider) {
    return new ApiFactory(module, retrofitProvider);
  }

  /**
   * Needs no factory instance; the caller supplies the module and Retrofit.
   */
  public static Api provideApi(AppModule instance, Retrofit retrofit) {
    return g_2.e(instance.provideApi(retrofit));
  }

  @Override
  public Api get() {
    return provideApi(module, retrofitProvider.get());
  }
}
