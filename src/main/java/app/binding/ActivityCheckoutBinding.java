/*
 * Declares a binding that exposes an error TextView and a PaymentForm as final fields, each set
 * once at construction, plus a bindable CheckoutViewModel held in 'payment'. Subclasses implement
 * setPayment to decide how assigning the model reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.checkout.android_sdk.PaymentForm;

import app.viewmodel.CheckoutViewModel;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView errorText;

  @NonNull
  public final PaymentForm paymentForm;

  @Bindable
  protected CheckoutViewModel payment;

  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentForm paymentForm, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentForm = paymentForm;
    this.errorText = errorText;
  }

  public abstract void setPayment(@Nullable CheckoutViewModel payment);
}
