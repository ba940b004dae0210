/*
 * Abstract holder for one program row: a subclass constructor passes in the icon, container and
 * two text views, and subclasses keep three bindable variables current through the abstract
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.holders.RailItemViewHolder;
import app.model.AdvertisementConfig;

import com.norretra.ios.service.repository.model.resp.program.Program;

/**
 * UI element for program items.
 */
public abstract class LiveRowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  // variables
  @Bindable
  protected Program mProgram;
  @Bindable
  protected AdvertisementConfig mPlaybackState;
  @Bindable
  protected RailItemViewHolder mOfflineState;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * registers, which is 1 in LiveRowBindingImpl.
   */
  protected LiveRowBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView icon, LinearLayout container,
                                TextView title, TextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.container = container;
    // The title and subtitle parameters land in titleView and subtitleView.
    this.titleView = title;
    this.subtitleView = subtitle;
  }

  /**
   * LiveRowBindingImpl stores the value in mProgram, marks it dirty and requests a rebind.
   */
  public abstract void setProgram(@Nullable Program item);

  public abstract void setPlaybackState(@Nullable AdvertisementConfig item);

  public abstract void setOfflineState(@Nullable RailItemViewHolder item);
}
