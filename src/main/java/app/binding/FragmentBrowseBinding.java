/*
 * Declares the views of the browse screen layout and its bound view model as a data-binding base
 * class. Its constructor receives views that were already inflated, from a double-tap player view
 * with its overlay to a recycler view and a swipe-to-refresh wrapper, and keeps each in a public
 * final field, so the concrete subclass decides which inflated view fills which field. The view
 * model sits in a protected field and is set through the abstract setter, which lets the subclass
 * mark its bindings dirty whenever the model changes.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel3.BrowseViewModel;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentBrowseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final DoubleTapPlayerView playerView;

  @NonNull
  public final OrientationAwareRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final GifImageView bufferingGif;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final YouTubeOverlay youTubeOverlay;

  /**
   * Bindable so a property-change notification can be raised for it; it is null until setViewModel
   * runs, so any code reading it during binding has to handle null.
   */
  @Bindable
  protected BrowseViewModel viewModel;

  /**
   * _localFieldCount tells the base ViewDataBinding how many observable slots the subclass will
   * register; the view arguments are stored exactly as given, without checks.
   */
  protected FragmentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageButton backButton, ConstraintLayout controlsLayout,
      GifImageView loadingGif, FrameLayout playerContainer, DoubleTapPlayerView playerView,
      OrientationAwareRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      GifImageView bufferingGif, TextView titleText, AppCompatImageView thumbnailImage,
      YouTubeOverlay youTubeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = backButton;
    this.controlsLayout = controlsLayout;
    this.loadingGif = loadingGif;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.bufferingGif = bufferingGif;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.youTubeOverlay = youTubeOverlay;
  }

  /**
   * Nullable, so a caller may clear the model; the implementation shown stores it, marks it dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BrowseViewModel viewModel);
}
