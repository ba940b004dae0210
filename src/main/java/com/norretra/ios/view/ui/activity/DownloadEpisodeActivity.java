/*
 * Lists a series' episodes for offline download and lets the user select episodes to download,
 * pause or delete. onCreate reads the series, id, season and episode from the intent. setSerie
 * then builds the adapter, starts loading episodes and registers a queue listener on the download
 * repository, which onDestroy removes. Loaded episodes arrive through the view model's LiveData in
 * onEpisodesLoaded, which refills the shared episodes list and either rebuilds or refreshes the
 * adapter. Selection happens in an edit mode entered by clickEdit and left by back, which each
 * action calls when it is done; the actions read the adapter's selectedEpisodes list.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.DownloadQueueListener;
import app.callback.BooleanResultListener;
import app.callback.FlagListener;
import app.callback.ReadyListener;
import app.callback.ChoiceListener;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.binding.ActivityDownloadEpisodeBinding;

import app.rails.SeasonDownloadAdapter;

import app.logging.Logger;

import app.onboarding.SelectionModel;

import app.viewmodel.SerieViewModel;

import app.config2.DownloadUtil;

public class DownloadEpisodeActivity extends BaseActivity<SerieViewModel, ActivityDownloadEpisodeBinding> implements ReadyListener, FlagListener {
    /**
     * Created in setupAdapter and possibly recreated in onEpisodesLoaded. Most handlers
     * dereference it, so they rely on setSerie having run.
     */
    public SeasonDownloadAdapter adapter;
    private DownloadQueueListener downloadCallback;
    private SerieRespModel serie;
    /**
     * Set from the SUBSCRIPTION_END_DATE_TIME_STAMP preference in setSerie; setupAdapter compares
     * it with the current time.
     */
    private Date subscriptionEndDate;
    /**
     * Handed to the adapter by reference and refilled in place, so an adapter kept across loads
     * sees new data after notifyDataSetChanged.
     */
    public final ArrayList<CachingEpisodeDownloadModel> episodes = new ArrayList<>();

    // ================= Lifecycle Methods =================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentAndSetup();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "download Episode");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // the layout direction is read but its value is not used
        if (LauncherActivity.languageId > 1L) binding.getRoot().getLayoutDirection();

        if (LauncherActivity.languageId == 1L) binding.getRoot().getLayoutDirection();

        // Language ids above 1 switch to "ar", otherwise "en", before the episodes are reloaded.
        Helper.setLanguage(getActivity(), LauncherActivity.languageId > 1L ? "ar" : "en");

        // Returning to the screen reloads the episodes, so changes made while it was hidden are
        // shown.
        viewModel.loadEpisodes(viewModel.serieId, false);
    }

    @Override
    protected void onDestroy() {
        // The listener is registered on a singleton repository. It must be removed here, or it
        // would keep calling into this activity after it is destroyed.
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(downloadCallback);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_download, menu);

        return true;
    }

    private void readIntentAndSetup() {
        Intent startIntent = getIntent();
        if (startIntent != null) {
            serie = (SerieRespModel) startIntent.getSerializableExtra("SERIE");
            // Missing extras default to id 0 and to season and episode -1. The series is fetched
            // only when an episode id was passed.
            long id = startIntent.getLongExtra("ID", 0);
            int season = startIntent.getIntExtra("SEASON", -1);
            int download_id = startIntent.getIntExtra("EPISODE", -1);

            // setSerie builds the adapter before observeDownloads subscribes, so the first
            // LiveData delivery finds an adapter.
            setSerie(serie, id);

            if (download_id != -1) {
                viewModel.fetchSerieIfOnline(download_id, season);
            }

        }
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        binding.itemsList.setItemAnimator(null);
        observeDownloads();
    }

    private void observeDownloads() {
        viewModel.getEpisodes().observe(this, episodeDownloadModels -> onEpisodesLoaded(episodeDownloadModels));

    }

    // ================= Data Handling =================

    public void onEpisodesLoaded(List<CachingEpisodeDownloadModel> models) {
        episodes.clear();
        // Selected ids are dropped on every load, so each reload clears the view model's selection
        // state.
        viewModel.episodeState.selectedIds.clear();
        episodes.addAll(models);
        // When showEpisodes is set, the adapter is detached and rebuilt from scratch. Otherwise
        // the existing adapter refreshes its selection and redraws.
        if (viewModel.showEpisodes) {
            binding.itemsList.setAdapter(null);
            adapter = null;
            setupAdapter();
        } else {
            adapter.refreshSelection();
            adapter.notifyDataSetChanged();
        }
    }

    private void setupAdapter() {

        Helper.setLanguage(this, LauncherActivity.languageId > 1L ? "ar" : "en");

        // Downloading needs CAN_DOWNLOAD equal to 1 and a subscription end date still in the
        // future. subscriptionEndDate must be set first, which setSerie does before calling this
        // method.
        boolean canDownload = viewModel.preferences.getPrefInt("CAN_DOWNLOAD") == 1 && subscriptionEndDate.after(new Date());
        boolean canDownloadFree = viewModel.preferences.getPrefInt("CAN_DOWNLOAD_FREE") == 1;
        adapter = new SeasonDownloadAdapter(this,this,episodes, serie, canDownload, viewModel.labelIds, canDownloadFree, new BooleanResultListener() {

            @Override
            public void onEnabledChanged(boolean enabled) {
                viewModel.episodeState.isSelectMode.set(enabled);
            }

            @Override
            public void onVisibleChanged(boolean isVisible) {
                viewModel.editMode.set(isVisible);
            }

        }, this, this, getString(R.string.seasonVod));


        binding.itemsList.setAdapter(adapter);
    }

    // ================= Helpers & Utilities =================

    public void setSerie(SerieRespModel serie, long id) {
        viewModel.serie = serie;
        // The preference holds seconds, and multiplying by 1000 gives milliseconds, so 1000
        // becomes 1000000.
        subscriptionEndDate = Converters.fromTimestamp(viewModel.preferences.getPrefLong("SUBSCRIPTION_END_DATE_TIME_STAMP") * 1000);
        // A fresh selection model on each setSerie call, so earlier selection state is not carried
        // over.
        viewModel.episodeState = new SelectionModel();
        setupAdapter();
        viewModel.episodeState.query.set(serie.getDetails().getName());
        viewModel.loadEpisodes(id, false);
        viewModel.serieId = id;
        // The previous callback is removed before a new one is made, so repeated calls leave one
        // listener. Each queue change reloads this series with the flag true, and the result code
        // is ignored.
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(downloadCallback);
        downloadCallback = result -> {

            onDownloadStateChanged(id, result);
        };
        DownloadUtil.getInstance().getDownloadRepository().addQueueListener(downloadCallback);
    }


    private static int compareByStartDate(CachingEpisodeDownloadModel first, CachingEpisodeDownloadModel second) {
        // Episodes without a start date sort after those with one. Because Collections.sort is
        // stable, those episodes keep their current relative order.
        if (first.getStartDate() == null) return second.getStartDate() == null ? 0 : 1;
        if (second.getStartDate() == null) return -1;
        return first.getStartDate().compareTo(second.getStartDate());
    }

    public void downloadSelectedEpisodes() {
        if (adapter.selectedEpisodes.size() > 0) {
            // Sorting in place reorders the adapter's own list, so downloads are queued in order
            // of episode start date.
            Collections.sort(adapter.selectedEpisodes, (first, second) -> compareByStartDate(first, second));

        }
        if (adapter.selectedEpisodes.size() > 0) {
            DownloadUtil.getInstance().getDownloadRepository().startDownloads(adapter.selectedEpisodes, () -> {
                reloadEpisodes();

            });
        }
        // Edit mode is left at once, without waiting for the download callback, and even when
        // nothing was selected.
        back(null);
    }

    // ================= Navigation & Callbacks =================

    public void back(View view) {
        // Resets edit mode and every select-all flag on both the adapter and the view model. The
        // selected episode list is not cleared here; clickEdit clears it.
        adapter.isEditMode.set(false);
        onToggle(false);
        adapter.selectAllChecked.set(false);
        viewModel.episodeState.isSelectAll.set(false);
        viewModel.episodeState.isSelectMode.set(false);

        adapter.allSelected = false;
        adapter.refreshSelection();
        adapter.notifyDataSetChanged();
    }

    public void clickEdit(View view) {
        adapter.isEditMode.set(true);
        onToggle(true);
        adapter.selectAllChecked.set(false);

        adapter.selectedEpisodes.clear();
        viewModel.episodeState.isSelectAll.set(false);
        adapter.allSelected = false;
        adapter.refreshSelection();
        adapter.notifyDataSetChanged();
    }

    public void isSelectAll(View view) {
        // The clicked view must be an AppCompatCheckBox; its new checked state selects or clears
        // all episodes.
        boolean checked = ((AppCompatCheckBox) view).isChecked();
        if (checked) {
            viewModel.episodeState.isSelectAll.set(true);
            adapter.selectAll();
        } else {
            viewModel.episodeState.isSelectAll.set(false);

            adapter.unselectAll();
        }
    }

    // ================= Downloads Actions =================

    @Override
    public void onToggle(boolean enabled) {
        viewModel.setAllSelected(enabled);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; a second press closes the activity.
        if (adapter.isEditMode.get()) {
            back(null);
        } else {
            super.onBackPressed();
        }
    }

    public void onClickDelete(View view) {
        if (adapter.selectedEpisodes.size() > 0) confirmDeleteDownloads();

    }

    public void onClickPause(View view) {
        if (adapter.selectedEpisodes.size() > 0) {
            // Pauses the selection under the series id. The reload runs in the repository
            // callback, while edit mode is left right away.
            DownloadUtil.getInstance().getDownloadRepository().pauseDownloads(adapter.selectedEpisodes, viewModel.serie.getDetails().getId(), () -> {

                reloadAfterPause();
            });
        }
        back(null);
    }
    public void onClickResume(View view) {
        // Resume takes the same path as a new download: online status is checked first, then
        // onInternetChecked either downloads the selection or shows the no-internet error.
        checkOnlineStatus(this::onInternetChecked);
    }

    private void confirmDeleteDownloads() {

        showPopupDialogWithContext(this, new ChoiceListener() {
            private void reload() {

                viewModel.loadEpisodes(viewModel.serieId, false);
            }

            @Override
            public void no(View view) {
                dismissPopupDialog();
                back(null);

            }

            @Override
            public void yes(View view) {

                // Deletion runs in the repository and reloads episodes in its callback. The dialog
                // closes and edit mode ends without waiting for it.
                DownloadUtil.getInstance().getDownloadRepository().deleteDownloads(adapter.selectedEpisodes, viewModel.serie.getDetails().getId(), () -> this.reload());

                dismissPopupDialog();
                back(null);
            }

        }, new DialogModel(getString(R.string.cancel), getString(R.string.delete), getString(R.string.caution), getString(R.string.confirm_msg_delete_downloads)), true);

    }
    // ================= Status Listeners =================

    private void onDownloadStateChanged(long id, int result) {

        // The queue listener's reload passes true, while every other reload in this class passes
        // false.
        viewModel.loadEpisodes(id, true);

    }

    private void reloadEpisodes() {

        viewModel.loadEpisodes(viewModel.serieId, false);
    }

    private void reloadAfterPause() {

        viewModel.loadEpisodes(viewModel.serieId, false);
    }

    // ================= Abstract & Overrides =================

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_episode;
    }

    @Override
    protected Class<SerieViewModel> getViewModelClass() {
        return SerieViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onReady() {


        // When onReady is called, online users get the subscribe prompt and offline users get a
        // dialog opened through Methods.ShowDialogActivity with code -4.
        checkOnlineStatus(this::onSubscriptionChecked);

    }

    @Override
    public boolean onSupportNavigateUp() {
        Logger.log("onSupportNavigateUp: called.");
        // The toolbar up arrow goes through onBackPressed, so it also leaves edit mode first.
        onBackPressed();
        return true;
    }

    // ================= Dialogs & Popups =================

    private void showSubscribeDialog() {
        showPopupDialogWithContext(this, new ChoiceListener() {

            @Override
            public void no(View view) {
                dismissPopupDialog();
            }

            @Override
            public void yes(View view) {
                // Yes opens plan selection; No only closes the prompt.
                onNavigate(SelectPlanActivity.class, false, true, null);
                dismissPopupDialog();
            }

        }, new DialogModel(getString(R.string.skip), getString(R.string.subscribe), getString(R.string.subscribe_now), getString(R.string.get_unlimeted_access)), false);
    }
    private void onSubscriptionChecked(boolean isOnline) {
        if (isOnline) showSubscribeDialog();
        else
            Methods.ShowDialogActivity(-4, this, null, null, 0);
    }

    private void onInternetChecked(boolean status) {
        if (status) downloadSelectedEpisodes();
        else viewModel.setErrorParams(R.string.dont_have_internet, false, false);
    }

}
