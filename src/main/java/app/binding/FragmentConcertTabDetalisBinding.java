/*
 * Holds an empty-state layout, a loading GIF view and a list, each assigned once after the base
 * binding is set up. It also holds the bindable viewModel field that a subclass fills through the
 * abstract setViewModel. Callers attach a model through that setter rather than writing the field,
 * which is protected.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.ConcertRailViewModel;

/**
 * Final view references set once; a subclass binds them from ConcertRailViewModel.
 */
public abstract class FragmentConcertTabDetalisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final RecyclerView gifList;

  @Bindable
  protected ConcertRailViewModel viewModel;

  protected FragmentConcertTabDetalisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, GifImageView loadingGif, RecyclerView gifList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.loadingGif = loadingGif;
    this.gifList = gifList;
  }

  public abstract void setViewModel(@Nullable ConcertRailViewModel viewModel);

}
