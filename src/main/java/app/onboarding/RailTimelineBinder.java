/*
 * Turns one rail of channel listings into the three adapters of a programme guide grid (program
 * rows, a time ruler and a column of channel logos) and hands them to the DataListener in one
 * onDataLoaded call. loadRail must run before anything is bound, since railItems stays null until
 * then; each call replaces the EpgTimelineBuilder and builds fresh adapters. The anonymous
 * adapters reach the builder, time format and callback through the static accessors at bind time,
 * so they read whichever builder loadRail stored last. Language, live mode and start date are
 * fixed at construction and reused for every rail.
 */
package app.onboarding;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.binding.LiveRowBinding;
import app.callback.DataListener;
import app.callback.RailsCallback;
import app.common.ListOptions;
import app.epg.EpgTimelineBuilder;
import app.epg2.EpgTimeUtils;
import app.holders.ChannelLogoViewHolder;
import app.holders.RailItemViewHolder;
import app.holders.TimeRulerViewHolder;
import app.model.AdvertisementConfig;
import app.model.LabelHolder;
import app.model.TimestampHolder;
import app.programs.ChannelsAdapter;
import app.programs.TimelineAdapter;
import app.programs.EpgAdapter;
import app.programs.ProgramRowAdapter;
import app.viewmodel3.EpgViewModel;

public class RailTimelineBinder {
    /**
     * Null until loadRail runs; read at bind time by all three adapters through getRailItems.
     */
    private EpgTimelineBuilder railItems;

    /**
     * "HH:mm" with Locale.US gives 24-hour times in ASCII digits whatever the device locale, e.g.
     * a slot at quarter past two in the afternoon prints "14:15"; the device's default time zone
     * applies.
     */
    private final SimpleDateFormat timeFormat =
            new SimpleDateFormat("HH:mm", Locale.US);

    private final DataListener adapterHost;
    private final RailsCallback listener;

    private final boolean isLive;
    private final Date startDate;
    private final long language;

    public RailTimelineBinder(
            UserSessionManager sessionManager,
            DataListener adapterOwner,
            EpgViewModel viewModel,
            boolean liveMode,
            Date date
    ) {
        // The language is read once here, so a language change in the session is not seen by later
        // loadRail calls on this instance.
        this.language = sessionManager.getCurrentLanguage();
        // The EpgViewModel is kept as the RailsCallback handed to each program row holder.
        this.listener = viewModel;
        this.adapterHost = adapterOwner;
        this.isLive = liveMode;
        this.startDate = date;
    }

    /**
     * Builds the timeline data from the rail's list and at once rebuilds and publishes the
     * adapters, so the host receives new adapters on every call.
     */
    public void loadRail(Rail rail) {
        this.railItems =
                new EpgTimelineBuilder(
                        isLive,
                        rail.getList(),
                        language,
                        true,
                        startDate
                );

        buildAdapters();
    }

    /**
     * Creates new adapters over the current builder's program rows, time slots and channel
     * headers, then passes them to adapterHost as time slots, channels, programs, the order
     * onDataLoaded takes its arguments.
     */
    private void buildAdapters() {

        // --------------------------------------------------------
        // Program rows (core EPG grid)
        // --------------------------------------------------------
        EpgAdapter programMeta =
                new EpgAdapter(
                        railItems.getProgramRows(),
                        railItems.isShowLive()
                ) {

                    // Builds the adapter for one list of program entries, keeping that list for
                    // both holder creation and binding.
                    @Override
                    public ProgramRowAdapter createRows(
                            ArrayList<AdvertisementConfig> rows,
                            ListOptions options
                    ) {
                        return new ProgramRowAdapter(rows) {

                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            public void bindHolder(
                                    RecyclerView.ViewHolder holder,
                                    int position
                            ) {
                                // The holder is cast without a check, so it must come from
                                // createHolder below.
                                AdvertisementConfig program =
                                        getItem(position);

                                RailItemViewHolder railHolder =
                                        (RailItemViewHolder) holder;

                                // program.getPosition() indexes the builder's channel list, so
                                // each program's position must be a valid channel index or get
                                // throws IndexOutOfBoundsException.
                                railHolder.bind(
                                        program,
                                        getListener(RailTimelineBinder.this),
                                        getRailItems(RailTimelineBinder.this)
                                                .getChannels()
                                                .get(program.getPosition()),
                                        position,
                                        rows
                                );

                                // The pixel width from durationToWidth replaces the width in the
                                // item's existing layout params, so every recycled cell is resized
                                // on each bind rather than keeping the size of the program it
                                // showed before.
                                int width =
                                        (int) EpgTimeUtils.durationToWidth(
                                                program.getDuration() - program.getEndTime(),
                                                ApplicationContext.getAppContext(),
                                                getRailItems(RailTimelineBinder.this)
                                                        .isShowLive()
                                        );

                                railHolder.itemView
                                        .getLayoutParams()
                                        .width = width;
                            }

                            @Override
                            public RecyclerView.ViewHolder createHolder(
                                    ViewGroup parent
                            ) {
                                // attachToParent is false because RecyclerView adds the holder's
                                // view itself; the holder also receives the rows list.
                                LiveRowBinding binding =
                                        DataBindingUtil.inflate(
                                                LayoutInflater.from(parent.getContext()),
                                                R.layout.live_row,
                                                parent,
                                                false
                                        );
                                return new RailItemViewHolder(binding, rows);
                            }
                        };
                    }
                };

        // --------------------------------------------------------
        // Timeline ruler (times across top)
        // --------------------------------------------------------
        TimelineAdapter timeSlotMeta =
                new TimelineAdapter(railItems.getTimeSlots()) {

                    @Override
                    public void bindHolder(
                            RecyclerView.ViewHolder holder,
                            int position
                    ) {
                        TimestampHolder slot = getItem(position);
                        TimeRulerViewHolder rulerHolder =
                                (TimeRulerViewHolder) holder;

                        // The slot's timestamp is taken as epoch milliseconds.
                        Date date =
                                new Date(slot.getTimestamp());

                        // Moves the builder's shared Calendar to this slot's time as a side effect
                        // of binding, so after a bind it holds the last bound slot rather than any
                        // fixed point.
                        getRailItems(RailTimelineBinder.this)
                                .getCalendar()
                                .setTime(date);

                        String time =
                                getTimeFormat(RailTimelineBinder.this)
                                        .format(date.getTime());

                        rulerHolder.timeText.setText(time);

                        // Live mode takes ic_ruler5_min and other modes ic_ruler; the choice
                        // follows isShowLive of the current builder.
                        rulerHolder.rulerView.setBackground(
                                ContextCompat.getDrawable(
                                        ApplicationContext.getAppContext(),
                                        getRailItems(RailTimelineBinder.this).isShowLive()
                                                ? R.drawable.ic_ruler5_min
                                                : R.drawable.ic_ruler
                                )
                        );

                        rulerHolder.itemView
                                .getLayoutParams()
                                .width =
                                getRailItems(RailTimelineBinder.this)
                                        .getRefreshInterval();
                    }

                    @Override
                    public RecyclerView.ViewHolder createHolder(
                            ViewGroup parent
                    ) {
                        View v =
                                LayoutInflater.from(parent.getContext())
                                        .inflate(
                                                R.layout.timeline_item,
                                                parent,
                                                false
                                        );
                        return new TimeRulerViewHolder(v);
                    }
                };

        // --------------------------------------------------------
        // Channel column headers
        // --------------------------------------------------------
        ChannelsAdapter channelSource =
                new ChannelsAdapter(
                        railItems.getChannelHeaders()
                ) {

                    @Override
                    public RecyclerView.ViewHolder createHolder(
                            ViewGroup parent
                    ) {
                        View v =
                                LayoutInflater.from(parent.getContext())
                                        .inflate(
                                                R.layout.channels_header_item,
                                                parent,
                                                false
                                        );
                        return new ChannelLogoViewHolder(v);
                    }

                    @Override
                    public void bindHolder(
                            RecyclerView.ViewHolder holder,
                            int position
                    ) {
                        LabelHolder label =
                                getItem(position);

                        ChannelLogoViewHolder logoHolder =
                                (ChannelLogoViewHolder) holder;

                        // The label's string is passed to Helper.LoadImage together with the logo
                        // ImageView, the default_1_1 drawable and the radius_img size in pixels,
                        // read from resources on each bind.
                        Helper.LoadImage(
                                null,
                                logoHolder.channelLogo,
                                label.getLabel(),
                                R.drawable.default_1_1,
                                ApplicationContext.getAppContext()
                                        .getResources()
                                        .getDimensionPixelSize(R.dimen.radius_img),
                                null
                        );
                    }
                };

        // --------------------------------------------------------
        // Push all adapters back to host
        // --------------------------------------------------------
        adapterHost.onDataLoaded(
                timeSlotMeta,
                channelSource,
                programMeta
        );
    }

    // ------------------------------------------------------------
    // Small internal accessors
    // ------------------------------------------------------------
    static RailsCallback getListener(RailTimelineBinder b) {
        return b.listener;
    }

    /**
     * These accessors are called from the anonymous adapters with RailTimelineBinder.this and
     * return the field as it is at call time, not a value captured when the adapters were built.
     */
    static SimpleDateFormat getTimeFormat(RailTimelineBinder b) {
        return b.timeFormat;
    }

    /**
     * Returns null if called before loadRail.
     */
    static EpgTimelineBuilder getRailItems(RailTimelineBinder b) {
        return b.railItems;
    }
}
