/*
 * Declares the view references and the model slot for a player-control layout bound to
 * MusicDetailViewModel. The class only stores what its subclass hands in.
 * CustomeAudioControlBindingImpl finds the views with mapBindings, casts each array slot and
 * passes them through the constructor, and it implements setModel to store the model and schedule
 * a rebind. Nothing here reads or writes the views. All view updates happen in the subclass's
 * executeBindings, which writes some values into fields by position rather than by name: the album
 * string goes into durationText, the current time into qualityText and the total time into
 * titleText.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.norretra.ios.utils.TextViewWithEnglishDigits;

import app.viewmodel.MusicDetailViewModel;

/**
 * Player controls bound to app.viewmodel.MusicDetailViewModel. FragmentAlbumBinding uses a different
 * class with the same simple name from app.viewmodel3, so the two imports cannot be swapped.
 */
public abstract class CustomeAudioControlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView artworkImage;
@NonNull
    public final FrameLayout artworkContainer;
@NonNull
    public final MediaRouteButton castButton;
@NonNull
    public final ImageView previousButton;
@NonNull
    public final TextView titleText;
@NonNull
    public final TextViewWithEnglishDigits currentTimeText;
@NonNull
    public final TextViewWithEnglishDigits durationText;
@NonNull
    public final SeekBar seekBar;
@NonNull
    public final ImageView playButton;
@NonNull
    public final ImageView forwardButton;
@NonNull
    public final View overlay;
@NonNull
    public final ImageView rewindButton;
@NonNull
    public final ImageView closeButton;
@NonNull
    public final ImageButton settingsButton;
@NonNull
    public final TextView liveText;
@NonNull
    public final LinearLayout bottomBar;
@NonNull
    public final RelativeLayout topBar;
@NonNull
    public final ConstraintLayout controlsLayout;
@NonNull
    public final LinearLayout volumeLayout;
@NonNull
    public final ImageView volumeIcon;
@NonNull
    public final TextView volumeText;
@NonNull
    public final LinearLayout speedLayout;
@NonNull
    public final DefaultTimeBar timeBar;
@NonNull
    public final ImageView lockIcon;
@NonNull
    public final ImageView shareIcon;
@NonNull
    public final LinearLayout qualityLayout;
@NonNull
    public final ImageView qualityIcon;
@NonNull
    public final TextView qualityText;
@NonNull
    public final LinearLayout captionsLayout;
@NonNull
    public final ImageView captionsIcon;
@NonNull
    public final ImageView nextEpisodeIcon;
    @Bindable
    protected MusicDetailViewModel mModel;

    /**
     * Each view parameter is stored unchanged in the field of the same name, so the argument order
     * the subclass uses must match this parameter list exactly. A swapped pair of same-typed views
     * would still compile and would bind the wrong view. _localFieldCount is the number of
     * observables the subclass tracks, which is 13 in the Impl.
     */
    protected CustomeAudioControlBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView artworkImage, FrameLayout artworkContainer,
            MediaRouteButton castButton, ImageView previousButton, TextView titleText,
            TextViewWithEnglishDigits currentTimeText, TextViewWithEnglishDigits durationText, SeekBar seekBar,
            ImageView playButton, ImageView forwardButton, View overlay, ImageView rewindButton,
            ImageView closeButton, ImageButton settingsButton, TextView liveText, LinearLayout bottomBar,
            RelativeLayout topBar, ConstraintLayout controlsLayout, LinearLayout volumeLayout,
            ImageView volumeIcon, TextView volumeText, LinearLayout speedLayout, DefaultTimeBar timeBar,
            ImageView lockIcon, ImageView shareIcon, LinearLayout qualityLayout, ImageView qualityIcon,
            TextView qualityText, LinearLayout captionsLayout, ImageView captionsIcon,
            ImageView nextEpisodeIcon) {
        // The base class sizes its table of observable listeners from _localFieldCount. That count
        // has to cover every registration id the subclass passes to updateRegistration; the Impl
        // uses ids 0 to 12.
        super(_bindingComponent, _root, _localFieldCount);
        this.artworkImage = artworkImage;
        this.artworkContainer = artworkContainer;
        this.castButton = castButton;
        this.previousButton = previousButton;
        this.titleText = titleText;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.forwardButton = forwardButton;
        this.overlay = overlay;
        this.rewindButton = rewindButton;
        this.closeButton = closeButton;
        this.settingsButton = settingsButton;
        this.liveText = liveText;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.controlsLayout = controlsLayout;
        this.volumeLayout = volumeLayout;
        this.volumeIcon = volumeIcon;
        this.volumeText = volumeText;
        this.speedLayout = speedLayout;
        this.timeBar = timeBar;
        this.lockIcon = lockIcon;
        this.shareIcon = shareIcon;
        this.qualityLayout = qualityLayout;
        this.qualityIcon = qualityIcon;
        this.qualityText = qualityText;
        this.captionsLayout = captionsLayout;
        this.captionsIcon = captionsIcon;
        this.nextEpisodeIcon = nextEpisodeIcon;
    }

    /**
     * In the Impl this stores the model and schedules a rebind. Null is accepted, and the next
     * binding pass then writes default values to the views and removes the controller-based
     * listeners.
     */
    public abstract void setModel(@Nullable MusicDetailViewModel model);

}
