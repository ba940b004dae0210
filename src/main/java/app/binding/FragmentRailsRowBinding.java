/*
 * Declares the view fields and the bindable model slot of a rail row layout binding, and leaves
 * the model setter to a subclass that decides how a new model is observed and pushed into the
 * views. The subclass constructor hands in each view already found in the inflated layout, and
 * this base stores each one once as a final reference. Callers then read the views directly and
 * get the current model back through getModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RailHeaderViewModel;
import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

public abstract class FragmentRailsRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final OrientationAwareRecyclerView rvItems;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Holds the view model last passed to setModel; the subclass writes it and reads it both while
   * binding and while handling header clicks.
   */
  @Bindable
  protected RailHeaderViewModel model;

  protected FragmentRailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, View viewDivider, LinearLayout layoutTop, ImageView ivBadge,
      LinearLayout layoutBottom, OrientationAwareRecyclerView rvItems, AppCompatTextView tvTitle,
      RelativeLayout layoutHeader, AppCompatTextView tvSubtitle, AppCompatImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.viewDivider = viewDivider;
    this.layoutTop = layoutTop;
    this.ivBadge = ivBadge;
    this.layoutBottom = layoutBottom;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
    this.layoutHeader = layoutHeader;
    this.tvSubtitle = tvSubtitle;
    this.ivAvatar = ivAvatar;
  }

  @Nullable
  public RailHeaderViewModel getModel() {
    return model;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model is accepted.
   */
  public abstract void setModel(@Nullable RailHeaderViewModel model);

}
