/*
 * Declares the binding for a payment screen: a GIF view, a toolbar and a WebView, all resolved by
 * a subclass. It also holds a bindable PaymentViewModel, which subclasses set through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.PaymentViewModel;

public abstract class ActivityZainCashBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register. The three views arrive
   * already cast from the subclass's bindings array.
   */
  protected ActivityZainCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifView, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

}
