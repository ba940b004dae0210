/*
 * Holds the views of a screen where the user picks one of three options, each a row with a radio
 * button and a label, with a submit button and description, counter and hint text, and lets a
 * subclass bind a ChooseCommunicationChannelViewModel to them. The constructor only stores the
 * view references it is handed, and storing the model is left to the subclass through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel.ChooseCommunicationChannelViewModel;

/**
 * Every view field is final and assigned once in the constructor, so one binding instance stays
 * tied to one inflated layout for its whole life.
 */
public abstract class ComunicateChannelBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout optionOneRow;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final TextView optionOneLabel;

  @NonNull
  public final ImageButton optionOneUpButton;

  @NonNull
  public final ImageButton optionOneDownButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RelativeLayout optionTwoRow;

  @NonNull
  public final RadioButton optionTwoRadio;

  @NonNull
  public final TextView optionTwoLabel;

  @NonNull
  public final ReadMoreThreeDotsTextView descriptionText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RadioButton optionThreeRadio;

  @NonNull
  public final RelativeLayout optionThreeRow;

  @NonNull
  public final TextView optionThreeLabel;

  @Bindable
  protected ChooseCommunicationChannelViewModel viewModel;

  /**
   * The view arguments arrive in a fixed positional order and are stored unchanged;
   * _localFieldCount, passed to ViewDataBinding, sets how many observable slots a subclass can
   * watch.
   */
  protected ComunicateChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, RelativeLayout optionOneRow, RadioButton optionOneRadio,
      TextView optionOneLabel, ImageButton optionOneUpButton, ImageButton optionOneDownButton,
      ConstraintLayout rootLayout, LinearLayout listLayout, RelativeLayout optionTwoRow,
      RadioButton optionTwoRadio, TextView optionTwoLabel, ReadMoreThreeDotsTextView descriptionText,
      TextView counterText, TextView hintText, RadioButton optionThreeRadio,
      RelativeLayout optionThreeRow, TextView optionThreeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.optionOneRow = optionOneRow;
    this.optionOneRadio = optionOneRadio;
    this.optionOneLabel = optionOneLabel;
    this.optionOneUpButton = optionOneUpButton;
    this.optionOneDownButton = optionOneDownButton;
    this.rootLayout = rootLayout;
    this.listLayout = listLayout;
    this.optionTwoRow = optionTwoRow;
    this.optionTwoRadio = optionTwoRadio;
    this.optionTwoLabel = optionTwoLabel;
    this.descriptionText = descriptionText;
    this.counterText = counterText;
    this.hintText = hintText;
    this.optionThreeRadio = optionThreeRadio;
    this.optionThreeRow = optionThreeRow;
    this.optionThreeLabel = optionThreeLabel;
  }

  public abstract void setViewModel(@Nullable ChooseCommunicationChannelViewModel viewModel);

}
