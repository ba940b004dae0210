/*
 * Pages images in a ViewPager: each page is a fresh slidingimages_layout view whose image
 * Helper.LoadImage fills, with a progress bar and a default_9_16 placeholder. The page view itself
 * serves as the page key. instantiateItem adds it and returns it, isViewFromObject matches it by
 * equality, and destroyItem removes it.
 */
package app.rails;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;

import java.util.List;

import app.slides.SlideImage;

public class SlidingImagesAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final List<SlideImage> images;

    public SlidingImagesAdapter(Context context, List<SlideImage> images) {
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ProgressBar progressBar = imageLayout.findViewById(R.id.progress);
        // The ImageView id comes from the com.hbb20 library's R class, not the app's.
        final ImageView imageView = imageLayout.findViewById(com.hbb20.R.id.image);

        // Each page loads its image when the pager instantiates it, not up front.
        Helper.LoadImage(progressBar, imageView, images.get(position).getImage(), R.drawable.default_9_16, 0, null);

        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
