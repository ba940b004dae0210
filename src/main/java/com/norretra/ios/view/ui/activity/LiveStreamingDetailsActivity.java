/*
 * Shows the details of one live stream: its programme timeline, a carousel of subscriptions and a
 * rail of similar items. initViews binds the view model and subscribes to details and subscription
 * data. It then sets up the carousel, whose init loads the details for the "ID" extra and starts a
 * one-minute refresh timer. handleDetailsResponse picks the programme running now and queues later
 * ones into upcomingPrograms, the list programAdapter shows; each timer tick updates the progress
 * or promotes the next programme. Programme timestamps are in seconds and are multiplied by 1000
 * wherever milliseconds are needed.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.req.GetLiveStreamDetailsResp;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.callback.FinishListener;
import app.callback.PageListener;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.binding.ActivityLiveStreamingDetailsBinding;

import app.rails.LiveStreamDetailsAdapter;
import app.rails.PlanDiscreetAdapter;
import app.rails.RelatedChannelAdapter;

import app.viewmodel.LiveStreamViewModel;

public class LiveStreamingDetailsActivity extends BaseActivity<LiveStreamViewModel, ActivityLiveStreamingDetailsBinding> implements PageListener {

    private final int initialOffset = 0;
    /**
     * Backing list for railAdapter; showRails appends to it and then notifies the adapter.
     */
    private final List<ListRailsModel> railModels = new ArrayList<>();
    public RelatedChannelAdapter railAdapter;
    public PlanDiscreetAdapter channelAdapter;
    private LiveStreamDetailsAdapter programAdapter;
    private Program currentProgram;
    /**
     * Backing list for programAdapter. It holds programmes that start after the details were
     * loaded, and each is removed when it becomes current.
     */
    private final List<Program> upcomingPrograms = new ArrayList<>();

    /**
     * Backing list for channelAdapter; showChannels adds each delivered subscription list to it.
     */
    private final List<SubscriptionsRespModel> channels = new ArrayList<>();
    /**
     * One timer for the activity's lifetime, scheduled in init and cancelled in onDestroy. Its
     * task runs on the timer's own thread.
     */
    private final Timer refreshTimer = new Timer();

    private void showRails(List<ListRailsModel> listRails) {

        // A null or empty rail list clears the subscription flag. Otherwise the flag is set and
        // the items are added after the existing ones.
        if (listRails != null && listRails.size() > 0) {
            railAdapter.updateScreenWidth();
            viewModel.setSubscriptionFlag(true);
            railModels.addAll(listRails);
            railAdapter.notifyDataSetChanged();
        } else {
            viewModel.setSubscriptionFlag(false);
        }
    }

    private void openRailItem(ListRailsModel model) {
        Bundle bundle = new Bundle();
        bundle.putLong("ID", model.getId());
        // Opens another instance of this activity for the rail item's id, passed as the "ID" extra
        // that init reads.
        onNavigate(LiveStreamingDetailsActivity.class, false, false, bundle);
    }

    private void scrollToLastItem(List<SubscriptionsRespModel> subscriptions) {
        // Scrolls to the last position of the list that was just reversed, which is the first item
        // in the original order.
        binding.carousel.scrollToPosition(subscriptions.size() - 1);
    }

    private void observeLiveData() {
        viewModel.observeLiveStreamDetails().observe(this, this::handleDetailsResponse);
        viewModel.observeSubscriptions().observe(this, this::showChannels);
    }

    private void setupCarousel() {
        // Items shrink to 80% as they move away from the centre.
        binding.carousel.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(.8f)
                .build());
        // Three items are kept laid out off screen.
        binding.carousel.setOffscreenItems(3);
        // init runs after the carousel is configured and loads the data for this screen.
        init();
    }

    @Override
    public void onPageChanged(int newPosition) {
    }

    @Override
    public void onPageSelected(int selectedPosition) {
        // Selecting a carousel page opens NewLoginActivity with IS_LOGIN true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_LOGIN", true);
        onNavigate(NewLoginActivity.class, false, true, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_streaming_details;
    }

    @Override
    protected Class<LiveStreamViewModel> getViewModelClass() {
        return LiveStreamViewModel.class;
    }

    public void refreshCurrentProgram() {
        // Seconds since the epoch, the same unit as the programmes' start and end dates.
        long currentTime = System.currentTimeMillis() / 1000;

        // Nothing happens until handleDetailsResponse has found a current or upcoming programme.
        if (currentProgram != null || !upcomingPrograms.isEmpty()) {
            // If the current programme is still running, only the progress changes. Example: start
            // 1000, now 1630 and end 4600 give elapsed 630000 ms, or 10 minutes, and total 3600000
            // ms, or 60 minutes. Since 10 < 60, elapsed becomes 11 and setDimensions(60, 11) is
            // called.
            if (currentProgram != null && currentProgram.getEndDate() >= currentTime) {
                long elapsed = TimeUnit.MILLISECONDS.toMinutes((currentTime * 1000) - (currentProgram.getStartDate() * 1000));
                long total = TimeUnit.MILLISECONDS.toMinutes((currentProgram.getEndDate() * 1000) - (currentProgram.getStartDate() * 1000));
                // One minute is added only while elapsed is below total, so the bar moves from the
                // first minute and elapsed never passes total.
                if (elapsed < total) {
                    elapsed += 1;
                }
                viewModel.setDimensions((int) total, (int) elapsed);
            } else {
                // Otherwise an upcoming programme with start ≤ now < end is made current. Its
                // name, thumbnail, description and start time are shown, and it is removed from
                // the adapter's list.
                if (upcomingPrograms.size() > 0) {
                    for (int i = 0; i < upcomingPrograms.size(); i++) {
                        if (upcomingPrograms.get(i).getStartDate() <= currentTime &&
                                currentTime < upcomingPrograms.get(i).getEndDate()) {

                            currentProgram = upcomingPrograms.get(i);
                            // Start time on a 12-hour clock, in Arabic (Saudi Arabia) when
                            // languageId is above 1 and US English otherwise. Its digits go
                            // through convertNumberToEnglish.
                            String time = Helper.convertNumberToEnglish(Helper.getTodayTime12H(Converters.fromTimestamp(upcomingPrograms.get(i).getStartDate() * 1000),
                                    LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US));

                            viewModel.bindPlayerInfo(true, upcomingPrograms.get(i).getName(), upcomingPrograms.get(i).getDefaultThumbnail(), upcomingPrograms.get(i).getDescription(), time);

                            long elapsed = TimeUnit.MILLISECONDS.toMinutes((currentTime * 1000) - (upcomingPrograms.get(i).getStartDate() * 1000));
                            long total = TimeUnit.MILLISECONDS.toMinutes((upcomingPrograms.get(i).getEndDate() * 1000) - (upcomingPrograms.get(i).getStartDate() * 1000));
                            if (elapsed < total) {
                                elapsed += 1;
                            }
                            viewModel.setDimensions((int) total, (int) elapsed);
                            upcomingPrograms.remove(i);
                            programAdapter.notifyItemRemoved(i);
                            programAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // When the known programme has ended and no upcoming one covered the present, the
                // loading flag is cleared.
                if (currentProgram != null && currentProgram.getEndDate() < currentTime) {
                    viewModel.setLoadingFlag(false);
                }
            }
        }
    }

    public void handleDetailsResponse(GetLiveStreamDetailsResp livestreamResp) {
        // A response with no details is ignored completely, including its rails.
        if (livestreamResp != null && livestreamResp.getDetails() != null) {
            viewModel.bindDetails(livestreamResp);

            // Playback is flagged on only when the EPG has a programme list, and off again if that
            // list is empty.
            if (livestreamResp.getDetails().getEpg() != null && livestreamResp.getDetails().getEpg().getPrograms() != null) {
                viewModel.setPlaybackFlag(true);
                List<Program> epgPrograms = livestreamResp.getDetails().getEpg().getPrograms();

                long currentTime = System.currentTimeMillis() / 1000;
                if (epgPrograms.size() > 0) {
                    for (int i = 0; i < epgPrograms.size(); i++) {
                        // Programmes that have already ended are skipped. Of the rest, the one
                        // covering now becomes current, and those starting later are queued in
                        // response order.
                        if (epgPrograms.get(i).getEndDate() > currentTime) {
                            if (epgPrograms.get(i).getStartDate() <= currentTime &&
                                    currentTime < epgPrograms.get(i).getEndDate()) {

                                currentProgram = epgPrograms.get(i);
                                String time = Helper.convertNumberToEnglish(Helper.getTodayTime12H(Converters.fromTimestamp(epgPrograms.get(i).getStartDate() * 1000),
                                        LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US));

                                viewModel.bindPlayerInfo(true, epgPrograms.get(i).getName(), epgPrograms.get(i).getDefaultThumbnail(), epgPrograms.get(i).getDescription(), time);

                                // Same arithmetic as refreshCurrentProgram: whole minutes from
                                // start to now, plus one while below the total.
                                long elapsed = TimeUnit.MILLISECONDS.toMinutes((currentTime * 1000) - (epgPrograms.get(i).getStartDate() * 1000));
                                long total = TimeUnit.MILLISECONDS.toMinutes((epgPrograms.get(i).getEndDate() * 1000) - (epgPrograms.get(i).getStartDate() * 1000));
                                if (elapsed < total) {
                                    elapsed += 1;
                                }
                                viewModel.setDimensions((int) total, (int) elapsed);
                            } else if (currentTime < epgPrograms.get(i).getStartDate()) {
                                upcomingPrograms.add(epgPrograms.get(i));
                            }
                        }
                    }
                    // One notify after the loop shows all queued upcoming programmes.
                    programAdapter.notifyDataSetChanged();
                } else {
                    viewModel.setPlaybackFlag(false);
                }
            } else {
                viewModel.setPlaybackFlag(false);
            }

            // Similar items are shown whether or not there is an EPG.
            showRails(livestreamResp.getSimilar());
        }
    }

    public void onRefreshTick(LiveStreamDetailsAdapter adapter) {
        if (adapter != null) {
            // The tick arrives on the timer thread. The refresh is posted to the UI thread because
            // it touches the adapter and the view model.
            runOnUiThread(this::refreshCurrentProgram);
        }
    }

    public void startRefreshTimer(LiveStreamDetailsAdapter adapter) {
        final long delay = 0L;
        // A delay of 0 runs the first refresh at once, then every 60000 ms at a fixed rate.
        final long interval = 60 * 1000L;
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                onRefreshTick(adapter);
            }
        }, delay, interval);
    }

    public void showChannels(List<SubscriptionsRespModel> subscriptions) {
        // For languageId above 1 the list is reversed in place before it is stored.
        if (LauncherActivity.languageId > 1) {
            Collections.reverse(subscriptions);
            // Posted to the main looper so that the scroll runs after the adapter below has been
            // attached.
            new Handler(Looper.getMainLooper()).postDelayed(() -> scrollToLastItem(subscriptions), 1);
        }
        // Lists are appended, not replaced, and each call builds a new adapter over the whole
        // accumulated list.
        channels.addAll(subscriptions);

        // Both listener callbacks open NewLoginActivity with IS_LOGIN false.
        channelAdapter = new PlanDiscreetAdapter(this, channels, new FinishListener() {
            @Override
            public void onFinish() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LOGIN", false);
                onNavigate(NewLoginActivity.class, false, true, bundle);
            }

            @Override
            public void onMessage(int number) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LOGIN", false);
                onNavigate(NewLoginActivity.class, false, true, bundle);
            }
        });
        binding.carousel.setAdapter(channelAdapter);
    }

    public void init() {
        // A missing extra gives id 0, which is still passed to loadLiveStreamDetails.
        long itemId = getIntent().getLongExtra("ID", 0);
        FireBaseEventUtils.fireScreenEvent(this, "live stream details");
        railAdapter = new RelatedChannelAdapter(this, railModels);
        binding.secondList.setAdapter(railAdapter);
        railAdapter.setVisibleListener(false, this::openRailItem);

        viewModel.loadLiveStreamDetails(itemId);
        // The adapter is given upcomingPrograms, which handleDetailsResponse and
        // refreshCurrentProgram later change before notifying it.
        programAdapter = new LiveStreamDetailsAdapter(null, this, upcomingPrograms);
        binding.firstList.setAdapter(programAdapter);
        // the timer only refreshes once the program adapter exists
        startRefreshTimer(programAdapter);
    }

    public void onClickBack(View view) {
        finishActivity();
    }

    public void onClickShare(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Item types 6 and 9 use share_body_part1, and every other type uses share_body_music. The
        // rail id is appended to a fixed share address.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(viewModel.viewState.rail.getItemType() != 6 && viewModel.viewState.rail.getItemType() != 9 ? R.string.share_body_music : R.string.share_body_part1) +
                " https://share.example/livestreaming/" + viewModel.viewState.rail.getId());
        startIntent(Intent.createChooser(sendIntent, this.getString(R.string.share_via)));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After each configuration change the app language is applied again: "ar" when languageId
        // is above 1, "en" otherwise.
        Helper.setLanguage(this, LauncherActivity.languageId > 1 ? "ar" : "en");
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
        observeLiveData();
        setupCarousel();
        // A second screen event; init has already sent one named "live stream details".
        FireBaseEventUtils.fireScreenEvent(getActivity(), "Live Streaming Details");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks that would reach this activity after it is
        // destroyed.
        refreshTimer.cancel();
        super.onDestroy();
    }
}
