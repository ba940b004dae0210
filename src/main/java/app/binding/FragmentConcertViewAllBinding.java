/*
 * Holds the six views of a tabbed screen as final public fields, which the constructor sets once,
 * plus a bindable ConcertViewAllViewModel that a subclass sets through setTabModel. The
 * constructor's view arguments are positional, so a subclass must pass them in the declared order:
 * container, header, pager, tabContainer, tabs, titleText.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel3.ConcertViewAllViewModel;

/**
 * Base for a tabbed layout with a ViewPager2 and TabLayout, holding a ConcertViewAllViewModel. A
 * subclass does the binding.
 */
public abstract class FragmentConcertViewAllBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass reads this field when it binds, and setTabModel is the declared way to replace
   * it.
   */
  @Bindable
  protected ConcertViewAllViewModel mTabModel;

  protected FragmentConcertViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout header, ViewPager2 pager, LinearLayout tabContainer,
      TabLayout tabs, TextView titleText) {
    // _localFieldCount sizes the table of observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.pager = pager;
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.titleText = titleText;
  }

  /**
   * The annotation allows null here.
   */
  public abstract void setTabModel(@Nullable ConcertViewAllViewModel tabModel);
}
