/*
 * Supplies the Room CashingDatabase to Dagger: get() takes an ApplicationContext from its provider
 * and calls AppModule.provideCashingDatabase. Neither this factory nor the module keeps an
 * instance, so every get() yields a separately built database object unless something above it
 * caches the result. A null from the module throws.
 */
package app.di;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.room.database.CashingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CashingDatabaseFactory implements Factory<CashingDatabase> {
  private final AppModule module;

  private final Provider<ApplicationContext> contextProvider;

  public CashingDatabaseFactory(AppModule module, Provider<ApplicationContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CashingDatabaseFactory create(AppModule module,
      Provider<ApplicationContext> contextProvider) {
    return new CashingDatabaseFactory(module, contextProvider);
  }

  public static CashingDatabase provideCashingDatabase(AppModule instance,
      ApplicationContext context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCashingDatabase(context));
  }

  @Override
  public CashingDatabase get() {
    return provideCashingDatabase(module, contextProvider.get());
  }
}
