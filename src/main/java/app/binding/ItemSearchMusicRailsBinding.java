/*
 * Declares the views and the bindable MusicSearchRailViewModel of a search rail item: a root
 * LinearLayout, a recycler list, a header text, its container and an icon. A subclass implements
 * setPlaylist, which stores the view model in the protected field that getPlaylist returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

import app.viewmodel2.MusicSearchRailViewModel;

public abstract class ItemSearchMusicRailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final OrientationAwareRecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Set by the subclass's setPlaylist and read back by getPlaylist and executeBindings.
   */
  @Bindable
  protected MusicSearchRailViewModel playlist;

  protected ItemSearchMusicRailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, OrientationAwareRecyclerView recyclerList, AppCompatTextView header,
      RelativeLayout headerContainer, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recyclerList = recyclerList;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icon = icon;
  }

  /**
   * The implementation also registers the view model as observable slot 0 and schedules a rebind.
   */
  public abstract void setPlaylist(@Nullable MusicSearchRailViewModel playlist);

  @Nullable
  public MusicSearchRailViewModel getPlaylist() {
    return playlist;
  }
}
