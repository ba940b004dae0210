/*
 * Lists the user's concert transactions as expandable groups, with text search and a date range
 * filter. Results arrive as events from getTransactions: page 0 replaces the list, later pages
 * append, and an auto-load flag is set once the loaded count reaches the reported total. Search
 * text is debounced with a Timer before calling viewModel.search. The open state of the date
 * dialog is kept in viewModel.expanded, so onCreate can reopen the dialog.
 */
package com.norretra.ios.view.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.ActivityTransactionHistoryBinding;
import app.manager.DateRangeDialog;
import app.rails.ConcertAdapter;
import app.viewmodel.TransactionHistoryViewModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyTransactionsRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TransactionHistoryActivity extends BaseActivity<TransactionHistoryViewModel, ActivityTransactionHistoryBinding> {
    ConcertAdapter concertAdapter;
    ArrayList<MyTransactionsRespModel.Concert> concerts = new ArrayList<>();
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Wraps the concert adapter and tracks which groups are expanded. toggleSelection flips one
     * group, and each load collapses them all.
     */
    private RecyclerViewExpandableItemManager selectionTracker;
    /**
     * A Timer cannot be reused after cancel, so each qualifying keystroke cancels the old one and
     * creates a new one.
     */
    private Timer searchTimer = new Timer();
    /**
     * Last query sent or scheduled. onQueryTextSubmit compares against it to skip repeating the
     * same search.
     */
    public String searchQuery = "";

    private void applyDateFilter(Date s, Date e) {
        viewModel.setDateRange(s, e);
    }

    private void onDateDialogDismissed(DialogInterface di) {

        // Cleared on dismissal so that onCreate does not reopen the dialog after recreation.
        viewModel.expanded = false;
    }

    private void onConcertsLoaded(Event<MyTransactionsRespModel> ts) {
        // Acts only while the event's content is reported as unhandled.
        if (ts.getContentIfNotHandled() != null) {
            // Page 0 is a fresh result set, so earlier rows are dropped before appending.
            if (viewModel.page == 0) {
                concerts.clear();
            }
            concerts.addAll(ts.peekContent().getConcerts());
            // For example, 20 loaded of a total of 20 sets the flag to true, and 20 of 45 sets it
            // to false.
            viewModel.setAutoLoad(concerts.size() >= ts.peekContent().getTotal());
            // All groups are collapsed before the refresh, so no expansion is left on rows whose
            // content changed.
            selectionTracker.collapseAll();
            concertAdapter.notifyDataSetChanged();

        }
    }


    private void toggleSelection(int position) {
        if (selectionTracker.isGroupExpanded(position)) {
            selectionTracker.collapseGroup(position);
        } else {
            selectionTracker.expandGroup(position);
        }
    }


    private void observeConcerts() {
        viewModel.getTransactions().observe(this,
                this::onConcertsLoaded);
    }

    private void setupSearch() {
        // A null saved state means expansion is not restored from a previous instance.
        selectionTracker = new RecyclerViewExpandableItemManager(null);

        concertAdapter = new ConcertAdapter(concerts, this::toggleSelection);
        wrappedAdapter = selectionTracker.createWrappedAdapter(concertAdapter);
        binding.resultsList.setAdapter(wrappedAdapter);

        // Opens the search field expanded; clearFocus then keeps the keyboard from showing at
        // start.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting the current query again only clears focus.
                if (!searchQuery.equals(query)) {
                    searchQuery = query;
                    binding.searchView.setQuery(searchQuery, false);
                    viewModel.search(searchQuery);
                }
                binding.searchView.clearFocus();
                return true;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke drops any search that is still pending.
                if (searchTimer != null) {
                    searchTimer.cancel();
                }

                // Clearing the field searches with the empty query at once, but only if a
                // non-empty query was in use.
                if (newText.isEmpty() && !searchQuery.isEmpty()) {
                    searchQuery = newText;
                    viewModel.search(searchQuery);
                }

                // Debounce: search only after a second without further typing
                if (newText.replace(" ", "").length() > 2) {
                    // Spaces are not counted. For example, "ab c" has three characters and
                    // schedules a search, while "a b" has two and does nothing.
                    searchQuery = newText;
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's thread and reads searchQuery as it is when the
                            // second has passed.
                            viewModel.search(searchQuery);
                        }

                    }, 1000);
                }


                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_history;
    }

    @Override
    protected Class<TransactionHistoryViewModel> getViewModelClass() {
        return TransactionHistoryViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setListModel(viewModel);

    }

    public void filterDate(View v) {
        // The dialog reports the chosen range through applyDateFilter and gets the sortAscending
        // and refreshing holders from the view model.
        var d = new DateRangeDialog(this, this::applyDateFilter, viewModel.sortAscending, viewModel.refreshing);
        d.setRange(viewModel.startDate, viewModel.endDate);
        d.show();
        d.setOnDismissListener(this::onDateDialogDismissed);
        // Set after showing; onDateDialogDismissed sets it back to false.
        viewModel.expanded = true;
        // When either holder's value is true, the dialog's active container is clicked on opening.
        if (viewModel.sortAscending.value || viewModel.refreshing.value) {
            d.clickActiveContainer();
        }
    }

    public void onClickBack(View view) {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSearch();
        FireBaseEventUtils.fireScreenEvent(
                getActivity(),
                "Transaction History");

        observeConcerts();
        // Reopens the dialog when it was open before the activity was recreated.
        if (viewModel.expanded) {
            filterDate(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a scheduled search from running once the screen
        // is gone.
        searchTimer.cancel();
        super.onDestroy();
    }
}
