package app.di;

import okhttp3.OkHttpClient;

import b6.d_2;
import b6.g_2;
import l6.a_2;
import retrofit2.Retrofit;

/**
 * Each get() builds a new Retrofit bound to whichever OkHttpClient is returned at that moment.
 */
public final class RetrofitFactory implements d_2<Retrofit> {
  private final AppModule module;

  private final a_2<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(AppModule module, a_2<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitFactory create(AppModule module,
      a_2<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * Needs no factory instance; the caller supplies the module and client.
   */
  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    return g_2.e(instance.provideRetrofit(okHttpClient));
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get());
  }
}
