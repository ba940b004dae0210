/*
 * Abstract base for the view-all rail screen: it holds five final view references and a @Bindable
 * ViewAllRailViewModel, and leaves setModel to a subclass.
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

import app.viewmodel3.ViewAllRailViewModel;

public abstract class FragmentViewAllBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until setModel runs; FragmentViewAllBindingImpl reads it when binding and when the close
   * button is tapped.
   */
  @Bindable
  protected ViewAllRailViewModel model;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers; the
   * implementation passes 3.
   */
  protected FragmentViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView, GifImageView loadingGif,
      ConstraintLayout contentLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.loadingGif = loadingGif;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
  }

  public abstract void setModel(@Nullable ViewAllRailViewModel model);
}
