/*
 * Holds the typed views of the change-language layout and the bindable ProfileSettingsViewModel. A
 * subclass passes the views into the constructor and implements setModel to push the model into
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ProfileSettingsViewModel;
import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ProfileSettingsViewModel model;

  protected ActivityChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutList, RecyclerView rvItems, GifImageView gifLoading, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutList = layoutList;
    this.rvItems = rvItems;
    this.gifLoading = gifLoading;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted.
   */
  public abstract void setModel(@Nullable ProfileSettingsViewModel model);

}
