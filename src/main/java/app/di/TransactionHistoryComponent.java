package app.di;

import com.norretra.ios.view.ui.activity.TransactionHistoryActivity;
import z5.b_2;

/**
 * Bound to TransactionHistoryActivity; keep the Builder's type argument identical.
 */
public interface TransactionHistoryComponent extends b_2<TransactionHistoryActivity> {
    public interface Builder extends b_2.a_2<TransactionHistoryActivity> {}
}
