/*
 * Abstract base for a search row bound to a ListRailsModel. It keeps five public views given at
 * construction and two bindable variables, model and expanded. A subclass implements the setters
 * that change these variables.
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

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

/**
 * UI element bound to a {@link ListRailsModel}.
 */
public abstract class ViewHolderPlaylistSearchBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView artwork;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final View divider;
  // variables
  @Bindable
  protected ListRailsModel mModel;
  /**
   * Boxed, so expanded can be null as well as true or false.
   */
  @Bindable
  protected Boolean mExpanded;

  /**
   * Views of the same type are told apart only by their position, so a subclass must pass them in
   * this parameter order.
   */
  protected ViewHolderPlaylistSearchBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView artwork, LinearLayout container,
                               TextView titleView, TextView nameView, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.artwork = artwork;
    this.container = container;
    this.titleView = titleView;
    this.nameView = nameView;
    this.divider = divider;
  }

  public abstract void setModel(@Nullable ListRailsModel item);

  public abstract void setExpanded(@Nullable Boolean value);
}
