/*
 * Declares the view references and the bindable ArtistsViewModel for the drawer albums screen. A
 * subclass supplies the views through the constructor and implements setItem to store the model
 * and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.ArtistsViewModel;
import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentDrawerAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ArtistsViewModel item;

  protected FragmentDrawerAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, RecyclerView rvItems, GifImageView gifLoading,
      ConstraintLayout layoutRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rvItems = rvItems;
    this.gifLoading = gifLoading;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted.
   */
  public abstract void setItem(@Nullable ArtistsViewModel item);

}
