/*
 * Declares the typed view references and the bound model slot for a dialog layout, leaving the
 * binding logic to a subclass. A subclass constructor passes each located view to the constructor
 * here, which stores it once in a final field. Callers then hand a model to setMainMenuModel so
 * the subclass can push its values into these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.IdentifyViewModel;

public abstract class ActivityDialogCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Holds the model last passed to setMainMenuModel; the subclass reads it on each rebind, and it
   * may be null.
   */
  @Bindable
  protected IdentifyViewModel mainMenuModel;

  /**
   * _localFieldCount goes to the base class unchanged and sizes its table of watched model fields.
   */
  protected ActivityDialogCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, ImageView icon1, ImageView icon2, ImageView icon3,
      ConstraintLayout header, LinearLayout buttonRow, TextView titleText, TextView subtitleText,
      ConstraintLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.header = header;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }

  public abstract void setMainMenuModel(@Nullable IdentifyViewModel mainMenuModel);
}
