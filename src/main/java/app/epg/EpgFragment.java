/*
 * Shows a zoomable program guide and acts on taps in it. setupViews binds the view model,
 * subscribes to two rail events and configures the guide view; readArguments then passes the
 * values that newInstance stored to viewModel.initialize, with this fragment as the DataListener
 * that later receives the three adapters. A rail tap resolves a position in the program list and
 * goes through playOrFirstAvailable and playOrWatch to the player activity, an audio/live handler
 * or a subscribe dialog. onProgramData opens a bottom sheet whose close action shares a link to
 * the program's stream.
 */
package app.epg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.base.BaseFragment;
import app.binding.ActivityEpgTestingBinding;
import app.binding.MenuLiveStreamBinding;
import app.callback.DataListener;
import app.callback.DateSelectListener;
import app.callback.OpenCloseListener;
import app.config2.DownloadUtil;
import app.epgview.EpgViewListener;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;
import app.model.ItemListResponse;
import app.programs.ChannelsAdapter;
import app.programs.TimelineAdapter;
import app.programs.EpgAdapter;
import app.ui2.ShareOptionsViewModel;
import app.viewmodel3.EpgViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EpgFragment extends BaseFragment<EpgViewModel, ActivityEpgTestingBinding> implements DataListener {

    /**
     * Set through setShareListener and used only when the INTENT_ACTIVITY argument is true;
     * otherwise zoom changes go to NavigationBridge.
     */
    private DateSelectListener shareListener;
    private Date selectedDate;
    private BottomSheetDialog bottomSheet;
    /**
     * Filled from the "ZOOM" argument by readArguments and then applied to the guide view.
     */
    private boolean zoom;

    private void setupZoomView() {
        // Restores the position saved under "ZOOMPOSTITION", the same key onPositionChanged
        // writes, so the position carries over between fragment instances.
        binding.epgView.setPosition(viewModel.preferences.getPrefLong("ZOOMPOSTITION"));
        binding.epgView.setInterface(new EpgViewListener() {
            @Override
            public void onZoomChanged(boolean zoom) {
                if (getArguments() != null && shareListener != null && getArguments().getBoolean("INTENT_ACTIVITY", false)) {
                    // Passes the new zoom state, the TYPE argument (-1 when the key is missing)
                    // and the selected date so the host can act on the change.
                    shareListener.onDateChosen(zoom, getArguments() != null ? getArguments().getInt("TYPE", -1) : 0, selectedDate);
                } else {
                    NavigationBridge.getInstance().zoomEpg(zoom, getArguments() != null ? getArguments().getInt("TYPE", -1) : 0, selectedDate);
                }
            }

            @Override
            public void onPositionChanged(long p) {
                viewModel.preferences.savePreLong(p,"ZOOMPOSTITION");
            }
        });
        // Must run before setEpgZoom, because it fills the zoom field; called later, the view
        // would get the default false.
        readArguments();
        binding.epgView.setEpgZoom(zoom);
    }

    private void handleRailClick(EventThreeParameter eventThreeParameter) {
        // Proceeds only when getContentIfNotHandled yields content; the peek calls then read the
        // three parts of the payload: the program list, the tapped index and the rail.
        if (eventThreeParameter.getContentIfNotHandled() != null) {
            // Converts the tapped index in the rail's own EPG program list into a position in the
            // payload list by matching the program id.
            int position = Helper.getCorrectGapPosition((ArrayList<AdvertisementConfig>) eventThreeParameter.peekContent(), ((ListRailsModel) eventThreeParameter.peekThirdContent()).getEpg().getPrograms().get((Integer) eventThreeParameter.peekSecondContent()).getId());
            // A program that can play at the current time is opened directly; otherwise the first
            // available program is chosen.
            if (Helper.canPlayProgram(((ArrayList<AdvertisementConfig>) eventThreeParameter.peekContent()).get(position), new Date())) {
                playOrWatch((ArrayList<AdvertisementConfig>) eventThreeParameter.peekContent(), position, (ListRailsModel) eventThreeParameter.peekThirdContent());
            } else {
                playOrFirstAvailable((ArrayList<AdvertisementConfig>) eventThreeParameter.peekContent(), position, (ListRailsModel) eventThreeParameter.peekThirdContent());
            }
        }
    }

    /**
     * Unlike a click, the index in the payload is used as-is, with no id-based mapping.
     */
    private void handleRailPlay(EventThreeParameter eventThreeParameter) {
        if (eventThreeParameter.getContentIfNotHandled() != null) {
            playOrFirstAvailable((ArrayList<AdvertisementConfig>) eventThreeParameter.peekContent(), (Integer) eventThreeParameter.peekSecondContent(), (ListRailsModel) eventThreeParameter.peekThirdContent());
        }
    }

    private void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * dayChanged is stored under "RESET", and readArguments forwards it to viewModel.initialize
     * together with TYPE and ZOOM.
     */
    public static Fragment newInstance(int position, boolean dayChanged, Date day, boolean zoom, boolean activity) {
        Fragment fragment = new EpgFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", position);
        args.putSerializable("Date", day);
        args.putBoolean("INTENT_ACTIVITY", activity);
        args.putBoolean("RESET", dayChanged);
        args.putBoolean("ZOOM", zoom);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Helper's index replaces position unless it is -1. In that case the scan starts at position,
     * and the item just before the first one with a nonzero start time is played: with position 2,
     * start times 0 at indices 2 and 3 and 500 at index 4, index 3 plays. If no item has a start
     * time, position is played unchanged.
     */
    private void playOrFirstAvailable(ArrayList<AdvertisementConfig> programData, Integer position, ListRailsModel railData) {
        int pos = Helper.isThereAnyProgramAvailableNow(programData);
        if (pos == -1) {
            // Nothing available now: play the item before the first one with a start time
            for (int i = position; i < programData.size(); i++) {
                if (programData.get(i).getStartTime() != 0) {
                    playOrWatch(programData, i - 1, railData);
                    return;
                }
            }
        } else {
            position = pos;
        }
        playOrWatch(programData, position, railData);
    }

    private void playOrWatch(ArrayList<AdvertisementConfig> clickCarousalData, Integer position, ListRailsModel railData) {
        if (railData.getCanWatch()) {
            // Item types 6 and 9 open the player activity with type 4; every other type goes to
            // the audio/live handler with the source tag "epg".
            if (railData.getItemType() == 6 || railData.getItemType() == 9) {
                openPlayer(4L, clickCarousalData, position, railData);
            } else {
                OnRailRowClick.onclickAudioLiveNew(requireContext(), clickCarousalData, position, railData, "epg");
            }
        } else {
            // A rail that cannot be watched leads to the subscribe dialog instead of playback.
            NavigationBridge.getInstance().openSubscribeDialog(requireContext(), railData);

        }
    }

    private void observeEvents() {
        // Observing with the fragment as lifecycle owner ties both subscriptions to the fragment's
        // lifecycle.
        viewModel.getRailItemsAdded().observe(this, this::handleRailClick);
        viewModel.getRailItemsRemoved().observe(this, this::handleRailPlay);
    }

    private void readArguments() {
        // With arguments present but no "Date" key, getSerializable returns null, so selectedDate
        // can be null. With no arguments at all, zoom stays false and initialize is never called.
        selectedDate = getArguments() != null ? (Date) getArguments().getSerializable("Date") : new Date();
        zoom = getArguments() != null && getArguments().getBoolean("ZOOM", false);
        if (getArguments() != null)
            viewModel.initialize(getArguments().getInt("TYPE", -1), getArguments() != null && getArguments().getBoolean("RESET", false), this, zoom);
    }

    private void openPlayer(long type, List<AdvertisementConfig> data, int position, ListRailsModel railItem) {
        NewPlayerActivity.sendPlayerActionWithProgress(requireContext(), 13, 0);
        // Sets a static flag on DownloadUtil, which is shared by everything that reads it, before
        // the player starts.
        DownloadUtil.isNetworkAvailable = true;
        Intent intent = new Intent(requireContext(), NewPlayerActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("LIVE_POSITION", position);
        intent.putExtra("LIVE", railItem);
        intent.putExtra("LIST_PROGRAM", new ItemListResponse(data));
        intent.putExtra("IS_PORTRAIT", false);
        // NEW_TASK together with CLEAR_TASK starts the player as the root of a fresh task, so the
        // current task's activities are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The activity starts 200 ms later on the main looper, after sendPlayerActionWithProgress
        // has been called.
        new Handler(Looper.getMainLooper()).postDelayed(() -> launchIntent(intent), 200);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_epg_testing;
    }

    @Override
    protected Class<EpgViewModel> getViewModelClass() {
        return EpgViewModel.class;
    }

    @Override
    protected void setupViews() {
        // The view model is bound first, so the layout's bindings have it before the events and
        // the guide view are set up.
        binding.setEpgItem(viewModel);
        observeEvents();
        setupZoomView();
    }


    public void showLiveStreamMenu(Context context, OpenCloseListener liveStreamListener) {
        // Inflated with the application context, while the dialog uses the passed context and the
        // BottomSheetDialog style.
        MenuLiveStreamBinding contentBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()),
                R.layout.menu_live_stream, null, false);
        ShareOptionsViewModel settingViewModel = new ShareOptionsViewModel(context);
        bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        contentBinding.setSettingsViewModel(settingViewModel);
        contentBinding.setSettingsItem(liveStreamListener);
        bottomSheet.setContentView(contentBinding.getRoot());
        // The content root's parent exists only after setContentView; expanding it makes the sheet
        // open fully instead of at its peek height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) contentBinding.getRoot().getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.show();


    }

    public void setShareListener(DateSelectListener shareListener) {
        this.shareListener = shareListener;
    }

    public void shareLiveStream(long streamId) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The text is the string resource followed by a share link that ends in the stream id.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_body_part1) + " https://share.example/livestreaming/" + streamId);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via));
        startActivity(shareIntent);

    }

    @Override
    public void onDataLoaded(TimelineAdapter timeline, ChannelsAdapter channels, EpgAdapter epg) {

        // The adapters come from the view model through the DataListener passed to initialize in
        // readArguments.
        binding.epgView.setTimelineAdapter(timeline);
        binding.epgView.setChannelsAdapter(channels);
        binding.epgView.setEpgAdapter(epg);

    }

    @Override
    public void onProgramData(Program program) {
        // showLiveStreamMenu assigns bottomSheet before either callback can fire, so both can
        // dismiss it; only onClose also shares the program's live-streaming id.
        showLiveStreamMenu(requireContext(), new OpenCloseListener() {
            @Override
            public void onOpen() {
                bottomSheet.dismiss();
            }

            @Override
            public void onClose() {
                bottomSheet.dismiss();
                shareLiveStream(program.getLiveStreamingId());
            }
        });
    }

}
