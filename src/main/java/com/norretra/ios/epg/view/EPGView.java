package com.norretra.ios.epg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.binding.EpgLayoutBinding;
import app.common.ListOptions;
import app.epg2.EpgTimeUtils;
import app.epgview.EpgViewListener;
import app.model.AdvertisementConfig;
import app.model.TimestampHolder;
import app.programs.ChannelsAdapter;
import app.programs.TimelineAdapter;
import app.programs.EpgAdapter;
import app.programs.ProgramRowAdapter;

/**
 * The program guide grid (epg_layout): the time ruler across the top, the channel logos down the
 * side and one horizontally scrolling row of programs per channel. The ruler and the rows scroll
 * together; the position is the time at the grid's left edge. A line marks the present time while
 * it lies inside the shown part of the day, and moves with the clock.
 */
public class EPGView extends FrameLayout {

    /** True while the guide is in the half-hour scale, so the zoom button offers zooming in. */
    public final ObservableField<Boolean> showZoomIn = new ObservableField<>(true);

    private static final long NOW_REFRESH_MS = TimeUnit.MINUTES.toMillis(1);

    private final EpgLayoutBinding binding;
    private final List<RecyclerView> rows = new ArrayList<>();
    private final int rowHeight;
    private EpgViewListener listener;
    private TimelineAdapter timeline;
    private EpgAdapter epg;
    private boolean zoom;
    private long position;
    private boolean syncing;

    private final Runnable nowTicker = new Runnable() {
        @Override
        public void run() {
            updateNowLine();
            postDelayed(this, NOW_REFRESH_MS);
        }
    };

    private final RecyclerView.OnScrollListener horizontalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView source, int dx, int dy) {
            // A layout that moved the cells (a scroll clamped at the day's end) moves the now line too.
            if (dx == 0) updateNowLine();
            if (syncing || dx == 0) return;
            syncing = true;
            for (RecyclerView list : horizontalLists()) {
                if (list != source) list.scrollBy(dx, 0);
            }
            syncing = false;
            updateNowLine();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView source, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !syncing) {
                position = shownTime();
                alignAll();
                if (listener != null) listener.onPositionChanged(position);
            }
        }
    };

    public EPGView(Context context) {
        this(context, null);
    }

    public EPGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = getResources().getDimensionPixelSize(R.dimen.epg_row_height);
        binding = EpgLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setEpgView(this);

        binding.timelineList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.timelineList.addOnScrollListener(horizontalSync);
        binding.channelList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.programList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        fixChildHeight(binding.channelList, rowHeight);
        syncVertically(binding.channelList, binding.programList);
        syncVertically(binding.programList, binding.channelList);
    }

    public void setInterface(EpgViewListener listener) {
        this.listener = listener;
    }

    /** Sets the scale: true for the zoomed (two-minute) ruler, false for half hours. */
    public void setEpgZoom(boolean zoom) {
        this.zoom = zoom;
        showZoomIn.set(!zoom);
    }

    /** The time (epoch ms) to show at the left edge; 0 shows the present time near the left edge. */
    public void setPosition(long position) {
        this.position = position;
        alignAll();
    }

    public void setTimelineAdapter(TimelineAdapter timeline) {
        this.timeline = timeline;
        binding.timelineList.setAdapter(timeline);
        binding.titleText.setText(timeline.getItemCount() > 0
                ? new SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(new Date(timeline.getItem(0).getTimestamp()))
                : "");
        alignAll();
    }

    public void setChannelsAdapter(ChannelsAdapter channels) {
        binding.channelList.setAdapter(channels);
    }

    public void setEpgAdapter(EpgAdapter epg) {
        this.epg = epg;
        binding.programList.setAdapter(new RowsAdapter(epg));
        updateNowLine();
    }

    /** The zoom button: keeps the position and asks the host for the other scale. */
    public void onZoomClick() {
        if (listener != null) {
            listener.onPositionChanged(shownTime());
            listener.onZoomChanged(!zoom);
        }
    }

    /** The "now" button: scrolls the grid back to the present time. */
    public void onRetryClick() {
        position = 0;
        alignAll();
        if (listener != null) listener.onPositionChanged(timeAtLeftEdge());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(nowTicker);
        post(nowTicker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nowTicker);
        super.onDetachedFromWindow();
    }

    /** The first slot's time: where the ruler and every row begin. */
    private long gridStart() {
        return timeline != null && timeline.getItemCount() > 0 ? timeline.getItem(0).getTimestamp() : 0L;
    }

    /** The end of the last slot: where the ruler ends. */
    private long gridEnd() {
        return timeline != null && timeline.getItemCount() > 0
                ? timeline.getItem(timeline.getItemCount() - 1).getTimestamp()
                + TimeUnit.MINUTES.toMillis(twoMinuteScale() ? 2 : 30) : 0L;
    }

    private boolean twoMinuteScale() {
        return epg != null ? epg.isShowLive() : zoom;
    }

    /** The chosen position, or a little before the present time; kept inside the shown day. */
    private long timeAtLeftEdge() {
        long time = position != 0 ? position
                : System.currentTimeMillis() - (twoMinuteScale() ? TimeUnit.MINUTES.toMillis(6) : TimeUnit.MINUTES.toMillis(30));
        return Math.max(gridStart(), Math.min(time, gridEnd()));
    }

    /** The time at the grid's left edge as the ruler stands now (before its next layout: where it is going). */
    private long shownTime() {
        LinearLayoutManager ruler = (LinearLayoutManager) binding.timelineList.getLayoutManager();
        int first = ruler.findFirstVisibleItemPosition();
        View cell = first == RecyclerView.NO_POSITION ? null : ruler.findViewByPosition(first);
        if (cell == null || timeline == null || first >= timeline.getItemCount() || binding.timelineList.isLayoutRequested()) {
            return timeAtLeftEdge();
        }
        return timeline.getItem(first).getTimestamp()
                + (long) EpgTimeUtils.widthToDuration(-cell.getLeft(), getContext(), twoMinuteScale());
    }

    private List<RecyclerView> horizontalLists() {
        List<RecyclerView> lists = new ArrayList<>(rows);
        lists.add(binding.timelineList);
        return lists;
    }

    private void alignAll() {
        if (timeline == null) return;
        long time = timeAtLeftEdge();
        syncing = true;
        alignTimeline(time);
        for (RecyclerView row : rows) alignRow(row, time);
        syncing = false;
        updateNowLine();
    }

    private void alignTimeline(long time) {
        ArrayList<TimestampHolder> slots = new ArrayList<>(timeline.getItems());
        int index = Math.max(0, EpgTimeUtils.indexOfChannel(time, slots));
        if (index >= slots.size()) return;
        int offset = EpgTimeUtils.widthBetween(slots.get(index).getTimestamp(), time, getContext(), twoMinuteScale());
        ((LinearLayoutManager) binding.timelineList.getLayoutManager()).scrollToPositionWithOffset(index, -offset);
    }

    private void alignRow(RecyclerView row, long time) {
        if (!(row.getAdapter() instanceof ProgramRowAdapter)) return;
        ArrayList<AdvertisementConfig> entries = ((ProgramRowAdapter) row.getAdapter()).getItems();
        if (entries == null || entries.isEmpty()) return;
        int index = Math.min(entries.size() - 1, Math.max(0, EpgTimeUtils.indexOfProgram(time, entries)));
        int offset = EpgTimeUtils.widthBetween(entries.get(index).getEndTime(), time, getContext(), twoMinuteScale());
        ((LinearLayoutManager) row.getLayoutManager()).scrollToPositionWithOffset(index, -Math.max(0, offset));
    }

    /**
     * Places the now line (and its time label) at the present time, measured from the time at the
     * left edge; hidden when the present time is outside the shown part of the grid.
     */
    private void updateNowLine() {
        long now = System.currentTimeMillis();
        boolean inDay = timeline != null && now >= gridStart() && now <= gridEnd();
        int x = inDay ? EpgTimeUtils.widthBetween(shownTime(), now, getContext(), twoMinuteScale()) : -1;
        int width = binding.timelineList.getWidth();
        boolean shown = inDay && x >= 0 && (width == 0 || x <= width);
        binding.divider.setVisibility(shown ? VISIBLE : GONE);
        binding.dateText.setVisibility(shown ? VISIBLE : GONE);
        if (shown) {
            binding.divider.setTranslationX(x);
            binding.dateText.setTranslationX(x);
            binding.dateText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date(now)));
        }
    }

    private static void fixChildHeight(RecyclerView list, int height) {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null && params.height != height) {
                    params.height = height;
                    view.setLayoutParams(params);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    private void syncVertically(RecyclerView source, RecyclerView target) {
        source.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (syncing || dy == 0) return;
                syncing = true;
                target.scrollBy(0, dy);
                syncing = false;
            }
        });
    }

    /** One horizontal list per channel, each filled by the row adapter EpgAdapter creates. */
    private final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final EpgAdapter meta;

        RowsAdapter(EpgAdapter meta) {
            this.meta = meta;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView row = new RecyclerView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            row.addOnScrollListener(horizontalSync);
            fixChildHeight(row, ViewGroup.LayoutParams.MATCH_PARENT);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecyclerView row = (RecyclerView) holder.itemView;
            row.setAdapter(meta.createRows(meta.getRows().get(position), new ListOptions(position)));
            alignRow(row, timeAtLeftEdge());
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            rows.add((RecyclerView) holder.itemView);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            rows.remove((RecyclerView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return meta.getRows() == null ? 0 : meta.getRows().size();
        }
    }
}
