/*
 * Dagger Android injector for TransactionHistoryActivity; its Builder factory must target the same
 * activity type.
 */
package app.di;

import com.norretra.ios.view.ui.activity.TransactionHistoryActivity;
import dagger.android.AndroidInjector;

public interface TransactionHistoryComponent extends AndroidInjector<TransactionHistoryActivity> {
    public interface Builder extends AndroidInjector.Factory<TransactionHistoryActivity> {}
}
