/*
 * Shows the header row for one concert's purchases: the concert name, the total price, and either
 * a summary of its single transaction or an arrow for several. The constructor inflates the layout
 * into the view and looks up the child views once. bindConcert then sets every part from the data
 * and calls expand or collapse, which switch the arrow icon and divider to match the expanded
 * flag.
 */
package app.manager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyTransactionsRespModel;
import com.norretra.ios.utils.Helper;

public class TransactionHeaderView extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;
    private TextView subtitleView2;
    private TextView priceView;
    private ImageView arrowView;
    private ImageView thumbnailView;

    private View dividerView;

    Context context;

    public TransactionHeaderView(Context context) {
        super(context);
        // The inflated layout is added as a child, so findViewById in bindViews searches inside
        // it.
        View view = View.inflate(context, R.layout.item_main_header_transaction_view, null);
        this.addView(view);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        subtitleView2 = findViewById(R.id.subtitleTextView2);
        priceView = findViewById(R.id.priceTextView);
        arrowView = findViewById(R.id.arrowImageView);
        thumbnailView = findViewById(R.id.thumbnail);
        dividerView = findViewById(R.id.line);

    }

    public void bindConcert(MyTransactionsRespModel.Concert item) {
        titleView.setText(item.getConcertName());

        // Whole amounts drop the decimal part: 25.0 shows as $25, while 25.5 stays $25.5.
        if (item.getAmount() == (int) item.getAmount()) {
            priceView.setText(String.format("$%s", (int) item.getAmount()));

        } else {
            priceView.setText(String.format("$%s", item.getAmount()));
        }


        // Several transactions: show the arrow, then hide and clear both subtitles so nothing from
        // an earlier bind remains.
        if (item.getTransactions().size() > 1) {
            arrowView.setVisibility(VISIBLE);
            subtitleView.setVisibility(GONE);
            subtitleView2.setVisibility(GONE);
            subtitleView.setText("");
            subtitleView2.setText("");
            thumbnailView.setImageResource(R.drawable.transaction_multiple);

        } else {
            arrowView.setVisibility(GONE);
            subtitleView.setVisibility(VISIBLE);

            // This branch needs at least one transaction, since get(0) on an empty list throws.
            MyTransactionsRespModel.Transaction transaction = item.getTransactions().get(0);

            // A purchase for someone else shows the receiver in the second subtitle and uses the
            // transaction_multiple image.
            if (!transaction.getIsForMe()) {
                thumbnailView.setImageResource(R.drawable.transaction_multiple);
                subtitleView2.setText(transaction.getReceiver());
                subtitleView2.setVisibility(VISIBLE);
            } else {
                subtitleView2.setVisibility(GONE);
                thumbnailView.setImageResource(R.drawable.transaction_single);
            }

            subtitleView.setText(Helper.getTransactionDate(transaction.getTimestamp()));
        }

        // Runs on every bind, so the arrow and divider always follow the item's current flag.
        if (item.isExpanded()) {
            expand();
        } else {
            collapse();
        }
    }


    public void collapse() {
        arrowView.setImageResource(R.drawable.ic_down_arrow);
        dividerView.setVisibility(VISIBLE);
    }

    public void expand() {
        arrowView.setImageResource(R.drawable.ic_arrow_up_blue);
        dividerView.setVisibility(GONE);
    }
}
