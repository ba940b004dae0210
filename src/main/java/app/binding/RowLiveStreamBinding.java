/*
 * Abstract binding holder for a row with a root LinearLayout, a carousel pager and a RecyclerView.
 * It declares no bindable variable and only keeps the view references that a subclass passes in
 * after mapping the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.view.custom.CarouselViewPager;

public abstract class RowLiveStreamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CarouselViewPager pagerCarousel;

  @NonNull
  public final RecyclerView rvList;

  protected RowLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, CarouselViewPager pagerCarousel, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.pagerCarousel = pagerCarousel;
    this.rvList = rvList;
  }

}
