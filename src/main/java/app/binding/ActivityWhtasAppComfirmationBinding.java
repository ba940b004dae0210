/*
 * Keeps final references to ten views of the confirmation screen and a protected, bindable
 * WhatsAppVerifyViewModel. The Impl subclass maps the layout and passes the views to the
 * constructor in the declared order. It also implements setModel, which stores mModel, marks it
 * dirty and requests a rebind.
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

import app.viewmodel.WhatsAppVerifyViewModel;

public abstract class ActivityWhtasAppComfirmationBinding extends ViewDataBinding {
  /**
   * The subclass enables this button from model.form.timeExpired and gives it the click source id
   * that onClick routes to resendWhatsAppCode.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ReadMoreThreeDotsTextView messageText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView timerText;

  /**
   * Bound two-way in the subclass: its text is set from model.form.timerText, and edits are
   * written back to that field.
   */
  @NonNull
  public final TextView resendText;

  /**
   * Read afresh by each binding pass, click and inverse listener, so a new model takes effect
   * without reinstalling listeners.
   */
  @Bindable
  protected WhatsAppVerifyViewModel mModel;

  /**
   * Each view argument is assigned to its final field in turn, after the base ViewDataBinding is
   * initialised with the component, root and local field count.
   */
  protected ActivityWhtasAppComfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, OtpTextView otpInput, ImageButton backButton, ImageButton closeButton,
      ConstraintLayout formLayout, LinearLayout buttonRow, ReadMoreThreeDotsTextView messageText,
      ImageView logoImage, TextView timerText, TextView resendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.otpInput = otpInput;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.formLayout = formLayout;
    this.buttonRow = buttonRow;
    this.messageText = messageText;
    this.logoImage = logoImage;
    this.timerText = timerText;
    this.resendText = resendText;
  }

  /**
   * A concrete subclass implements this and decides how a null model is shown.
   */
  public abstract void setModel(@Nullable WhatsAppVerifyViewModel model);
}
