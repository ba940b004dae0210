/*
 * Declares an abstract data-binding base for a video player's controls: twenty final fields, each
 * annotated @NonNull, refer to the time bar, two time labels, image buttons, container layouts, a
 * title and a player frame. A subclass finds the views and hands them to the protected
 * constructor. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then stores each view once. Callers then read these fields to show, hide or
 * update the controls.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.norretra.ios.utils.TextViewWithEnglishDigits;

/**
 * Holds the player control views. This class declares no bindable variable and no view model
 * setter, so the views are driven directly through these fields.
 */
public abstract class ControllerTrailerPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rewindButton;
    /**
     * Like durationText, this label must be a TextViewWithEnglishDigits. A plain TextView passed
     * in this slot is a compile error, not a runtime failure.
     */
    @NonNull
    public final TextViewWithEnglishDigits positionText;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView fullscreenButton;
    @NonNull
    public final TextViewWithEnglishDigits durationText;
    /**
     * DefaultTimeBar is ExoPlayer's seek bar. A player view can drive its position and buffered
     * range through this field.
     */
    @NonNull
    public final DefaultTimeBar timeBar;
    @NonNull
    public final ImageView playPauseButton;
    @NonNull
    public final ImageView forwardButton;
    /**
     * Typed as plain View, so any view type fits this slot and the compiler checks nothing beyond
     * that.
     */
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout controlsContainer;
    /**
     * RelativeLayout and ConstraintLayout are named in full here because neither is imported in
     * this file.
     */
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout leftControls;
    @NonNull
    public final LinearLayout rightControls;
    @NonNull
    public final LinearLayout topControls;
    @NonNull
    public final TextView titleText;
    /**
     * playerFrame is the only FrameLayout and the last constructor parameter.
     */
    @NonNull
    public final FrameLayout playerFrame;

    /**
     * Subclasses pass views in exactly this order. Many parameters are ImageView or LinearLayout,
     * so a misordered argument still compiles but wires the wrong control.
     */
    protected ControllerTrailerPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView rewindButton
        , TextViewWithEnglishDigits positionText
        , ImageView nextButton
        , ImageView fullscreenButton
        , TextViewWithEnglishDigits durationText
        , DefaultTimeBar timeBar
        , ImageView playPauseButton
        , ImageView forwardButton
        , View overlayView
        , ImageView muteButton
        , ImageView settingsButton
        , ImageView closeButton
        , LinearLayout controlsContainer
        , android.widget.RelativeLayout bottomBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , LinearLayout leftControls
        , LinearLayout rightControls
        , LinearLayout topControls
        , TextView titleText
        , FrameLayout playerFrame
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order. Each is final, so a view cannot be swapped after
        // construction; a new control needs a new field, parameter and assignment.
        this.rewindButton = rewindButton;
        this.positionText = positionText;
        this.nextButton = nextButton;
        this.fullscreenButton = fullscreenButton;
        this.durationText = durationText;
        this.timeBar = timeBar;
        this.playPauseButton = playPauseButton;
        this.forwardButton = forwardButton;
        this.overlayView = overlayView;
        this.muteButton = muteButton;
        this.settingsButton = settingsButton;
        this.closeButton = closeButton;
        this.controlsContainer = controlsContainer;
        this.bottomBar = bottomBar;
        this.rootLayout = rootLayout;
        this.leftControls = leftControls;
        this.rightControls = rightControls;
        this.topControls = topControls;
        this.titleText = titleText;
        this.playerFrame = playerFrame;
    }
}
