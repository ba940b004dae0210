/*
 * Backs a classic ViewPager with one fragment_plan page per subscription plan, built on PagerBase
 * with the same list. Each instantiated page gets a SubscriptionItemViewModel stored in a map by
 * position, so updateSelection can later set the selected flag on every page still in the map.
 * Tapping a page's name reports its position to the PositionListener. setSelectedId only affects
 * pages built after the call, because the id is read when each view model is created.
 */
package app.rails;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;

import app.binding.FragmentPlanBinding;
import app.callback.FinishListener;
import app.callback.PositionListener;
import app.manager.PagerBase;
import app.viewmodel2.SubscriptionItemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PlanPagerAdapter extends PagerBase {
    /**
     * Entries are added in instantiateItem and never removed, even in destroyItem, so a re-created
     * page replaces the earlier model for its position.
     */
    private final HashMap<Integer, SubscriptionItemViewModel> viewModels = new HashMap<>();
    private final FinishListener planListener;
    private final List<SubscriptionsRespModel> subscriptions;
    final Context context;
    private final boolean enabled;
    private final PositionListener selectionListener;
    private long selectedId;

    public PlanPagerAdapter(Context context, List<SubscriptionsRespModel> plans, FinishListener listener, PositionListener selectionListener) {
        super(plans);
        planListener = listener;
        this.subscriptions = plans;
        this.context = context;
        this.enabled = true;
        this.selectionListener = selectionListener;
    }

    private void onPlanClicked(int position, View view) {
        selectionListener.onPositionChanged(position);
    }
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }
    public void updateSelection(int newPosition, int previousPosition) {
        // Equal positions skip the loop, so selecting the current page again changes nothing.
        if (newPosition != previousPosition) {
            // Positions whose page was never instantiated have no stored view model and are
            // skipped.
            for (int i = 0; i < subscriptions.size(); i++) {
                SubscriptionItemViewModel viewModel = viewModels.get(i);
                if (Objects.nonNull(viewModel)) {
                    // For example, moving from 0 to 2 sets page 2's flag to true and every other
                    // stored page's flag to false, so only one page shows as selected.
                    viewModel.selected.set(i == newPosition);
                }
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view is removed; its view model stays in viewModels.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // rebuild them all, which also creates fresh view models.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // An empty list produces no page and returns null.
        if (subscriptions.size() == 0) {
            return null;
        }
        FragmentPlanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_plan, container, false);
        SubscriptionItemViewModel viewModel = new SubscriptionItemViewModel(subscriptions, position, context, selectedId, enabled, planListener);
        viewModels.put(position, viewModel);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The tag is the fixed prefix followed by the position, so page 3 gets the prefix with 3
        // appended.
        binding.getRoot().setTag("ENCHANTED_VIEWPAGER_POSITION" + position);
        options.inScaled = false;
        // The view is attached to the container here because ViewPager expects instantiateItem to
        // add it; the returned root is the key that isViewFromObject compares against.
        container.addView(binding.getRoot());
        binding.setBadgeCount(position);
        binding.setProfile(planListener);
        binding.setDetails(viewModel);
        // Only the name text reports the position; taps elsewhere on the page do not.
        binding.nameText.setOnClickListener(v -> onPlanClicked(position, v));
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the root view itself as the key.
        return view == object;
    }
}
