/*
 * Declares the view references and the bound AccountVerificationViewModel for the
 * code-verification screen, and leaves the setter abstract. A subclass supplies the inflated views
 * through the protected constructor, which keeps each one in a public final field. The subclass
 * also implements setViewModel to store the model and schedule a rebind. viewModel is protected
 * and @Bindable, so only subclasses write it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel.AccountVerificationViewModel;

public abstract class ActivityForgotPasswordPhoneEmailComfirmationBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final OtpTextView otpView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton resendButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ReadMoreThreeDotsTextView descriptionView;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected AccountVerificationViewModel viewModel;

    /**
     * Views arrive by position after the three ViewDataBinding arguments. Several share a type,
     * such as the two ImageButtons and the three plain TextViews, so a misordered argument still
     * compiles and binds the wrong view. localFieldCount must cover every observable registration
     * id the subclass uses.
     */
    protected ActivityForgotPasswordPhoneEmailComfirmationBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton,
                                      OtpTextView otpView, ImageButton backButton, ImageButton resendButton,
                                      ConstraintLayout rootLayout, LinearLayout progressLayout, ReadMoreThreeDotsTextView descriptionView, TextView timerText, ImageView logoImage, TextView errorText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.otpView = otpView;
        this.backButton = backButton;
        this.resendButton = resendButton;
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.descriptionView = descriptionView;
        this.timerText = timerText;
        this.logoImage = logoImage;
        this.errorText = errorText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AccountVerificationViewModel viewModel);

}
