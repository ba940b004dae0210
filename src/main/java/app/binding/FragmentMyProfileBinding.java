/*
 * Holds final references to the profile screen's views, filled once by the subclass constructor
 * from the bindings array, plus the bindable view model. The shown subclass's setViewModel stores
 * the model, marks it dirty and requests a rebind, and its executeBindings then pushes the model's
 * profileState fields onto these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel3.ProfileViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views of the profile page (fragment_my_profile) and its bindable ProfileViewModel.
 * FragmentMyProfileBindingImpl binds them.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardImage;
    /**
     * Filled from bindings[2], its listener triggers openEditProfile.
     */
    @NonNull
    public final ImageButton secondButton;
    /**
     * Filled from bindings[1], it opens the passcode screen and is visible only while isMaster
     * holds.
     */
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final LinearLayout optionsButton;
    @NonNull
    public final LinearLayout menuButton;
    @NonNull
    public final LinearLayout switchToggle;
    @NonNull
    public final LinearLayout primaryButton;
    @NonNull
    public final LinearLayout removeButton;
    @NonNull
    public final LinearLayout linearLayout18;
    /**
     * Found by id, not by tag, and handed to the avatar image load.
     */
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * Its visibility follows enabled as given, while scrollContainer gets the inverse.
     */
    @NonNull
    public final GifImageView enabledView;
    @NonNull
    public final TextView toolbarTitle;
    // variables
    @Bindable
    protected ProfileViewModel viewModel;

    /**
     * Parameter order must match the casts in the subclass constructor, which passes bindings[2]
     * before bindings[1] because secondButton comes before firstButton here.
     */
    protected FragmentMyProfileBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardImage
        , ImageButton secondButton
        , ImageButton firstButton
        , ImageView avatarImage
        , ConstraintLayout layoutToolbar
        , LinearLayout linearLayout12
        , LinearLayout optionsButton
        , LinearLayout menuButton
        , LinearLayout switchToggle
        , LinearLayout primaryButton
        , LinearLayout removeButton
        , LinearLayout linearLayout18
        , ProgressBar loadingBar
        , GifImageView enabledView
        , TextView toolbarTitle
    ) {
        // localFieldCount is the number of observable slots, and the subclass passes 7.
        super(bindingComponent, root, localFieldCount);
        this.cardImage = cardImage;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.avatarImage = avatarImage;
        this.layoutToolbar = layoutToolbar;
        this.linearLayout12 = linearLayout12;
        this.optionsButton = optionsButton;
        this.menuButton = menuButton;
        this.switchToggle = switchToggle;
        this.primaryButton = primaryButton;
        this.removeButton = removeButton;
        this.linearLayout18 = linearLayout18;
        this.loadingBar = loadingBar;
        this.enabledView = enabledView;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
