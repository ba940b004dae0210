/*
 * Shows a list of rails; each row becomes either a ViewPager carousel that advances on a timer or
 * a vertical nested list backed by LiveStreamAdapter. All holders share one main-looper Handler
 * created by the adapter. cancelTimer, updateRails, dragging and each new schedule clear every
 * callback on it before anything is posted, so at most one auto-scroll runnable is pending for the
 * whole adapter. The holders map lets setTimerPaused reach the holder at position 0. In
 * right-to-left locales the pages are reversed and the timer runs the carousel backwards.
 */
package app.rails;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.binding.RowLiveStreamBinding;
import app.logging.Logger;

public class RailCarouselAdapter extends RecyclerView.Adapter<RailCarouselAdapter.CarouselViewHolder> {
    private final List<Rail> rails;
    private final Context context;
    private final long sourceId;
    /**
     * Position string mapped to the holder last bound there; entries are overwritten on rebind and
     * never removed.
     */
    private final HashMap<String, CarouselViewHolder> holders = new HashMap<>();
    private final Handler handler;

    public RailCarouselAdapter(Context context, List<Rail> rails, long sourceId) {

        this.rails = rails;
        this.context = context;
        this.sourceId = sourceId;
        handler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        RowLiveStreamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_live_stream, parent, false);
        return new CarouselViewHolder(binding, handler);
    }

    /**
     * Needs position 0 to have been bound, or requireNonNull throws. A paused runnable keeps
     * reposting itself every 5 seconds but does not advance the page, so unpausing resumes at the
     * next tick without a new schedule.
     */
    public void setTimerPaused(boolean test) {
        CarouselViewHolder holder = holders.get("0");
        if (Objects.requireNonNull(holder).paused != test) {
            holder.paused = test;
            Logger.log("liveStreaming currentPage pauseTimer");
        }
    }

    public void updateRails(List<Rail> rails) {
        // The timer is stopped before the data changes so no runnable keeps moving a pager whose
        // rail is being replaced. The list given to the constructor is then refilled in place.
        cancelTimer();
        this.rails.clear();
        this.rails.addAll(rails);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rails.size();
    }

    public void cancelTimer() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, final int position) {
        holders.put(String.valueOf(position), holder);
        holder.bind(rails.get(position), context, sourceId);

    }

    public static class CarouselViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set from the default locale on every carousel bind; it chooses the direction in which
         * advancePage steps.
         */
        boolean isLtr;
        final RowLiveStreamBinding binding;
        private final Handler handler;
        /**
         * Pager position as reported by the page listener, which advancePage steps from.
         */
        private int lastIndex;
        /**
         * Page the timer last asked the pager to show.
         */
        private int currentPage;
        private int pageCount;
        private boolean pending = false;
        private boolean paused;
        private ViewPager.OnPageChangeListener pageChangeListener;

        public CarouselViewHolder(RowLiveStreamBinding binding, Handler handler) {
            super(binding.getRoot());
            this.binding = binding;
            this.handler = handler;
        }

        // Dragging stops the auto-scroll; releasing the pager restarts it.
        private boolean handleTouch(Context context, View v, MotionEvent event) {
            // Returning false leaves the event to the pager, so swiping and clicks still work.
            boolean allowClicks = false;
            Logger.log("liveStreaming setOnTouchListener:%s", event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Removing every callback on the shared handler stops the timer for all
                    // carousels, not just this one.
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scheduleAutoScroll(context);
                    break;
            }
            return allowClicks;
        }

        // Moves the carousel one page every 5 seconds, wrapping around at either end.
        private void scheduleAutoScroll(Context context) {
            if (handler != null) {
                // Clearing first keeps repeated calls from stacking several runnables on the
                // handler.
                handler.removeCallbacksAndMessages(null);

                handler.postDelayed(new Runnable() {
                    private void advancePage() {
                        // When the pager still shows the page the timer set, lastIndex steps once
                        // and wraps. Trace with three pages left to right: on page 2 it becomes 3,
                        // which equals pageCount, so it wraps to 0. Page 0 is then shown and
                        // lastIndex moves to 1.
                        if (currentPage == lastIndex) {
                            lastIndex = isLtr ? lastIndex + 1 : lastIndex - 1;
                            if (isLtr && lastIndex == pageCount) {
                                lastIndex = 0;
                            } else if (lastIndex == -1) {
                                lastIndex = pageCount - 1;
                            }
                        }
                        int currentPage_ = isLtr ? lastIndex++ : lastIndex--;
                        currentPage = currentPage_;
                        // Animation is turned off only on the wrapping step, landing on 0 left to
                        // right or on the last page right to left, so the wrap jumps instead of
                        // scrolling back across every page.
                        binding.pagerCarousel.setCurrentItem(currentPage, isLtr ? currentPage != 0 : currentPage != pageCount - 1);

                        Logger.log("liveStreaming currentPage:%s", lastIndex);
                        Logger.log("liveStreaming currentPage old:%s", currentPage);
                    }

                    @Override
                    public void run() {
                        pending = true;
                        if (!paused) {
                            // The context given to bind must be an Activity, or this cast throws
                            // on the first tick. The handler already runs on the main looper, so
                            // runOnUiThread calls advancePage at once.
                            Activity activity = (Activity) context;
                            activity.runOnUiThread(() ->
                                    advancePage());
                        }
                        // The runnable reposts itself until the handler's callbacks are removed,
                        // whether or not the carousel is paused.
                        handler.postDelayed(this, 5000);
                    }
                }, 5000);
            }
        }

        public void bind(Rail rail, Context context, long sourceId) {
            if (rail.getIsCarousel()) {
                // The pages are copied so that reversing them for right-to-left layouts leaves the
                // rail's own list unchanged.
                List<ListRailsModel> ads = new ArrayList<>(rail.getList());
                pending = false;
                binding.layoutRoot.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
                isLtr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR;
                if (!isLtr) {
                    Collections.reverse(ads);
                    currentPage = ads.size() - 1;
                }
                CarouselPagerAdapter carouselPagerAdapter = new CarouselPagerAdapter(context, ads);
                binding.pagerCarousel.setAdapter(carouselPagerAdapter);
                if (ads.size() >0)
                    binding.pagerCarousel.setCurrentItem(0);

                if (!isLtr) {
                    // ViewPager clamps an index past the end to the last page. With four ads the
                    // index 4 lands on page 3, which after reversal is the rail's first ad.
                    binding.pagerCarousel.setCurrentItem(ads.size());
                    lastIndex = ads.size() - 1;
                } else {
                    lastIndex = 0;
                }
                pageCount = ads.size();
                if (pageCount != 0 && !pending) {
                    scheduleAutoScroll(context);
                }

                binding.pagerCarousel.setOnTouchListener((v, event) -> handleTouch(context, v, event));
                if (pageChangeListener != null)
                    binding.pagerCarousel.removeOnPageChangeListener(pageChangeListener);
                binding.pagerCarousel.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Logger.log("liveStreaming onPageScrollStateChanged: %s", state);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Keeps lastIndex in step with the pager, including user swipes, so the
                        // next timer tick continues from the page actually shown.
                        lastIndex = position;
                        Logger.log("liveStreaming onPageScrolled: %s", position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Logger.log("liveStreaming currentPage onPageSelected:%s", position);
                        lastIndex = position;
                        Logger.log("liveStreaming onPageSelected: %s", position);
                    }
                });

            } else {
                // Non-carousel rails show their items in a vertical nested list; an empty list
                // only hides that list.
                if (rail.getList().size() != 0) {
                    binding.layoutRoot.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
                    binding.rvList.setLayoutManager(layoutManager);
                    LiveStreamAdapter carouselPagerAdapter = new LiveStreamAdapter(rail.getList(), sourceId);
                    binding.rvList.setAdapter(carouselPagerAdapter);
                } else if (rail.getList().size() == 0) {
                    binding.rvList.setVisibility(View.GONE);
                }
            }

        }


    }
}
