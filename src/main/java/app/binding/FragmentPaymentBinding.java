/*
 * Holds the views of a payment item layout (a LinearLayout root, an ImageView and a TextView
 * label) and the PaymentViewModel bound to them; subclasses supply setItemModel and the code that
 * writes the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.PaymentViewModel;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemLabel;

  /**
   * Written by setItemModel in the subclass, which also schedules the rebind that reads it.
   */
  @Bindable
  protected PaymentViewModel itemModel;

  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, ImageView itemImage, TextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.itemImage = itemImage;
    this.itemLabel = itemLabel;
  }

  public abstract void setItemModel(@Nullable PaymentViewModel itemModel);
}
