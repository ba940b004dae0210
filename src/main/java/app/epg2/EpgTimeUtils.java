/*
 * Converts between EPG time spans in milliseconds and on-screen pixel widths, and finds positions
 * in time-sorted lists. The pixels-per-minute value comes from one of two dimension resources,
 * chosen by twoMin, so durationToWidth and widthToDuration invert each other. The index lookups
 * share static probe objects whose time is overwritten before each search, so they expect
 * ascending lists and calls from one thread.
 */
package app.epg2;

import android.content.Context;
import android.util.TypedValue;

import com.norretra.ios.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.model.AdvertisementConfig;
import app.model.TimestampHolder;

public class EpgTimeUtils {

    /**
     * Reused probes: each lookup overwrites the time, so overlapping calls would see each other's
     * value.
     */
    private static final AdvertisementConfig probeProgram = new AdvertisementConfig();
    private static final TimestampHolder probeChannel = new TimestampHolder();

    private static final Comparator<AdvertisementConfig> programComparator = (a, b) -> compareProgramStart(a, b);
    private static final Comparator<TimestampHolder> channelComparator = (a, b) -> compareChannelStart(a, b);

    public static double dpToPx(double dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Pixels equal milliseconds times pixels-per-minute divided by 60000; for example, 90000 ms at
     * 4 px per minute gives 6 px.
     */
    public static double durationToWidth(double duration, Context context, boolean twoMin) {
        return duration * ((twoMin) ? widthTwoMinutes(context) : widthOneMinute(context)) / TimeUnit.MINUTES.toMillis(1L);
    }

    /**
     * Runs the formula in reverse: 6 px at 4 px per minute gives 60000 × 6 ÷ 4 = 90000 ms.
     */
    public static double widthToDuration(double position, Context context, boolean twoMin) {
        return TimeUnit.MINUTES.toMillis(1L) * position / ((twoMin) ? widthTwoMinutes(context) : widthOneMinute(context));
    }


    /**
     * Returns the exact match by end time, else the last element ending earlier. On a miss
     * binarySearch returns -(insertion point) - 1, so abs(index) - 2 is the insertion point minus
     * one; end times [100, 200, 300] and 250 give -3, then 1. A time before the first element
     * yields -1.
     */
    public static int indexOfProgram(double timestamp, ArrayList<AdvertisementConfig> list) {
        probeProgram.setEndTime((long) timestamp);
        int index = Collections.binarySearch(list, probeProgram, programComparator);
        return index < 0 ? Math.abs(index) - 2 : index;
    }

    /**
     * Same rule over getTimestamp: with [100, 200, 300], 350 gives -4, then 2.
     */
    public static int indexOfChannel(double timestamp, ArrayList<TimestampHolder> list) {
        probeChannel.setTimestamp((long) timestamp);
        int index = Collections.binarySearch(list, probeChannel, channelComparator);
        return index < 0 ? Math.abs(index) - 2 : index;
    }

    /**
     * The int cast cuts toward zero, so 5.9 px becomes 5.
     */
    public static int widthBetween(double start, double end, Context context, boolean twoMin) {
        return (int) durationToWidth((end - start), context, twoMin);
    }

    /**
     * Both bounds use the default time zone and keep the millisecond part of date, since only
     * hour, minute and second are set.
     */
    public static List<Long> dayBounds(Date date) {
        List<Long> bounds = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            // An hour of -1 rolls the start bound back to 23:00 of the previous day
            cal.set(Calendar.HOUR_OF_DAY, i == 0 ? -1 : 23);
            cal.set(Calendar.MINUTE, i == 0 ? 0 : 55);
            cal.set(Calendar.SECOND, 0);
            bounds.add(cal.getTimeInMillis());
        }
        return bounds;
    }

    /**
     * Formats the instant as a UTC wall-clock string, then parses it back with Date(String), which
     * reads it in the default zone.
     */
    public static Date toUtcDate(Long milliseconds) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(milliseconds);
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Date(dateFormat.format(calendar.getTime()));
    }

    private static int compareProgramStart(AdvertisementConfig error, AdvertisementConfig epg) {
        return Long.compare(error.getEndTime(), epg.getEndTime());
    }

    private static int compareChannelStart(TimestampHolder item, TimestampHolder time) {
        return Long.compare(item.getTimestamp(), time.getTimestamp());
    }

    private static double widthOneMinute(Context context) {
        return EpgTimeUtils.dpToPx(context.getResources().getDimension(R.dimen.epg_width_one_min), context);
    }

    private static double widthTwoMinutes(Context context) {
        return EpgTimeUtils.dpToPx(context.getResources().getDimension(R.dimen.epg_width_two_min), context);
    }

}
