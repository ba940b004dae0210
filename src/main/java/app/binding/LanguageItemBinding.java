/*
 * Holds the views of one language list item for data binding: the icon, container, content layout
 * and label are fixed when constructed, while the item's view model can be replaced later through
 * setItemModel, which a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.LanguageItemViewModel;

public abstract class LanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView label;

  /**
   * Marked bindable so that binding expressions can read this model; null until a model is set.
   */
  @Bindable
  protected LanguageItemViewModel itemModel;

  protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, LinearLayout content, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.content = content;
    this.label = label;
  }

  /**
   * Accepts null, which clears the model.
   */
  public abstract void setItemModel(@Nullable LanguageItemViewModel itemModel);
}
