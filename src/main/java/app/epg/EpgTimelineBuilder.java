/*
 * Builds one day of program guide grid data. For each channel that has an EPG, it turns the
 * programs into AdvertisementConfig entries, pads the row out to the day's bounds with filler
 * entries, and fills those fillers with channel details. It also produces the time-axis slots and
 * one header per channel. All of this runs inside the constructor through buildTimeline, which
 * relies on the default labels and base date set before it. It also rewrites the given Program
 * objects with millisecond times. Callers read the results through the getters afterwards; if
 * building throws, the exception is only logged and the lists may be null or partly filled.
 */
package app.epg;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.Helper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.epg2.EpgTimeUtils;
import app.logging.Logger;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;
import app.model.LabelHolder;
import app.model.TimestampHolder;

public class EpgTimelineBuilder {

    /**
     * Shared Calendar that buildTimeline sets to the day start so it can read the minute;
     * getCalendar returns it with that time still set.
     */
    private final Calendar calendar = Calendar.getInstance();

    private boolean showLive;
    private String defaultAudioPath, defaultVideoPath;

    /**
     * Holds a width from EpgTimeUtils.durationToWidth for a 2- or 30-minute span, not a time
     * value.
     */
    private int refreshInterval;
    private ArrayList<LabelHolder> channelHeaders;
    private ArrayList<TimestampHolder> timeSlots;
    /**
     * One row for each channel whose EPG is non-null, in channel order, so row i matches
     * channelHeaders entry i.
     */
    private ArrayList<ArrayList<AdvertisementConfig>> programRows;
    private List<ListRailsModel> channels;

    private boolean beautified;
    private Date baseDate = new Date();
    /**
     * Days-from-now offset; a value above 1 switches the time range text to the ar-SA locale,
     * otherwise Locale.US is used.
     */
    private final long dayIndex;

    /**
     * Uses the moment of construction as baseDate. The default labels are read before
     * buildTimeline because applyChannelMetadata copies them into filler entries.
     */
    public EpgTimelineBuilder(boolean showLive, List<ListRailsModel> channels, long daysfromnow,boolean checkBeautified) {
        clearCaches();
        defaultAudioPath =NavigationBridge.getInstance().getPrimaryLabel();
        defaultVideoPath = NavigationBridge.getInstance().getSecondaryLabel();
        this.showLive = showLive;
        this.channels = channels;
        this.beautified = checkBeautified;
        this.dayIndex = daysfromnow;
        try {
            buildTimeline();
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    /**
     * Same as the other constructor, but day bounds and program status are measured against the
     * given date instead of the current time.
     */
    public EpgTimelineBuilder(boolean showLive, List<ListRailsModel> channels, long daysfromnow, boolean checkBeautified, Date date) {
        clearCaches();
        this.baseDate = date;
        defaultAudioPath =NavigationBridge.getInstance().getPrimaryLabel();
        defaultVideoPath = NavigationBridge.getInstance().getSecondaryLabel();
        this.showLive = showLive;
        this.channels = channels;
        this.beautified = checkBeautified;
        this.dayIndex = daysfromnow;
        try {
            buildTimeline();
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    /**
     * Live mode uses a 2-minute span and otherwise 30 minutes, the same steps the time slot loop
     * uses, converted into a width.
     */
    private void computeRefreshInterval() {
        long oneHourMs = showLive
                ? TimeUnit.MINUTES.toMillis(2)
                : TimeUnit.MINUTES.toMillis(30);

        refreshInterval = (int) EpgTimeUtils.durationToWidth(oneHourMs, ApplicationContext.getAppContext(), showLive);
    }

    /**
     * Returns 3 when baseDate falls inside the program, 1 when the program starts tomorrow or has
     * expired relative to baseDate, and 2 otherwise; only 3 is acted on, by marking the entry
     * enabled.
     */
    private int getProgramStatus(Program program, Date baseDate) {
        Date now = baseDate;

        if (Helper.checkIfDateNowInBetween(program, now)) {
            return 3;
        } else if (Helper.checkIfProgramStartTmw(program, now) || Helper.checkIfExpired(program, now)) {
            return 1;
        }
        return 2;
    }

    private void clearCaches() {
        if (this.getChannelHeaders() != null) this.getChannelHeaders().clear();
        if (this.getProgramRows() != null) this.getProgramRows().clear();
        if (this.getTimeSlots() != null) this.getTimeSlots().clear();
        if (this.getChannels() != null) this.getChannels().clear();
    }

    private void buildTimeline() {
        computeRefreshInterval();

        // twoMinuteBlock is 3,600,000 / 30 = 120,000 ms and halfHourSlot is 1,800,000 ms; the slot
        // loop picks one of them by showLive.
        long oneHourMs = TimeUnit.HOURS.toMillis(1);
        long halfHourSlot = oneHourMs / 2;
        long twoMinuteBlock = oneHourMs / 30;

        List<Long> dayRange = EpgTimeUtils.dayBounds(baseDate);
        long startOfDay = dayRange.get(0);
        long endOfDay = dayRange.get(1);

        Date dStart = new Date(startOfDay);
        calendar.setTime(dStart);

        // Moves ahead to a full hour: minute 15 adds 45 minutes, while minute 0 adds a full 60.
        // Seconds are ignored. This rounded time, not startOfDay, is the start passed to
        // fillScheduleGaps and the first time slot.
        int minuteOfHour = calendar.get(Calendar.MINUTE);
        long roundedTimestamp = startOfDay + ((60 - minuteOfHour) * 60 * 1000);

        programRows = new ArrayList<>();

        for (int ch = 0; ch < channels.size(); ch++) {
            // A channel without an EPG gets neither a row nor a header, which keeps the two lists
            // aligned by index.
            if (channels.get(ch).getEpg() == null) continue;

            List<Program> programs = beautified
                    ? channels.get(ch).getEpg().getPrograms()
                    : channels.get(ch).getEpg().getProgramsNotBeautified();

            ArrayList<AdvertisementConfig> row = new ArrayList<>();

            for (int i = 0; i < programs.size(); i++) {
                // Stamps the program with its channel id, changing the caller's Program object.
                programs.get(i).setLiveStreamingId(channels.get(ch).getId());

                int status = getProgramStatus(programs.get(i), baseDate);
                if (status == 0) break;

                boolean isActive = status == 3;
                // 13 digits means the timestamp is already in milliseconds, otherwise it is in seconds
                int lengthAdjust = String.valueOf(programs.get(i).getStartDate()).length() == 13 ? 1 : 0;

                long startTime = programs.get(i).getStartDate();
                // For example, 1700000000 has 10 digits, so it becomes 1700000000000 before
                // conversion.
                if (lengthAdjust == 0) {
                    startTime = Converters.fromTimestamp(startTime * 1000L).getTime();
                }

                long endTime = lengthAdjust != 0
                        ? programs.get(i).getEndDate()
                        : Converters.fromTimestamp(programs.get(i).getEndDate() * 1000L).getTime();

                AdvertisementConfig cfg = new AdvertisementConfig(startTime, endTime);

                cfg.setViewCount(programs.get(i).getId());
                cfg.setPosition(ch);
                cfg.setTitle(programs.get(i).getName());
                cfg.setLink(programs.get(i).getAudioPath());
                cfg.setLabel(programs.get(i).getDefaultThumbnail());
                cfg.setButtonText(programs.get(i).getVideoPath());
                cfg.setSubtitle(programs.get(i).getThumbnail());
                cfg.setEnabled(isActive);
                // Real programs carry their program id, which the rows, the click handlers and
                // the player look programs up by. applyChannelMetadata fills channel details only
                // into entries whose getStartTime() is 0.
                cfg.setStartTime(programs.get(i).getId());
                cfg.setDescription(programs.get(i).getDescription());
                cfg.setAdUnitId(programs.get(i).getWatermarkText());
                cfg.setAdType(programs.get(i).getWatermarkThumbnail());
                cfg.setVisible(programs.get(i).isWatermarkImagePriority());
                cfg.setAdvertisements(programs.get(i).getElBugAdvertisements());

                // Writes the millisecond times back into the Program. This must run before the
                // next line, which builds Dates from getStartDate and getEndDate and would
                // otherwise read second values as milliseconds. Because the Program keeps the
                // converted values, building again from the same channels sees 13 digits and skips
                // conversion.
                setProgramTimes(programs.get(i), startTime, endTime);

                // Builds the "start - end" text in 12-hour form through Helper.
                cfg.setImageUrl(Helper.getTodayTime12H(new Date(programs.get(i).getStartDate()), dayIndex > 1 ? new Locale("ar", "SA") : Locale.US) + " - " + Helper.getTodayTime12H(new Date(programs.get(i).getEndDate()), dayIndex > 1 ? new Locale("ar", "SA") : Locale.US));

                row.add(cfg);
            }

            // Padding runs once per channel after all of its programs are collected; channel
            // metadata then fills the entries the padding created.
            ArrayList<AdvertisementConfig> padded = fillScheduleGaps(row, roundedTimestamp, endOfDay);
            padded = applyChannelMetadata(padded, channels.get(ch));

            programRows.add(padded);
        }

        // Slots run from the rounded hour up to and including endOfDay, stepping 30 minutes, or 2
        // minutes in live mode.
        timeSlots = new ArrayList<>();

        while (roundedTimestamp <= endOfDay) {
            TimestampHolder th = new TimestampHolder();
            th.setTimestamp(roundedTimestamp);
            timeSlots.add(th);

            roundedTimestamp += !showLive ? halfHourSlot : twoMinuteBlock;
        }

        // Uses the same null-EPG filter as the row loop, so header i belongs to row i.
        channelHeaders = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getEpg() == null) continue;

            LabelHolder lh = new LabelHolder();
            lh.setLabel(channels.get(i).getThumbnail());
            channelHeaders.add(lh);
        }
    }

    /**
     * Returns a new row covering dayStart to dayEnd, built in order from the channel's entries. A
     * filler ends at the next entry's getEndTime() and starts at the previous entry's
     * getDuration(), and copies that entry's position so it stays in the channel's row.
     */
    private ArrayList<AdvertisementConfig> fillScheduleGaps(ArrayList<AdvertisementConfig> list,
                                                            long dayStart, long dayEnd) {
        ArrayList<AdvertisementConfig> filled = new ArrayList<>();

        // When the first entry is enabled (airing at baseDate), only that entry is kept. Its
        // getEndTime is set to dayStart and its getDuration to dayEnd, so it spans the whole
        // range, and the rest of the list is dropped.
        if (list != null && list.size() > 0 && list.get(0).isEnabled()) {

            AdvertisementConfig first = list.get(0);
            first.setEndTime(dayStart);
            first.setDuration(dayEnd);
            filled.add(first);

        } else if (list != null && list.size() != 0) {

            AdvertisementConfig last;
            // One entry gives three pieces: a filler from dayStart to the entry, the entry itself,
            // and a filler from the entry to dayEnd that is added further down.
            if (list.size() == 1) {
                AdvertisementConfig head = list.get(0);

                AdvertisementConfig before = new AdvertisementConfig(dayStart, head.getEndTime());
                before.setPosition(head.getPosition());

                last = new AdvertisementConfig(head.getDuration(), dayEnd);
                last.setPosition(head.getPosition());

                filled.add(before);
                filled.add(head);
            } else {
                // Pad start gap
                AdvertisementConfig pre = new AdvertisementConfig(dayStart, list.get(0).getEndTime());
                pre.setPosition(list.get(0).getPosition());
                filled.add(pre);

                int idx = 0;
                while (idx < list.size() - 1) {
                    AdvertisementConfig cur = list.get(idx);
                    AdvertisementConfig nxt = list.get(idx + 1);

                    filled.add(cur);

                    // A filler is inserted only when there is a gap; entries that touch or overlap
                    // are added back to back.
                    if (cur.getDuration() < nxt.getEndTime()) {
                        AdvertisementConfig gap = new AdvertisementConfig(cur.getDuration(), nxt.getEndTime());
                        gap.setPosition(cur.getPosition());
                        filled.add(gap);
                    }

                    // On the last pair the final entry is added here, because the loop stops one
                    // index short of the end. The tail filler then runs to 5 minutes (300,000 ms)
                    // past dayEnd.
                    if (idx == list.size() - 2) {
                        filled.add(nxt);
                        if (nxt.getDuration() < dayEnd) {
                            AdvertisementConfig tail = new AdvertisementConfig(nxt.getDuration(), (dayEnd + (60 * 5 * 1000)));
                            tail.setPosition(cur.getPosition());
                            filled.add(tail);
                        }
                    }
                    idx++;
                }

                // Pad end gap
                last = new AdvertisementConfig(filled.get(filled.size() - 1).getDuration(), dayEnd);
                last.setPosition(list.get(0).getPosition());
            }

            // Only the single-entry branch closes its row here; longer lists end with the tail
            // added inside the loop.
            if (list.size() == 1) filled.add(last);

        } else {

            // For a null or empty list, the range is split into three filler slices. Integer
            // division leaves any remainder to seg3, which ends exactly at dayEnd; a 10 ms range
            // gives slices of 3, 3 and 4 ms.
            long slice = (dayEnd - dayStart) / 3;

            AdvertisementConfig seg1 = new AdvertisementConfig(dayStart, dayStart + slice);
            AdvertisementConfig seg2 = new AdvertisementConfig(dayStart + slice, dayStart + slice * 2);
            AdvertisementConfig seg3 = new AdvertisementConfig(dayStart + slice * 2, dayEnd);

            filled.add(seg1);
            filled.add(seg2);
            filled.add(seg3);
        }

        return filled;
    }

    private void setProgramTimes(Program p, long startMs, long endMs) {
        p.setStartDate(startMs);
        p.setEndDate(endMs);
    }

    /**
     * Fills entries whose getStartTime() is 0 with the channel's thumbnail and name and an empty
     * description. It also sets the default link for item type 7, or the default button text
     * otherwise. Entries are changed in place, and the returned list holds the same objects in the
     * same order.
     */
    private ArrayList<AdvertisementConfig> applyChannelMetadata(ArrayList<AdvertisementConfig> list, ListRailsModel src) {
        ArrayList<AdvertisementConfig> result = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStartTime() == 0) {
                list.get(i).setSubtitle(src.getThumbnail());
                list.get(i).setDescription("");
                list.get(i).setTitle(src.getName());

                if (src.getItemType() == 7) {
                    list.get(i).setLink(this.defaultAudioPath);
                } else {
                    list.get(i).setButtonText(defaultVideoPath);
                }
            }

            result.add(list.get(i));
        }

        return result;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public ArrayList<LabelHolder> getChannelHeaders() {
        return channelHeaders;
    }

    public List<ListRailsModel> getChannels() {
        return channels;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public ArrayList<TimestampHolder> getTimeSlots() {
        return timeSlots;
    }

    public ArrayList<ArrayList<AdvertisementConfig>> getProgramRows() {
        return programRows;
    }

    public boolean isShowLive() {
        return showLive;
    }
}
