/*
 * Declares the typed base of a data binding for an image rail card. It holds final references to
 * six views and a bindable model field, and leaves storing the model to a subclass through the
 * abstract setModel. The constructor forwards the binding component, root view and local field
 * count to ViewDataBinding, then keeps each view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ImageRailItemViewModel;

public abstract class FragmentImageRailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Typed as plain View because only generic View operations are needed on the divider.
   */
  @NonNull
  public final View divider;

  /**
   * Protected so that the implementing subclass can assign and read it. It stays null until a
   * model is set.
   */
  @Bindable
  protected ImageRailItemViewModel model;

  /**
   * Every view argument is kept in a final field.
   */
  protected FragmentImageRailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, ProgressBar spinner, LinearLayout buttonsLayout,
      FrameLayout frameContainer, View divider) {
    // _localFieldCount sizes the observable registration slots that the subclass may use.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.spinner = spinner;
    this.buttonsLayout = buttonsLayout;
    this.frameContainer = frameContainer;
    this.divider = divider;
  }

  /**
   * The signature accepts null.
   */
  public abstract void setModel(@Nullable ImageRailItemViewModel model);
}
