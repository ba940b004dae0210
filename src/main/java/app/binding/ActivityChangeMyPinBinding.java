/*
 * Holds the typed views of the change-PIN screen (verify button, two OTP inputs, layouts, progress
 * bar, toolbar, texts and icons) and the bindable ProfilePinViewModel. A subclass supplies the
 * views positionally and implements setOtpState to push the state into them. Every view field is
 * final, so the references stay fixed for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.vkay94.dtpv.otptextview.OtpTextView;

import app.viewmodel.ProfilePinViewModel;

public abstract class ActivityChangeMyPinBinding extends ViewDataBinding {
    @NonNull
    public final Button verifyButton;
    @NonNull
    public final OtpTextView firstOtpInput;
    @NonNull
    public final OtpTextView secondOtpInput;
    @NonNull
    public final LinearLayout topButtonLayout;
    @NonNull
    public final LinearLayout bottomButtonLayout;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar otpToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    @Bindable
    protected ProfilePinViewModel otpState;

    /**
     * Parameters are matched by position only: button, otp1, otp2, layout1, layout2, constraint,
     * progress, toolbar, text1 to text3, image1, image2. Swapping two arguments of the same type
     * still compiles but binds the wrong views. integers is the observable local field count.
     */
    protected ActivityChangeMyPinBinding(final Object component, final View owner,
            final int integers, final Button button, final OtpTextView otp1,
            final OtpTextView otp2, final LinearLayout layout1, final LinearLayout layout2, final ConstraintLayout constraint,
            final ProgressBar progress, final Toolbar toolbar, final TextView text1, final TextView text2, final TextView text3, final ImageView image1, final ImageView image2) {
        super(component, owner, integers);
        this.verifyButton = button;
        this.firstOtpInput = otp1;
        this.secondOtpInput = otp2;
        this.topButtonLayout = layout1;
        this.bottomButtonLayout = layout2;
        this.formLayout = constraint;
        this.progressBar = progress;
        this.otpToolbar = toolbar;
        this.titleText = text1;
        this.subtitleText = text2;
        this.messageText = text3;
        this.leftIcon = image1;
        this.rightIcon = image2;
    }

    /**
     * Null is accepted and clears the state seen by the next rebind.
     */
    public abstract void setOtpState(@Nullable ProfilePinViewModel viewModel);
}
