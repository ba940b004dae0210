/*
 * Holds the list, loading gif and empty-text views of a live channel screen, plus the
 * LiveChannelsViewModel they show, with all binding logic left to a subclass.
 * FragmentLiveStreamBindingImpl takes these views from bindings slots 6, 7 and 8 and tracks 7
 * observable fields. It reads every value through the model and sends button clicks back to it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.LiveChannelsViewModel;
import pl.droidsonroids.gif.GifImageView;

/**
 * Base for a list layout with loading and empty views, holding a LiveChannelsViewModel.
 */
public abstract class FragmentLiveStreamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final TextView emptyText;

  /**
   * Null is accepted: the subclass then sets every option value to false and ignores clicks.
   */
  @Bindable
  protected LiveChannelsViewModel mRecyclerModel;

  protected FragmentLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, GifImageView loadingGif, TextView emptyText) {
    // _localFieldCount sizes the subclass's observable table.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingGif = loadingGif;
    this.emptyText = emptyText;
  }

  public abstract void setRecyclerModel(@Nullable LiveChannelsViewModel recyclerModel);
}
