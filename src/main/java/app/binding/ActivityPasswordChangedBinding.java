/*
 * Declares the view fields and bindable model that a generated subclass fills in. The subclass
 * maps the layout, passes each view to the constructor in a fixed order, and implements
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EmptyViewModel;

/**
 * Views of the password-changed confirmation (activity_password_changed) and its bindable
 * EmptyViewModel. ActivityPasswordChangedBindingImpl binds them.
 */
public abstract class ActivityPasswordChangedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ImageButton imgBack;
    @NonNull
    public final ImageButton imgSupport;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final TextView tvMainTitle;
    @NonNull
    public final TextView tvSubTitle;
    // variables
    @Bindable
    protected EmptyViewModel viewModel;

    /**
     * Arguments bind by position. imgBack and imgSupport are both ImageButtons, and tvMainTitle
     * and tvSubTitle are both TextViews, so swapping either pair still compiles but wires the
     * wrong view.
     */
    protected ActivityPasswordChangedBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnContinue
        , ImageButton imgBack
        , ImageButton imgSupport
        , ImageView ivCheck
        , ConstraintLayout layoutToolbar
        , TextView tvMainTitle
        , TextView tvSubTitle
    ) {
        // localFieldCount sets how many observable slots the base class keeps. The subclass passes
        // 0 because it watches nothing.
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.imgBack = imgBack;
        this.imgSupport = imgSupport;
        this.ivCheck = ivCheck;
        this.layoutToolbar = layoutToolbar;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
    }

    /**
     * The subclass only stores the model here and requests no rebind, since no view reads it.
     */
    public abstract void setViewModel(@Nullable EmptyViewModel viewModel);
}
