/*
 * Supplies TentimeDao to Dagger: get() pulls a CashingDatabase from its provider and returns that
 * database's homeDao through AppModule.provideTentimeDao. If the provider builds a new database on
 * each call, each DAO belongs to a different database object, so sharing one database depends on
 * that provider. A null DAO throws.
 */
package app.di;

import com.norretra.ios.service.room.TentimeDao;
import com.norretra.ios.service.room.database.CashingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TentimeDaoFactory implements Factory<TentimeDao> {
  private final AppModule module;

  private final Provider<CashingDatabase> databaseProvider;

  public TentimeDaoFactory(AppModule module, Provider<CashingDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TentimeDaoFactory create(AppModule module,
      Provider<CashingDatabase> databaseProvider) {
    return new TentimeDaoFactory(module, databaseProvider);
  }

  public static TentimeDao provideTentimeDao(AppModule instance, CashingDatabase cashingDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTentimeDao(cashingDatabase));
  }

  @Override
  public TentimeDao get() {
    return provideTentimeDao(module, databaseProvider.get());
  }
}
