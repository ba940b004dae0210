/*
 * Shows a live channel's details screen. The arguments pick a channel from a serialized channel
 * list; the view model then delivers the program schedule and the details. onDetailsLoaded marks
 * the currently playable program with its progress and fills the upcoming list and the
 * similar-channels rail. A Timer calls updateCurrentProgram once a minute on the UI thread to
 * advance the progress and to promote the next upcoming program when the current one ends. Play
 * events go through playProgram, which picks a program position and then opens the player,
 * OnRailRowClick's audio handler or a subscribe dialog.
 */
package app.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.req.GetLiveStreamDetailsResp;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.LiveStreamingDetailsActivity;

import app.base.BaseFragment;
import app.binding.FragmentLiveStreamDetailBinding;
import app.callback.PageListener;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;
import app.model.ItemListResponse;
import app.onboarding.ContentCache;
import app.rails.LiveStreamDetailsAdapter;
import app.rails.RelatedChannelAdapter;
import app.viewmodel3.ProgramViewModel;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class LiveStreamDetailsFragment extends BaseFragment<ProgramViewModel, FragmentLiveStreamDetailBinding> implements PageListener {
    /**
     * First visible row of the similar-channels list. It is updated on every scroll and restored
     * after a configuration change recreates the adapter.
     */
    private int scrollPosition = 0;
    /**
     * Backing list shared with every RelatedChannelAdapter built here; addRails appends to it.
     */
    private final List<ListRailsModel> rails = new ArrayList<>();
    /**
     * Programs that are not yet playable. onDetailsLoaded fills it and updateCurrentProgram
     * removes each one as its window begins; onPageSelected's position indexes into it.
     */
    private final List<AdvertisementConfig> upcomingPrograms = new ArrayList<>();
    private RelatedChannelAdapter railsAdapter;
    private LiveStreamDetailsAdapter upcomingAdapter;
    /**
     * Its thread runs refreshProgress every minute until onDestroy cancels it.
     */
    private final Timer refreshTimer = new Timer();
    private ContentCache channels;
    /**
     * Schedule from the view model's channel data. playProgram copies it, so it must be set before
     * a play event arrives.
     */
    private List<AdvertisementConfig> programs;
    /**
     * Program whose progress is shown. Its getEndTime() and getDuration() serve as the start and
     * end of its time window.
     */
    private AdvertisementConfig currentProgram;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_stream_detail;
    }

    @Override
    protected Class<ProgramViewModel> getViewModelClass() {
        return ProgramViewModel.class;
    }

    @Override
    protected void setupViews() {
        binding.setViewModel(viewModel);
        observeViewModel();
        setupDetailsScreen();
    }

    /**
     * The bell of a coming program's row: sets or removes its reminder.
     */
    @Override
    public void onPageSelected(int position) {
        viewModel.toggleReminder(upcomingPrograms.get(position));
    }

    private void addRails(List<ListRailsModel> rails) {//to add the similar rails
        // A null or empty similar list only sets muted to false. Otherwise the rows are appended
        // and the adapter is refreshed.
        if (rails != null && rails.size() > 0) {
            railsAdapter.updateScreenWidth();
            viewModel.setMuted(true);
            this.rails.addAll(rails);
            railsAdapter.notifyDataSetChanged();
        } else {
            viewModel.setMuted(false);
        }
    }

    private void setupDetailsScreen() {
        FireBaseEventUtils.fireScreenEvent(requireActivity(), "live stream details");
        railsAdapter = new RelatedChannelAdapter(requireContext(), rails);
        binding.queueList.setAdapter(railsAdapter);

        // The loading flag starts as the is_tablet resource value.
        viewModel.loading.set(getResources().getBoolean(R.bool.is_tablet));
        // The rail adapter must exist before loadArguments runs, because loadArguments sets its
        // listener.
        if (getArguments() != null) {
            loadArguments(getArguments(), true);
        }
        // A failure to get the shared CastContext is logged, and setup continues.
        try {
            //cast
            CastContext.getSharedInstance(requireActivity());
        } catch (Exception e) {
            Logger.logException(e);
        }

        binding.scrollContainer.scrollTo(0, 0);
        //cast
        CastButtonFactory.setUpMediaRouteButton(requireActivity(), binding.castButton);
        binding.queueList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requires queueList to use a LinearLayoutManager; the cast throws otherwise.
                scrollPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.queueList.getLayoutManager())).findFirstVisibleItemPosition();//first visible row
            }
        });
        upcomingAdapter = new LiveStreamDetailsAdapter(upcomingPrograms, this, null);
        binding.relatedList.setAdapter(upcomingAdapter);
        // Started after upcomingAdapter is set; the first refresh runs right away.
        startRefreshTimer(upcomingAdapter);
    }

    private Integer findPlayableIndex(ArrayList<AdvertisementConfig> programs2) {
        for (int index = 0; index < programs2.size(); index++) {
            // Returns the first program with a nonzero start time that Helper.canPlayProgram
            // accepts now, or -1 when there is none.
            if (programs2.get(index).getStartTime() != 0 && Helper.canPlayProgram(programs2.get(index), new Date())) {
                return index;
            }
        }
        return -1;
    }

    private int findRailIndex(long id, List<ListRailsModel> rails) {
        for (int i = 0; i < rails.size(); i++) {
            if (rails.get(i).getId() == id) return i;
        }
        // An unknown id falls back to the first rail, so callers never get -1.
        return 0;
    }

    private void openDetails(ListRailsModel model) {
        Bundle args = new Bundle();
        // The selected channel's id is passed under "ID" to the LiveStreamingDetailsActivity that
        // opens.
        args.putLong("ID", model.getId());
        onNavigate(LiveStreamingDetailsActivity.class, false, false, args);
    }

    private void setPrograms(List<AdvertisementConfig> programs) {//for setting the program list
        this.programs = programs;
    }

    private void onShareEvent(EventTwoParameter event) {

        // Acts only when getContentIfNotHandled returns content, then reads the id and the flag
        // with the peek methods.
        if (event.getContentIfNotHandled() != null) {
            shareLive((Long) event.peekContent(), (Boolean) event.peekSecondContent());
        }
    }

    private void onPlayEvent(EventThreeParameter event) {
        if (event.getContentIfNotHandled() != null) {
            // The payload is cast unchecked to the rail list, the program id and the rail id.
            playProgram((List<ListRailsModel>) event.peekContent(), (Long) event.peekSecondContent(), (Long) event.peekThirdContent());
        }
    }

    /**
     * Called from onPlayEvent with the rail list, the program id and the rail id.
     */
    public void playProgram(List<ListRailsModel> rails, long id, long railId) {
        // Works on a copy of programs. A null programs throws a NullPointerException here.
        ArrayList<AdvertisementConfig> programs = new ArrayList<>(this.programs);
        Integer playPosition = Helper.getCorrectGapPosition(new ArrayList<>(this.programs), id);
        // A playable position plays directly; otherwise playOrFallback looks for another position.
        if (Helper.canPlayProgram(programs.get(playPosition), new Date())) {
            playOrShowDialog(programs, playPosition, rails.get(findRailIndex(railId, rails)));//to play and pass the datas
        } else {
            playOrFallback(programs, playPosition, rails.get(findRailIndex(railId, rails)));
        }
    }

    private void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public void updateCurrentProgram() {
        long currentTime = System.currentTimeMillis();
        if (currentProgram != null) {
            // While now is still inside the window, progress is shown in whole minutes, with one
            // minute added until the total is reached. For example, with a window of 10:00 to
            // 11:00 and the time 10:29:30, the elapsed 29 becomes 30 of 60.
            if (currentProgram.getDuration() >= currentTime) {
                long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime - currentProgram.getEndTime());
                long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(currentProgram.getDuration() - currentProgram.getEndTime());
                elapsedMinutes = elapsedMinutes < totalMinutes ? elapsedMinutes + 1 : elapsedMinutes;
                viewModel.setProgress((int) totalMinutes, (int) elapsedMinutes);
            } else {
                // Once the window is over, any upcoming program whose window contains now becomes
                // current: its title, label, description, time text and progress are shown, and it
                // is removed from the upcoming list.
                int position = -1;
                if (upcomingPrograms.size() > 0) {
                    for (int i = 0; i < upcomingPrograms.size(); i++) {
                        if (upcomingPrograms.get(i).getEndTime() <= currentTime && currentTime < upcomingPrograms.get(i).getDuration()) {
                            position = i;
                            this.currentProgram = upcomingPrograms.get(position);
                            // The time text uses the Arabic (Saudi Arabia) locale when languageId
                            // is above 1 and the US locale otherwise; convertNumberToEnglish is
                            // then applied to the result.
                            String time = Helper.convertNumberToEnglish(Helper.getTodayTime12H(new Date(upcomingPrograms.get(position).getEndTime()), LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US));
                            viewModel.bindState(true, upcomingPrograms.get(position).getTitle(), upcomingPrograms.get(position).getLabel(), upcomingPrograms.get(position).getDescription(), time, this.currentProgram.getStartTime());
                            long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime - upcomingPrograms.get(position).getEndTime());
                            long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(upcomingPrograms.get(position).getDuration() - upcomingPrograms.get(position).getEndTime());
                            elapsedMinutes = elapsedMinutes < totalMinutes ? elapsedMinutes + 1 : elapsedMinutes;
                            viewModel.setProgress((int) totalMinutes, (int) elapsedMinutes);
                            upcomingPrograms.remove(position);
                            upcomingAdapter.notifyItemRemoved(position);
                            upcomingAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // When no upcoming program took over, the old window is still past, so busy is
                // cleared.
                if (this.currentProgram.getDuration() < currentTime) {
                    viewModel.setBusy(false);
                }
            }
        }
    }

    public void onDetailsLoaded(GetLiveStreamDetailsResp details) {//fetch program description and percentage on the details view
        // Ignored unless both the response and its details are non-null; the rails are added only
        // in that case.
        if (details != null && details.getDetails() != null) {
            viewModel.bindDetails(details);
            // Autoplay is on once a schedule has arrived. Each playable program overwrites
            // currentProgram and the index, so the last playable one in the list wins. Programs
            // that Helper.isThereAProgramAfter accepts go to the upcoming list, and programs with
            // a zero start time are skipped.
            if (programs != null && programs.size() > 0) {
                viewModel.setAutoPlay(true);
                int index = -1;
                if (programs.size() > 0) {
                    for (int i = 0; i < programs.size(); i++) {
                        if (programs.get(i).getStartTime() != 0 && Helper.canPlayProgram(programs.get(i), new Date())) {
                            index = i;
                            currentProgram = programs.get(index);
                            viewModel.setIndex(index);
                            String time = Helper.convertNumberToEnglish(Helper.getTodayTime12H(new Date(programs.get(index).getEndTime()), LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US));
                            viewModel.bindState(true, programs.get(index).getTitle(), programs.get(index).getLabel(), programs.get(index).getDescription(), time, currentProgram.getStartTime());
                            long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(new Date().getTime() - programs.get(index).getEndTime());
                            long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(programs.get(index).getDuration() - programs.get(index).getEndTime());
                            elapsedMinutes = elapsedMinutes < totalMinutes ? elapsedMinutes + 1 : elapsedMinutes;
                            viewModel.setProgress((int) totalMinutes, (int) elapsedMinutes);
                        } else if (programs.get(i).getStartTime() != 0 && Helper.isThereAProgramAfter(programs.get(i), new Date())) {
                            upcomingPrograms.add(programs.get(i));
                        }
                    }
                    // Refreshed once after the loop for all added rows.
                    upcomingAdapter.notifyDataSetChanged();
                } else {
                    viewModel.setAutoPlay(false);
                }
            } else {
                viewModel.setAutoPlay(false);
            }
            addRails(details.getSimilar());//to add horizontal list on the details view
        }
    }

    private void playOrFallback(ArrayList<AdvertisementConfig> programs2, Integer position, ListRailsModel model) {//to play or shows dialog
        // If any program is playable now, it is played instead of the one at position.
        int index = findPlayableIndex(programs2);
        if (index == -1) {
            // When none is playable, the loop finds the first program from position onward with a
            // nonzero start time and plays the one before it. For example, with position 2,
            // program 2 starting at 0 and program 3 nonzero, program 2 is played. If the loop
            // finds none, position is played.
            for (int i = position; i < programs2.size(); i++) {
                if (programs2.get(i).getStartTime() != 0) {
                    index = i - 1;
                    playOrShowDialog(programs2, index, model);
                    return;
                }
            }
        } else {
            position = index;
        }
        playOrShowDialog(programs2, position, model);
    }

    private void playOrShowDialog(ArrayList<AdvertisementConfig> programs, Integer position, ListRailsModel model) {//to play or shows dialog
        // Without watch rights the subscribe dialog opens. Item types 6 and 9 go to launchPlayer
        // with type 4; all others go to OnRailRowClick.onclickAudioLiveNew with "epg" as the last
        // argument.
        if (model.getCanWatch()) {
            if (model.getItemType() == 6 || model.getItemType() == 9)
                launchPlayer(4, programs, position, model);
            else {
                OnRailRowClick.onclickAudioLiveNew(requireContext(), programs, position, model, "epg");
            }
        } else {
            NavigationBridge.getInstance().openSubscribeDialog(requireContext(), model);
        }
    }

    private void observeViewModel() {
        // Details and schedule arrive separately, and onDetailsLoaded marks programs only if
        // setPrograms ran before it. The rails observer is tied to the view lifecycle; the others
        // are tied to the fragment's lifecycle.
        viewModel.getDetailsData().observe(this, this::onDetailsLoaded);
        viewModel.getChannelsData().observe(this, this::setPrograms);
        viewModel.getWatchStatusData().observe(this, this::onShareEvent);
        viewModel.getUnavailableData().observe(this, this::onReminderClick);
        viewModel.getRailsData().observe(getViewLifecycleOwner(), this::onPlayEvent);
    }

    private void shareLive(Long id, Boolean ott) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // ott picks which share-body string precedes the link; the channel id ends the URL.
        intent.putExtra(Intent.EXTRA_TEXT, ((ott ? getString(R.string.share_body_part1) : getString(R.string.share_body_music)) + " https://share.example/livestreaming/" + id));
        startIntentFromActivity(Intent.createChooser(intent, this.getString(R.string.share_via)));
    }

    private void launchPlayer(long type, List<AdvertisementConfig> list, int livePosition, ListRailsModel item) {//to open next activity
        NewPlayerActivity.sendPlayerActionWithProgress(requireContext(), 13, 0);
        DownloadUtil.isNetworkAvailable = true;
        Intent in = new Intent(requireContext(), NewPlayerActivity.class);
        in.putExtra("TYPE", type);
        in.putExtra("LIVE_POSITION", livePosition);
        in.putExtra("LIVE", item);
        in.putExtra("LIST_PROGRAM", new ItemListResponse(list));
        in.putExtra("IS_PORTRAIT", false);
        // CLEAR_TASK with NEW_TASK clears any existing task for the player before it starts.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The launch runs on the main looper after 200 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> launchIntent(in), 200);
    }

    public void startRefreshTimer(LiveStreamDetailsAdapter upcomingAdapter) {//this function is to update current program and against percentage
        // The first run happens at once, then one runs every 60000 ms on the Timer's own thread.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                refreshProgress(upcomingAdapter);
            }
        }, 0, 60000);
    }

    public void refreshProgress(LiveStreamDetailsAdapter upcomingAdapter) {
        if (upcomingAdapter != null) {
            // The Timer thread may not touch views, so the update is moved to the UI thread.
            requireActivity().runOnUiThread(this::updateCurrentProgram);//to update current program
        }
    }

    public void onReminderClick(ListRailsModel item) {//when clicking on the particular item then dialog will shows
        NavigationBridge.getInstance().openSubscribeDialog(requireContext(), item);
    }

    public void loadArguments(Bundle args, Boolean showVisible) {//to fetch details by particular id
        // Rows get a click listener that opens the tapped channel's details; showVisible is passed
        // along as the flag.
        railsAdapter.setVisibleListener(showVisible, this::openDetails);
        channels = (ContentCache) args.getSerializable("LIST_CHANNELS");//fetch channels list
        // LIST_CHANNELS must be present, because requireNonNull throws otherwise. POSITION and ID
        // default to 0 when missing.
        viewModel.setRails(args.getInt("POSITION"), Objects.requireNonNull(channels).getRails(), args.getLong("ID"));//to fetch details by id from live stream channels list
    }

    @Override
    public void onPageChanged(int position) {

    }

    /**
     * Reapplies the language, then builds a new rail adapter so rows are created for the new
     * configuration, and restores the last first-visible row. An open subscribe dialog is closed
     * and openSubscribeDialogExpired is shown in its place.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {//to handle local after for update and change the language without closing the screen
        super.onConfigurationChanged(newConfig);
        Helper.setLanguage(LauncherActivity.languageId > 1 ? requireActivity() : requireActivity(), LauncherActivity.languageId > 1 ? "ar" : "en");
        // The old adapter has its count updated before it is replaced.
        railsAdapter.updateCount();
        {
            railsAdapter = new RelatedChannelAdapter(getContext(), rails);
            railsAdapter.setVisibleListener(true, this::openDetails);
            binding.queueList.setAdapter(railsAdapter);
            // Restores the first visible row that the scroll listener recorded.
            binding.queueList.scrollToPosition(scrollPosition);
        }

        if (NavigationBridge.getInstance().getSubscribeDialog() != null && NavigationBridge.getInstance().getSubscribeDialog().isShowing()) {
            NavigationBridge.getInstance().getSubscribeDialog().dismiss();
            NavigationBridge.getInstance().openSubscribeDialogExpired(getActivity());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Language is reapplied on every resume: Arabic when languageId is above 1, English
        // otherwise.
        Helper.setLanguage(LauncherActivity.languageId > 1 ? requireActivity() : requireActivity(), LauncherActivity.languageId > 1 ? "ar" : "en");
    }

    @Override
    public void onDestroy() {
        // Stops the minute refresh. A cancelled Timer cannot take new tasks, so startRefreshTimer
        // must not run again on this instance.
        refreshTimer.cancel();
        super.onDestroy();
    }
}
