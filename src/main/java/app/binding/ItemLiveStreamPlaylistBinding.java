/*
 * Holds the views of a playlist row and the ChannelItemViewModel bound to them, while a subclass
 * does all the binding work. The constructor hands the component, root and observable count to
 * ViewDataBinding and keeps each view in a final field. setViewModel is the single way a new model
 * comes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ChannelItemViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

public abstract class ItemLiveStreamPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ReadMoreThreeDotsTextView descriptionText;

  @Bindable
  protected ChannelItemViewModel mViewModel;

  protected ItemLiveStreamPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ProgressBar progressBar, LinearLayout container, TextView titleText,
      ReadMoreThreeDotsTextView descriptionText) {
    // _localFieldCount sets how many observable slots the concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Null is accepted. The implementation then drops its field listeners, clears the texts and
   * ignores clicks.
   */
  public abstract void setViewModel(@Nullable ChannelItemViewModel viewModel);
}
