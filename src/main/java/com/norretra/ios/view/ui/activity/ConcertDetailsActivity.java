/*
 * Shows concert rails one page at a time in a ViewPager2, starting from the list and index held by
 * OnRailRowClick, and handles the adapter's per-item callbacks: share, like or dislike, reminder,
 * ticket request and opening a concert. The activity changes its own rails list in place and then
 * either notifies the adapter or sends a local broadcast, so other screens hear about likes,
 * reminders and tickets. View model events append rails, replace the whole list while keeping the
 * shown concert selected, and report granted tickets. Local broadcasts from elsewhere mark tickets
 * or ratings, or trigger a reload. Each replace starts a 5-second timer that plays a two-way peek
 * drag unless the user has scrolled first.
 */
package com.norretra.ios.view.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;
import com.norretra.ios.utils.SnackS;

import app.callback.ChoiceListener;
import app.callback.IndexFlagListener;
import app.callback.IndexPickListener;
import app.callback.ItemActionListener;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.ConcertDetailsBinding;

import app.viewmodel.PagerViewModel;

import app.rails.RailPagerAdapter;

public class ConcertDetailsActivity extends BaseActivity<PagerViewModel, ConcertDetailsBinding> implements IndexFlagListener, ItemActionListener, IndexPickListener {

    private RailPagerAdapter railAdapter;
    private List<ListRailsModel> rails;
    /**
     * Opening index from OnRailRowClick; the peek is skipped when this index is the last rail, and
     * tablets return to it after a configuration change.
     */
    private int startPosition;

    private CountDownTimer autoSlideTimer;
    /**
     * Used as both the total time and the tick interval, so the timer acts as a single 5000 ms
     * delay; only onFinish does any work.
     */
    private final long autoSlideDelay = 5000L;

    /**
     * True until the first onPageScrolled callback, so that first callback, such as one caused by
     * the initial jump to startPosition, never cancels the auto slide.
     */
    private boolean autoScrollEnabled = true;
    /**
     * Set by cancelAutoSlide and never cleared here, so once the user scrolls, no later timer
     * plays the peek.
     */
    private boolean userInteracted = false;
    /**
     * Raised during the peek drag and the adapter swap so that the scroll callbacks they cause are
     * not taken as user scrolling.
     */
    private boolean ignoreScroll = false;
    private boolean masterProfile = false;
    /**
     * One animator is reused for every peek; its listeners are cleared before each run so they do
     * not pile up.
     */
    private final ValueAnimator scrollAnimator = new ValueAnimator();
    /**
     * Sign applied to the animated value: 1 on the first pass and -1 on the repeat, so the drag
     * goes one way and then back.
     */
    private int scrollDirection;

    public final BroadcastReceiver endPlayerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Bundle.getLong yields 0 when "ID" is missing, so an ID-less intent reaches the
            // adapter as ID 0.
            if (Objects.equals(intent.getAction(), "endPlayer")) {
                if (intent.getExtras() != null) {
                    long id = intent.getExtras().getLong("ID");
                    railAdapter.onPlayerEnded(id);
                }
            }
        }
    };

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "refresh_has_ticket")) {
                if (intent.getExtras() != null) {
                    long id = intent.getExtras().getLong("ID");
                    // Stops at the first rail with a matching ID and redraws only that page.
                    for (int i = 0; i < rails.size(); i++) {
                        if (rails.get(i).getId() == id) {
                            rails.get(i).setHasTicket(true);
                            railAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            } else if (Objects.equals(intent.getAction(), "refresh_is_rated")) {
                if (intent.getExtras() != null) {
                    long id = intent.getExtras().getLong("ID");
                    // The rated flag is changed without notifying the adapter, so the page keeps
                    // its current drawing until it is rebound.
                    for (ListRailsModel model : rails) {
                        if (model.getId() == id) {
                            model.setRated(true);
                            return;
                        }
                    }
                }
            } else if (Objects.equals(intent.getAction(), "refresh_time_reach")) {
                // Reloads the rails with the same arguments setupPager uses.
                viewModel.loadRails(true, 0);
            }
        }
    };

    // Briefly drags the pager to hint that more pages follow
    private void startPeekAnimation(ViewPager2 pager) {
        // Compares against the opening index, not the page currently shown.
        if (startPosition == rails.size() - 1) return;

        if (scrollAnimator.isRunning()) return;

        // Without this, the fake drag would reach onPageScrolled and call cancelAutoSlide.
        ignoreScroll = true;

        scrollAnimator.removeAllUpdateListeners();
        scrollAnimator.removeAllListeners();

        // 0 to -20 over 1000 ms, played twice (one repeat, RESTART). With scrollDirection the
        // first pass yields 0 to -20 and the second 0 to +20.
        scrollAnimator.setIntValues(0, -20);
        scrollAnimator.setDuration(1000);
        scrollAnimator.setRepeatCount(1);
        scrollAnimator.setRepeatMode(ValueAnimator.RESTART);

        scrollAnimator.addUpdateListener(animation -> onPeekAnimationUpdate(pager, animation));

        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                scrollDirection = 1;
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                scrollDirection = -1;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation){
                // Ends the drag so the pager settles on a page and scroll tracking resumes.
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
                ignoreScroll = false;
            }
        });

        scrollAnimator.start();
    }

    private void startAutoSlideTimer() {
        // Each call builds a new timer; replaceRails calls this on every list replacement.
        autoSlideTimer = new CountDownTimer(autoSlideDelay, autoSlideDelay) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The peek only plays if no user scroll was seen before the delay ran out.
                if (!userInteracted) {
                    startPeekAnimation(binding.pager);
                }
            }
        };

        autoSlideTimer.start();
    }

    private void onPeekAnimationUpdate(ViewPager2 pager, ValueAnimator animator) {
        int rawOffset = (Integer) animator.getAnimatedValue();
        // fakeDragBy takes a pixel delta, so each frame drags further by the current value rather
        // than moving to an absolute position.
        int finalOffset = scrollDirection * rawOffset;

        if (!pager.isFakeDragging()) {
            // Starts the fake drag on the first frame, and again if something ended it
            // mid-animation.
            pager.beginFakeDrag();
        }

        // Only values from -19 to 19 are applied; for example, raw -20 gives -20 on the first pass
        // and +20 on the repeat, and both are skipped.
        if (finalOffset >= -19 && finalOffset <= 19) {
            pager.fakeDragBy(finalOffset);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The deep-link flag is set before setupPager starts the first load.
        if (getIntentExtras() != null) {
            viewModel.setDeepLink(getIntentExtras().getBoolean("INTENT_IS_DEEP_LINK", false));
        }

        setupPager();
        registerRefreshReceiver();
    }

    @Override
    public void onIndexPicked(int position) {

    }

    /**
     * These handlers act only when getContentIfNotHandled returns non-null, then read the value
     * through peekContent.
     */
    private void onReminderEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            showReminderToast((boolean) event.peekContent());
        }
    }

    private void onMoreRailsEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            appendRail((Rail) event.peekContent());
        }
    }

    private void onRailReplaceEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            replaceRails((Rail) event.peekContent());
        }
    }

    /**
     * The event carries a rail index. The ticket is marked, the page redrawn, other screens told
     * through Helper.refreshHasTicket with the concert ID, and the free-pass dialog shown.
     */
    private void onTicketGrantedEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            rails.get((int) event.peekContent()).setHasTicket(true);

            railAdapter.notifyItemChanged((int) event.peekContent());

            Helper.refreshHasTicket(rails.get((int) event.peekContent()).getId(), this);

            showTicketDialog((int) event.peekContent());
        }
    }

    /**
     * Only updates the model; the page is not redrawn.
     */
    private void onTicketMarkedEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            rails.get((int) event.peekContent()).setHasTicket(true);
        }
    }

    private void resetIgnoreScroll() {
        ignoreScroll = false;
    }

    /**
     * Runs 1 s after a configuration change; on tablets it ends any fake drag still in progress
     * and jumps back to the opening index.
     */
    private void finishFakeDragIfTablet() {
        if (Helper.getIsTablet()) {
            if (binding.pager.isFakeDragging()) {
                binding.pager.endFakeDrag();
                binding.pager.setCurrentItem(startPosition);
            }
        }
    }

    private void scrollToPage(int position) {
        binding.pager.setCurrentItem(position);
    }

    /**
     * Non-master profiles get a message instead. When markTicket is true, the flag is set before
     * the rail is put into the bundle, so BuyTicketActivity receives the updated model.
     */
    private void openBuyTicket(int index, boolean markTicket) {
        if (masterProfile) {
            Bundle args = new Bundle();

            if (markTicket) {
                rails.get(index).setHasTicket(true);
            }

            args.putSerializable("INTENT_CONCERT", rails.get(index));
            onNavigate(BuyTicketActivity.class, false, true, args);
        } else {
            showMasterProfileMessage();
        }
    }

    private void observeTicketEvents() {
        viewModel.getReminderEvent().observe(this, this::onReminderEvent);
    }

    private void observeRailEvents() {
        viewModel.getMoreRailsEvent().observe(this, this::onMoreRailsEvent);
        viewModel.getRailReplaceEvent().observe(this, this::onRailReplaceEvent);
        viewModel.getTicketGrantedEvent().observe(this, this::onTicketGrantedEvent);
        viewModel.getTicketMarkedEvent().observe(this, this::onTicketMarkedEvent);
    }

    private void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("refresh_has_ticket");
        intentFilter.addAction("refresh_is_rated");
        intentFilter.addAction("refresh_time_reach");

        LocalBroadcastManager.getInstance(this).registerReceiver(
                refreshReceiver, intentFilter
        );
    }

    private void setupPager() {
        IntentFilter endPlayerFilter = new IntentFilter();

        endPlayerFilter.addAction("endPlayer");

        LocalBroadcastManager.getInstance(this).registerReceiver(
                endPlayerReceiver, endPlayerFilter
        );

        // A new list over the same model objects, so adding or clearing here does not change
        // OnRailRowClick's list, but flag changes on a rail are shared.
        rails = new ArrayList<>(OnRailRowClick.getRail());

        startPosition = OnRailRowClick.getPosition();

        // The last argument is true when the user ID is -1L, the same value onItemDelete treats as
        // the guest case.
        railAdapter = new RailPagerAdapter(this, rails, this, this, this, viewModel.getUserId() == -1L);

        observeRailEvents();

        observeTicketEvents();

        binding.pager.setAdapter(railAdapter);

        if (startPosition > 0) {
            // Jumps without animation; index 0 needs no call because the pager already starts
            // there.
            binding.pager.setCurrentItem(startPosition, false);
        }

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // The first callback is let through; any later one that is not caused by the peek
                // or an adapter swap counts as user scrolling and stops the auto slide.
                if (!autoScrollEnabled && !ignoreScroll) {
                    cancelAutoSlide();
                }

                autoScrollEnabled = false;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Read once here; openBuyTicket uses this cached value for the rest of the activity's
        // life.
        masterProfile = viewModel.preferences.getIsMasterProfile();

        viewModel.loadRails(true, 0);
    }

    private void showReminderToast(boolean isReminderSet) {
        int id = isReminderSet ?
                R.string.reminder_set_desc_tablet:
                R.string.reminder_off_desc_tablet;

        showInfoSnackRes(id);
    }

    private void showMasterProfileMessage() {
        SnackS.snackInformation(this,
                String.format(getString(R.string.process_for_master_profile), viewModel.preferences.getPref("MASTER_PROFILE_NAME")), false
                );
    }

    /**
     * The argument is a rail index; the positive button opens ticket purchase for that rail
     * without marking it, and the negative button does nothing.
     */
    private void showTicketDialog(Integer id) {
        DialogUtils.showNegativePositiveDialog(this,
                getStringRes(R.string.buy_a_ticket),
                getStringRes(R.string.free_pass_granted),
                getStringRes(R.string.ok_new),
                getStringRes(R.string.buy_for_a_friend),
                false,
                new ChoiceListener() {
                    @Override
                    public void yes(View v) {
                        openBuyTicket(id, false);
                    }

                    @Override
                    public void no(View v) {

                    }
                }, false);
    }

    public void appendRail(Rail model) {
        int insertStart = rails.size();
        rails.addAll(model.getList());

        // Notifies only the new tail; for example, 10 existing rails plus 5 new gives
        // notifyItemRangeInserted(10, 5).
        railAdapter.notifyItemRangeInserted(insertStart, model.getList().size());
    }

    @Override
    public void onIndex(int index) {
        Intent sendIntent = new Intent();

        sendIntent.setAction(Intent.ACTION_SEND);
        
        String concertType = getString(R.string.soon_concert_share_text);

        // Life cycle 5 uses the recorded text, 3 the live text and 2 the buy-ticket text; any
        // other value keeps the upcoming-concert text.
        switch (rails.get(index).getLifeCycle()) {
            case 5:
                concertType = getString(R.string.recorded_concert_share_text);
                break;
            case 3:
                concertType = getString(R.string.live_concert_share_text);
                break;
            case 2:
                concertType = getString(R.string.buy_ticket_concert_share_text);
        }

        // Text is the label, a space, then the share base URL with the concert ID appended.
        String share = concertType + " " +
                LauncherActivity.shareBaseUrl +
                rails.get(index).getId();

        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                share
        );

        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via));

        startIntent(shareIntent);
    }

    @Override
    public void onItemEdit(int index) {
        // Same request as in onItemDelete, but with the last flag false.
        viewModel.requestTicket(rails.get(index), index, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.concert_details;
    }

    @Override
    protected Class<PagerViewModel> getViewModelClass() {
        return PagerViewModel.class;
    }

    @Override
    public void onIndexFlag(int index, boolean isDislike) {
        // A dislike always clears the like, which the broadcast reports as false.
        rails.get(index).setDisliked(isDislike);
        rails.get(index).setLiked(false);

        viewModel.setDisliked(
                rails.get(index).getId(),
                isDislike
        );

        broadcastLikeDislike(index, false, isDislike);
    }

    public void cancelAutoSlide() {
        // The timer is null if no replace has happened yet. The flag is set even then, which also
        // happens from onDestroy.
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
        }
        userInteracted = true;
    }

    public void onClickBack(View v) {
        onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Set before the adapter swap so that the scroll callbacks it causes do not cancel the
        // auto slide.
        ignoreScroll = true;
        super.onConfigurationChanged(newConfig);

        // Read from the old adapter so the new one can carry the same setting.
        boolean wasAutoSlideEnabled = Objects.requireNonNull(railAdapter).isAutoSlideEnabled();

        boolean wasFakeDragging = binding.pager.isFakeDragging();

        if (wasFakeDragging) {
            // A fake drag must end before the adapter is replaced.
            binding.pager.endFakeDrag();
        }
        int currentIndex = binding.pager.getCurrentItem();

        railAdapter = null;
        railAdapter = new RailPagerAdapter(this, rails, this, this, this, viewModel.getUserId() == -1L);

        // Clearing the adapter first makes the pager rebuild its pages from the new adapter.
        binding.pager.setAdapter(null);
        binding.pager.setAdapter(railAdapter);
        binding.pager.setCurrentItem(currentIndex, false);

        // Scroll tracking resumes 200 ms later, after the swap's callbacks have fired.
        uiHandler.postDelayed(this::resetIgnoreScroll, 200);

        railAdapter.setAutoSlideEnabled(wasAutoSlideEnabled);

        uiHandler.postDelayed(this::finishFakeDragIfTablet, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is marked active only between onResume and onStop or onDestroy.
        if (railAdapter != null) {
            railAdapter.setActive(false);
        }
        cancelAutoSlide();

        // Both receivers were registered in setupPager and registerRefreshReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                endPlayerReceiver
        );

        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                refreshReceiver
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (railAdapter != null) {
            railAdapter.setActive(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (railAdapter != null) {
            railAdapter.setActive(false);
        }
    }

    @Override
    public void onItemFlagged(int index, boolean isAvailable) {
        // The availability flag becomes markTicket, so the rail is marked as having a ticket
        // before purchase opens.
        openBuyTicket(index, isAvailable);
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    public void broadcastLikeDislike(int index, boolean isLike, boolean isDislike) {
        // Carries the page position, both flags and the concert ID to local listeners.
        Intent intent = new Intent("refresh_like_dislike");

        intent.putExtra("POSITION", index);

        intent.putExtra("LIKE", isLike);

        intent.putExtra("DISLIKE", isDislike);

        intent.putExtra("ID", rails.get(index).getId());

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onIndexToggle(int index, boolean isLike) {
        // A like always clears the dislike.
        rails.get(index).setLiked(isLike);
        rails.get(index).setDisliked(false);

        viewModel.setLiked(
                rails.get(index).getId(),
                isLike
        );

        broadcastLikeDislike(index, isLike, false);
    }

    public void broadcastReminderSet(int index, boolean isAvailable) {
        Intent intent = new Intent("refresh_reminder_set");

        intent.putExtra("REMINDER_SET", isAvailable);

        intent.putExtra("ID", rails.get(index).getId());

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The same intent is also sent as a regular app broadcast, not only through
        // LocalBroadcastManager.
        sendBroadcast(intent);
    }

    public void replaceRails(Rail model) {
        startAutoSlideTimer();

        // A fake drag must end before the data changes and the page is set.
        if (binding.pager.isFakeDragging()) {
            binding.pager.endFakeDrag();
        }

        int oldPicked = binding.pager.getCurrentItem();
        // Expects at least one rail already loaded, since it reads the rail on the current page to
        // remember its ID.
        long currentId = rails.get(oldPicked).getId();

        rails.clear();
        rails.addAll(model.getList());
        railAdapter.notifyDataSetChanged();

        int matchingIndex = -1;
        // There is no break, so the last match wins; if the ID sits at indexes 2 and 7, page 7 is
        // chosen.
        for (int i = 0; i < rails.size(); i++) {
            if (rails.get(i).getId() == currentId) {
                matchingIndex = i;
            }
        }

        if (matchingIndex != -1) {
            binding.pager.setCurrentItem(matchingIndex);
            int finalMatchingIndex = matchingIndex;
            // Sets the same page again 200 ms later, after the pager has applied the data change.
            uiHandler.postDelayed(() -> scrollToPage(finalMatchingIndex), 200);
        }
    }

    @Override
    public void onItemDelete(int index) {
        // Guests pass the whole list to the view model instead of requesting a ticket.
        if (viewModel.getUserId() == -1L) {
            viewModel.handleGuestSelection(index, rails);
        } else {
            // A free concert without a ticket first gets a ticket request. It then opens too,
            // because the next check also passes on price 0. A paid concert without a ticket does
            // neither.
            if (rails.get(index).getPrice() == 0 && !rails.get(index).getHasTicket()) {
                viewModel.requestTicket(
                        rails.get(index),
                        index,
                        true
                );
            }

            if (rails.get(index).getHasTicket() || rails.get(index).getPrice() == 0) {
                viewModel.openConcert(rails.get(index));
            }
        }
    }

    @Override
    public void onItemToggled(int index, boolean isAvailable) {
        // The reminder flag is stored, saved through the view model and broadcast with the concert
        // ID.
        rails.get(index).setReminderSet(isAvailable);

        viewModel.setReminder(
                rails.get(index).getId(),
                isAvailable
        );

        broadcastReminderSet(index, isAvailable);
    }
}
