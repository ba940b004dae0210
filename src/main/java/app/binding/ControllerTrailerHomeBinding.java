/*
 * Holds typed references to the views of a media player controller layout: play, rewind, forward,
 * next and previous icons, time texts, a time bar, a title, a fullscreen icon and the panels and
 * bars that group them. The abstract class extends the data binding base class, so a concrete
 * subclass supplies the view instances through the protected constructor. Callers then reach each
 * control directly through its final field instead of looking views up by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.norretra.ios.utils.TextViewWithEnglishDigits;

public abstract class ControllerTrailerHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextViewWithEnglishDigits currentTimeText;
    @NonNull
    public final ImageView rewindIcon;
    @NonNull
    public final ImageView forwardIcon;
    @NonNull
    public final TextViewWithEnglishDigits durationText;
    /**
     * ExoPlayer's scrub bar, which sits beside the current-time and duration texts in the same
     * layout.
     */
    @NonNull
    public final DefaultTimeBar timeBar;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final ImageView previousIcon;
    /**
     * Typed as a plain View because only generic view operations are available on it through this
     * binding.
     */
    @NonNull
    public final View scrim;
    @NonNull
    public final ImageView fullscreenIcon;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final LinearLayout centerPanel;
    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes one argument per field, in field order, and stores each unchanged;
     * nothing here checks them against the non-null annotations.
     */
    protected ControllerTrailerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView playIcon, TextViewWithEnglishDigits currentTimeText, ImageView rewindIcon, ImageView forwardIcon, TextViewWithEnglishDigits durationText, DefaultTimeBar timeBar, ImageView nextIcon, ImageView previousIcon, View scrim, ImageView fullscreenIcon, LinearLayout topBar, RelativeLayout bottomBar, ConstraintLayout controlsLayout, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout centerPanel, TextView titleText) {
        // Java requires the superclass call first, so the base binding gets its component, root
        // view and local field count before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.playIcon = playIcon;
        this.currentTimeText = currentTimeText;
        this.rewindIcon = rewindIcon;
        this.forwardIcon = forwardIcon;
        this.durationText = durationText;
        this.timeBar = timeBar;
        this.nextIcon = nextIcon;
        this.previousIcon = previousIcon;
        this.scrim = scrim;
        this.fullscreenIcon = fullscreenIcon;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.controlsLayout = controlsLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.centerPanel = centerPanel;
        this.titleText = titleText;
    }

}
