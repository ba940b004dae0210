/*
 * Abstract holder for a layout's root LinearLayout, a GifImageView and a RecyclerView, plus a
 * MediaActionViewModel that a subclass binds through setGifModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.MediaActionViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentSearchTabDetalisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gifRoot;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final RecyclerView gifList;

  /**
   * Kept for subclasses to store whatever setGifModel receives, which may be null.
   */
  @Bindable
  protected MediaActionViewModel gifModel;

  /**
   * The view references arrive already resolved and stay final; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected FragmentSearchTabDetalisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout gifRoot, GifImageView gifView, RecyclerView gifList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifRoot = gifRoot;
    this.gifView = gifView;
    this.gifList = gifList;
  }

  public abstract void setGifModel(@Nullable MediaActionViewModel gifModel);
}
