/*
 * Displays a horizontal rail of image items in a RecyclerView. The constructor stores the rail
 * settings and works out the screen width and column count once. onCreateViewHolder inflates each
 * item layout, and the holder sizes its containers from those values. onBindViewHolder wraps each
 * position in an ImageRailItemViewModel and hands it to the holder's binding.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import app.binding.FragmentImageRailBinding;
import app.callback.SearchListener;
import app.viewmodel2.ImageRailItemViewModel;

import java.util.List;

public class ImageRailAdapter extends RecyclerView.Adapter<ImageRailAdapter.RailViewHolder> {

    private final List<ListRailsModel> railItems;
    private final long categoryId;
    private final long railId;
    private final String title;
    private final SearchListener style;
    /**
     * Wrapped in an ObservableField and unboxed in onBindViewHolder; the constructor fills it from
     * a primitive boolean.
     */
    private final ObservableField<Boolean> visible;
    private final boolean landscape;
    private final int railType;
    private final int count;
    private final boolean showTitle;
    private final boolean fullWidth;
    private final Context context;
    private final int screenWidth;
    /**
     * Divisor for every item width; the cast to int truncates, so with a 1080px screen and a count
     * of 3.0 the width is (1080 - 70.2) / 3 = 336.6, giving 336.
     */
    private final Double columnCount;

    public ImageRailAdapter(Context context, String title, List<ListRailsModel> railItems, long categoryId, long railId, SearchListener style,
                            boolean visible, int railType, boolean landscape, boolean showTitle, boolean fullWidth, int count) {
        // The list is kept by reference, so getItemCount and binding read whatever it holds at the
        // time.
        this.railItems = railItems;
        this.railId = railId;
        this.categoryId = categoryId;
        this.railType = railType;
        this.style = style;
        this.visible = new ObservableField<>(visible);
        this.landscape = landscape;
        this.showTitle = showTitle;
        this.count = count;
        this.fullWidth = fullWidth;
        this.title = title;
        screenWidth = Helper.getScreenWidth(context);
        this.context = context;
        // rail types 45, 46 and 9 use the concert column count
        this.columnCount = (railType == 45 || railType == 46 ||
                railType == 9)
                ? Helper.getCountConcert(context, landscape) : Helper.getCountWithLandscape(context, landscape);
    }

    @Override
    public void onBindViewHolder(@NonNull RailViewHolder holder, final int position) {
        boolean isVisible = visible.get();
        // The view model gets the same column-based width that the holder gives non-44 rails, plus
        // the whole list and this position.
        holder.bind(new ImageRailItemViewModel(isVisible, railItems, title, position, context, railId, categoryId,
                (int) ((screenWidth - screenWidth *  0.065) / columnCount),
                style, landscape, showTitle, fullWidth, railType, count));
        // The item name becomes the image's accessibility description for this position.
        holder.binding.leftImage.setContentDescription(railItems.get(position).getName());
    }

    @NonNull
    @Override
    public RailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views itself.
        FragmentImageRailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.fragment_image_rail, parent, false);
        return new RailViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return railItems.size();
    }

    /**
     * Non-static so it can read railType, screenWidth and columnCount from the adapter.
     */
    public class RailViewHolder extends RecyclerView.ViewHolder {
        final FragmentImageRailBinding binding;

        public RailViewHolder(FragmentImageRailBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;

            // rail type 44 fits two items across the screen
            if (railType != 44) {
                // Widths are set once when the holder is created, not on each bind.
                binding.buttonsLayout.getLayoutParams().width =
                        (int) ((screenWidth - screenWidth *  0.065) / columnCount);
                binding.frameContainer.getLayoutParams().width =
                        (int) ((screenWidth - screenWidth *  0.065) / columnCount);
            } else {
                // For a 1080px screen, (1080 - 16.2) / 2 = 531.9, giving 531px per item.
                binding.buttonsLayout.getLayoutParams().width = (int) ((screenWidth - screenWidth * 0.015) / 2);
                binding.frameContainer.getLayoutParams().width = (int) ((screenWidth - screenWidth * 0.015) / 2);
            }
        }

        public void bind(ImageRailItemViewModel model) {
            // Each bind replaces the previous model, so a recycled holder shows only its new
            // position.
            binding.setModel(model);
        }
    }
}
