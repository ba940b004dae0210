/*
 * Supplies Repository to Dagger: get() pulls an Api from its provider and passes it to
 * AppModule.provideRepository, which wraps it in a new Repository on every call. Repository is the
 * last type in the module's network chain, built on the Api that Retrofit creates, and a null
 * result throws.
 */
package app.di;

import com.norretra.ios.service.repository.Api;
import com.norretra.ios.service.repository.Repository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<Repository> {
  private final AppModule module;

  private final Provider<Api> apiProvider;

  public RepositoryFactory(AppModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static RepositoryFactory create(AppModule module, Provider<Api> apiProvider) {
    return new RepositoryFactory(module, apiProvider);
  }

  public static Repository provideRepository(AppModule instance, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(api));
  }

  @Override
  public Repository get() {
    return provideRepository(module, apiProvider.get());
  }
}
