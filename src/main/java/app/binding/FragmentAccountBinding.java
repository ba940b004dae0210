/*
 * Declares the abstract data-binding holder for the account screen, exposing twenty-one views as
 * public final fields and a bindable AccountViewModel stored as controlBarState. The constructor
 * takes the views positionally and assigns them in declaration order. As a result, the order of
 * the casts in FragmentAccountBindingImpl decides which inflated view ends up in each field.
 * setControlBarState is left to the subclass, which also reads controlBarState when it applies
 * values and dispatches clicks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel3.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
    /**
     * In FragmentAccountBindingImpl this is slot 14 (id constraintLayout5), not the layout root;
     * the root view, slot 0, lands in topLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView saveIcon;
    @NonNull
    public final AppCompatImageView castIcon;
    @NonNull
    public final AppCompatImageView settingsIcon;
    @NonNull
    public final AppCompatImageView fullscreenIcon;

    /**
     * Filled from slot 24, the view with id icon24, so that view must be a LinearLayout or the
     * cast fails.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final AppCompatImageView pauseIcon;
    @NonNull
    public final AppCompatImageView nextIcon;
    @NonNull
    public final AppCompatImageView previousIcon;
    @NonNull
    public final AppCompatImageView captionIcon;
    @NonNull
    public final AppCompatImageView qualityIcon;
    @NonNull
    public final AppCompatImageView speedIcon;
    @NonNull
    public final AppCompatImageView muteIcon;
    /**
     * Filled from slot 16, the view with id ll_main_account.
     */
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Slot 7 in the Impl; it is the only view here whose background, focusability and clickability
     * follow the toggle flag.
     */
    @NonNull
    public final RelativeLayout infoLayout;

    /**
     * Read by the Impl in executeBindings and at click time in onClick; null means no values are
     * bound and clicks do nothing.
     */
    @Bindable
    protected AccountViewModel controlBarState;

    /**
     * Arguments map by position. constraint1 and relative1 go to rootLayout and overlayLayout, and
     * image1 to image6 go to likeIcon through fullscreenIcon. layout1 goes to bottomLayout, and
     * image7 to image14 go to playIcon through muteIcon. Finally, layout2, constraint2, text1 and
     * relative2 go to progressLayout, topLayout, titleText and infoLayout.
     */
    protected FragmentAccountBinding(final Object component, final View owner,
            final int integers, final ConstraintLayout constraint1, final RelativeLayout relative1,
            final AppCompatImageView image1, final AppCompatImageView image2, final AppCompatImageView image3, final AppCompatImageView image4,
            final AppCompatImageView image5, final AppCompatImageView image6, final LinearLayout layout1, final AppCompatImageView image7, final AppCompatImageView image8, final AppCompatImageView image9,
            final AppCompatImageView image10, final AppCompatImageView image11, final AppCompatImageView image12, final AppCompatImageView image13, final AppCompatImageView image14, final LinearLayout layout2, final ConstraintLayout constraint2,
            final TextView text1, final RelativeLayout relative2) {
        // integers is the local observable-field count; the Impl passes 6, one slot per observable
        // it registers with updateRegistration under ids 0 to 5.
        super(component, owner, integers);
        this.rootLayout = constraint1;
        this.overlayLayout = relative1;
        this.likeIcon = image1;
        this.shareIcon = image2;
        this.saveIcon = image3;
        this.castIcon = image4;
        this.settingsIcon = image5;
        this.fullscreenIcon = image6;
        this.bottomLayout = layout1;
        this.playIcon = image7;
        this.pauseIcon = image8;
        this.nextIcon = image9;
        this.previousIcon = image10;
        this.captionIcon = image11;
        this.qualityIcon = image12;
        this.speedIcon = image13;
        this.muteIcon = image14;
        this.progressLayout = layout2;
        this.topLayout = constraint2;
        this.titleText = text1;
        this.infoLayout = relative2;
    }

    /**
     * The Impl stores the model, sets the model dirty bit and schedules a rebind; with null, the
     * next pass binds null text and false flags.
     */
    public abstract void setControlBarState(@Nullable AccountViewModel viewModel);
}
