/*
 * Holds the observable state of a media player screen: track text, elapsed and total time, icon
 * resource ids, playback flags and view visibilities. Many fields below are second names for the
 * same observable objects, so a write through one name updates every binding that reads any of its
 * names. The user's name and avatar come from the session profile when the model is built and are
 * not read again afterwards.
 */
package app.onboarding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.usersession.UserSessionManager;

public class PlayerViewModel {

    public final ObservableField<String> userName;
    public final ObservableField<String> avatarUrl;
    public final ObservableField<Boolean> isRepeatOn = new ObservableField(false);
    public final ObservableField<Boolean> isShuffleOn = new ObservableField(false);
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> artist = new ObservableField<>("");
    public final ObservableField<String> album = new ObservableField<>("");
    public final ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Both times start as the time_start string, resolved once through the application instance
     * when the model is built.
     */
    public final ObservableField<String> currentTime = new ObservableField<>(ApplicationContext.getInstance().getString(R.string.time_start));
    public final ObservableField<String> totalTime = new ObservableField<>(ApplicationContext.getInstance().getString(R.string.time_start));
    public final ObservableInt shuffleIcon = new ObservableInt(R.drawable.ic_shuffle);
    public final ObservableInt repeatIcon = new ObservableInt(R.drawable.ic_repeat);
    /**
     * Starts with the same repeat drawable as repeatIcon but is a separate object; it is also
     * exposed as thumbIconRes.
     */
    public final ObservableInt repeatOneIcon = new ObservableInt(R.drawable.ic_repeat);
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isBuffering = new ObservableBoolean(false);
    /**
     * Visibility fields hold android.view.View constants: GONE hides the controls, INVISIBLE keeps
     * the progress area's space, and VISIBLE shows the rest.
     */
    public final ObservableInt controlsVisibility = new ObservableInt(View.GONE);
    public final ObservableInt progressVisibility = new ObservableInt(View.INVISIBLE);
    public final ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt errorVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt emptyVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Because seekMax is this same object, the seek bar's maximum starts at View.VISIBLE, which is
     * 0; progress and secondaryProgress also start at 0 through footerVisibility and
     * emptyVisibility.
     */
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt footerVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableBoolean isLiked = new ObservableBoolean(false);
    public final ObservableBoolean isPrevEnabled = new ObservableBoolean(true);
    public final ObservableBoolean isNextEnabled = new ObservableBoolean(true);
    public final ObservableField<Boolean> isFavorite = new ObservableField(true);
    public final ObservableField<Boolean> isDownloaded = new ObservableField(true);
    public final ObservableBoolean isMuted = new ObservableBoolean(false);
    public final ObservableBoolean isExpanded = new ObservableBoolean(false);
    public final ObservableField<String> imageUrl = new ObservableField<>("");
    public final ObservableBoolean disliked = new ObservableBoolean(false);
    public final ObservableField<Boolean> addedToList = new ObservableField<>(false);

    // The same state under the names other screens and the layout variants read it by. The seek
    // bar's maximum, position and buffered position are kept in listVisibility, footerVisibility
    // and emptyVisibility, the names the player layouts bind them from.
    public final ObservableField<String> name;
    public final ObservableField<String> avatar;
    public final ObservableBoolean liked = isLiked;
    public final ObservableField<Boolean> addedToMyList = addedToList;
    public final ObservableInt seekMax = listVisibility;
    public final ObservableInt progress = footerVisibility;
    public final ObservableInt secondaryProgress = emptyVisibility;
    public final ObservableField<String> duration = totalTime;
    public final ObservableBoolean expanded = isExpanded;
    public final ObservableBoolean nextEnabled = isNextEnabled;
    public final ObservableBoolean skipEnabled = isPrevEnabled;
    /**
     * Another name for isLiked, the object that liked also refers to, so rewindSelected and liked
     * always hold the same value.
     */
    public final ObservableBoolean rewindSelected = isLiked;
    public final ObservableInt rewindVisibility = loadingVisibility;
    public final ObservableInt repeatIconRes = repeatIcon;
    public final ObservableInt thumbIconRes = repeatOneIcon;
    public final ObservableInt thumbVisibility = controlsVisibility;
    public final ObservableInt volumeIconRes = shuffleIcon;
    public final ObservableInt repeatVisibility = errorVisibility;
    public final ObservableField<Boolean> artworkToggled = isShuffleOn;
    public final ObservableField<Boolean> coverToggled = isRepeatOn;
    public final ObservableField<Boolean> nextDimmed = isDownloaded;
    public final ObservableField<Boolean> skipDimmed = isFavorite;
    public final ObservableBoolean timeVisible = isMuted;
    /**
     * Unlike the names above, a separate object that starts true.
     */
    public final ObservableBoolean seekTouchEnabled = new ObservableBoolean(true);

    /**
     * When the session has no profile, the name and avatar start as empty strings rather than
     * null.
     */
    public PlayerViewModel(UserSessionManager sessionManager) {
        if (sessionManager.getProfile() != null) {
            userName = new ObservableField<>(sessionManager.getProfile().getName());
            avatarUrl = new ObservableField<>(sessionManager.getProfile().getAvatar());
        } else {
            userName = new ObservableField<>("");
            avatarUrl = new ObservableField<>("");
        }
        // These two names are set here rather than where they are declared, because field
        // initializers run before the constructor body, when userName and avatarUrl are still
        // null.
        name = userName;
        avatar = avatarUrl;
    }
}
