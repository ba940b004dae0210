/*
 * Shows a vertically scrolling list of content rails and, on tablets, plays trailers in a shared
 * player that can go full screen. The view model delivers rails, paging state and single-rail
 * updates through LiveData. The handlers here fill two rail lists and notify both the rail adapter
 * and the paging adapter that wraps it. A local broadcast receiver patches items in place (likes,
 * reminders, tickets, ratings, removals) by rail position. On tablets the player is built before
 * the adapters, shared with RailListAdapter, paused and resumed with the fragment, and released
 * when the view is destroyed.
 */
package app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.ContinueWatchDelete;
import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;
import com.norretra.ios.utils.TrailerDataUtils;
import com.norretra.ios.utils.TrailerUtils;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.callback.FragmentHost;
import app.callback.IndexPickListener;
import app.callback.NextVideoListener;
import app.callback.SearchListener;
import app.callback.TimeListener;

import app.analytics.AudioPlayer;

import app.base2.BaseContentFragment;

import app.binding.FragmentBrowseBinding;

import app.rails.RailListAdapter;

import app.viewmodel3.BrowseViewModel;

import app.paging.PagingAdapter;
import app.paging.PagingConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Also acts as the index, search and time callbacks: RailListAdapter receives this fragment as
 * listener, so picks, search results and time updates from rows arrive here.
 */
public class BrowseFragment extends BaseContentFragment<BrowseViewModel, FragmentBrowseBinding> implements IndexPickListener, SearchListener, TimeListener {
    /**
     * Wraps railAdapter and is the adapter actually attached to the RecyclerView, so every change
     * to a rail position is also announced on this one.
     */
    private PagingAdapter loadMoreAdapter;
    private RailListAdapter railAdapter;
    /**
     * Stays null on phones, since only setupPlayer on a tablet creates it; every use here checks
     * for null or runs only on tablets.
     */
    private SimpleExoPlayer player;
    /**
     * Looked up lazily from the view the first time a playback state needs it, then reused.
     */
    private RelativeLayout playPauseButton = null;
    /**
     * Every rail received, including rails with an empty item list.
     */
    private final List<Rail> allRails = new ArrayList<>();
    /**
     * Only the rails that are displayed; it is the list handed to RailListAdapter, so its indexes
     * are adapter positions.
     */
    private final List<Rail> railsWithItems = new ArrayList<>();
    /**
     * Remembers whether the trailer was playing when paused, so onResume restarts it only in that
     * case.
     */
    private boolean resumePlayback = false;
    private FragmentHost host;
    /**
     * Shared with RailListAdapter, which holds the same instance, so full-screen and orientation
     * flags set here are seen by the rows.
     */
    TrailerDataUtils trailerData = new TrailerDataUtils();
    private Player.Listener playerListener;
    /**
     * Kept as one field so onTimeChanged can remove the pending instance before posting it again.
     */
    private final Runnable refreshTimeRunnable = this::scheduleTimeReached;

    /**
     * Registered in registerReceivers and unregistered in onDetach; each action edits
     * railsWithItems in place and, for some actions, asks both adapters to rebind the affected
     * position.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "refresh_like_dislike")) {
                if (intent.getExtras() != null) {
                    boolean LIKE = intent.getExtras().getBoolean("LIKE");
                    boolean DISLIKE = intent.getExtras().getBoolean("DISLIKE");
                    long id = intent.getExtras().getLong("ID");
                    // The break only leaves the inner loop, so the first matching item in every
                    // rail is updated. No adapter is notified, so rows show the new flags when
                    // they are next bound.
                    for (Rail rail : railsWithItems) {
                        for (ListRailsModel l : rail.getList()) {
                            if (l.getId() == id) {
                                l.setLiked(LIKE);
                                l.setDisliked(DISLIKE);
                                break;
                            }
                        }
                    }
                }
            } else if (Objects.equals(intent.getAction(), "refresh_reminder_set")) {
                if (intent.getExtras() != null) {
                    boolean REMINDER_SET = intent.getExtras().getBoolean("REMINDER_SET");
                    long id = intent.getExtras().getLong("ID");
                    for (int pos = 0; pos < railsWithItems.size(); pos++) {
                        Rail rail = railsWithItems.get(pos);
                        // Only rails of item type 45 or 46 are searched here. For the first match
                        // in each such rail, pendingRebind is set and both adapters are told about
                        // that rail's position.
                        if (rail.getItemType() == 45 || rail.getItemType() == 46) {
                            for (ListRailsModel l : rail.getList()) {
                                if (l.getId() == id) {
                                    l.setReminderSet(REMINDER_SET);
                                    railAdapter.pendingRebind = true;
                                    railAdapter.notifyItemChanged(pos);
                                    loadMoreAdapter.notifyItemChanged(pos);
                                    break;
                                }
                            }
                        }
                    }
                }

            } else if (Objects.equals(intent.getAction(), "refresh_has_ticket")) {
                if (intent.getExtras() != null) {
                    long id = intent.getExtras().getLong("ID");
                    for (int pos = 0; pos < railsWithItems.size(); pos++) {
                        Rail rail = railsWithItems.get(pos);
                        if (rail.getItemType() == 45 || rail.getItemType() == 46) {
                            for (ListRailsModel l : rail.getList()) {
                                if (l.getId() == id) {
                                    l.setHasTicket(true);
                                    railAdapter.pendingRebind = true;
                                    railAdapter.notifyItemChanged(pos);
                                    loadMoreAdapter.notifyItemChanged(pos);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (Objects.equals(intent.getAction(), "refresh_is_rated")) {
                if (intent.getExtras() != null) {
                    long id = intent.getExtras().getLong("ID");
                    for (Rail rail : railsWithItems) {
                        if (rail.getItemType() == 45 || rail.getItemType() == 46) {
                            for (ListRailsModel l : rail.getList()) {
                                if (l.getId() == id) {
                                    l.setRated(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (Objects.equals(intent.getAction(), "refresh_continue_watch")) {
                // Reloads the current series through the view model; the like, reminder and ticket
                // branches instead patch the local lists.
                viewModel.loadSeriesNoFetch(viewModel.serie, true, true);
            } else if (Objects.equals(intent.getAction(), "refresh_continue_watch_after_delete")) {
                if (intent.getExtras() != null) {
                    // The extra must carry a ContinueWatchDelete; a null value throws here rather
                    // than inside the loops.
                    ContinueWatchDelete rails = (ContinueWatchDelete) intent.getSerializableExtra("rails");
                    Objects.requireNonNull(rails);
                    if (rails.getList() != null && rails.getList().size() > 0) {
                        List<ListRailsModel> npls = new ArrayList<>();
                        // Keeps every item of the rail at the given position whose id is not in
                        // the deleted list. Example: rail ids 1, 2, 3 with deleted ids 2 gives 1,
                        // 3.
                        for (int a = 0; a < railsWithItems.get(rails.getPosition()).getList().size(); a++) {
                            boolean matchFound = false;
                            for (int b = 0; b < rails.getList().size(); b++) {
                                if (railsWithItems.get(rails.getPosition()).getList().get(a).getId() == rails.getList().get(b).getId()) {
                                    matchFound = true;
                                    break;
                                }
                            }
                            if (!matchFound) {
                                npls.add(railsWithItems.get(rails.getPosition()).getList().get(a));
                            }
                        }
                        // If items remain, the rail keeps its position and is rebound; if every
                        // item was deleted, the rail is removed and later positions shift down by
                        // one.
                        if (npls.size() > 0) {
                            railsWithItems.get(rails.getPosition()).setList(npls);
                            railAdapter.pendingRebind = true;
                            railAdapter.notifyItemChanged(rails.getPosition());
                            loadMoreAdapter.notifyItemChanged(rails.getPosition());
                        } else {
                            railsWithItems.get(rails.getPosition()).getList().clear();
                            railsWithItems.remove(rails.getPosition());
                            railAdapter.notifyItemRemoved(rails.getPosition());
                            loadMoreAdapter.notifyItemRemoved(rails.getPosition());
                        }
                    }
                }
            } else if (Objects.equals(intent.getAction(), "event_swipe_refresh_visible")) {
                // Shows the list again and reloads the current series with the third flag false,
                // as the swipe-to-refresh path does.
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                viewModel.loadSeriesNoFetch(viewModel.serie, true, false);
            }
        }
    };

    @Override
    protected Class<BrowseViewModel> getViewModelClass() {
        return BrowseViewModel.class;
    }

    /**
     * Builds RailListAdapter over railsWithItems with the shared player and trailer state,
     * attaches the tablet player listener, then wraps the rail adapter in the paging adapter and
     * attaches that to the list. player must already be set by setupPlayer.
     */
    private void setupAdapters() {
        // Stores a device-dependent count in the view model before any page is requested.
        viewModel.loadReq = Helper.getCountIntForShow(requireContext());
        railAdapter = new RailListAdapter(requireContext(), viewModel.userSessionManager.getCurrentLanguage(), railsWithItems, viewModel.serie, this, player, trailerData,
                new NextVideoListener() {
                    private void restart(View view) {
                        if (player != null) {
                            player.seekTo(0);
                        }
                    }

                    private void nextVideoTrailer(View view) {
                        if (player != null) {
                            TrailerUtils.nextVideo(viewModel.serie);
                        }
                    }

                    private void previousVideoTrailer(View view) {
                        if (player != null) {
                            TrailerUtils.previousVideo(viewModel.serie);
                        }
                    }

                    // Example: at 55 s of a 60 s trailer, 55 + 10 is capped at the duration, so
                    // the seek goes to 60 s.
                    private void fastForward(View view) {
                        if (player != null)
                            player.seekTo(Math.min(player.getCurrentPosition() + 10 * 1000L, player.getDuration()));
                    }

                    // Example: at 7 s, 7 − 10 is not above zero, so it seeks to 0 instead of a
                    // negative position.
                    private void fastRewind(View view) {
                        if (player != null) {
                            if (player.getCurrentPosition() - 10 * 1000 <= 0) {
                                player.seekTo(0);
                            } else {
                                player.seekTo(player.getCurrentPosition() - 10 * 1000);
                            }
                        }
                    }

                    private void clearOrientationChange() {
                        trailerData.isChangeOrientation = false;
                    }

                    // Leaves full screen: hides the player container, detaches the player from it,
                    // and shows the list again.
                    private void exitFullScreen(View v) {
                        trailerData.isFullScreen = false;
                        TrailerUtils.outFullScreen(requireActivity(), true);
                        binding.playerContainer.setVisibility(View.GONE);
                        binding.playerView.setPlayer(null);
                        binding.playerView.onPause();
                        trailerData.canCreatePlayerView = true;
                        binding.swipeRefresh.setVisibility(View.VISIBLE);
                        ((ExploreActivity) host).setBottomBarVisible(false);

                        // Setting the adapter to null and back makes the RecyclerView recreate
                        // every row; isChangeOrientation stays true during that and is cleared 100
                        // ms later.
                        trailerData.isChangeOrientation = true;
                        binding.recyclerView.setAdapter(null);
                        binding.recyclerView.setAdapter(loadMoreAdapter);
                        // lastPosition holds the first visible position recorded by the scroll
                        // listener, so the list returns to where it was.
                        binding.recyclerView.scrollToPosition(viewModel.lastPosition);
                        uiHandler.postDelayed(() -> clearOrientationChange(), 100);
                    }

                    // Runs 10 ms after nextVideo; in full screen it reattaches the player and
                    // shows the new title, otherwise it only allows rows to create their own
                    // player view.
                    private void enterFullScreen(TextView v) {
                        if (trailerData.isFullScreen) {
                            binding.swipeRefresh.setVisibility(View.GONE);
                            binding.playerView.setPlayer(player);
                            binding.playerView.onResume();
                            trailerData.canCreatePlayerView = false;
                            v.setText(trailerData.title);
                        } else {
                            trailerData.canCreatePlayerView = true;
                        }
                    }

                    // Wires the full-screen controls, which are looked up on every call, to the
                    // helpers above. When already in full screen it moves the player into the
                    // fragment's container and hides the list.
                    @Override
                    public void onReset() {
                        ImageView close = requireView().findViewById(R.id.close);
                        ImageView imgPreviousVideo = requireView().findViewById(R.id.imgPreviousVideo);
                        ImageView imgNextVideo = requireView().findViewById(R.id.imgNextVideo);
                        ImageView fast_forward = requireView().findViewById(R.id.fast_forward);
                        ImageView fast_rewind = requireView().findViewById(R.id.fast_rewind);
                        ImageView imgRepeatVideo = requireView().findViewById(R.id.imgRepeatVideo);
                        TextView t = requireView().findViewById(R.id.title);
                        t.setText(trailerData.title);

                        imgRepeatVideo.setOnClickListener(this::restart);
                        imgNextVideo.setOnClickListener(this::nextVideoTrailer);
                        imgPreviousVideo.setOnClickListener(this::previousVideoTrailer);
                        fast_forward.setOnClickListener(this::fastForward);
                        fast_rewind.setOnClickListener(this::fastRewind);
                        close.setOnClickListener(this::exitFullScreen);
                        if (trailerData.isFullScreen) {
                            trailerData.canCreatePlayerView = false;
                            binding.playerContainer.setVisibility(View.VISIBLE);
                            binding.playerView.setPlayer(player);
                            binding.playerView.onResume();
                            binding.swipeRefresh.setVisibility(View.GONE);
                            ((ExploreActivity) host).setBottomBarVisible(true);
                        }
                        binding.loadingGif.setVisibility(View.GONE);
                        binding.youTubeOverlay.attachPlayer(player);
                        // The overlay is made visible when c is called and hidden again when its
                        // animation ends.
                        binding.youTubeOverlay.j(new YouTubeOverlay.b_2() {
                            @Override
                            public void a(int currentSeconds) {
                            }

                            @Override
                            public void b(int forwardSeconds) {
                            }

                            @Override
                            public void c() {
                                binding.youTubeOverlay.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd() {
                                binding.youTubeOverlay.setVisibility(View.GONE);
                            }
                        });

                        // Each reset clears the mute flag and sets full volume, so a trailer never
                        // starts muted after a reset.
                        trailerData.isMute = false;
                        player.setVolume(1);
                    }

                    @Override
                    public void nextVideo() {
                        TextView t = requireView().findViewById(R.id.title);
                        uiHandler.postDelayed(() -> enterFullScreen(t), 10);
                    }
                }, this);
        // The listener is attached only on tablets and only once per player, because
        // playerListener is null until it is built here; onDestroyView clears it for the next
        // view.
        if (Helper.getIsTablet()) {
            if (playerListener == null) {
                playerListener = new Player.Listener() {
                    // Set once the trailer has reached STATE_READY; an error re-prepares only after that.
                    private boolean recoverable;

                    @Override
                    public void onPlaybackStateChanged(@Player.State int playbackState) {
                        Player.Listener.super.onPlaybackStateChanged(playbackState);
                        // On end the trailer advances through TrailerUtils and the play/pause
                        // button shows again; outside full screen the list stays visible.
                        if (playbackState == Player.STATE_ENDED) {
                            TrailerUtils.nextVideo(viewModel.serie);
                            binding.loadingGif.setVisibility(View.GONE);
                            if (playPauseButton == null) {
                                playPauseButton = requireView().findViewById(R.id.play_pause_button);
                            }
                            playPauseButton.setVisibility(View.VISIBLE);
                            trailerData.isVideoEnded = false;
                            if (!trailerData.isFullScreen) {
                                binding.swipeRefresh.setVisibility(View.VISIBLE);
                            }

                        } else if (playbackState == Player.STATE_BUFFERING) {
                            // While buffering, the loading animation replaces the play/pause
                            // button. isVideoEnded is true while buffering or ready and false
                            // after the end.
                            binding.loadingGif.setVisibility(View.VISIBLE);
                            if (playPauseButton == null) {
                                playPauseButton = requireView().findViewById(R.id.play_pause_button);
                            }
                            playPauseButton.setVisibility(View.GONE);
                            trailerData.isVideoEnded = true;
                            if (!trailerData.isFullScreen) {
                                binding.swipeRefresh.setVisibility(View.VISIBLE);
                            }
                        } else if (playbackState == Player.STATE_READY) {
                            recoverable = true;
                            trailerData.isVideoEnded = true;
                            binding.loadingGif.setVisibility(View.GONE);
                            if (playPauseButton == null) {
                                playPauseButton = requireView().findViewById(R.id.play_pause_button);
                            }
                            playPauseButton.setVisibility(View.VISIBLE);
                            if (!trailerData.isFullScreen) {
                                binding.swipeRefresh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.loadingGif.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPlayerError(@NonNull PlaybackException error) {
                        Player.Listener.super.onPlayerError(error);
                        if (player != null && recoverable) {
                            recoverable = false;
                            // On a playback error after the trailer was ready, the same player is
                            // prepared again to retry, once.
                            player.prepare();
                        }
                    }
                };
                player.addListener(playerListener);
            }
        }
        // Rows come from railAdapter; the paging adapter adds a footer that is either the loading
        // layout or the finish layout.
        loadMoreAdapter = new PagingAdapter(requireContext(), railAdapter);
        loadMoreAdapter.setLoadMoreConfig(new PagingConfig.ConfigBuilder()
                .setLoadingLayout(R.layout.layout_load_more)
                .setFinishLayout(R.layout.layout_load_finish)
                .build());
        loadMoreAdapter.setLoadMoreListener(new PagingAdapter.PagingListener() {

            @Override
            public void onRetry() {
            }

            // When viewModel.hasMore is false, the loading footer is shown and the next page is
            // requested through onIndexPicked; otherwise the finish footer is shown.
            @Override
            public void onLoadMore() {
                if (!viewModel.hasMore) {
                    loadMoreAdapter.showLoadMore();
                    onIndexPicked(0);
                } else {
                    loadMoreAdapter.showLoadFinish();
                }
            }
        });
        // Item change animations are off, so the many single-position rebinds done here swap rows
        // in place.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(loadMoreAdapter);
    }

    private void setupPlayer() {
        if (Helper.getIsTablet()) {
            // The player exists only on tablets. It must be built before setupAdapters, which
            // hands it to RailListAdapter and attaches the listener to it. On phones the adapter
            // receives null.
            player = new SimpleExoPlayer.Builder(requireActivity()).build();
            trailerData.type = viewModel.serie;
        }
        // A vertical linear manager is required, because the scroll listener and the adapter reset
        // both cast to LinearLayoutManager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        setupAdapters();
    }

    /**
     * Connects each view model stream to its handler, with this fragment as lifecycle owner.
     */
    private void observeViewModel() {
        viewModel.getEmptyState().observe(this, (Boolean aBoolean) -> updateLoadMore(aBoolean));

        viewModel.getPageIndex().observe(this, (Integer aBoolean) -> updateLoadMoreItems(aBoolean));

        // The pagination count reaches updateRailsChanged 400 ms later, not at once.
        viewModel.getPaginationState().observe(this, (Integer aBoolean) -> onRefreshCountChanged(aBoolean));

        viewModel.getRailsResponseLive().observe(this, this::onRailsResponse);

        viewModel.getErrorState().observe(this, (Boolean aBoolean) -> resetRails(aBoolean));

        viewModel.getRailsLiveData().observe(this, this::onRailsLoaded);

        viewModel
                .getLoadingState()
                .observe(this, BrowseFragment.this::setLoading);

        // A single updated rail is applied on the next UI loop pass through postRailUpdate.
        viewModel.getSelectedRailLive().observe(this, (Rail r) -> {
            postRailUpdate(r);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browse;
    }

    /**
     * Reads the series id from the arguments, with 0 when none are given, hides the list behind
     * the buffering animation until setLoading(true), and records scroll position.
     */
    private void setupRailsList() {
        if (getArguments() != null) {
            viewModel.serie = getArguments().getInt("SERIE");
        } else {
            viewModel.serie = 0;
        }
        binding.bufferingGif.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setVisibility(View.GONE);
        binding.swipeRefresh.setOnRefreshListener(this::reloadData);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Saves the first visible position on every scroll so adapter resets can return to
                // it.
                viewModel.lastPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            }
        });
    }

    private void reloadData() {
        viewModel.loadSeriesNoFetch(viewModel.serie, true, false);
    }

    /**
     * Observers and the receiver are set up before the player and adapters are built.
     */
    @Override
    protected void setupViews() {
        observeViewModel();
        registerReceivers();
        binding.setViewModel(viewModel);
        setupPlayer();
    }

    /**
     * A zero value rebinds everything. Otherwise the count passed is pageOffset - 1; for example,
     * pageOffset 3 rebinds positions 0 and 1.
     */
    private void updateRailsChanged(Integer aInt) {
        if (aInt == 0) {
            railAdapter.notifyDataSetChanged();
        } else {
            railAdapter.notifyItemRangeChanged(0, viewModel.pageOffset - 1);
        }
    }

    /**
     * Replaces the lists wholesale: resetRails clears both, then every rail, empty or not, is
     * added to both lists and passed back to the view model.
     */
    private void onRailsLoaded(List<Rail> rails) {
        resetRails(true);
        railsWithItems.addAll(rails);
        allRails.addAll(rails);
        viewModel.setRailLists(railsWithItems, allRails);
        // Adapter notification must run on the main thread, so it is posted through the activity.
        requireActivity().runOnUiThread(BrowseFragment.this::notifyRailsChanged);
    }

    /**
     * Registered with the local broadcast manager only, so only in-process local broadcasts reach
     * refreshReceiver.
     */
    private void registerReceivers() {
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("refresh_continue_watch");
        refreshFilter.addAction("refresh_continue_watch_after_delete");
        refreshFilter.addAction("event_swipe_refresh_visible");
        refreshFilter.addAction("refresh_like_dislike");
        refreshFilter.addAction("refresh_reminder_set");
        refreshFilter.addAction("refresh_has_ticket");
        refreshFilter.addAction("refresh_is_rated");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(refreshReceiver, refreshFilter);
    }

    @Override
    public void onContentHidden() {
// no - op
    }

    @Override
    public void onContentShown() {
        if (Helper.getIsTablet() && isTopFragment()) binding.swipeRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * True when this fragment is the last child of the host's fragment. host is set only when
     * attached to an ExploreActivity, and the child list must not be empty.
     */
    public boolean isTopFragment() {
        return host.getFragment().getChildFragmentManager().getFragments().get(host.getFragment().getChildFragmentManager().getFragments().size() - 1) == this;
    }

    /**
     * The picked index is ignored; any pick just requests the next page.
     */
    @Override
    public void onIndexPicked(int pickedIndex) {
        viewModel.loadMore();
    }

    /**
     * Opens the picked candidate as a rail row click and sets the audio playlist title to the
     * search query.
     */
    @Override
    public void onSearchResults(String query, List<ListRailsModel> candidates, int pickIndex) {
        OnRailRowClick.onclick(candidates, pickIndex, requireContext(), "rails");
        AudioPlayer.getInstance().setPlaylistTitle(query);
    }

    /**
     * Runs after the delay set in onTimeChanged and posts sendTimeReached to the UI handler,
     * dropping any exception from posting.
     */
    private void scheduleTimeReached() {
        try {
            uiHandler.post(BrowseFragment.this::sendTimeReached);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends refresh_time_reach both locally and as an app-wide broadcast, then reloads the
     * view-all data of the first rail of item type 45, if there is one.
     */
    private void sendTimeReached() {
        Intent nLocal = new Intent("refresh_time_reach");
        LocalBroadcastManager.getInstance(ApplicationContext.getInstance()).sendBroadcast(nLocal);
        ApplicationContext.getInstance().sendBroadcast(nLocal);
        long id = -1;
        for (int i = 0; i < railsWithItems.size(); i++) {
            if (railsWithItems.get(i).getItemType() == 45) {
                id = railsWithItems.get(i).getId();
                break;
            }
        }
        if (id != -1)
            viewModel.loadViewAll(id);
    }

    /**
     * Calls the lifecycle methods directly, so a host can pause or resume the trailer without a
     * real lifecycle change; phones ignore both calls.
     */
    public void pauseIfTablet() {
        if (Helper.getIsTablet()) {
            onPause();
        }
    }

    public void resumeIfTablet() {
        if (Helper.getIsTablet()) {
            onResume();
        }
    }

    /**
     * host is assigned only for an ExploreActivity; in any other activity it stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ExploreActivity) {
            host = (FragmentHost) context;
        }
    }

    /**
     * Rebuilds all rows after a configuration change, as exitFullScreen does, and returns to the
     * last recorded scroll position.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        trailerData.isChangeOrientation = true;
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setAdapter(loadMoreAdapter);
        binding.recyclerView.scrollToPosition(viewModel.lastPosition);
        uiHandler.postDelayed(() -> resetOrientation(), 100);
    }

    private void resetOrientation() {
        trailerData.isChangeOrientation = false;
    }

    /**
     * Unregisters the receiver added in registerReceivers; on phones it also stops the adapter's
     * auto scroll.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshReceiver);
        if (!Helper.getIsTablet()) {
            if (railAdapter != null) {
                railAdapter.cancelAutoScroll();
            }
        }
    }

    /**
     * Phones restart the adapter's auto scroll; tablets show the list and restart playback only if
     * it was playing at the last pause and this fragment is on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ExploreActivity) requireActivity()).refreshMusicList();
        if (!Helper.getIsTablet()) {
            if (railAdapter != null) {
                railAdapter.scheduleAutoScroll();
            }
        }
        if (Helper.getIsTablet() && isTopFragment()) {
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            if (player != null && resumePlayback) {
                player.play();
            }
        }
    }

    /**
     * Mirrors onResume: phones stop auto scroll; tablets on top hide the list, record whether
     * playback was running and pause the player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!Helper.getIsTablet()) {
            if (railAdapter != null) {
                railAdapter.cancelAutoScroll();
            }
        }
        if (Helper.getIsTablet() && isTopFragment()) {
            binding.swipeRefresh.setVisibility(View.GONE);
            if (player != null) {
                resumePlayback = player.isPlaying();
                player.pause();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRailsList();
        if (Helper.getIsTablet()) binding.swipeRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the listener before releasing the player; nulling both lets a recreated view build a
     * new player and attach a fresh listener.
     */
    @Override
    public void onDestroyView() {
        if (player != null) {
            if (playerListener != null) {
                player.removeListener(playerListener);
            }
            player.release();
            player = null;
        }
        playerListener = null;
        super.onDestroyView();
    }

    /**
     * Shows or hides the list with swipe-to-refresh.
     */
    public void setRefreshVisible(boolean isVisible) {
        if (isVisible) {
            binding.swipeRefresh.setVisibility(View.VISIBLE);
        } else {
            binding.swipeRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Only true has an effect: the buffering animation is hidden, the list shown and any refresh
     * spinner stopped; false leaves the views as they are.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            binding.bufferingGif.setVisibility(View.GONE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Acts as a restartable timer: each call cancels the pending run, so after calls with 5000 and
     * then 2000 only one run happens, 2000 ms after the second call.
     */
    @Override
    public void onTimeChanged(long inMillis) {
        uiHandler.removeCallbacks(refreshTimeRunnable);
        uiHandler.postDelayed(refreshTimeRunnable, inMillis);
    }

    /**
     * Clears both local lists and the view model's copies, then resets the footer to loading and
     * marks the load complete.
     */
    private void resetRails(Boolean aBoolean) {
        if (aBoolean) {
            railsWithItems.clear();
            allRails.clear();
            viewModel.clearRails();
            loadMoreAdapter.showLoadMore();
            loadMoreAdapter.completeLoad();
        }
    }

    /**
     * Marks the current load complete only when true is received.
     */
    private void updateLoadMore(Boolean aBoolean) {
        if (aBoolean)
            loadMoreAdapter.completeLoad();
    }

    /**
     * Same rule as updateRailsChanged but for the paging adapter: 0 rebinds everything, otherwise
     * pageOffset − 1 positions from the top.
     */
    private void updateLoadMoreItems(Integer aInt) {
        if (aInt == 0) {
            loadMoreAdapter.notifyDataSetChanged();
        } else {
            loadMoreAdapter.notifyItemRangeChanged(0, viewModel.pageOffset - 1);
        }
    }

    /**
     * Appends one page of rails. At pageOffset 0 the lists are cleared first, so a first page
     * replaces earlier data.
     */
    private void onRailsResponse(GetAllRailsRsp getAllRailsRsp) {
        if (viewModel.pageOffset == 0) {
            resetRails(true);
        }

        for (int l = 0; l < getAllRailsRsp.getRails().size(); l++) {
            allRails.add(getAllRailsRsp.getRails().get(l));
            // Rails with no items are kept in allRails but never shown.
            if (getAllRailsRsp.getRails().get(l).getList().size() > 0)
                railsWithItems.add(getAllRailsRsp.getRails().get(l));
        }

        // An empty page sets the total to the loaded count, which makes the last-page check true.
        // Example: total 20 with 12 loaded gives false; an empty page gives total 12, so true.
        if (getAllRailsRsp.getRails().size() == 0) {
            getAllRailsRsp.setTotal(allRails.size());
        }
        viewModel.restoreState(allRails, railsWithItems, getAllRailsRsp.getTotal() <= allRails.size());
    }

    /**
     * Rebinds both adapters and then clears the loading state through setLoading(true).
     */
    private void notifyRailsChanged() {
        railAdapter.notifyDataSetChanged();
        loadMoreAdapter.notifyDataSetChanged();
        setLoading(true);
    }

    /**
     * Replaces the items of the first shown rail of item type 45 with the incoming rail's items
     * and GetToMeIn value; nothing changes if no such rail is shown.
     */
    private void updateContinueWatch(Rail rail) {
        int i = -1;
        for (int position = 0; position < railsWithItems.size(); position++) {
            if (railsWithItems.get(position).getItemType() == 45) {
                i = position;
                break;
            }
        }
        if (i != -1) {
            // At most 10 items are kept; a list of 14 becomes a view of its first 10 elements.
            if (rail.getList().size() > 10) {
                railsWithItems.get(i).setList(rail.getList().subList(0, 10));
            } else {
                railsWithItems.get(i).setList(rail.getList());
            }
            railsWithItems.get(i).setGetToMeIn(rail.getGetToMeIn());
            // pendingRebind is set before both adapters are notified, as in the receiver's rebind
            // branches.
            railAdapter.pendingRebind = true;
            railAdapter.notifyItemChanged(i);
            loadMoreAdapter.notifyItemChanged(i);
        }
    }

    /**
     * Delays the pagination count by 400 ms before rebinding rows.
     */
    private void onRefreshCountChanged(Integer aBoolean) {
        uiHandler.postDelayed(() -> updateRailsChanged(aBoolean), 400);
    }

    /**
     * Posted rather than run at once, so the rail update is applied on the UI handler after the
     * current observer call returns.
     */
    private void postRailUpdate(Rail rail) {
        uiHandler.post(() -> updateContinueWatch(rail));
    }
}
