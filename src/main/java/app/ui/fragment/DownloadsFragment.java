/*
 * Shows downloaded videos and music in one list and manages selecting, deleting and playing them.
 * The view model's railsVisible flag picks which of two adapters the list shows: movieAdapter over
 * viewModel.videoItems, or episodeAdapter over viewModel.musicItems. The view model signals
 * through Event-wrapped LiveData, and each handler acts on an event only when
 * getContentIfNotHandled returns it. Deletions go through DownloadUtil's repository, whose
 * callbacks reload the matching list and post refreshUi to the main thread. Order matters:
 * onAttach sets host, and onViewReady builds the adapters before registering observers, because
 * every handler touches the adapters.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.analytics.AudioPlayer;
import app.base.BaseFragment;
import app.binding.FragmentDownloadBinding;
import app.callback.BooleanResultListener;
import app.callback.ChoiceListener;
import app.callback.DownloadListener;
import app.callback.FlagListener;
import app.callback.FragmentHost;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.rails.MusicDownloadAdapter;
import app.rails.MovieDownloadAdapter;
import app.viewmodel3.DownloadsViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadsFragment extends BaseFragment<DownloadsViewModel, FragmentDownloadBinding> implements DownloadListener, FlagListener {

    /**
     * Numeric label ids from the labels preference, filled by parseLabelIds. Both adapters receive
     * them, and onDownloadsReady uses them for the subscription check.
     */
    private List<Long> labelIds;
    /**
     * Computed once in setupAdapters and not recomputed later, so a subscription ending while the
     * fragment lives is not picked up here.
     */
    private boolean isPremium = false;
    private boolean isFree = false;

    /**
     * Consumes the event, then reads its value with peekContent: true hides the host's bars, false
     * asks the host to refresh the music bar.
     */
    private void onEditModeChanged(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null)
            if (event.peekContent())
                host.onHide();
            else
                host.refreshMusicBar();
    }

    private void onSyncRequested(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null)
            syncDownloadSettings();
    }

    /**
     * Completion callback for the video branch of deleteCheckedDownloads. Posting to the main
     * Looper keeps refreshUi on the main thread whatever thread the repository calls back on.
     */
    private void onSelectAllDone() {
        viewModel.loadDownloadedVideos();
        new Handler(Looper.getMainLooper()).post(this::refreshUi);
    }

    private void onDeselectAllDone() {
        viewModel.loadDownloadedMusic();
        new Handler(Looper.getMainLooper()).post(this::refreshUi);
    }

    /**
     * Every observe method uses this fragment as lifecycle owner and is registered from
     * onViewReady, after setupAdapters.
     */
    private void observeRefreshEvent() {
        viewModel.videosLiveData().observe(this, this::onRefreshEvent);
    }

    private void observeErrorEvent() {
        viewModel.errorLiveData().observe(this, this::onErrorEvent);
    }

    private void observeNavigationEvent() {
        // selectAllLiveData carries the select-all flag, which is applied to the visible tab's
        // adapter.
        viewModel.selectAllLiveData().observe(this, this::onPlayStateEvent);
    }

    private void observeTabSwitch() {
        viewModel.railsVisibleLiveData().observe(this, this::onTabSwitched);
    }

    private void observeMoviesList() {
        viewModel.musicListLiveDataGetter().observe(this, this::updateMoviesList);
    }

    private void observeDeleteEvent() {
        viewModel.emptyLiveData().observe(this, this::onDeleteEvent);
    }

    private void observeSelectEvent() {
        viewModel.loadingLiveData().observe(this, this::onSelectEvent);
    }

    private void observeEditEvent() {
        viewModel.videoLoadingLiveData().observe(this, this::onEditModeChanged);
    }

    private void observeSyncEvent() {
        viewModel.refreshLiveData().observe(this, this::onSyncRequested);
    }

    private void observeEpisodesList() {
        viewModel.videoListLiveDataGetter().observe(this, this::updateEpisodesList);
    }

    /**
     * Asks for confirmation before deleting. The video branch is used when the video tab is
     * visible and movieAdapter.items is non-empty. Otherwise the music branch is used if
     * episodeAdapter has selections. With neither, it returns without showing a dialog.
     */
    public void confirmDeleteDialog() {
        boolean isRailsVisible = viewModel.railsVisible.getValue();
        DialogModel dialogModel;
        ChoiceListener result;
        if (isRailsVisible && movieAdapter.items.size() > 0) {
            result = new ChoiceListener() {
                @Override
                public void no(View view) {
                    updateActivity();
                    refreshUi();
                }

                @Override
                public void yes(View v) {
                    // The video list is reloaded only after the repository reports the deletion
                    // finished. The counts below are reset at once, without waiting.
                    DownloadUtil.getInstance().getDownloadRepository().deleteVideoDownloads(movieAdapter.items, () -> {
                        viewModel.loadDownloadedVideos();
                        new Handler(Looper.getMainLooper()).post(() -> refreshUi());
                    });
                    updateActivity();
                    viewModel.videoCount = -1;
                    viewModel.musicCount = -1;
                }
            };
            dialogModel = new DialogModel(getString(R.string.cancel), getString(R.string.delete), getString(R.string.caution), getString(R.string.confirm_msg_delete_downloads));
        } else if (episodeAdapter.selectedItems.size() > 0) {
            result = new ChoiceListener() {
                @Override
                public void no(View view) {
                    updateActivity();
                    new Handler(Looper.getMainLooper()).post(() -> refreshUi());
                }

                @Override
                public void yes(View v) {
                    // Work starts on a new thread, but the player checks are posted back to the
                    // main Looper. Those checks read episodeAdapter.selectedItems when the post
                    // runs, not when the thread started.
                    new Thread(() -> {
                        viewModel.videoCount = -1;
                        viewModel.musicCount = -1;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // If audio is playing and a selected item's model id matches the
                            // current track, playback pauses and the music player is dismissed. If
                            // nothing is playing, each selected item of type 12 is sent player
                            // action 55 with its id.
                            if (AudioPlayer.getInstance().isPlaying()) {
                                if (episodeAdapter.selectedItems.size() > 0) {
                                    for (int i = 0; i < episodeAdapter.selectedItems.size(); i++) {
                                        if (episodeAdapter.selectedItems.get(i).cachingDownloadModel.getModelId() == AudioPlayer.getInstance().getCurrentTrack().getId()) {
                                            AudioPlayer.getInstance().pauseAndNotify();
                                            requireActivity().runOnUiThread(() -> NavigationBridge.getInstance().dismissMusicPlayer());
                                        }
                                    }
                                }
                                refreshUi();
                            } else {
                                for (int i = 0; i < episodeAdapter.selectedItems.size(); i++) {
                                    if (episodeAdapter.selectedItems.get(i).cachingDownloadModel.getType() == 12) {
                                        NewPlayerActivity.sendPlayerActionWithId(ApplicationContext.getAppContext(), 55, episodeAdapter.selectedItems.get(i).cachingDownloadModel.getId());
                                    }
                                }
                            }
                        });
                        NavigationBridge.getInstance().updateMusicModelDeleted(true);
                        // Once deletion completes, the music list reloads after a 500 ms delay.
                        // The refreshUi post is queued immediately, so the reset usually runs
                        // before the reload.
                        DownloadUtil.getInstance().getDownloadRepository().deleteMusicDownloads(episodeAdapter.selectedItems, () -> {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                viewModel.loadDownloadedMusic();
                            }, 500);
                            new Handler(Looper.getMainLooper()).post(() -> {
                                refreshUi();
                            });
                        });
                    }).start();
                    updateActivity();
                }
            };
            dialogModel = new DialogModel(getString(R.string.cancel), getString(R.string.delete), getString(R.string.caution), getString(R.string.confirm_msg_delete_downloads));
        } else
            return;
        showPopupOnActivity(result, dialogModel, true);
    }

    /**
     * Uses the same branch choice as confirmDeleteDialog but deletes without asking. Each branch
     * has its own completion handler.
     */
    public void deleteSelectedDownloads() {
        boolean isRailsVisible = viewModel.railsVisible.getValue();
        if (isRailsVisible && movieAdapter.items.size() > 0) {
            DownloadUtil.getInstance().getDownloadRepository().deleteVideoDownloads(movieAdapter.items, () -> onDeleteAllFinished());
        } else if (episodeAdapter.selectedItems.size() > 0) {
            DownloadUtil.getInstance().getDownloadRepository().deleteMusicDownloads(episodeAdapter.selectedItems, () -> onDeleteSelectedFinished());
        }
    }

    /**
     * Switches the video adapter into edit mode with nothing selected. It empties both adapters'
     * selection lists and unchecks the shared checkbox. It sets episodeAdapter's editMode false
     * and selectAll true, then leaves the rest to episodeAdapter.enterEditMode().
     */
    public void enterEditMode() {
        onToggle(true);
        movieAdapter.editMode.set(true);
        movieAdapter.selectAll.set(false);
        getViewModel().state.isChecked.set(false);
        movieAdapter.selectAllChecked = false;
        movieAdapter.items.clear();
        episodeAdapter.selectedItems.clear();
        episodeAdapter.editMode.set(false);
        episodeAdapter.selectAllChecked = false;
        episodeAdapter.selectAll.set(true);
        getBinding().selectCheckBox.setChecked(false);
        movieAdapter.notifyDataSetChanged();
        episodeAdapter.enterEditMode();
    }

    public void exitEditMode() {
        movieAdapter.editMode.set(false);
        episodeAdapter.selectAll.set(false);
        movieAdapter.notifyDataSetChanged();
        episodeAdapter.resetEditState();
        onToggle(false);
    }

    /**
     * Copies the last download's chosen profile onto its cached video entry. Every entry's JSON is
     * parsed before its type is checked, but only type 1 entries are compared. Example: entries
     * [type 2, type 1 with id 7, type 1 with id 9] and lastDownloadId 7 means the second entry
     * gets profileId as audio and profileName as subtitle. The loop then stops, and the third
     * entry is untouched.
     */
    public void syncDownloadSettings() {
        for (int i = 0; i < viewModel.videoItems.size(); i++) {
            GetMovieDetailsRespModel model = new Gson().fromJson(viewModel.videoItems.get(i).cachingDownloadModel.getModelValue(), GetMovieDetailsRespModel.class);
            if (viewModel.videoItems.get(i).cachingDownloadModel.getType() == 1) {
                if (model.getDetails().getId() == DownloadUtil.lastDownloadId) {
                    viewModel.videoItems.get(i).cachingDownloadModel.setAudio(DownloadUtil.profileId);
                    viewModel.videoItems.get(i).cachingDownloadModel.setSubtitle(DownloadUtil.profileName);
                    break;
                }
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this is
     * only reached while attached.
     */
    public void refreshUi() {
        requireActivity().runOnUiThread(this::resetSelectionState);
    }

    /**
     * Collects each run of digits as a Long, in order, and ignores all other characters. For
     * example "[12, 7,30]" gives [12, 7, 30] and "-5" gives [5]. An empty string gives an empty
     * list. A run too long for a long makes parseLong throw NumberFormatException.
     */
    void parseLabelIds() {
        String labels = viewModel.getLabelsPref();

        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(labels);

        labelIds = new ArrayList<>();
        while (matcher.find()) {
            String id = matcher.group();
            labelIds.add(Long.parseLong(id));
        }
    }

    /**
     * Despite its name, this refills the music side. The list is cleared and refilled in place, so
     * the instance passed to MusicDownloadAdapter stays the same. Old selections are dropped
     * because they may point at removed entries.
     */
    public void updateMoviesList(List<CachingModelWithEpisode> cObjects) {
        viewModel.musicItems.clear();
        episodeAdapter.selectedItems.clear();
        viewModel.musicItems.addAll(cObjects);
        episodeAdapter.refreshItems(false);
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the video side in place, the same way, and empties movieAdapter.items so no stale
     * selection survives.
     */
    public void updateEpisodesList(List<CachingModelWithEpisode> cObjects) {
        viewModel.videoItems.clear();
        movieAdapter.items.clear();
        viewModel.videoItems.addAll(cObjects);
        movieAdapter.notifyDataSetChanged();
    }

    /**
     * Both adapters are null until setupAdapters runs from onViewReady; refreshAdapters checks for
     * that.
     */
    public MovieDownloadAdapter movieAdapter;
    public MusicDownloadAdapter episodeAdapter;
    /**
     * Assigned only when the fragment attaches to an ExploreActivity. updateEditMode casts it back
     * to ExploreActivity.
     */
    FragmentHost host;

    /**
     * FlagListener callback that forwards the flag to the view model's select-all state.
     */
    @Override
    public void onToggle(boolean flag) {
        viewModel.setSelectAllChecked(flag);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ExploreActivity) {
            this.host = (FragmentHost) context;
        }
    }

    /**
     * Schedules a refresh only when this fragment is the first child of the host fragment's child
     * manager. An IllegalStateException from that lookup is printed and swallowed, so resume still
     * completes.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (host.getFragment().getChildFragmentManager().getFragments().get(0) == this) {
                this.viewModel.scheduleRefresh();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public boolean isTopFragment() {
        return host.getFragment().getChildFragmentManager().getFragments().get(0) == this;
    }

    /**
     * Playback entry for a tapped download; nothing happens when success is false. For type 2, all
     * episodeAdapter.items are scanned. Type 2 entries that pass the subscription check and are
     * downloaded become rails. Downloaded type 12 entries that pass the same check go to
     * downloadedItems. index is the tapped position's place among the kept rails, defaulting to 0.
     * Example: positions 0 and 2 kept, 1 not downloaded, tap at 2, so rails is [p0, p2] and index
     * is 1.
     */
    @Override
    public void onDownloadsReady(Boolean success, int position, CachingDownloadModel cachingDownloadModel, List<CachingModelWithEpisode> episodes) {
        if (success) {
            if (cachingDownloadModel.getType() == 2) {
                viewModel.rails.clear();
                viewModel.downloadedItems.clear();
                int index = 0;
                for (int i = 0; i < episodeAdapter.items.size(); i++) {
                    if (episodeAdapter.items.get(i).cachingDownloadModel.getType() == 2) {
                        // parse rail
                        ListRailsModel model = new Gson().fromJson(episodeAdapter.items.get(i).cachingDownloadModel.getModelValue(), ListRailsModel.class);
                        // check subscription
                        if (((isPremium && (labelIds.contains(model.getLabelId()) || model.getFree())) || (isFree && model.getFree()))
                            && episodeAdapter.items.get(i).cachingDownloadModel.getDownloaded()) {
                            viewModel.rails.add(model);
                            if (i == position)
                                index = viewModel.rails.size() - 1;
                        }
                    } else {
                        if (episodeAdapter.items.get(i).cachingDownloadModel.getDownloaded() && episodeAdapter.items.get(i).cachingDownloadModel.getType() == 12) {
                            // parse rail
                            ListRailsModel model = new Gson().fromJson(episodeAdapter.items.get(i).cachingDownloadModel.getModelValue(), ListRailsModel.class);
                            // check subscription
                            if ((isPremium && (labelIds.contains(model.getLabelId()) || model.getFree())) || (isFree && model.getFree())) {
                                viewModel.downloadedItems.add(episodeAdapter.items.get(i));
                            }
                        }
                    }
                }
                // The player is put in offline, non-live mode under the download title before the
                // tapped rail is checked and played.
                AudioPlayer.getInstance().setOffline(true);
                AudioPlayer.getInstance().setPlaylistTitle(getActivityString(R.string.download));
                AudioPlayer.getInstance().setLiveMode(false);
                ((ExploreActivity) requireActivity()).musicViewModel.offline.set(true);
                // Playback starts from the tapped rail only if the player allows it. The full kept
                // list becomes the playlist, and the downloaded type 12 entries become its cached
                // episodes.
                if (AudioPlayer.getInstance().checkCanListen(viewModel.rails.get(index))) {
                    NavigationBridge.getInstance().showDownloadMusicIcon(true);
                    AudioPlayer.getInstance().setPlayingId(viewModel.rails.get(index).getId());
                    AudioPlayer.getInstance().playListFrom(viewModel.rails, index, "download");
                    AudioPlayer.getInstance().setCachedEpisodes(viewModel.downloadedItems);
                }
            } else {
                // Any other type pauses audio, sends player action 13 with progress 0, and opens
                // NewPlayerActivity. The bundle carries the model, the filtered episodes, the
                // offline flag, the file path and type 5.
                AudioPlayer.getInstance().pauseAndNotify();
                NewPlayerActivity.sendPlayerActionWithProgress(getContext(), 13, 0);
                DownloadUtil.isNetworkAvailable = true;
                Bundle bundle = new Bundle();
                bundle.putSerializable("MUSIC", cachingDownloadModel);
                bundle.putSerializable("MUSIC_MODEL", AudioPlayer.getInstance().filterDownloadedModels(episodes));
                bundle.putBoolean("IS_OFFLINE_DOWNLOADED", true);
                bundle.putString("FILEPATH", cachingDownloadModel.getFilePath());
                bundle.putLong("TYPE", 5L);
                DownloadUtil.isNetworkAvailable = true;
                onNavigate(NewPlayerActivity.class, true, true, bundle);
            }
        }
    }

    @Override
    protected void setupViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Picks the language before building anything: "ar" when LauncherActivity.languageId is above
     * 1, else "en".
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        if (LauncherActivity.languageId > 1L) {
            Helper.setLanguage(requireActivity(), "ar");
        } else
            Helper.setLanguage(requireActivity(), "en");
        FireBaseEventUtils.fireScreenEvent(getActivity(), "download");
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.listView.setItemAnimator(null);
        setupAdapters();
        observeTabSwitch();
        observeRefreshEvent();
        observeErrorEvent();
        observeSelectEvent();
        observeDeleteEvent();
        observeMoviesList();
        observeEpisodesList();
        observeNavigationEvent();
        observeSyncEvent();
        observeEditEvent();
        // Restores downloads, then calls updateEditMode(false) so the screen starts outside edit
        // mode, with the music bar shown if the player is not idle.
        DownloadUtil.getInstance().getDownloadRepository().restoreDownloads();
        updateEditMode(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    protected Class<DownloadsViewModel> getViewModelClass() {
        return DownloadsViewModel.class;
    }

    /**
     * Null checks let this run before setupAdapters has built the adapters.
     */
    public void refreshAdapters() {
        if (movieAdapter != null)
            movieAdapter.notifyDataSetChanged();
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
            episodeAdapter.refreshItems(false);
        }
    }

    /**
     * true shows the video adapter. false refreshes the music items first, so the music adapter is
     * current when attached.
     */
    private void onTabSwitched(Boolean tab) {
        if (tab)
            binding.listView.setAdapter(movieAdapter);
        else {
            episodeAdapter.refreshItems(false);
            binding.listView.setAdapter(episodeAdapter);
        }
    }

    /**
     * labelIds is parsed before the adapters are built because both constructors take it.
     */
    private void setupAdapters() {
        Date endDate = Converters.fromTimestamp(viewModel.getSubscriptionEndTime());
        parseLabelIds();
        // premium content is only available while the subscription has not ended
        isPremium = viewModel.canDownload() && endDate.after(new Date());
        isFree = viewModel.canDownloadFree();
        // Both adapters share the same listener logic. onEnabledChanged mirrors the selection into
        // the view model, and onVisibleChanged updates the select-all state and the bars.
        movieAdapter = new MovieDownloadAdapter(requireActivity(), labelIds, isPremium, isFree, viewModel.videoItems, host, new BooleanResultListener() {
            @Override
            public void onEnabledChanged(boolean selected) {
                viewModel.setDownloadSelected(selected);
            }

            @Override
            public void onVisibleChanged(boolean enabled) {
                viewModel.selectAllChecked.set(enabled);
                updateEditMode(enabled);
            }
        }, this);
        episodeAdapter = new MusicDownloadAdapter(getContext(), getActivity(), labelIds, isPremium, isFree, viewModel.musicItems, this, new BooleanResultListener() {
            @Override
            public void onEnabledChanged(boolean selected) {
                viewModel.setDownloadSelected(selected);
            }

            @Override
            public void onVisibleChanged(boolean enabled) {
                viewModel.selectAllChecked.set(enabled);
                updateEditMode(enabled);
            }
        });
        // The initial adapter follows railsVisible, just as onTabSwitched does later.
        Boolean items = viewModel.railsVisible.getValue();
        if (items)
            binding.listView.setAdapter(movieAdapter);
        else
            binding.listView.setAdapter(episodeAdapter);
    }

    /**
     * The bottom bar's visibility follows enable, and the music bar is hidden while enable is
     * true. With enable false, the music bar is shown only if the player is not idle; if it is
     * idle, the bar is left as it is.
     */
    private void updateEditMode(boolean enable) {
        ((ExploreActivity) host).setBottomBarVisible(enable);
        if (!enable) {
            if (AudioPlayer.getInstance().isIdle())
                return;
            host.setMusicBarVisible(true);
        } else
            host.setMusicBarVisible(false);
    }

    /**
     * Returns both adapters and the view model to the no-selection state, notifies the host, and
     * resets both counts to -1. It does not empty the selection lists itself;
     * episodeAdapter.resetEditState handles the music side.
     */
    private void resetSelectionState() {
        onToggle(false);
        host.onSwitch();
        movieAdapter.editMode.set(false);
        episodeAdapter.selectAll.set(false);
        episodeAdapter.editMode.set(false);
        movieAdapter.selectAll.set(false);
        viewModel.setDownloadSelected(false);
        movieAdapter.selectAllChecked = false;
        episodeAdapter.selectAllChecked = false;
        episodeAdapter.editMode.set(false);
        movieAdapter.notifyDataSetChanged();
        episodeAdapter.resetEditState();
        viewModel.videoCount = -1;
        viewModel.musicCount = -1;
    }


    private void onDeleteAllFinished() {
        viewModel.loadDownloadedVideos();
        new Handler(Looper.getMainLooper()).post(this::refreshUi);
    }

    private void onDeleteSelectedFinished() {
        viewModel.loadDownloadedMusic();
        new Handler(Looper.getMainLooper()).post(this::refreshUi);
    }

    private void onRefreshEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            refreshUi();
        }
    }

    /**
     * An error event opens the delete confirmation rather than an error message.
     */
    private void onErrorEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            confirmDeleteDialog();
        }
    }

    private void onPlayStateEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            applySelectAll(event.peekContent());
        }
    }

    private void onDeleteEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            deleteSelectedDownloads();
        }
    }

    private void onSelectEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            deleteCheckedDownloads();
        }
    }

    /**
     * On the music tab, select or deselect all applies only when the view model reports
     * canDownload; otherwise the flag is ignored.
     */
    private void applySelectAll(boolean flag) {
        boolean items = viewModel.railsVisible.getValue();
        if (items) {
            if (flag)
                movieAdapter.selectAllItems();
            else
                movieAdapter.deselectAllItems();
        } else {
            if (viewModel.canDownload()) {
                if (flag)
                    episodeAdapter.selectAllItems();
                else
                    episodeAdapter.deselectAllItems();
            }
        }
    }

    /**
     * Same branch choice as deleteSelectedDownloads, but completion goes through onSelectAllDone
     * or onDeselectAllDone.
     */
    private void deleteCheckedDownloads() {
        boolean items = viewModel.railsVisible.getValue();
        if (items && movieAdapter.items.size() > 0) {
            DownloadUtil.getInstance().getDownloadRepository().deleteVideoDownloads(movieAdapter.items, () -> onSelectAllDone());
        } else if (episodeAdapter.selectedItems.size() > 0) {
            DownloadUtil.getInstance().getDownloadRepository().deleteMusicDownloads(episodeAdapter.selectedItems, () -> onDeselectAllDone());
        }
    }
}
