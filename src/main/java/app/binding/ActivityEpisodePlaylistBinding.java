/*
 * Declares the episode playlist screen's views (a back button, a list, a toolbar and a title) and
 * a bindable SearchViewModel slot. The subclass supplies setModel and the bind pass that fills the
 * title.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SearchViewModel;

public abstract class ActivityEpisodePlaylistBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can write it and its bind pass can read it; a null model
   * leads the subclass to set a null title.
   */
  @Bindable
  protected SearchViewModel model;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  protected ActivityEpisodePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView recyclerView, Toolbar toolbar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable SearchViewModel model);
}
