/*
 * Abstract data-binding base for a search playlist item. It holds the included layout's binding as
 * toolbar, fixed at construction, and three bindable variables whose storage is left to the
 * subclass's setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

public abstract class ItemPlaylistSearchBinding extends ViewDataBinding {
  @Bindable
  protected ListRailsModel mRails;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mVisible;

  /**
   * Public and final, so callers can reach the included binding but cannot swap it.
   */
  @NonNull
  public final ViewHolderPlaylistSearchBinding toolbar;

  protected ItemPlaylistSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewHolderPlaylistSearchBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setRails(@Nullable ListRailsModel rails);

  public abstract void setPosition(@Nullable Integer position);
}
