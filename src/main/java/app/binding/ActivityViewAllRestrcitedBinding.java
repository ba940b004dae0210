/*
 * Declares the typed handle for a screen with a list, an empty-state text, a loading animation and
 * a container. The five non-null views are fixed at construction. A bindable
 * PromotedMusicViewModel is stored by the subclass in setModel before it rebinds.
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

import app.viewmodel.PromotedMusicViewModel;

public abstract class ActivityViewAllRestrcitedBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final GifImageView gifView;

  /**
   * This is null until setModel is called. The subclass reads it on every binding pass and on
   * every back-button click.
   */
  @Bindable
  protected PromotedMusicViewModel model;

  protected ActivityViewAllRestrcitedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RecyclerView recycler, GifImageView gifView, ConstraintLayout container,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recycler = recycler;
    this.gifView = gifView;
    this.container = container;
    this.emptyText = emptyText;
  }

  public abstract void setModel(@Nullable PromotedMusicViewModel model);
}
