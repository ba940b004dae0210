/*
 * Holds the bindable state for one item in a live or concert list and forwards its button taps to
 * callbacks supplied by the owner. The constructor takes one of two paths. When concerts are
 * enabled for the device, it only sets isConcert and leaves the model-derived fields unset.
 * Otherwise it copies like, ticket, lifecycle, image, name, singers and timing data from the
 * ListRailsModel. The click methods flip the like and dislike flags locally and report the new
 * value with the item position, so the owner can keep its list state in step.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.CompletionListener;
import app.callback.IndexFlagListener;
import app.callback.IndexPickListener;

public class LiveItemViewModel {
    public final ObservableField<Integer> lifeCycle = new ObservableField<>();
    public final ObservableField<Integer> number = new ObservableField<>();
    public final ObservableField<Boolean> isConcert;
    public final ObservableField<Boolean> showLiveTime;
    public final ObservableField<String> name;
    public final ObservableField<Boolean> showTicket;
    public final ObservableField<String> thumbnail;
    public final ObservableField<String> startDate;
    public final ObservableField<String> singers;
    public ObservableField<Boolean> isLiked;
    public ObservableField<Boolean> isDisliked;
    public final ObservableField<Boolean> hasTicket;
    public final ObservableField<Boolean> isLiveNow;
    public final ObservableField<String> durationText;
    /**
     * Index of this item in the owner's list; every callback reports it so the owner can find the
     * row.
     */
    private final int position;
    private final CompletionListener actionListener;
    /**
     * Set from the favoriteListener argument, not from the liveListener argument, which is used
     * only inside the constructor.
     */
    private final IndexFlagListener liveListener;

    public LiveItemViewModel(Context context, boolean isConcertEnabledForDevice, int position, boolean isFirstRail, IndexPickListener liveListener, ListRailsModel liveConcertRespModel, int itemNumber, int listSize, boolean showTicket, CompletionListener completionListener, IndexFlagListener favoriteListener) {
        this.isConcert = new ObservableField<>(false);
        this.showLiveTime = new ObservableField<>();
        this.name = new ObservableField<>();
        this.showTicket = new ObservableField<>(false);
        this.thumbnail = new ObservableField<>();
        this.startDate = new ObservableField<>();
        this.singers = new ObservableField<>();
        this.isLiked = new ObservableField<>(false);
        this.isDisliked = new ObservableField<>(false);
        this.hasTicket = new ObservableField<>(false);
        this.isLiveNow = new ObservableField<>(false);
        this.durationText = new ObservableField<>();
        this.number.set(itemNumber);

        this.liveListener = favoriteListener;
        this.position = position;
        this.actionListener = completionListener;

        // With concerts enabled, the first rail keeps the plain layout; any other rail is marked
        // as a concert and reports index 23 to the picker listener.
        if (isConcertEnabledForDevice) {
            if (!isFirstRail) {
                isConcert.set(true);
                liveListener.onIndexPicked(23);
            } else {
                isConcert.set(false);
            }
        } else {
            // The showTicket argument drives isLiveNow and the duration block below, while the
            // showTicket field is always set true on this path.
            this.showTicket.set(true);
            this.isLiked.set(liveConcertRespModel.getLiked());
            this.hasTicket.set(liveConcertRespModel.getHasTicket());
            this.isLiveNow.set(showTicket);
            this.isDisliked.set(liveConcertRespModel.getDisliked());
            this.lifeCycle.set(liveConcertRespModel.getLifeCycle());
            this.thumbnail.set(liveConcertRespModel.getLandscapeThumbnail());
            this.name.set(liveConcertRespModel.getName());
            this.singers.set(liveConcertRespModel.getSingers());
            // Lifecycle values 1 and 4 show the live time; any other value hides it and fills the
            // formatted start date instead.
            if (liveConcertRespModel.getLifeCycle() == 1 || liveConcertRespModel.getLifeCycle() == 4) {
                showLiveTime.set(true);
            } else {
                showLiveTime.set(false);
                this.startDate.set(Helper.getConcertStartDate(liveConcertRespModel.getLiveConcertStartDateTimeStamp()));
            }

            // When tickets are shown, the start date replaces the live time for every lifecycle.
            // Lifecycle 5 takes the duration divided by 60, and any other lifecycle takes
            // Helper.differentTimeInMin of the start and end timestamps; each is followed by the
            // localized minutes string.
            if (showTicket) {
                showLiveTime.set(false);
                this.startDate.set(Helper.getConcertStartDate(liveConcertRespModel.getLiveConcertStartDateTimeStamp()));
                durationText.set(liveConcertRespModel.getLifeCycle() == 5 ? liveConcertRespModel.getDuration() / 60 + " " + context.getString(R.string.concert_mintus) : Helper.differentTimeInMin(liveConcertRespModel.getLiveConcertStartDateTimeStamp(), liveConcertRespModel.getLiveConcertEndDateTimeStamp()) + " " + context.getString(R.string.concert_mintus));
            }
        }
    }

    /**
     * Toggles isDisliked, with a null value becoming false, then clears isLiked and reports the
     * new isDisliked value through onIndexFlag.
     */
    public void onLikeClick() {
        isDisliked.set(Boolean.FALSE.equals(isDisliked.get()));
        isLiked.set(false);
        liveListener.onIndexFlag(position, isDisliked.get());
    }

    /**
     * Mirrors onLikeClick: toggles isLiked, clears isDisliked and reports the new isLiked value
     * through onIndexToggle.
     */
    public void onDislikeClick() {
        isLiked.set(Boolean.FALSE.equals(isLiked.get()));
        isDisliked.set(false);
        liveListener.onIndexToggle(position, isLiked.get());
    }

    /**
     * Stores the position in OnRailRowClick before notifying the completion listener, so the
     * position is already set when onFinished runs.
     */
    public void onWatchClick() {
        OnRailRowClick.setPosition(position);
        actionListener.onFinished();
    }

    /**
     * Only reports the position; no local flag changes here.
     */
    public void onCancelClick() {
        liveListener.onIndex(position);
    }
}
