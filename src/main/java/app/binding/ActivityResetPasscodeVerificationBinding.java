/*
 * Holds a one-time-code screen's typed views and its bindable ResetPasscodeViewModel, exposed
 * under the name otp. The generated subclass fills the views from its bindings array and applies
 * model values in executeBindings. setOtp is the only way to change otp.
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

import app.viewmodel.ResetPasscodeViewModel;

/**
 * A one-time-code screen. Views are final and fixed at construction, and only the model can change
 * after that.
 */
public abstract class ActivityResetPasscodeVerificationBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The subclass binds this view's text to otp.message.
   */
  @NonNull
  public final TextView timerText;

  /**
   * Whenever showError or the model changes, the subclass passes this view to shakeView together
   * with the showError field.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final ReadMoreThreeDotsTextView messageText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView hintText;

  /**
   * The subclass's click callback and text watcher both read this field. While it is null, clicks
   * and typed pins are ignored.
   */
  @Bindable
  protected ResetPasscodeViewModel otp;

  /**
   * Several parameters share a type (TextView, ImageButton, LinearLayout), so an order mistake
   * here would compile and bind the wrong view.
   */
  protected ActivityResetPasscodeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton,
      OtpTextView otpView, ImageButton backButton, ImageButton closeButton, LinearLayout buttonRow,
      ConstraintLayout container, LinearLayout footer, ReadMoreThreeDotsTextView messageText,
      TextView titleText, ImageView icon, TextView timerText, TextView hintText) {
    // The subclass passes 4 for _localFieldCount, one slot each for enabled, showError, the pin
    // code and message.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.otpView = otpView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.buttonRow = buttonRow;
    this.container = container;
    this.footer = footer;
    this.messageText = messageText;
    this.titleText = titleText;
    this.icon = icon;
    this.timerText = timerText;
    this.hintText = hintText;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setOtp(@Nullable ResetPasscodeViewModel otp);
}
