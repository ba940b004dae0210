/*
 * Feeds a vertical RecyclerView of rails: an optional cards header when screenType is 20, then one
 * row per Rail, shown as a horizontal tile row, an auto-scrolling image carousel, or, when
 * Helper.getIsTablet() is true and screenType is not 3, a trailer carousel. getItemViewType picks
 * the holder kind, onCreateViewHolder inflates its binding, and onBindViewHolder shifts the
 * position by headerOffset to read the rail. The carousel holder stores its pager in the shared
 * viewPager field, so scheduleAutoScroll and cancelAutoScroll can restart its 7-second timer from
 * touches and page events. The trailer holder and ScrollToSelectedListener share trailerPosition,
 * which the previous/next video handlers, scroll-end events and the deferred setup all read and
 * write.
 */
package app.rails;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.TrailerDataUtils;
import com.norretra.ios.utils.TrailerUtils;
import com.norretra.ios.utils.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.callback.NextVideoListener;
import app.callback.ResultListener;
import app.callback.SearchListener;
import app.callback.TimeListener;

import app.manager.NavigationBridge;
import app.viewmodel2.RailHeaderViewModel;
import app.viewmodel2.ThumbnailItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.binding.FragmentRailsCarouselTrailerBinding;
import app.binding.FragmentRailsCardsBinding;
import app.binding.FragmentRailsRowBinding;
import app.binding.FragmentRailsCarouselBinding;

public class RailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Rail> rails;
    /**
     * View type codes; tile rows use position + 3 instead, so their codes never collide with these
     * three.
     */
    private final int carouselType = 0;
    private final int cardsType = 1;
    private final int trailerType = 2;
    private final Handler handler;
    private final int screenType;
    private final NextVideoListener videoCallback;
    private final TimeListener trailerListener;
    /**
     * Index of the selected item in the trailer carousel; the trailer holder's handlers and scroll
     * listener write it, and ScrollToSelectedListener reads it after layout.
     */
    public int trailerPosition = 0;
    TrailerDataUtils trailerData;
    /**
     * When set, the next RailRowHolder bound rebuilds its header model even if its rail is
     * unchanged; bindRail clears the flag after that one rebuild.
     */
    public boolean pendingRebind = false;
    /**
     * Records whether the scroll listener last played or paused the player, so play() and pause()
     * run only on a change; it starts true, so nothing happens at the top until a pause has
     * occurred.
     */
    private boolean playbackActive = true;
    private Runnable autoScrollTask;
    private final SimpleExoPlayer player;
    /**
     * Pager of the most recently bound carousel; both auto-scroll methods do nothing while it is
     * null.
     */
    public HorizontalInfiniteCycleViewPager viewPager;
    /**
     * 1 when a cards header sits at position 0, else 0; it is added to the item count and
     * subtracted from positions before rails are indexed.
     */
    private int headerOffset = 0;

    private final SearchListener listener;

    private final Long userId;

    public RailListAdapter(Context context,
                         Long userId,
                         List<Rail> rails,
                         int screenType,
                         SearchListener listener,
                         SimpleExoPlayer player,
                         TrailerDataUtils trailerData,
                         NextVideoListener videoCallback,
                         TimeListener trailerListener) {
        this.listener = listener;
        this.trailerListener = trailerListener;
        this.context = context;
        this.userId = userId;
        this.rails = rails;
        this.screenType = screenType;
        this.videoCallback = videoCallback;
        this.trailerData = trailerData;
        // Main-looper handler that runs the delayed auto-scroll task.
        this.handler = new Handler(Looper.getMainLooper());
        this.player = player;
        // screenType 20 reserves position 0 for the cards header.
        if (screenType == 20)
            headerOffset++;
    }

    private void startAutoScroll() {
        // The direction argument is true when LauncherActivity.autoScrollDirection is 1 or less.
        viewPager.startAutoScroll(LauncherActivity.autoScrollDirection <= 1L);
    }

    /**
     * Restarts the 7-second countdown: the running scroll stops, any pending task is removed so at
     * most one is queued, and a new one is posted, so each call pushes the start back another 7 s.
     */
    public void scheduleAutoScroll() {
        if (viewPager != null) {
            viewPager.stopAutoScroll();
            if (autoScrollTask != null) handler.removeCallbacks(autoScrollTask);
            autoScrollTask = this::startAutoScroll;
            handler.postDelayed(this.autoScrollTask, 7000L);
        }
    }

    /**
     * Stops scrolling and drops any pending restart; only a later scheduleAutoScroll resumes it.
     */
    public void cancelAutoScroll() {
        if (viewPager != null) {
            if (autoScrollTask != null) handler.removeCallbacks(autoScrollTask);
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 6 rails with the cards header give 7 items.
        return rails.size() + headerOffset;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerOffset > 0) return cardsType;
        // Carousel rails become trailerType on tablets unless screenType is 3, and carouselType
        // otherwise; every other rail gets position + 3, so each tile row has a view type of its
        // own and its holder is reused only at that position. Example: with the header, a plain
        // rail at position 2 gets type 5, which onCreateViewHolder turns into a RailRowHolder.
        return rails.get(position - headerOffset).getCarousel() ? Helper.getIsTablet() && screenType != 3 ? trailerType : carouselType : position + 3;
    }

    @Override
    public void onAttachedToRecyclerView(final @NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Scrolling drives the shared player only on tablets, where carousels use trailers.
        if (Helper.getIsTablet()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The host list must use a LinearLayoutManager; requireNonNull throws if it
                    // has no layout manager at all.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager());
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition gives -1 when nothing is visible, which counts
                    // like position 0 here: playback resumes once the top item is first again and
                    // pauses once it has scrolled away.
                    if (first < 1) {
                        if (playbackActive) {
                            return;
                        }
                        if (player == null) return;
                        player.play();
                        playbackActive = true;
                    } else {
                        if (!playbackActive) {
                            return;
                        }
                        if (player == null) return;
                        player.pause();
                        playbackActive = false;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each rail holder takes its rail at position - headerOffset; the cards header needs no
        // rail.
        if (holder instanceof CardsHolder) {
            ((CardsHolder) holder).bindCards();
        } else if (holder instanceof RailRowHolder) {
            ((RailRowHolder) holder).bindRail(rails.get(position - headerOffset), position);
        } else if (holder instanceof CarouselHolder) {
            ((CarouselHolder) holder).bindCarousel(rails.get(position - headerOffset));
        } else if (holder instanceof TrailerCarouselHolder) {
            ((TrailerCarouselHolder) holder).bindTrailers(rails.get(position - headerOffset));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding;
        // Any type other than the three codes falls through to a tile row, which covers every
        // position + 3 type.
        if (viewType == cardsType) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_rails_cards, parent, false);
            return new CardsHolder((FragmentRailsCardsBinding) dataBinding);
        } else if (viewType == carouselType) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_rails_carousel, parent, false);
            return new CarouselHolder((FragmentRailsCarouselBinding) dataBinding);
        } else if (viewType == trailerType) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_rails_carousel_trailer, parent, false);
            return new TrailerCarouselHolder((FragmentRailsCarouselTrailerBinding) dataBinding);
        }
        dataBinding = dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_rails_row, parent, false);
        return new RailRowHolder((FragmentRailsRowBinding) dataBinding);
    }

    public class RailRowHolder extends RecyclerView.ViewHolder {
        final FragmentRailsRowBinding binding;

        /**
         * Sets up the row's horizontal tile list once per holder: start-edge snapping, a view pool
         * of its own rather than one shared across rows, and fixed size.
         */
        public RailRowHolder(FragmentRailsRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(binding.rvItems);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            binding.rvItems.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            binding.rvItems.setRecycledViewPool(viewPool);

            // onDraw is overridden empty, so the decoration paints no line and only its item
            // offsets take effect.
            binding.rvItems.addItemDecoration(new DividerItemDecoration(context, 1) {
                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                }
            });

            binding.rvItems.setHasFixedSize(true);

        }

        /**
         * Requires context to be an ExploreActivity; any other context makes the cast throw.
         */
        private void openRail(final Rail category, int position) {
            ((ExploreActivity) context).openDetailFragment(category.getId(),
                    screenType, category.getName(), category.isContinueWatching(), position, category.getItemType());
        }

        void bindRail(final Rail category, int position) {
            // The title shows for rails with more than 9 items, and always for continue-watching
            // rails.
            boolean isTitleVisible = category.getList() != null && category.getList().size() > 0 && category.getList().size() > 9;
            if (category.isContinueWatching()) {
                isTitleVisible = true;
            }

            // Rails with a null or empty list hide the header and keep whatever model was bound
            // before.
            if (category.getList() != null && category.getList().size() > 0) {
                binding.layoutHeader.setVisibility(View.VISIBLE);

                // Rebuild only when there is no model, a rebind was requested, or the rail is a
                // different object whose contents Helper.equalLists does not match; otherwise the
                // existing model and tiles stay.
                boolean shouldBind = binding.getModel() == null ||
                        pendingRebind ||
                        (binding.getModel().rail != category && !Helper.equalLists(binding.getModel().rail, category));

                if (shouldBind) {
                    // The click action captures this rail and position for openRail.
                    binding.setModel(new RailHeaderViewModel(category, isTitleVisible, category.isContinueWatching(), userId, context, () -> openRail(category, position), listener));
                    binding.getModel().setPosition(position);
                    pendingRebind = false;
                    // Item types 45 and 46 show a background badge, and type 45 with a positive
                    // getGetToMeIn also reports that value to trailerListener; other types hide
                    // the badge, while a 45 or 46 rail without a thumbnail leaves the badge as it
                    // was.
                    if (category.getItemType() == 45 || category.getItemType() == 46) {
                        if (category.getItemType() == 45 && trailerListener != null && category.getGetToMeIn() > 0)
                            trailerListener.onTimeChanged(category.getGetToMeIn());

                        if (category.getBackgroundThumbnail() != null) {
                            // The badge loads asynchronously and becomes visible only when Glide
                            // delivers the drawable; onLoadCleared does nothing, so the last
                            // drawable stays set.
                            Glide.with(context).load(Helper.getImageWithSid(category.getBackgroundThumbnail(), context, 25))
                                    .into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            binding.ivBadge.setVisibility(View.VISIBLE);
                                            binding.ivBadge.setImageDrawable(resource);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                        }
                    } else binding.ivBadge.setVisibility(View.GONE);
                }
                // The row's tiles are measured in this layout pass: bound later, the empty rows
                // would show the list's end at once and ask for the next page unscrolled.
                binding.executePendingBindings();
            } else {
                binding.layoutHeader.setVisibility(View.GONE);
            }
        }
    }

    public class CarouselHolder extends RecyclerView.ViewHolder {
        final FragmentRailsCarouselBinding binding;
        private ViewPager.OnPageChangeListener pageChangeListener;

        /**
         * Example: [a, b, c] with reverse gives a new list [c, b, a], and without reverse the same
         * list object comes back.
         */
        private <T> List<T> displayOrder(List<T> list, boolean reverse) {
            if (!reverse) return list;
            List<T> copy = new ArrayList<>(list);
            Collections.reverse(copy);
            return copy;
        }

        public CarouselHolder(FragmentRailsCarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Pauses auto-scroll while a finger drags and restarts the 7 s countdown on release or
         * cancel; returning false leaves the touch to the pager.
         */
        private boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    cancelAutoScroll();
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scheduleAutoScroll();
                    return false;
            }
            return false;
        }

        void bindCarousel(Rail category) {
            // Publishes this pager to the adapter, so the auto-scroll methods drive the carousel
            // bound most recently.
            viewPager = binding.viewPager;
            binding.indicator.setCount(category.getList().size());
            boolean ltr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR;
            // In right-to-left locales the pager gets a reversed copy, so the rail's own list
            // keeps its order across rebinds.
            CarouselPagerAdapter pagerAdapter = new CarouselPagerAdapter(context, displayOrder(category.getList(), !ltr));
            // The pager adapter is replaced only when there is none or the item count changed; a
            // rebind with the same count keeps the current adapter and its pages.
            if (binding.viewPager.getAdapter() == null || binding.viewPager.getAdapter().getCount() != category.getList().size()) {
                binding.viewPager.setAdapter(pagerAdapter);
            }
            // In the reversed list the rail's first item is last, so the pager and indicator start
            // there. Example: 5 items start at index 4.
            if (!ltr) {
                binding.viewPager.setCurrentItem(category.getList().size() - 1);
                binding.indicator.setSelect(category.getList().size() - 1);
            }
            scheduleAutoScroll();

            // Removing the previous listener keeps rebinds from stacking listeners on the same
            // pager.
            if (pageChangeListener != null) binding.viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                // Every scroll, selection and state change restarts the countdown, so auto-scroll
                // resumes only 7 s after the pager goes quiet.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    scheduleAutoScroll();
                }

                @Override
                public void onPageSelected(int position) {
                    // The indicator uses the pager's getRealItem rather than the raw position
                    // passed in.
                    binding.indicator.setSelect(binding.viewPager.getRealItem());
                    scheduleAutoScroll();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    scheduleAutoScroll();
                }
            };
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
            // Rebinding replaces the touch listener rather than adding another one.
            binding.viewPager.setOnTouchListener(this::onTouch);

        }
    }

    public class TrailerCarouselHolder extends RecyclerView.ViewHolder {
        final FragmentRailsCarouselTrailerBinding binding;
        /**
         * Kept so a rebind can remove the listener it added before.
         */
        private DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> scrollStateListener;

        public TrailerCarouselHolder(FragmentRailsCarouselTrailerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs 50 ms after bind: a one-shot layout listener scrolls to trailerPosition, and the
         * adapter marks the same index as selected.
         */
        private void setupAdapter(TrailerCarouselAdapter adapter) {
            binding.carouselView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToSelectedListener(this));
            adapter.changeSelection(trailerPosition);
        }

        void bindTrailers(Rail category) {
            boolean ltr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR;

            // Registers this rail's next and previous handlers with TrailerUtils under screenType;
            // each handler marks the video ended, moves trailerPosition, scrolls the carousel
            // there, updates the selection and calls videoCallback.nextVideo().
            TrailerUtils.setPreviousVideoCallBack(screenType, new TrailerUtils.VideoCallBack() {
                @Override
                public void nextVideo() {
                    trailerData.isVideoEnded = true;
                    if (trailerData.isFullScreen) {
                        // in full screen only items with a trailer are played, wrapping to the start
                        int selected = trailerPosition;
                        int index = -1;
                        for (int i = selected + 1; i < category.getList().size(); i++) {
                            if (category.getList().get(i).getTrailers().size() > 0) {
                                index = i;
                                break;
                            }
                        }
                        // Example: 5 items with trailers at 1 and 3, selected 3: the forward
                        // search finds none and the wrap finds 1. If no item has a trailer, index
                        // stays -1 and so does trailerPosition.
                        if (index == -1) {
                            int itemCount = category.getList().size();
                            for (int i = 0; i < itemCount; i++) {
                                if (category.getList().get(i).getTrailers().size() > 0) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        trailerPosition = index;
                        trailerData.canCreatePlayerView = false;
                    } else {
                        // Outside full screen every item counts, and the last index wraps to 0.
                        if (trailerPosition == category.getList().size() - 1)
                            trailerPosition = 0;
                        else
                            trailerPosition++;
                    }
                    binding.carouselView.smoothScrollToPosition(getOuter().trailerPosition);
                    ((TrailerCarouselAdapter) Objects.requireNonNull(binding.carouselView.getAdapter())).changeSelection(trailerPosition);

                    if (videoCallback != null)
                        videoCallback.nextVideo();
                }

                @Override
                public void previousVideo() {
                    trailerData.isVideoEnded = true;
                    if (trailerData.isFullScreen) {
                        // in full screen only items with a trailer are played, wrapping to the end
                        int selected = trailerPosition;
                        int index = -1;
                        // From index 0 the search starts at the end; otherwise it goes back from
                        // the previous item and, failing that, takes the last item with a trailer.
                        // Example: trailers at 1 and 3, selected 1: nothing before it qualifies,
                        // so index becomes 3.
                        if (selected == 0) {
                            for (int i = category.getList().size() - 1; i >= 0; i--) {
                                if (category.getList().get(i).getTrailers().size() > 0) {
                                    index = i;
                                    break;
                                }
                            }
                        } else {
                            for (int i = selected - 1; i >= 0; i--) {
                                if (category.getList().get(i).getTrailers().size() > 0) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index == -1) {
                                for (int i = category.getList().size() - 1; i >= 0; i--) {
                                    if (category.getList().get(i).getTrailers().size() > 0) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                        }
                        // This is -1 again when no item has a trailer.
                        trailerPosition = index;
                        trailerData.canCreatePlayerView = false;
                    } else {
                        // Example: 4 items at index 0 step back to 3; any other index steps down
                        // by one.
                        trailerPosition = (trailerPosition == 0 ? category.getList().size() : trailerPosition) - 1;
                    }
                    binding.carouselView.smoothScrollToPosition(getOuter().trailerPosition);
                    ((TrailerCarouselAdapter) Objects.requireNonNull(binding.carouselView.getAdapter())).changeSelection(trailerPosition);

                    // The previous handler also calls nextVideo(), just as the forward handler
                    // does.
                    if (videoCallback != null)
                        videoCallback.nextVideo();
                }
            });

            final TrailerCarouselAdapter trailerAdapter = new TrailerCarouselAdapter(context, category.getList(), player, trailerData, videoCallback);
            // As with the image carousel, the adapter is set only when missing or when the item
            // count changed.
            if (binding.carouselView.getAdapter() == null || binding.carouselView.getAdapter().getItemCount() != category.getList().size()) {
                binding.carouselView.setAdapter(trailerAdapter);
            }

            // Deferred by 50 ms on the main looper; the scroll itself then waits for the next
            // layout pass.
            new Handler(Looper.getMainLooper()).postDelayed(() -> setupAdapter(trailerAdapter), 50);

            // Neighbouring items shrink to 90 % around their centre, while the centred item stays
            // at full size.
            binding.carouselView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());

            // Keeps 10 extra items laid out beyond the visible ones.
            binding.carouselView.setOffscreenItems(10);

            if (scrollStateListener != null) binding.carouselView.removeScrollStateChangeListener(scrollStateListener);
            scrollStateListener = new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
                @Override
                public void onScrollStart(@NonNull RecyclerView.ViewHolder holder, int i) {
                }

                @Override
                public void onScrollEnd(@NonNull RecyclerView.ViewHolder holder, int i) {
                    // The settled index becomes the shared selection; playback is allowed only for
                    // item types 1 and 2 that have at least one trailer, and is stopped for
                    // everything else.
                    trailerPosition = i;
                    if (category.getList().get(i).getItemType() == 2 || category.getList().get(i).getItemType() == 1) {
                        player.setPlayWhenReady(category.getList().get(i).getTrailers().size() > 0);
                    } else player.setPlayWhenReady(false);
                    trailerAdapter.changeSelection(i);

                }

                // While scrolling, the outgoing item's header and details are hidden;
                // currentHolder must be a non-null RailViewHolder, or this throws.
                @Override
                public void onScroll(float progress, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
                    ((TrailerCarouselAdapter.RailViewHolder) Objects.requireNonNull(currentHolder)).binding.headerLayout.setVisibility(View.INVISIBLE);
                    ((TrailerCarouselAdapter.RailViewHolder) currentHolder).binding.detailsLayout.setVisibility(View.INVISIBLE);
                }
            };
            binding.carouselView.addScrollStateChangeListener(scrollStateListener);
            // In right-to-left locales the carousel jumps to the position equal to the list size,
            // one past the last index, and the indicator is kept left-to-right.
            if (!ltr) {
                Objects.requireNonNull(binding.carouselView.getLayoutManager()).scrollToPosition(category.getList().size());
                binding.carouselIndicator.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        /**
         * Lets ScrollToSelectedListener reach trailerPosition on the enclosing adapter.
         */
        final RailListAdapter getOuter() {
            return RailListAdapter.this;
        }
    }

    public class CardsHolder extends RecyclerView.ViewHolder implements ResultListener {
        final FragmentRailsCardsBinding binding;

        public CardsHolder(FragmentRailsCardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Routes a tapped card by its placeholderResId to a NavigationBridge screen; an id with no
         * branch does nothing.
         */
        @Override
        public void onResult(ThumbnailItem item) {
            if (item.placeholderResId == 6)
                NavigationBridge.getInstance().openArtists();
            else if (item.placeholderResId == 7)
                NavigationBridge.getInstance().openTopHits();
            else if (item.placeholderResId == 10)
                NavigationBridge.getInstance().openAlbums(0);
            else if (item.placeholderResId == 11)
                NavigationBridge.getInstance().openPlaylists();
            else if (item.placeholderResId == 2)
                NavigationBridge.getInstance().openTentimeMusic();
            else if (item.placeholderResId == 12)
                NavigationBridge.getInstance().openAlbums(13);
        }

        /**
         * Builds four fixed cards whose image URLs join the base URL and Helper.getCardSize, e.g.
         * size s gives .../Images/AppAssets/s/singers-s.jpg, and shows them in a 2-column grid
         * with a fresh adapter each bind and this holder handling taps.
         */
        void bindCards() {
            final List<ThumbnailItem> list = new ArrayList<>();
            boolean isTablet = Helper.getIsTablet(context);
            String size = Helper.getCardSize(context);

            list.add(new ThumbnailItem(Helper.getCardsBaseUrl() + "/Images/AppAssets/" + size + "/singers-" + size + ".jpg", context.getString(R.string.artists), 6, isTablet));
            list.add(new ThumbnailItem(Helper.getCardsBaseUrl() + "/Images/AppAssets/" + size + "/playlist-" + size + ".jpg", context.getString(R.string.top_hits), 7, isTablet));
            list.add(new ThumbnailItem(Helper.getCardsBaseUrl() + "/Images/AppAssets/" + size + "/my-playlist-" + size + ".jpg", context.getString(R.string.playlists_music), 11, isTablet));
            list.add(new ThumbnailItem(Helper.getCardsBaseUrl() + "/Images/AppAssets/" + size + "/tentime-exclusive-" + size + ".jpg", context.getString(R.string.my_tentime), 2, isTablet));

            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            binding.itemList.setLayoutManager(layoutManager);
            binding.itemList.setAdapter(new CategoryAdapter(context, list, this));
        }
    }

    public interface Callback {
        void onAction();
    }
}
