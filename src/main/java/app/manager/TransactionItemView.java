/*
 * Shows one transaction as a child row: its date, who it was for and its price. The constructor
 * inflates the layout into the view and finds its text views once, then bindTransaction fills
 * them.
 */
package app.manager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyTransactionsRespModel;
import com.norretra.ios.utils.Helper;

public class TransactionItemView extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;
    private TextView priceView;

    Context context;

    public TransactionItemView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.item_child_transaction_view, null);
        this.addView(view);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        priceView = findViewById(R.id.priceTextView);
    }

    public void bindTransaction(MyTransactionsRespModel.Transaction item) {
        titleView.setText(Helper.getTransactionDate(item.getTimestamp()));

        // Own purchases show the for_myself string instead of a receiver name.
        if(item.getIsForMe()){
            subtitleView.setText(ApplicationContext.getInstance().getText(R.string.for_myself));
        }else{
            subtitleView.setText(item.getReceiver());
        }


        // Same rule as the header row: 10.0 shows as $10, while 10.5 shows as $10.5.
        if(item.getAmount() == (int)item.getAmount()){
            priceView.setText(String.format("$%s", (int) item.getAmount()));

        }else{
            priceView.setText(String.format("$%s", item.getAmount()));
        }

    }
}
