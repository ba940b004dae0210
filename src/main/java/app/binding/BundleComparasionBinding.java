/*
 * Declares the views of a screen with a close button, a container and a WebView, plus a bindable
 * FlagViewModel, for a subclass to wire up.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FlagViewModel;

public abstract class BundleComparasionBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  /**
   * Written by setWebModel in BundleComparasionBindingImpl.
   */
  @Bindable
  protected FlagViewModel webModel;

  /**
   * The views are passed in already cast from the subclass's slot array.
   */
  protected BundleComparasionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout container, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.webView = webView;
  }

  public abstract void setWebModel(@Nullable FlagViewModel webModel);
}
