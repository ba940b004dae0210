/*
 * Renders search results as a vertical list of rails and picks a layout and bind routine from each
 * rail's item type. Types 1, 2, 3, 5, 9, 23 and 45 become horizontal carousels, types 10 to 13, 20
 * and 21 become music rows, and type 8 becomes a programmes list. Each holder builds its view
 * model from the rail, the adapter's mode and the current searching flag. The mode, fixed at
 * construction, decides whether empty carousel rails are hidden, and the listeners and host
 * fragment are handed on to the view models.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Helper;

import app.binding.ItemProgramsListSearchBinding;
import app.binding.ItemSearchMusicRailsBinding;
import app.binding.ItemRailsSearchBinding;
import app.callback.CountListener;
import app.callback.OpenPlaylistListener;
import app.callback.RailsListener;
import app.ui.fragment.SearchTabDetailsFragment;
import app.viewmodel2.RailViewModel;
import app.viewmodel2.SearchRailViewModel;
import app.viewmodel2.MusicSearchRailViewModel;

import java.util.List;

public class SearchRailsAdapter extends RecyclerView.Adapter<SearchRailsAdapter.BaseRailViewHolder> {

    /**
     * Steers binding: modes 0 and 5 hide empty carousels, mode 3 forces showMore on carousels, and
     * only mode 0 builds list models with their fourth flag false.
     */
    private final int mode;
    private final Context context;
    private final List<Rail> rails;
    /**
     * Read when view models are built, so setSearching only affects rails bound afterwards.
     */
    private boolean searching = false;
    private final OpenPlaylistListener callback;
    private final SearchTabDetailsFragment fragmentHost;
    private final CountListener railListener;
    private final RailsListener playbackListener;

    public SearchRailsAdapter(Context context,
                        List<Rail> rails,
                        int mode,
                        OpenPlaylistListener callback,
                        CountListener railListener,
                        RailsListener playbackListener,
                        SearchTabDetailsFragment fragmentHost) {
        this.context = context;
        this.rails = rails;
        this.callback = callback;
        this.mode = mode;
        this.railListener = railListener;
        this.playbackListener = playbackListener;
        this.fragmentHost = fragmentHost;
    }

    @NonNull
    @Override
    public BaseRailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRailViewHolder baseHolder = null;

        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 9:
            case 23:
            case 45: {
                ItemRailsSearchBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_rails_search,
                        parent,
                        false);
                baseHolder = new RailCarouselViewHolder(binding);
            }
            break;
            // These types and the 20/21 case below inflate the same music layout and holder; they
            // differ only in how onBindViewHolder binds them.
            case 10:
            case 11:
            case 12:
            case 13: {
                ItemSearchMusicRailsBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_search_music_rails,
                        parent,
                        false);
                baseHolder = new RailMusicViewHolder(binding);
            }
            break;
            case 20:
            case 21: {
                ItemSearchMusicRailsBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_search_music_rails,
                        parent,
                        false);
                baseHolder = new RailMusicViewHolder(binding);
            }
            break;
            case 8: {
                ItemProgramsListSearchBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_programs_list_search,
                        parent,
                        false);
                baseHolder = new RailSearchViewHolder(binding);
            }
            break;
            default:
                break;
        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRailViewHolder holder, int position) {
        // Dispatches on the holder's type, which getItemViewType took from the rail, so each cast
        // below matches the holder created for that type.
        switch (holder.getItemViewType()) {
            // Plain carousels are built with showMore true and get no touch listener on their
            // inner list.
            case 1:
            case 2:
            case 23:
                ((RailCarouselViewHolder) holder).bindCarousel(rails.get(position), position, true, holder, false, false);
                break;
            // Scrollable carousels are built with showMore false, their inner list keeps
            // horizontal drags from the parent, and only type 45 marks the rail as live-only.
            case 3:
            case 5:
            case 9:
            case 45:
                ((RailCarouselViewHolder) holder).bindCarousel(rails.get(position),
                        position,
                        false,
                        holder, true, holder.getItemViewType() == 45);
                break;
            // Among music rails only type 20 is built with showMore false; the type number itself
            // is passed on as the model's id.
            case 20:
                ((RailMusicViewHolder) holder).bindMusic(rails.get(position), position, false, 20);
                break;
            case 21:
                ((RailMusicViewHolder) holder).bindMusic(rails.get(position), position, true, 21);
                break;
            case 10:
                ((RailMusicViewHolder) holder).bindMusic(rails.get(position), position, true, 10);
                break;
            case 11:
                ((RailMusicViewHolder) holder).bindMusic(rails.get(position), position, true, 11);
                break;
            case 12:
                ((RailMusicViewHolder) holder).bindMusic(rails.get(position), position, true, 12);
                break;
            case 8:
                ((RailSearchViewHolder) holder).bindSearch(rails.get(position), position);
                break;
            case 13:
                ((RailMusicViewHolder) holder).bindMusic(rails.get(position), position, true, 13);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return rails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The rail's own item type is the view type, so rails of one type share recycled holders.
        return rails.get(position).getItemType();
    }

    public void setSearching(boolean enabled) {
        searching = enabled;
    }

    /**
     * Common base so one adapter can hold the three holder kinds below.
     */
    public static class BaseRailViewHolder extends RecyclerView.ViewHolder {
        public BaseRailViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class RailCarouselViewHolder extends BaseRailViewHolder {

        final ItemRailsSearchBinding binding;
        /**
         * The touch listener added by the latest bind, kept so that a rebind of a recycled holder
         * can remove it first.
         */
        private RecyclerView.OnItemTouchListener scrollTouchListener;

        public RailCarouselViewHolder(ItemRailsSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * When called from onBindViewHolder, holder is this same view holder, and its itemView is
         * the view whose visibility gets toggled.
         */
        public void bindCarousel(Rail rail, int position, boolean showMore, BaseRailViewHolder holder, boolean enableScroll, boolean isLiveOnly) {
            // Runs on every bind, so a rebind without scrolling also drops the listener a recycled
            // holder got earlier; without it, listeners from earlier rails would pile up on the
            // same inner list.
            if (scrollTouchListener != null) {
                binding.recyclerView.removeOnItemTouchListener(scrollTouchListener);
                scrollTouchListener = null;
            }
            if (enableScroll) {
                // Replaces the touch listener of any earlier bind on each bind that has enableScroll.
                // The listener removes itself the first time it finds the list unable to scroll either way.
                binding.recyclerView.addOnItemTouchListener(
                        scrollTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
                            @Override
                            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                                final ViewParent parent = rv.getParent();
                                int action = e.getAction();
                                boolean forward = rv.canScrollHorizontally(-1);
                                boolean backward = rv.canScrollHorizontally(1);
                                // When the content fits, moves are handed back to the parent. The
                                // listener detaches itself and returns false, so the child items
                                // still receive the event.
                                if (!backward && !forward) {
                                    if (action == MotionEvent.ACTION_MOVE) {
                                        parent.requestDisallowInterceptTouchEvent(false);
                                    }

                                    rv.removeOnItemTouchListener(this);
                                    return false;
                                }

                                // While the list can still scroll, a move asks the parent not to
                                // intercept, so horizontal drags stay with the inner list;
                                // returning false leaves the event to the list's own handling.
                                if (action == MotionEvent.ACTION_MOVE) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }

                                return false;
                            }
                        }
                );
            }

            if (rail.getList() != null && rail.getList().size() > 0) {
                holder.itemView.setVisibility(View.VISIBLE);
                // For mode 0 this model is replaced by the one built just below, so the model that
                // stays carries the caller's showMore; only mode 3 forces showMore to true.
                if (mode == 0) {
                    binding.setModel(new SearchRailViewModel(rail, context, false, searching, isLiveOnly, railListener));
                    binding.getModel().setPosition(position);
                }

                if (mode == 3)
                    binding.setModel(new SearchRailViewModel(rail, context, true, searching, isLiveOnly, railListener));
                else
                    binding.setModel(new SearchRailViewModel(rail, context, showMore, searching, isLiveOnly, railListener));
                binding.getModel().setPosition(position);

            } else if (mode == 5 || mode == 0) {
                // Reached for an empty or null list; the row is hidden only in modes 0 and 5, and
                // any other mode leaves the visibility and model from the previous bind.
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    public class RailSearchViewHolder extends BaseRailViewHolder {

        final ItemProgramsListSearchBinding binding;

        public RailSearchViewHolder(ItemProgramsListSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindSearch(Rail rail, int position) {
            // The showMore flag is set only past nine items, so 10 items give true and 9 give
            // false.
            boolean showMore = rail.getList() != null && rail.getList().size() > 9;

            if (rail.getList() != null && rail.getList().size() > 0) {
                if (mode == 0) {
                    binding.setViewModel(new RailViewModel(rail, showMore, context, false, searching, railListener));
                } else {
                    binding.setViewModel(new RailViewModel(rail, showMore, context, true, searching, railListener));
                }
                binding.getViewModel().setPosition(position);
            } else {
                // Clearing the model keeps a recycled holder from showing the previous rail when
                // this one has no items.
                binding.setViewModel(null);
            }
        }
    }

    public class RailMusicViewHolder extends BaseRailViewHolder {

        final ItemSearchMusicRailsBinding binding;

        public RailMusicViewHolder(ItemSearchMusicRailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindMusic(Rail rail, int position, boolean showMore, int id) {

            // The overflow menu is offered only for more than three items, so 4 items give true
            // and 3 give false.
            boolean showMoreMenu = rail.getList() != null && rail.getList().size() > 3;

            if (rail.getList() != null && rail.getList().size() > 0) {
                binding.headerContainer.setVisibility(View.VISIBLE);
                // A model is built only for a fresh binding or a different rail; the same object,
                // or one that Helper.equalLists judges equal, keeps the existing model with the
                // position and flags it was built with.
                boolean isNew = binding.getPlaylist() == null;

                if (isNew || !(binding.getPlaylist().rail == rail || Helper.equalLists(binding.getPlaylist().rail, rail))) {
                    binding.setPlaylist(new MusicSearchRailViewModel(rail, showMoreMenu, context, showMore, searching, id, callback, railListener, playbackListener, fragmentHost));
                    binding.getPlaylist().setPosition(position);
                }
            } else {
                // Only the header is hidden for an empty rail; the earlier playlist model stays
                // bound.
                binding.headerContainer.setVisibility(View.GONE);
            }
        }
    }
}
