/*
 * Abstract data-binding base for the payment selection screen. The concrete subclass passes in the
 * five views and implements setViewModel, which stores the SelectPaymentViewModel in viewModel and
 * schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.SelectPaymentViewModel;

/**
 * Holds this layout's views as final fields, assigned once here; binding from SelectPaymentViewModel
 * happens in a subclass.
 */
public abstract class ActivitySelectPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected SelectPaymentViewModel viewModel;

  protected ActivitySelectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout container, GifImageView loadingGif,
      ConstraintLayout rootLayout, TextView emptyText) {
    // _localFieldCount is how many observable fields the subclass can register; the implementation
    // passes 1, for its single isVisible observer.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.loadingGif = loadingGif;
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable SelectPaymentViewModel viewModel);

}
