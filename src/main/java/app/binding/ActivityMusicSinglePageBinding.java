/*
 * Declares the views and bindable feed model for a single music page screen: a scroll container,
 * two RecyclerView lists, a discrete-scroll carousel, a progress bar, an expandable description,
 * an image, a GIF view and previous/next buttons. The views arrive already looked up and are kept
 * in public final fields. A subclass stores the feed and binds its values to them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.MusicSinglePageViewModel;

public abstract class ActivityMusicSinglePageBinding extends ViewDataBinding {

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final DiscreteScrollView discreteCarousel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReadMoreThreeDotsTextView descriptionText;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final GifImageView gifView;

  /**
   * Set only through the subclass's setFeed; it may be null.
   */
  @Bindable
  protected MusicSinglePageViewModel feed;

  /**
   * Subclasses must pass the views in this parameter order, which differs from the field order.
   * topList and carousel share a type, so swapping them would compile and bind the wrong list.
   */
  protected ActivityMusicSinglePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView topList, NestedScrollView scrollContainer, ImageView imageView,
      ImageButton prevButton, ImageButton nextButton, ConstraintLayout container,
      ProgressBar progressBar, RecyclerView carousel, DiscreteScrollView discreteCarousel,
      GifImageView gifView, ReadMoreThreeDotsTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topList = topList;
    this.scrollContainer = scrollContainer;
    this.imageView = imageView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.container = container;
    this.progressBar = progressBar;
    this.carousel = carousel;
    this.discreteCarousel = discreteCarousel;
    this.gifView = gifView;
    this.descriptionText = descriptionText;
  }

  /**
   * Implementations receive the new feed, or null, and are expected to schedule a rebind.
   */
  public abstract void setFeed(@Nullable MusicSinglePageViewModel feed);
}
