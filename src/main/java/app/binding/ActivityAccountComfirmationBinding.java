/*
 * Holds the views of a code-entry layout and the VerifyCodeViewModel bound to it, as the base type
 * the layout's binding is used through. The constructor takes every view already found, so the
 * eleven view fields are set once and never change. The subclass decides which layout view goes
 * into which field and how setting the model refreshes them.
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

import app.viewmodel.VerifyCodeViewModel;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

public abstract class ActivityAccountComfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button verifyButton;

  @NonNull
  public final OtpTextView otpField;

  @NonNull
  public final ImageButton resendButton;

  @NonNull
  public final ImageButton editNumberButton;

  @NonNull
  public final ConstraintLayout otpRoot;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final ReadMoreThreeDotsTextView hintText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView otpImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView helpText;

  /**
   * Set by the subclass's setOtpModel and read by its bindings and click handling; null is allowed
   * and makes the button clicks do nothing.
   */
  @Bindable
  protected VerifyCodeViewModel otpModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the view arguments arrive in this fixed order, which the subclass's casts must follow.
   */
  protected ActivityAccountComfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button verifyButton, OtpTextView otpField, ImageButton resendButton,
      ImageButton editNumberButton, ConstraintLayout otpRoot, LinearLayout otpLayout,
      ReadMoreThreeDotsTextView hintText, TextView timerText, ImageView otpImage,
      TextView phoneText, TextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyButton = verifyButton;
    this.otpField = otpField;
    this.resendButton = resendButton;
    this.editNumberButton = editNumberButton;
    this.otpRoot = otpRoot;
    this.otpLayout = otpLayout;
    this.hintText = hintText;
    this.timerText = timerText;
    this.otpImage = otpImage;
    this.phoneText = phoneText;
    this.helpText = helpText;
  }

  public abstract void setOtpModel(@Nullable VerifyCodeViewModel otpModel);
}
