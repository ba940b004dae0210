/*
 * Declares the binding surface for an episode playlist layout, made of seven view references fixed
 * at construction and one bindable EpisodeViewModel variable; a subclass supplies setDetailModel
 * and decides how model changes reach these views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.EpisodeViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

public abstract class FragmentEpisodePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final LinearLayout metaLayout;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ReadMoreThreeDotsTextView summaryText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final View separatorView;

  /**
   * Written by setDetailModel in the implementation and read on each binding pass and on each
   * click.
   */
  @Bindable
  protected EpisodeViewModel detailModel;

  /**
   * The views arrive already located by the caller, while the component, root and observable slot
   * count pass straight to ViewDataBinding.
   */
  protected FragmentEpisodePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbImage, ProgressBar spinner, LinearLayout metaLayout, TextView authorText,
      ReadMoreThreeDotsTextView summaryText, FrameLayout playerContainer, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.spinner = spinner;
    this.metaLayout = metaLayout;
    this.authorText = authorText;
    this.summaryText = summaryText;
    this.playerContainer = playerContainer;
    this.separatorView = separatorView;
  }

  /**
   * Accepts null, in which case the implementation binds empty, zero or false values.
   */
  public abstract void setDetailModel(@Nullable EpisodeViewModel detailModel);
}
