/*
 * Declares the thirteen views of a screen and the bindable PasscodeViewModel. The subclass finds
 * the views and passes them in a fixed order to the constructor, which stores each once. The model
 * is set through setOtpModel, which writes mModel.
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

import app.viewmodel.PasscodeViewModel;

import com.github.vkay94.dtpv.otptextview.OtpTextView;

public abstract class ActivityProfileLoginBinding extends ViewDataBinding {
  /**
   * The subclass reads this both while binding and at click time, so a model change affects the
   * next click even before a rebind.
   */
  @Bindable
  protected PasscodeViewModel mModel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView iconView;

  /**
   * Arguments are positional, and several share a type: two ImageButtons, three TextViews, two
   * LinearLayouts and two ImageViews. A swapped argument still compiles but binds the wrong view.
   */
  protected ActivityProfileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, OtpTextView otpInput, ImageButton closeButton, ImageButton sendButton,
      ImageView logoView, LinearLayout container, ConstraintLayout rootLayout,
      LinearLayout buttonsLayout, ProgressBar progressBar, TextView titleText,
      TextView subtitleText, TextView timerText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.otpInput = otpInput;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.logoView = logoView;
    this.container = container;
    this.rootLayout = rootLayout;
    this.buttonsLayout = buttonsLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.iconView = iconView;
  }

  /**
   * The name differs from the field it sets, mModel.
   */
  public abstract void setOtpModel(@Nullable PasscodeViewModel otpModel);
}
