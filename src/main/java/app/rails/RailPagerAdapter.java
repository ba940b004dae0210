package app.rails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.ConcretItemBinding;
import app.callback.IndexFlagListener;
import app.callback.IndexPickListener;
import app.callback.ItemActionListener;
import app.viewmodel2.LiveEventViewModel;

/**
 * The pages of the concert pager (ConcertDetailsActivity's ViewPager2): one concert card each
 * (LiveEventViewModel). A card's description is open on every page or on none; while it is open
 * the pager does not slide on its own. The cards update their live progress only while the
 * adapter is active (the screen in the foreground). The list is the screen's, kept by reference.
 */
public class RailPagerAdapter extends RecyclerView.Adapter<RailPagerAdapter.PageHolder> {

    private final Activity activity;
    private final List<ListRailsModel> concerts;
    private final IndexFlagListener likeListener;
    private final ItemActionListener actionListener;
    private final IndexPickListener pickListener;
    private final boolean guest;
    private final List<LiveEventViewModel> shown = new ArrayList<>();
    private boolean expanded;
    private boolean active = true;

    public RailPagerAdapter(Activity activity, List<ListRailsModel> concerts, IndexFlagListener likeListener,
                            ItemActionListener actionListener, IndexPickListener pickListener, boolean guest) {
        this.activity = activity;
        this.concerts = concerts;
        this.likeListener = likeListener;
        this.actionListener = actionListener;
        this.pickListener = pickListener;
        this.guest = guest;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConcretItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.concret_item, parent, false);
        return new PageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        ListRailsModel concert = concerts.get(position);
        if (holder.model != null) {
            holder.model.setAutoRefresh(false);
            shown.remove(holder.model);
        }
        LiveEventViewModel model = new LiveEventViewModel(activity, concert.getLifeCycle() == 5, position, expanded,
                concert, this::onExpandedChanged, likeListener, actionListener);
        model.setAutoRefresh(active);
        holder.model = model;
        shown.add(model);
        holder.binding.setItem(model);
    }

    @Override
    public void onViewRecycled(@NonNull PageHolder holder) {
        if (holder.model != null) {
            holder.model.setAutoRefresh(false);
            shown.remove(holder.model);
            holder.model = null;
        }
    }

    @Override
    public int getItemCount() {
        return concerts.size();
    }

    /** A card opened or closed its description: every page follows. */
    private void onExpandedChanged(boolean isExpanded) {
        expanded = isExpanded;
        for (LiveEventViewModel model : shown) {
            model.setExpanded(isExpanded);
        }
    }

    /** The pager slides on its own only while no description is open. */
    public boolean isAutoSlideEnabled() {
        return !expanded;
    }

    public void setAutoSlideEnabled(boolean enabled) {
        onExpandedChanged(!enabled);
    }

    /** Live progress runs on the shown cards only while the screen is active. */
    public void setActive(boolean active) {
        this.active = active;
        for (LiveEventViewModel model : shown) {
            model.setAutoRefresh(active);
        }
    }

    /** The player finished this concert: its card is drawn again. */
    public void onPlayerEnded(long concertId) {
        for (int i = 0; i < concerts.size(); i++) {
            if (concerts.get(i).getId() == concertId) {
                notifyItemChanged(i);
            }
        }
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final ConcretItemBinding binding;
        LiveEventViewModel model;

        PageHolder(ConcretItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
