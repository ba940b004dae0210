/*
 * Keeps fixed references to a layout's container and caption text view, which a data-binding
 * subclass hands in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView captionText;

  protected CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView captionText) {
    // The binding component, root view and local field count go straight to ViewDataBinding; only
    // the two views are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.captionText = captionText;
  }
}
