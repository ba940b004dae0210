/*
 * Turns one concert ListRailsModel into the state of a concert card. The constructor derives the
 * thumbnail, date, time line, performers, price text, reminder flag and button text once, and
 * starts a progress bar that follows the clock while the event is live. Clicks update local like,
 * dislike and expansion state and report to the listeners by position. Reminder clicks either go
 * to reminderListener or flip the rail's reminder flag and refresh the button text. A main-thread
 * Handler re-runs the progress update every five seconds while autoRefresh is true. A second block
 * of fields points at the same observables under the names the card's binding reads.
 */
package app.viewmodel2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.FlagListener;
import app.callback.IndexFlagListener;
import app.callback.ItemActionListener;

import java.util.Calendar;
import java.util.TimeZone;

public class LiveEventViewModel {
    public ObservableField<String> thumbnail;
    public ObservableField<String> title;
    public ObservableField<String> concertDate;
    public ObservableField<String> concertTime;
    public ObservableField<String> performers;
    public ObservableField<String> description;
    private final int position;
    public FlagListener toggleListener;

    public final ObservableField<Boolean> likes;
    public final ObservableField<Boolean> dislikes;
    public ObservableField<String> priceText;
    public ObservableField<Boolean> canRemind = new ObservableField<>(false);



    public ObservableField<Integer> lifeCycle;
    public ObservableField<Boolean> isExpanded;
    public ObservableField<Boolean> isPriced = new ObservableField<>(true);
    public final ObservableField<Boolean> isRecorded;
    public long liveId;
    private final IndexFlagListener actionListener;
    public ObservableField<String> buttonText;
    private final ItemActionListener reminderListener;
    private final ListRailsModel rail;
    private final Context context;
    /**
     * Belongs to this instance only, so clearing all of its callbacks in setAutoRefresh cancels
     * just this card's pending progress updates.
     */
    private final Handler handler;

    public ObservableField<Integer> progress = new ObservableField<>(0);
    public ObservableField<Boolean> isPlayable = new ObservableField<>(true);
    public ObservableField<Boolean> hasTicket = new ObservableField<>(false);
    public ObservableField<Boolean> isTicketOpen = new ObservableField<>(true);

    /**
     * Starts true so that the constructor's first progress update also schedules the next one,
     * which begins the five-second chain.
     */
    private boolean autoRefresh = true;

    /** The names the concert card (ConcretItemBindingImpl) reads for the fields above. */
    public ObservableField<String> imageUrl;
    public ObservableField<String> date;
    public ObservableField<String> venue;
    public ObservableField<String> status;
    public ObservableField<String> label;
    public ObservableField<String> priceLabel;
    public ObservableField<Boolean> liked;
    public ObservableField<Boolean> disliked;
    public ObservableField<Boolean> detailsExpanded;
    public ObservableField<Boolean> ticketPurchased;
    public ObservableField<Boolean> buttonEnabled;
    public ObservableField<Boolean> ticketsHidden;
    public ObservableField<Boolean> footerHidden;
    public ObservableField<Boolean> badgeEnabled;
    public ObservableField<Boolean> actionAvailable;
    public ObservableField<Integer> state;
    public ObservableField<Integer> barWidth;

/**
 * handler, rail and context are assigned before the progress update is first scheduled, because
 * that call reads all three. progress and autoRefresh are already set by their field initialisers
 * at that point.
 */
public LiveEventViewModel(Context context,  boolean isRecorded, int position, boolean expanded, ListRailsModel rail,    FlagListener isExpanded,  IndexFlagListener actionListener, ItemActionListener reminderListener) {
    this.position = position ;
    this.context = context;
    this.handler = new Handler(Looper.getMainLooper());
    this.rail = rail;
    liveId = rail.getId();
    this.actionListener = actionListener;
    this.reminderListener = reminderListener;
    this.isExpanded = new ObservableField<>(expanded);
    this.isRecorded = new ObservableField<>(isRecorded);

    // Only tablets in landscape use the landscape thumbnail; phones and portrait tablets use the
    // portrait one. The orientation is read once here and is not updated on rotation.
    if (Helper.getIsTablet()){
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ){
            this.thumbnail = new ObservableField<>(rail.getLandscapeThumbnail());
        }   else {
            this.thumbnail = new ObservableField<>(rail.getPortraitThumbnail());
        }
    }   else {
        this.thumbnail = new ObservableField<>(rail.getPortraitThumbnail());
    }

    this.lifeCycle = new ObservableField<>(rail.getLifeCycle());

    this.title = new ObservableField<>(rail.getName());
    hasTicket.set(rail.getHasTicket());
    this.concertDate  =  new ObservableField<>(Helper.getConcertDate(rail.getLiveConcertStartDateTimeStamp()));

    // Recorded events show a length in minutes rather than a clock range. For lifecycle 5 the
    // duration is divided by 60 with integer division, so 5430 becomes 90; otherwise the minutes
    // between the start and end timestamps are used.
    if (isRecorded){
        if (rail.getLifeCycle() == 5){
            this.concertTime = new ObservableField<>(  (rail.getDuration()/60) +" "+ context.getString(R.string.concert_mintus) );
        }   else {
            this.concertTime = new ObservableField<>( Helper.differentTimeInMin(rail.getLiveConcertStartDateTimeStamp()  , rail.getLiveConcertEndDateTimeStamp() )    + " "+ context.getString(R.string.concert_mintus) );

        }
    }   else {
        // Upcoming or live events show start and end clock times joined by a dash.
        this.concertTime = new ObservableField<>( Helper.getConcertTime(rail.getLiveConcertStartDateTimeStamp()  ) + " - " +  Helper.getConcertTime(rail.getLiveConcertEndDateTimeStamp()) );
    }

    // performers is assigned only when singers is non-null and non-empty; otherwise it stays null,
    // and so does its status alias.
    if (rail.getSingers() != null && !rail.getSingers().isEmpty()){
        this.performers = new ObservableField<>( context.getString(R.string.performers) + " "  +rail.getSingers());
    }

    scheduleProgressUpdate();

    this.description =  new ObservableField<>(rail.getDescription());
    this.toggleListener = isExpanded;
    this.likes = new ObservableField<>(rail.getLiked());
    this.dislikes = new ObservableField<>(rail.getDisliked());
    // Free events show the free label. Fractional prices keep their decimals, so 12.5 gives " $
    // 12.5", or " 12.5 $ " when language is above 1. Whole prices are cast to int first, so 15.0
    // gives " $ 15" rather than " $ 15.0".
    if (rail.getPrice() == 0d){
        this.priceText = new ObservableField<>(   " "+context.getString(R.string.free));
    }   else          if (rail.getPrice() % 1 !=  0){
        if (LauncherActivity.language > 1)
            this.priceText = new ObservableField<>(" " +rail.getPrice() + " $ ");
        else
            this.priceText = new ObservableField<>(" $ " +  rail.getPrice() );

    }   else {
        int price = (int) rail.getPrice();
        if (LauncherActivity.language > 1)
            this.priceText = new ObservableField<>(" " + price +" $ ");
        else
            this.priceText = new ObservableField<>(" $ " + price );
    }
    // Reminders are offered only for lifecycle 1 or 4 and only when the event is not recorded.
    if (  (rail.getLifeCycle() == 1 || rail.getLifeCycle() == 4) && !isRecorded){
        this.canRemind.set(true);
    }   else {
        this.canRemind.set(false);
    }
    updateButtonText();

    // Each alias is a reference to the same ObservableField as its original, so set() through
    // either name notifies the same observers. This block runs last because an original created
    // with new afterwards would not carry over to its alias; buttonText has no alias.
    imageUrl = thumbnail;
    date = concertDate;
    venue = concertTime;
    status = performers;
    label = description;
    priceLabel = priceText;
    liked = likes;
    disliked = dislikes;
    detailsExpanded = this.isExpanded;
    ticketPurchased = hasTicket;
    buttonEnabled = isPlayable;
    ticketsHidden = this.isRecorded;
    footerHidden = canRemind;
    badgeEnabled = isPriced;
    actionAvailable = isTicketOpen;
    state = lifeCycle;
    barWidth = progress;

}

    /**
     * Only lifecycle 3 moves the bar. Its width is the elapsed share of the event scaled to the
     * screen width. For example, with a two-hour event one hour in (3,600,000 of 7,200,000 ms) and
     * a 1080-pixel screen, the bar is 540. Before the start it is 0, and after the end it is the
     * full width. The next run is posted whatever the lifecycle, as long as autoRefresh is still
     * true.
     */
    private void scheduleProgressUpdate() {
        if (rail.getLifeCycle() == 3){
            long startTs = Helper.getTimeStampWithLocalZone(rail.getLiveConcertStartDateTimeStamp());
            long endTs = Helper.getTimeStampWithLocalZone(rail.getLiveConcertEndDateTimeStamp());
            long total = endTs - startTs;
            int maxWidth = Helper.getScreenWidth(context);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.setTimeZone(TimeZone.getDefault());
            long now = calendar.getTimeInMillis();
            long elapsed = now - startTs ;
            if (elapsed <= 0) {
                progress.set(0);
            } else if (elapsed >= total) {
                progress.set(100 * maxWidth / 100);
            } else {
                progress.set((int) (elapsed * maxWidth / total));
            }

        }
        if (autoRefresh) {
            handler.postDelayed(this::scheduleProgressUpdate, 5000);
        }

    }

    /**
     * isPlayable is true only while the current time is before the given timestamp; both callers
     * pass the ticket-sales end, so the buy button is enabled until sales close.
     */
    private void updatePlayable(long liveConcertStartDateTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTimeZone(TimeZone.getDefault());
        long now = calendar.getTimeInMillis();
        long startTs =  Helper.getTimeStampWithLocalZone(liveConcertStartDateTimeStamp);
        boolean canPlay = (now < startTs);
        isPlayable.set(canPlay);
    }
    /**
     * Applies the same before-the-timestamp test as updatePlayable, but stores the result in
     * isTicketOpen.
     */
    private void updateTicketOpen(long liveConcertStartDateTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTimeZone(TimeZone.getDefault());
        long now = calendar.getTimeInMillis();
        long startTs =  Helper.getTimeStampWithLocalZone(liveConcertStartDateTimeStamp);
        boolean canPlay = (now < startTs);
        isTicketOpen.set(canPlay);
    }

    /**
     * Picks the button label from the recorded flag, the lifecycle, the ticket and price, and the
     * reminder flag. The reminder branches set the existing observable when there is one, so a
     * refresh from onReminderClick reaches views already observing it. The other branches create a
     * new instance, which is only picked up by whoever reads the field afterwards.
     */
    private void updateButtonText() {
        if (Boolean.TRUE.equals(isRecorded.get())) {
            if (rail.getLifeCycle() == 5) {
                buttonText = new ObservableField<>(context.getString(R.string.play_button));
            } else {
                if (!rail.isReminderSet()) {
                    if (buttonText != null) {
                        buttonText.set(context.getString(R.string.remind_me_button));
                    } else {
                        buttonText = new ObservableField<>(context.getString(R.string.remind_me_button));
                    }
                } else {
                    if (buttonText != null) {
                        buttonText.set(context.getString(R.string.reminder_set));
                    } else {
                        buttonText = new ObservableField<>(context.getString(R.string.reminder_set));
                    }
                }
            }
        } else {
            int lifeCycle = rail.getLifeCycle();
            // Lifecycle 2 has three cases: a ticket holder gets the buy-for-a-friend label, a free
            // event gets the free pass label, and a priced event gets the buy label, with
            // isPlayable tied to the end of ticket sales.
            if (lifeCycle == 2) {
                if (rail.getHasTicket()) {
                    buttonText = new ObservableField<>(context.getString(R.string.buy_ticket_friend_button));

                }else {
                    if (rail.getPrice() == 0d) {
                        buttonText = new ObservableField<>(context.getString(R.string.free_pass_buton));
                    }  else {
                        buttonText = new ObservableField<>(context.getString(R.string.buy_ticket_button));
                        updatePlayable(rail.getConcertTicketsEndDateTimeStamp());
                    }
                }
            } else if (lifeCycle == 3) {

                // In lifecycle 3, a priced event without a ticket still shows buy. Otherwise the
                // button shows play, is enabled until the live stream has ended, and isTicketOpen
                // follows the end of ticket sales.
                if (rail.getPrice() != 0d && !rail.getHasTicket()) {
                    buttonText = new ObservableField<>(context.getString(R.string.buy_ticket_button));
                    updatePlayable(rail.getConcertTicketsEndDateTimeStamp());
                }else {
                    buttonText = new ObservableField<>(context.getString(R.string.play_button));
                    updateTicketOpen(rail.getConcertTicketsEndDateTimeStamp());
                    isPlayable.set(!rail.isLiveEnded());
                }

            } else {
                if (!rail.isReminderSet()) {
                    if (buttonText != null) {
                        buttonText.set(context.getString(R.string.remind_me_button));
                    } else {
                        buttonText = new ObservableField<>(context.getString(R.string.remind_me_button));
                    }
                } else {
                    if (buttonText != null) {
                        buttonText.set(context.getString(R.string.reminder_set));
                    } else {
                        buttonText = new ObservableField<>(context.getString(R.string.reminder_set));
                    }
                }
            }
        }
    }

    /**
     * The play action is reported as a flagged item with true, which onReminderClick never sends;
     * its flagged reports always pass false.
     */
    public void onPlayClick(){
        reminderListener.onItemFlagged(position, true);
    }

    /**
     * Routes by state. A recorded event in lifecycle 5 reports delete (play). In lifecycle 2, a
     * free event without a ticket reports edit, and any other reports flagged false. In lifecycle
     * 3, a ticket holder or free event reports delete, and the rest report flagged false. All
     * other cases fall through to toggling the reminder.
     */
    public void onReminderClick() {
        if (Boolean.TRUE.equals(isRecorded.get())) {
            int lifeCycle = rail.getLifeCycle();
            if (lifeCycle == 5) {
                reminderListener.onItemDelete(position); // Play
                return;
            }
        } else {
            int lifeCycle = rail.getLifeCycle();
            if (lifeCycle == 2) {
                if (rail.getPrice() == 0d && !rail.getHasTicket()){
                    reminderListener.onItemEdit(position);
                    return;
                }   else {
                    reminderListener.onItemFlagged(position, false);
                    return;
                }
            } else         if (lifeCycle == 3) {
                if (rail.getHasTicket() || rail.getPrice() == 0d){
                    reminderListener.onItemDelete(position);
                    return;
                }   else {
                    reminderListener.onItemFlagged(position, false);
                    return;
                }

            }

        }

        // The reminder flag is flipped on the shared rail itself before the label is refreshed, so
        // updateButtonText reads the new value and the listener receives it.
        boolean newState = !rail.isReminderSet();
        rail.setReminderSet(newState);
        updateButtonText();
        reminderListener.onItemToggled(position, newState);
    }

    public double getPrice() {
        return rail.getPrice();
    }

    public void onLikeClick() {
        dislikes.set(Boolean.FALSE.equals(dislikes.get()));
        likes.set(false);
        actionListener.onIndexFlag(position, Boolean.TRUE.equals(dislikes.get()));
    }

    public void onDislikeClick() {
        likes.set(Boolean.FALSE.equals(likes.get()));
        dislikes.set(false);
        actionListener.onIndexToggle(position, Boolean.TRUE.equals(likes.get()));
    }

    /**
     * Flips the expanded state, treating null as collapsed, and reports the new value to
     * toggleListener.
     */
    public void toggleExpanded() {
        isExpanded.set(Boolean.FALSE.equals(isExpanded.get()));
        toggleListener.onToggle(Boolean.TRUE.equals(isExpanded.get()));
    }

    /**
     * Turning auto-refresh off only stops the chain after the next run, when it is not reposted.
     * Turning it on clears pending callbacks first, so only one update chain runs.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        if (!autoRefresh) return;
        handler.removeCallbacksAndMessages(null);
        scheduleProgressUpdate();
    }


    /**
     * Changes the state without calling toggleListener, unlike toggleExpanded.
     */
    public void setExpanded(boolean expanded) {
        isExpanded.set(expanded);
    }

    /**
     * Reports only the position to actionListener; no local state changes.
     */
    public void onInfoClick() {
    actionListener.onIndex(position);
    }
}
