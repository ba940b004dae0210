/*
 * Declares typed references to the passcode screen's views and a bindable slot for its view model.
 * The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding. It then stores each view argument in the final field of the same name, so
 * callers reach the views without lookups. The view model lives in a protected @Bindable field,
 * and a subclass supplies setViewModel to decide how a new model leads to a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfilePasscodeViewModel;

import com.github.vkay94.dtpv.otptextview.OtpTextView;

/**
 * Views of the profile passcode screen (activity_profile_pin) and its bindable
 * ProfilePasscodeViewModel. ActivityProfilePinBindingImpl binds them; ProfilePinActivity loads the profile
 * image and drives the code input.
 */
public abstract class ActivityProfilePinBinding extends ViewDataBinding {
    @NonNull
    public final Button mboundView1;

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final OtpTextView otpInput;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout layoutPin;

    @NonNull
    public final LinearLayout linearLayout12;

    @NonNull
    public final ConstraintLayout linearLayout2;

    /**
     * This is a ProgressBar, not an image view, so code that styles or casts it must treat it as
     * one.
     */
    @NonNull
    public final ProgressBar profileImage;

    @NonNull
    public final NestedScrollView scrollView3;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final ImageView eyeIcon;

    @Bindable
    protected ProfilePasscodeViewModel viewModel;

    /**
     * Several arguments share a type, such as the four adjacent TextViews and the two ImageViews.
     * Swapping two of them still compiles but stores the wrong view in a field.
     */
    protected ActivityProfilePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button mboundView1, CardView cardImage, OtpTextView otpInput, ImageView logoView,
            LinearLayout layoutPin, LinearLayout linearLayout12, ConstraintLayout linearLayout2,
            ProgressBar profileImage, NestedScrollView scrollView3, Toolbar toolbar,
            TextView toolbarTitle, TextView textView12, TextView nameText, TextView tvName2,
            ImageView eyeIcon) {
        // The superclass sizes its field tracking from _localFieldCount, so a subclass must pass a
        // count that covers every local id it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView1 = mboundView1;
        this.cardImage = cardImage;
        this.otpInput = otpInput;
        this.logoView = logoView;
        this.layoutPin = layoutPin;
        this.linearLayout12 = linearLayout12;
        this.linearLayout2 = linearLayout2;
        this.profileImage = profileImage;
        this.scrollView3 = scrollView3;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.textView12 = textView12;
        this.nameText = nameText;
        this.tvName2 = tvName2;
        this.eyeIcon = eyeIcon;
    }

    /**
     * The protected viewModel field can be replaced from outside only through this method. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ProfilePasscodeViewModel viewModel);
}
