/*
 * Holds typed references to the views of a passcode-entry screen and the ChangePinViewModel they
 * bind to, so callers reach each view through a field instead of a lookup.
 * ActivityAddPasscodeBindingImpl finds the views, passes them up through the constructor, and
 * implements setViewModel, which stores the model in mViewModel and schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChangePinViewModel;

import com.github.vkay94.dtpv.otptextview.OtpTextView;

/**
 * Every view field is final and non-null, so it is fixed once the constructor returns; only the
 * view model can change afterwards.
 */
public abstract class ActivityAddPasscodeBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final ImageView backIcon;

  /**
   * Written by setViewModel in the subclass and read there at bind and click time; null is
   * allowed, in which case bindings pass null values and clicks do nothing.
   */
  @Bindable
  protected ChangePinViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the other
   * arguments go to fields in parameter order, so a subclass must pass views in exactly this
   * order.
   */
  protected ActivityAddPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CardView card, OtpTextView otpInput, ImageView logo,
      LinearLayout contentLayout, LinearLayout footerLayout, ProgressBar progress, Toolbar toolbar,
      TextView messageText, TextView timerText, TextView resendText, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.card = card;
    this.otpInput = otpInput;
    this.logo = logo;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.progress = progress;
    this.toolbar = toolbar;
    this.messageText = messageText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.backIcon = backIcon;
  }

  public abstract void setViewModel(@Nullable ChangePinViewModel viewModel);
}
