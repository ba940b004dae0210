/*
 * Builds the pages of a classic ViewPager carousel from a list of rails, inflating one data-bound
 * image layout per page. Each page's view model receives the whole rail list and its own position.
 * The inflated root view itself is returned as the page key, which isViewFromObject compares by
 * identity and destroyItem removes from the container.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

import app.binding.CarouselImageRailBinding;
import app.viewmodel2.PromotionBannerViewModel;

public class CarouselPagerAdapter extends PagerAdapter {

    public final Context context;
    private final List<ListRailsModel> rails;

    public CarouselPagerAdapter(Context context, List<ListRailsModel> rails) {
        this.context = context;
        this.rails = rails;
    }

    @Override
    public int getCount() {
        // Caps the carousel at ten pages, so with 14 rails only positions 0 to 9 are ever
        // instantiated.
        return Math.min(rails.size(), 10);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        CarouselImageRailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.carousel_image_rail,
                container,
                false);
        binding.setItem(new PromotionBannerViewModel(context, rails, position));
        container.addView(binding.getRoot());
        binding.imageTwo.setContentDescription(rails.get(position).getName());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of the carousel_image_rail layout to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of
        // keeping ones bound to old rails.
        return POSITION_NONE;
    }
}
