package app.di;

import com.norretra.ios.service.room.TentimeDao;
import com.norretra.ios.service.room.database.CashingDatabase;

import b6.d_2;
import b6.g_2;
import l6.a_2;

/**
 * Each get() asks whatever database is returned at that moment for its DAO through homeDao().
 */
public final class TentimeDaoFactory implements d_2<TentimeDao> {
  private final AppModule module;

  private final a_2<CashingDatabase> databaseProvider;

  public TentimeDaoFactory(AppModule module, a_2<CashingDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TentimeDaoFactory create(AppModule module,
      a_2<CashingDatabase> databaseProvider) {
    return new TentimeDaoFactory(module, databaseProvider);
  }

  /**
   * Callable without a factory; the caller supplies the module and database.
   */
  public static TentimeDao provideTentimeDao(AppModule instance, CashingDatabase cashingDatabase) {
    return g_2.e(instance.provideTentimeDao(cashingDatabase));
  }

  @Override
  public TentimeDao get() {
    return provideTentimeDao(module, databaseProvider.get());
  }
}
