/*
 * Shows a paged list of concert rail items in a RecyclerView, fed by Rail events from
 * ConcertRailViewModel and kept in step with like, dislike, reminder, ticket and rating changes
 * that arrive as local broadcasts. onViewReady has to run first: it copies the arguments written
 * by newInstance into the view model, builds ConcertDataAdapter over the rails list, starts
 * observing and registers the receiver. Each Rail event either replaces the list or appends a
 * page, depending on the view model's item id and page number. Row callbacks edit the model in
 * place, call the view model and broadcast the change, and onFinished hands the list and view
 * model state to OnRailRowClick before opening ConcertDetailsActivity.
 */
package app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.OnRailRowClick;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.CompletionListener;
import app.callback.IndexFlagListener;
import app.callback.IndexPickListener;

import app.base.BaseFragment;

import app.config.DrawerMenuBuilder;
import app.rails.ConcertDataAdapter;
import app.binding.FragmentConcertTabDetalisBinding;
import app.viewmodel3.ConcertRailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConcertRailFragment extends BaseFragment<ConcertRailViewModel, FragmentConcertTabDetalisBinding> implements IndexPickListener, CompletionListener, IndexFlagListener {

    /**
     * Handed to ConcertDataAdapter in onViewReady and to OnRailRowClick in onFinished; it is
     * edited in place by updateRails, the row callbacks and refreshReceiver.
     */
    public final List<ListRailsModel> rails = new ArrayList<>();
    private ConcertDataAdapter railAdapter;
    /**
     * Total reported by the last Rail that replaced the list; onFinished narrows it to int.
     */
    private long total;

    /**
     * Instances come from newInstance, or from the system when it recreates the fragment. Both
     * carry the arguments that onViewReady reads.
     */
    public ConcertRailFragment() {
    }

    /**
     * Goes on only when getContentIfNotHandled yields content; the rail is then read again with
     * peekContent and passed to updateRails.
     */
    private void handleRailEvent(Event<Rail> event) {
        if (event.getContentIfNotHandled() != null) {
            Rail rail = event.peekContent();
            updateRails(rail);
        }
    }

    /**
     * onViewReady reads these three keys back, so key names must match there; an id of -1 makes
     * every later Rail event replace the whole list instead of paging.
     */
    public static ConcertRailFragment newInstance(int viewType, int sectionId, long id) {
        ConcertRailFragment fragment = new ConcertRailFragment();
        Bundle args = new Bundle();
        args.putInt(DrawerMenuBuilder.railItemType, sectionId);
        args.putLong("ID", id);
        args.putInt(DrawerMenuBuilder.tabConcert,viewType);

        fragment.setArguments(args);
        return fragment;
    }

    private void observeRails() {
        // The fragment itself is the lifecycle owner, and this runs once from onViewReady after
        // the view model's ids are set.
        viewModel.getRailEvent().observe(this, this::handleRailEvent);
    }


    // Keeps the list items in sync with changes broadcast from other screens
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each branch finds the row whose id equals the "ID" extra and stops at the first
            // match, so with ids 7, 9, 9 and ID 9 only index 1 changes. A missing LIKE, DISLIKE or
            // REMINDER_SET extra reads as false, and a missing ID reads as 0.
            if (Objects.equals(intent.getAction(), "refresh_like_dislike")) {
                if ((intent.getExtras() != null) && (intent.getExtras() != null)) {
                    boolean isLiked = intent.getExtras().getBoolean("LIKE");
                    boolean isDislike = intent.getExtras().getBoolean("DISLIKE");
                    long id = intent.getExtras().getLong("ID");

                    for (int i = 0; i < rails.size(); i++) {
                        if (rails.get(i).getId() == id) {
                            rails.get(i).setLiked(isLiked);
                            rails.get(i).setDisliked(isDislike);
                            // The row is passed as the payload here, while the reminder and ticket
                            // branches send a plain change.
                            getRailAdapter().notifyItemChanged(i,rails.get(i));
                            break;
                        }
                    }
                    return;
                }
            } else {
                // The reminder value is copied from the extra, whereas the ticket and rating
                // branches below always set their flag to true.
                if (Objects.equals(intent.getAction(), "refresh_reminder_set")) {
                    if ((intent.getExtras() != null) && (intent.getExtras() != null)) {
                        boolean isReminderSet = intent.getExtras().getBoolean("REMINDER_SET");
                        long id = intent.getExtras().getLong("ID");

                        for (int i = 0; i < rails.size(); i++) {
                            if (rails.get(i).getId() == id) {
                                rails.get(i).setReminderSet(isReminderSet);
                                getRailAdapter().notifyItemChanged(i);
                                break;
                            }
                        }
                        return;
                    }
                } else {
                    if (Objects.equals(intent.getAction(), "refresh_has_ticket")) {
                        if ((intent.getExtras() != null) && (intent.getExtras() != null)) {
                            long id = intent.getExtras().getLong("ID");

                            for (int i = 0; i < rails.size(); i++) {
                                if (rails.get(i).getId() == id) {
                                    rails.get(i).setHasTicket(true);
                                    getRailAdapter().notifyItemChanged(i);
                                    break;
                                }
                            }
                            return;
                        }
                    } else {
                        if (Objects.equals(intent.getAction(), "refresh_is_rated")) {
                            if ((intent.getExtras() != null) && (intent.getExtras() != null)) {
                                long id = intent.getExtras().getLong("ID");

                                for (int i = 0; i < rails.size(); i++) {
                                    if (rails.get(i).getId() == id) {
                                        rails.get(i).setRated(true);
                                        break;
                                    }
                                }
                                return;
                            }
                        }else if (Objects.equals(intent.getAction(), "refresh_time_reach")) {
                            // Resetting to page 0 before reload sends the next Rail event through
                            // the replacing branch of updateRails, not the appending one.
                            viewModel.setPageNumber(0);
                            viewModel.reload();
                        }

                    }
                }
            }
        }
    };

    /**
     * These five actions are the ones onReceive checks; LocalBroadcastManager only delivers
     * broadcasts sent in this process, such as those from sendRefreshBroadcast.
     */
    private void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_like_dislike");
        intentFilter.addAction("refresh_reminder_set");
        intentFilter.addAction("refresh_has_ticket");
        intentFilter.addAction("refresh_is_rated");
        intentFilter.addAction("refresh_time_reach");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(this.refreshReceiver, intentFilter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_concert_tab_detalis;
    }

    @Override
    public void onIndex(int index) {
        // Builds a plain-text share intent and wraps it in a chooser titled share_via.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        int stringId;
        // Lifecycle 2 picks the buy-ticket text, 3 the live text, 5 the recorded text, and 1, 4 or
        // any other value the soon text.
        switch (rails.get(index).getLifeCycle()) {
            case 1: case 4: default:
                stringId = R.string.soon_concert_share_text;
                break;
            case 2:
                stringId = R.string.buy_ticket_concert_share_text;
                break;
            case 5:
                stringId = R.string.recorded_concert_share_text;
                break;
            case 3:
                stringId = R.string.live_concert_share_text;
                break;
        }
        // The text is the chosen string, one space, LauncherActivity.y, and then the row id; for
        // lifecycle 3 and id 120 it is the live text, a space, LauncherActivity.y and "120".
        String shareContent = getString(stringId) + " "
                + LauncherActivity.y
                + rails.get(index).getId();
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        intent.setType("text/plain");
        startIntentFromActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    @Override
    protected Class<ConcertRailViewModel> getViewModelClass() {
        return ConcertRailViewModel.class;
    }

    /**
     * The broadcast goes to every registered refreshReceiver, this fragment's own included, and
     * that receiver then redraws the matching row.
     */
    public void sendRefreshBroadcast(int index,boolean isLiked,boolean isDisliked) {
        Intent refreshIntent = new Intent("refresh_like_dislike");
        refreshIntent.putExtra("POSITION", index);
        refreshIntent.putExtra("LIKE", isLiked);
        refreshIntent.putExtra("DISLIKE", isDisliked);
        refreshIntent.putExtra("ID", rails.get(index).getId());
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(refreshIntent);
    }

    /**
     * With item id -1 every event replaces the list and shows emptyLayout only when the list is
     * empty. Otherwise page 0 replaces the list and later pages append.
     */
    public void updateRails(Rail rail) {
        if (viewModel.getItemId() == -1) {
            rails.clear();
            railAdapter.notifyDataSetChanged();
            rails.addAll(rail.getList());
            viewModel.setHasMore(rails.size() >= rail.getTotal());
            railAdapter.setShowLoadingFooter(viewModel.getHasMore());
            railAdapter.notifyDataSetChanged();
            total = rail.getTotal();
            if (rails.size() == 0)
                binding.emptyLayout.setVisibility(View.VISIBLE);
            else
                binding.emptyLayout.setVisibility(View.GONE);
        } else {
            if (viewModel.getPageNumber() == 0) {
                rails.clear();
                railAdapter.notifyDataSetChanged();
                rails.addAll(rail.getList());
                viewModel.setHasMore(rails.size() >= rail.getTotal());
                railAdapter.setShowLoadingFooter(viewModel.getHasMore());
                railAdapter.notifyDataSetChanged();
                total = rail.getTotal();
            } else {
                rails.addAll(rail.getList());
                viewModel.setHasMore(rails.size() >= rail.getTotal());
                railAdapter.setShowLoadingFooter(viewModel.getHasMore());
                // With 20 rows held and a page of 10, rails grows to 30 and the inserted range
                // starts at 30 - 10 = 20 with a count of 10.
                railAdapter.notifyItemRangeInserted(
                        rails.size() - rail.getList().size(),
                        rail.getList().size());
            }
        }
        // Each branch ends by showing the content and hiding the loading state.
        viewModel.setContentVisibility(View.VISIBLE);
        viewModel.setLoadingVisibility(View.GONE);
    }

    @Override
    public void onIndexFlag(int position, boolean isDisliked) {
        // Flagging a row always clears its like; no notify call is made here, because the
        // broadcast below comes back through refreshReceiver, which notifies that row.
        rails.get(position).setDisliked(isDisliked);
        rails.get(position).setLiked(false);
        viewModel.likeItem(rails.get(position).getId(), isDisliked);
        sendRefreshBroadcast(position,false, isDisliked);
    }

    @Override
    public void onIndexPicked(int index) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters the receiver that onViewReady registered.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public void onFinished() {
        // The list, both view model ids, the view type and the total are stored through
        // OnRailRowClick's static setters before ConcertDetailsActivity is started.
        OnRailRowClick.setRail(rails);
        OnRailRowClick.setRailItemType(viewModel.getSectionId());
        OnRailRowClick.setTabType(viewModel.getViewType());
        OnRailRowClick.setId(viewModel.getItemId());
        OnRailRowClick.setTotal((int) total);
        onNavigate(ConcertDetailsActivity.class, false, true, null);
    }

    @Override
    public void onIndexToggle(int position, boolean isLiked) {
        // Mirrors onIndexFlag: a like clears the dislike, calls unlikeItem with the row id, and
        // lets the broadcast redraw the row.
        rails.get(position).setLiked(isLiked);
        rails.get(position).setDisliked(false);
        viewModel.unlikeItem(rails.get(position).getId(), isLiked);
        sendRefreshBroadcast(position,isLiked, false);
    }

    @Override
    protected void setupViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Without arguments no adapter, observer or receiver is set up.
        if (getArguments() != null) {
            // The view model must hold these values before the adapter is built, since its
            // constructor reads the item id, section id and view type.
            viewModel.setSectionId(getArguments().getInt(DrawerMenuBuilder.railItemType));
            viewModel.setViewType(getArguments().getInt(DrawerMenuBuilder.tabConcert));
            viewModel.setItemId(getArguments().getLong("ID"));
            observeRails();
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            railAdapter = new ConcertDataAdapter(requireContext(), viewModel.getItemId() == -1, rails,
                    viewModel.getSectionId(), viewModel.getViewType(), this, this, this);
            binding.gifList.setLayoutManager(layoutManager);
            binding.gifList.setHasFixedSize(true);
            binding.gifList.setNestedScrollingEnabled(false);
            binding.gifList.setAdapter(railAdapter);
            // Zero change duration makes notifyItemChanged redraw a row at once, without a
            // crossfade; requireNonNull throws if the list has no item animator.
            Objects.requireNonNull(binding.gifList.getItemAnimator()).setChangeDuration(0);
            viewModel.showContent();
            registerRefreshReceiver();
        }
    }

    /**
     * Returns null until onViewReady has built the adapter.
     */
    private ConcertDataAdapter getRailAdapter() {
        return railAdapter;
    }
}
