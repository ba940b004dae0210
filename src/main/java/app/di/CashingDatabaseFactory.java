package app.di;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.room.database.CashingDatabase;

import b6.d_2;
import b6.g_2;
import l6.a_2;

/**
 * Each get() runs Room.databaseBuilder again, giving a new database object over the same file.
 */
public final class CashingDatabaseFactory implements d_2<CashingDatabase> {
  private final AppModule module;

  private final a_2<ApplicationContext> contextProvider;

  public CashingDatabaseFactory(AppModule module, a_2<ApplicationContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CashingDatabaseFactory create(AppModule module,
      a_2<ApplicationContext> contextProvider) {
    return new CashingDatabaseFactory(module, contextProvider);
  }

  /**
   * Static path for callers already holding the module and context.
   */
  public static CashingDatabase provideCashingDatabase(AppModule instance,
      ApplicationContext context) {
    return g_2.e(instance.provideCashingDatabase(context));
  }

  @Override
  public CashingDatabase get() {
    return provideCashingDatabase(module, contextProvider.get());
  }
}
