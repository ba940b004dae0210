/*
 * Declares the views of a paged intro screen (a pager with a line indicator and a page label) and
 * the MyProfilesViewModel bound to them. The subclass supplies the views through the constructor
 * and implements setModel to store the model and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norretra.ios.view.custom.CarouselLineIndicator;

import app.viewmodel.MyProfilesViewModel;

public abstract class ActivityAppIntro2Binding extends ViewDataBinding {
  @NonNull
  public final CarouselLineIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatTextView pageLabel;

  @Bindable
  protected MyProfilesViewModel model;

  /**
   * Views are assigned in parameter order, so a subclass must pass them to match.
   */
  protected ActivityAppIntro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselLineIndicator indicator, ViewPager pager, AppCompatTextView pageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
    this.pageLabel = pageLabel;
  }

  public abstract void setModel(@Nullable MyProfilesViewModel model);
}
