/*
 * Holds the four view references of an avatar card layout and the AvatarItemViewModel that card
 * shows, while setViewModel and all rebinding are left to a subclass.
 * FragmentImageWithDbBindingImpl fills the views from bindings slots 3, 1, 4 and 2. Its
 * setViewModel writes viewModel and then requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.AvatarItemViewModel;

/**
 * View references fixed at construction; setViewModel is left to a subclass.
 */
public abstract class FragmentImageWithDbBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null is allowed here: the subclass then unregisters every field, loads a null URL, uses
   * placeholder id 0 and passes a null selection.
   */
  @Bindable
  protected AvatarItemViewModel viewModel;

  /**
   * The parameter thumbnail is stored as thumbnailImage, so search by the field name.
   */
  protected FragmentImageWithDbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView thumbnail, ImageView playIcon, ProgressBar progressBar) {
    // _localFieldCount sets how many observable fields can hold listeners; the subclass passes 3,
    // one for each field it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbnailImage = thumbnail;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable AvatarItemViewModel viewModel);

}
