/*
 * Declares the fields shared by the music search parent row binding: the root layout, the nested
 * row binding for the included layout, and three bindable values. Subclasses store those values
 * through the three abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

public abstract class ItemMusicSearchParentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ItemMusicSearchBinding row;

  @Bindable
  protected ListRailsModel listItem;

  @Bindable
  protected Boolean flagD;

  @Bindable
  protected Integer countE;

  protected ItemMusicSearchParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ItemMusicSearchBinding row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.row = row;
  }

  /**
   * The implementation stores this value in flagD, and setPosition stores its value in countE.
   */
  public abstract void setShowDivider(@Nullable Boolean flagD);

  public abstract void setPosition(@Nullable Integer countE);

  public abstract void setListItem(@Nullable ListRailsModel listItem);
}
