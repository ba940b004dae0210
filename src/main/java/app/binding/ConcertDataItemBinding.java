/*
 * Abstract base binding for a card layout that holds a GIF view. A subclass supplies the card,
 * content and GIF views through the constructor and implements setGifCardModel, which receives a
 * LiveItemViewModel or null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.LiveItemViewModel;
import pl.droidsonroids.gif.GifImageView;

/**
 * Base for a card layout showing a GIF, holding a LiveItemViewModel.
 */
public abstract class ConcertDataItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final GifImageView gif;

  /**
   * Null until setGifCardModel stores a value. Subclasses read it during their bind step.
   */
  @Bindable
  protected LiveItemViewModel gifCardModel;

  protected ConcertDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout content, GifImageView gif) {
    // _localFieldCount sizes the subclass's observable table.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.content = content;
    this.gif = gif;
  }

  public abstract void setGifCardModel(@Nullable LiveItemViewModel gifCardModel);
}
