/*
 * Keeps a label text view and a dialog view model for a data-binding subclass; the view is fixed
 * at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.DialogViewModel;

public abstract class LabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Marked bindable for binding expressions; the constructor never assigns it, so it is null right
   * after construction.
   */
  @Bindable
  protected DialogViewModel model;

  protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
