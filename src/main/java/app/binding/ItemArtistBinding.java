/*
 * Declares the view references and bindable state for an artist item layout: a RelativeLayout root
 * and an included artist view-holder binding, with most setters left abstract for the
 * implementation class.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

public abstract class ItemArtistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The binding of the included view holder; the implementation forwards its staged values to it.
   */
  @NonNull
  public final ViewHolderArtistBinding headerBinding;

  @Bindable
  protected ListRailsModel listRails;

  @Bindable
  protected Boolean flagD;

  @Bindable
  protected Boolean flagE;

  @Bindable
  protected Integer countF;

  @Bindable
  protected Boolean flagG;

  @Bindable
  protected Boolean flagH;

  /**
   * No setter for this field is declared here; only the implementation class exposes setIndex.
   */
  @Bindable
  protected Integer countI;

  /**
   * _localFieldCount sizes the base class's table of observed objects.
   */
  protected ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ViewHolderArtistBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
  }

  public abstract void setFlagD(@Nullable Boolean flagD);

  public abstract void setFlagE(@Nullable Boolean flagE);

  public abstract void setFlagG(@Nullable Boolean flagG);

  public abstract void setCountF(@Nullable Integer countF);

  public abstract void setFlagH(@Nullable Boolean flagH);

  public abstract void setListRails(@Nullable ListRailsModel listRails);
}
