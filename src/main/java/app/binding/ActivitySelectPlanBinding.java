/*
 * Nine views are kept as typed final fields next to one bindable SubscriptionsViewModel. A
 * concrete subclass resolves the views from its inflated layout, hands them to the constructor in
 * parameter order, and supplies setViewPagerModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.WrapContentEnchantedViewPager;

import app.viewmodel.SubscriptionsViewModel;
import pl.droidsonroids.gif.GifImageView;

/**
 * Base for a pager layout with loading, empty and retry views, holding a SubscriptionsViewModel. A
 * subclass does the binding.
 */
public abstract class ActivitySelectPlanBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final WrapContentEnchantedViewPager pager;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected SubscriptionsViewModel mViewPagerModel;

  /**
   * The positional order of the nine views is a contract with the subclass. Same-typed neighbours,
   * such as loadingContainer and emptyContainer or titleText and messageText, would still compile
   * if swapped, yet the wrong views would be bound.
   */
  protected ActivitySelectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, ConstraintLayout container, FrameLayout loadingContainer,
      FrameLayout emptyContainer, WrapContentEnchantedViewPager pager, LinearLayout dotsLayout,
      GifImageView loadingGif, TextView titleText, TextView messageText) {
    // _localFieldCount sizes the table of observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    // Java requires the super call to come first, so the views are stored only after the base
    // binding is set up.
    this.retryButton = retryButton;
    this.container = container;
    this.loadingContainer = loadingContainer;
    this.emptyContainer = emptyContainer;
    this.pager = pager;
    this.dotsLayout = dotsLayout;
    this.loadingGif = loadingGif;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * The annotation accepts null. What a call does beyond that depends on the subclass.
   */
  public abstract void setViewPagerModel(@Nullable SubscriptionsViewModel viewPagerModel);
}
