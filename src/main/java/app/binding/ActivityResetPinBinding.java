/*
 * Declares the reset-PIN layout's five views as typed final fields, plus a bindable
 * ChangeForgottenPassCodeViewModel slot. A concrete subclass resolves the views from the inflated
 * layout, passes them up through the constructor and implements setModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.vkay94.dtpv.otptextview.OtpTextView;

import app.viewmodel.ChangeForgottenPassCodeViewModel;

/**
 * Views of the reset-PIN screen (activity_reset_pin) and its bindable
 * ChangeForgottenPassCodeViewModel. ActivityResetPinBindingImpl binds them; ResetPinActivity fills them.
 */
public abstract class ActivityResetPinBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar avatar;
    @NonNull
    public final ImageView avatarBackground;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final OtpTextView otpView;
    @NonNull
    public final ImageView eyeIcon;
    // variables
    @Bindable
    protected ChangeForgottenPassCodeViewModel model;

    /**
     * Views arrive by position, so the subclass must pass them in exactly this order. Each one is
     * stored once and never reassigned.
     */
    protected ActivityResetPinBinding(Object bindingComponent, View root, int localFieldCount
        , ProgressBar avatar
        , ImageView avatarBackground
        , TextView nameText
        , OtpTextView otpView
        , ImageView eyeIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.avatarBackground = avatarBackground;
        this.nameText = nameText;
        this.otpView = otpView;
        this.eyeIcon = eyeIcon;
    }

    /**
     * Accepts null. Whether a new model schedules a rebind is left to the implementing subclass.
     */
    public abstract void setModel(@Nullable ChangeForgottenPassCodeViewModel model);
}
