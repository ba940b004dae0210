/*
 * Static helpers shared across the app's screens: Glide image loading, date and time formatting
 * and comparison, grid and card sizing from the screen size class, connectivity and free-space
 * checks before a download, broadcasts, locale switching and phone-number normalization. Program
 * and concert timestamps arrive in epoch seconds and are multiplied by 1000 before use, while
 * AdvertisementConfig times and getTransactionDate take milliseconds. Several date checks rely on
 * getDateDay, getDateMonth and getDateWithoutTime, which format through SimpleDateFormat and parse
 * back. Process-wide state lives in static fields: the label-indicator map, birthday data, the
 * playlist dialog and its view, and the retry callback for the error screen. Each of these is
 * overwritten by its setter and read by any later caller.
 */
package com.norretra.ios.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.BirthDayData;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ErrorHandlerActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.ChoiceListener;
import app.callback.ConfirmListener;
import app.callback.RetryListener;
import app.callback.ToggleListener;

import app.ui2.DialogViewModel;

import app.ui.fragment.BrowseFragment;

import app.binding.PopupBinding;

import app.epg.EpgTimelineBuilder;

import app.model.AdvertisementConfig;


import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.logging.Logger;

/**
 * Every member is static, so a value stored by one screen, such as the playlist dialog or the
 * retry callback, is what every other caller sees until it is replaced.
 */
public class Helper {

    /**
     * Rebuilt by fillLabelIndicator and read by getLabelIndicator, keyed by each indicator's id.
     */
    private static final HashMap<Long, LabelIndicatorsRespModel> labelIndicatorsMap = new HashMap<>();

    /**
     * Held only in memory through setBirthDayData and getBirthDayData; it is null until set and is
     * lost when the process ends.
     */
    private static BirthDayData birthDayData = null;

    /**
     * Stored together with viewDailog by setPlayListDailog so that other code can reach the open
     * playlist dialog and its content view; both stay referenced until the next call replaces
     * them.
     */
    private static Dialog playListDailog;
    private static View viewDailog;

    public static void AlertDialogStorage(Activity activity) {
        setupDialogNoStorage(activity);
    }
    /**
     * Shows a fallback drawable when there is no URL; otherwise it loads the URL through Glide at
     * original size with center crop, toggling the optional progress bar. A radius of 0 selects
     * the branch that also resizes viewForShadow, and any other radius applies RoundedCorners
     * instead. progressBar and viewForShadow may be null.
     */
    public static void LoadImage(ProgressBar progressBar, ImageView imageView, String url, int resource, int radius, View viewForShadow) {

        if (resource == 0) {
            resource = R.drawable.default_16_9;
        }
        // The anonymous listeners below can only capture an effectively final variable, and
        // resource is reassigned above, so a copy is taken here.
        final int finalResource = resource;

        // "null.null" is what getImageWithSid returns for a null image, so both cases mean there
        // is nothing to fetch. A negative resource leaves the current image untouched.
        if (url == null || url.equals("null.null")) {
            if (resource > 0) imageView.setImageResource(resource);

            if (progressBar != null) progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            // With radius 0 the shadow view is sized to match the image view and is hidden on
            // failure. With a non-zero radius the shadow view is never touched.
            if (radius == 0)
                Glide.with(imageView).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (finalResource > 0)
                            imageView.setImageResource(finalResource);
                        Logger.log(e);
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        if (viewForShadow != null)
                            viewForShadow.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its own failure handling after
                        // the fallback drawable has been set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                        .centerCrop().placeholder(resource).into(imageView).getSize((width, height) -> {
                    // getSize calls back once the target view's dimensions are known, so the
                    // shadow view takes the same width and height as the image view and is then
                    // laid out again.
                    if (viewForShadow != null) {
                        viewForShadow.getLayoutParams().height = height;
                        viewForShadow.getLayoutParams().width = width;
                        viewForShadow.requestLayout();
                    }
                });
            else
                Glide.with(imageView).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (finalResource > 0)
                            imageView.setImageResource(finalResource);
                        Logger.log(e);
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                        .centerCrop().transform(new RoundedCorners(radius)).placeholder(resource).into(imageView);
        }
    }

    /**
     * Inclusive window: the result is true when nowDate equals or lies between the instants built
     * from getEndTime() and getDuration(), both read as epoch milliseconds. isThisCurrentProgram
     * reads the same two fields with exclusive bounds, so the two methods differ only at those two
     * edge instants.
     */
    public static boolean canPlayProgram(AdvertisementConfig program, Date nowDate) {
        Date start = new Date(program.getEndTime());
        Date end = new Date(program.getDuration());

        return !nowDate.before(start) && !nowDate.after(end);
    }

    /**
     * Only the first character is upper-cased and the rest is kept as it is; null or empty input
     * gives "". Example: "abc z1" becomes "Abc z1", and "Abc" is returned unchanged.
     */
    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Gates a download on network type. With the user's cellular flag on, the callback fires at
     * once tagged "wifi", whatever network is active. With the flag off, Wi-Fi also fires it with
     * "wifi", while mobile data alone opens the confirmation dialog from setupDialogDownload.
     */
    public static void checkConnectivityDownload(Context context, ConfirmListener callback, UserSessionManager manager) {

        if (!manager.getCellularDataEnabled()) {
            ConnectionDetector cd = new ConnectionDetector(ApplicationContext.getAppContext());
            if (!cd.isConnectedWIFI()) {
                // With mobile data but no Wi-Fi, the answer comes from the dialog: Yes turns the
                // flag on and confirms with "data". With no network at all the callback is never
                // called, and the caller gets no signal.
                if (cd.is3gConnected()) {
                    Helper.setupDialogDownload(context, callback, manager, false);
                }
                return;
            }
        }
        callback.onConfirmed(true, "wifi");
    }

    /**
     * Same gate without any dialog. With the cellular flag off, the callback fires only when Wi-Fi
     * or mobile data is connected; otherwise nothing happens. This overload always tags the result
     * "wifi".
     */
    public static void checkConnectivityDownload(ConfirmListener callback, UserSessionManager manager) {

        if (!manager.getCellularDataEnabled()) {
            ConnectionDetector cd = new ConnectionDetector(ApplicationContext.getAppContext());
            if (!cd.isConnectedWIFI() && !cd.is3gConnected()) {
                return;
            }
        }
        callback.onConfirmed(true, "wifi");
    }

    public static boolean checkIfDateNowInBetween(Program program, Date nowDate) {
        // Program start and end dates are epoch seconds, so they are scaled to milliseconds before
        // conversion.
        Date start = Converters.fromTimestamp(program.getStartDate() * 1000L);
        Date end = Converters.fromTimestamp(program.getEndDate() * 1000L);
        return Helper.checkIfDateNowInBetween(nowDate, start, end);
    }

    /**
     * Compares calendar days only, with strict bounds. Start day 1 and end day 3 give true for day
     * 2, but false for day 1 or day 3 themselves. A start and end on the same day therefore never
     * match.
     */
    public static boolean checkIfDateNowInBetween(Date nowDate, Date start, Date end) {
        nowDate = Helper.getDateWithoutTime(nowDate);
        start = Helper.getDateWithoutTime(start);
        end = Helper.getDateWithoutTime(end);

        // The null checks cover getDateWithoutTime, which returns null when its format-and-parse
        // round trip throws.
        return (start != null && end != null && nowDate != null && start.before(nowDate) && end.after(nowDate));
    }

    /**
     * Delegates to dateIsLessOrGreater, so the result is true whenever today's day and month
     * differ from both the start day and the end day.
     */
    public static boolean checkIfExpired(Program program, Date nowDate) {
        Date start = Converters.fromTimestamp(program.getStartDate() * 1000L);
        Date end = Converters.fromTimestamp(program.getEndDate() * 1000L);
        return dateIsLessOrGreater(nowDate, start, end);
    }

    /**
     * Same test for ads, taking getEndTime() and getDuration() as millisecond instants rather than
     * program seconds.
     */
    public static boolean checkIfExpired(AdvertisementConfig program, Date nowDate) {
        Date start = new Date(program.getEndTime());
        Date end = new Date(program.getDuration());
        return dateIsLessOrGreater(nowDate, start, end);
    }

    /**
     * Only the two day-of-month numbers are compared; month and year play no part. A now-day of 14
     * and a program day of 15 give true, and equal days give false.
     */
    public static boolean checkIfProgramStartTmw(Program program, Date nowDate) {
        Date programStartDate = Converters.fromTimestamp(program.getStartDate() * 1000L);
        int dayNow = Integer.parseInt(getDateDay(nowDate));
        int dayProgram = Integer.parseInt(getDateDay(programStartDate));
        return dayNow < dayProgram;
    }

    /**
     * Checks on a worker thread that the queued downloads plus this one, with a safety margin, fit
     * into free internal storage. If they fit, callback.onToggleChanged(true) runs on that worker
     * thread. If they do not, the no-storage dialog is posted to the UI thread and the callback is
     * not called.
     */
    public static void checkIfStorageAvailable(Activity activity, long originalSize, UserSessionManager manager, CachingRepository mOMDRepository, ToggleListener callback) {

        new Thread(() -> {
            // Required space is the queued original sizes plus the queued episode sizes plus
            // originalSize grown by storageMarginPercent, truncated to long. Example: 2,000
            // queued, originalSize 1,000 and a margin of 10 give 2,000 + 100 + 1,000 = 3,100,
            // which must be strictly below the free bytes.
            if (mOMDRepository.findOriginalSizeFromQueue(manager.getProfile().getId()) +
                    mOMDRepository.findEpisodeOriginalSizeFromQueue(manager.getProfile().getId()) +
                    ((long) (originalSize * (LauncherActivity.storageMarginPercent / 100.0)) + originalSize) < getAvailableInternalMemorySize())
                callback.onToggleChanged(true);
            else {
                activity.runOnUiThread(() -> AlertDialogStorage(activity));
            }
        }).start();
    }

    /**
     * Compares dot-separated numeric versions segment by segment and returns 1, -1 or 0. "1.2.10"
     * against "1.2.9" gives 1, because 10 > 9 is compared as integers. A non-numeric segment
     * throws NumberFormatException.
     */
    public static int compare(String v1, String v2) {
        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        int i = 0;
        int max1 = vals1.length;
        int max2 = vals2.length;
        for (String ignored : vals1) {
            // max1 and max2 count the segments left on each side, so once the shorter v2 runs out
            // the comparisons are skipped instead of indexing past vals2.
            if (max1 > 0 && max2 > 0 && Integer.parseInt(ignored) > Integer.parseInt(vals2[i])) {
                return 1;
            } else if (max1 > 0 && max2 > 0 && Integer.parseInt(ignored) < Integer.parseInt(vals2[i])) {
                return -1;
            }
            max1--;
            max2--;
            i++;
        }
        // When every shared segment is equal, the longer version wins: "1.2" against "1.2.0" gives
        // -1.
        if (vals1.length > vals2.length)
            return 1;
        else if (vals1.length < vals2.length) {
            return -1;
        } else
            return 0;
    }

    /**
     * Replaces digits in the two Unicode ranges 0x0660–0x0669 and 0x06F0–0x06F9 with ASCII digits.
     * Every other character is copied as it is, so the output has the same length as the input.
     */
    public static String convertNumberToEnglish(String phone) {
        {
            char[] convertedPhone = new char[phone.length()];
            for (int index = 0; index < phone.length(); ++index) {
                int ch = phone.charAt(index);

                if (ch >= 0x0660 && ch <= 0x0669) {
                    // Subtracting (range start minus '0') shifts each code point onto '0'..'9'.
                    // For example, 0x0665 becomes '5', and 0x06F5 is mapped the same way by the
                    // next branch.
                    ch -= 0x0660 - '0';
                } else if (ch >= 0x06f0 && ch <= 0x06F9) {
                    ch -= 0x06f0 - '0';
                }
                convertedPhone[index] = (char) ch;
            }
            return new String(convertedPhone);
        }
    }

    /**
     * Returns true when nowDate falls on neither the same day-and-month as requestDate nor the
     * same day-and-month as expireDate. Years are ignored, so the same day and month in another
     * year still counts as a match and gives false.
     */
    public static boolean dateIsLessOrGreater(Date nowDate, Date requestDate, Date expireDate) {
        int dayNow = Integer.parseInt(getDateDay(nowDate));
        int monthNow = Integer.parseInt(getDateMonth(nowDate));
        int dayStart = Integer.parseInt(getDateDay(requestDate));
        int monthStart = Integer.parseInt(getDateMonth(requestDate));
        int dayEnd = Integer.parseInt(getDateDay(expireDate));
        int monthEnd = Integer.parseInt(getDateMonth(expireDate));

        // Example: now 05/03 with start 05/03 gives false. Now 06/03 with start 05/03 and end
        // 07/03 gives true.
        return (monthNow != monthStart || dayNow != dayStart) && (monthNow != monthEnd || dayNow != dayEnd);
    }

    /**
     * Both arguments are epoch seconds. The difference is cut to whole minutes toward zero, so
     * 3,600 and 7,259 give 60, and an end before the start gives a negative count.
     */
    public static int differentTimeInMin(long timeStart, long timeEnd) {
        Timestamp startDateJava = new Timestamp(timeStart * 1000L);
        Date d1 = new Date(startDateJava.getTime());

        Timestamp endDateJava = new Timestamp(timeEnd * 1000L);
        Date d2 = new Date(endDateJava.getTime());

        long diff = d2.getTime() - d1.getTime();
        long seconds = diff / 1000;
        int minutes = (int) (seconds / 60);
        return minutes;
    }

    /**
     * The conversion uses the display density: at a density of 2.0, 16 dp becomes 32 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Decides whether a rail needs redrawing by comparing header fields and then each item in
     * order. Both arguments must be null (which gives true) or both non-null; with only one of
     * them null, the method throws NullPointerException.
     */
    public static boolean equalLists(Rail oldNotes, Rail newNotes) {
        // null checks
        if (oldNotes == null && newNotes == null) {
            return true;
        }
        Objects.requireNonNull(oldNotes);

        // Two nameless rails match on id alone. Named rails must agree on id, name, description
        // (when the old one has a description) and all three shape flags.
        if (oldNotes.getName() == null && newNotes.getName() == null) {
            if (oldNotes.getId() != newNotes.getId()) {
                return false;
            }
        } else {
            if (oldNotes.getId() == newNotes.getId() && Objects.equals(oldNotes.getName(), newNotes.getName())) {
                if (oldNotes.getDescription() != null && !oldNotes.getDescription().equals(newNotes.getDescription()))
                    return false;
                if (oldNotes.isSquareShape() != newNotes.isSquareShape() || oldNotes.isPortraitShape() != newNotes.isPortraitShape() || oldNotes.isLandscapeShape() != newNotes.isLandscapeShape()) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // compare lists of notes, item by item
        if (oldNotes.getList().size() != newNotes.getList().size())
            return false;

        // Items are matched by index, so the same items in a different order count as a change.
        // The nullable text fields (singers, description, thumbnails) count as changed only when
        // the old value is non-null and differs. Elapsed time and name are compared with equals
        // and must be non-null on the old item.
        for (int i = 0; i < oldNotes.getList().size(); i++) {
            if (
                    oldNotes.getList().get(i).getId() != newNotes.getList().get(i).getId()
                            || !oldNotes.getList().get(i).getElapsedTime().equals(newNotes.getList().get(i).getElapsedTime())
                            || oldNotes.getList().get(i).getLifeCycle() != newNotes.getList().get(i).getLifeCycle()
                            || oldNotes.getList().get(i).getCanWatch() != newNotes.getList().get(i).getCanWatch()
                            || oldNotes.getList().get(i).getLiked() != newNotes.getList().get(i).getLiked()
                            || oldNotes.getList().get(i).getDisliked() != newNotes.getList().get(i).getDisliked()
                            || oldNotes.getList().get(i).isReminderSet() != newNotes.getList().get(i).isReminderSet()
                            || oldNotes.getList().get(i).getHasTicket() != newNotes.getList().get(i).getHasTicket()
                            || !oldNotes.getList().get(i).getName().equals(newNotes.getList().get(i).getName())
                            || oldNotes.getList().get(i).getPrice() != newNotes.getList().get(i).getPrice()
                            || oldNotes.getList().get(i).getLiveConcertStartDateTimeStamp() != newNotes.getList().get(i).getLiveConcertStartDateTimeStamp()
                            || oldNotes.getList().get(i).getLiveConcertEndDateTimeStamp() != newNotes.getList().get(i).getLiveConcertEndDateTimeStamp()
                            || (oldNotes.getList().get(i).getSingers() != null && !oldNotes.getList().get(i).getSingers().equals(newNotes.getList().get(i).getSingers()))
                            || (oldNotes.getList().get(i).getDescription() != null && !oldNotes.getList().get(i).getDescription().equals(newNotes.getList().get(i).getDescription()))
                            || (oldNotes.getList().get(i).getLandscapeThumbnail() != null && !oldNotes.getList().get(i).getLandscapeThumbnail().equals(newNotes.getList().get(i).getLandscapeThumbnail()))
                            || (oldNotes.getList().get(i).getPortraitThumbnail() != null && !oldNotes.getList().get(i).getPortraitThumbnail().equals(newNotes.getList().get(i).getPortraitThumbnail()))
                            || (oldNotes.getList().get(i).getSquareThumbnail() != null && !oldNotes.getList().get(i).getSquareThumbnail().equals(newNotes.getList().get(i).getSquareThumbnail()))
            ) {
                return false;
            }
        }

        // Reached only when the header fields and every item have matched.
        return true;
    }

    /**
     * Clears the shared map and refills it from the list. When two entries share an id, the later
     * entry replaces the earlier one.
     */
    public static void fillLabelIndicator(List<LabelIndicatorsRespModel> labelIndicatorsList) {
        labelIndicatorsMap.clear();
        int i = 0;

        for (i = 0; i < labelIndicatorsList.size(); i++)
            labelIndicatorsMap.put(labelIndicatorsList.get(i).getId(), labelIndicatorsList.get(i));

    }

    /**
     * Formats a byte count with decimal (1000-based) units, US separators and the unit text from
     * string resources, except for "TB" and "b". Zero gives "0" followed by the MB string without
     * any decimals.
     */
    public static String formatFileSize(long value) {

        if (value == 0)
            return "0" + ApplicationContext.getAppContext().getResources().getString(R.string.mb);

        // Example: 1,500,000 gives k = 1,500, m = 1.5 and g = 0.0015, so the MB branch prints
        // "1.5".
        double k = value / 1000.0;
        double m = ((value / 1000.0) / 1000.0);
        double g = (((value / 1000.0) / 1000.0) / 1000.0);
        double t = ((((value / 1000.0) / 1000.0) / 1000.0) / 1000.0);

        String dec;
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);

        // The comparisons are strict, so exactly 1,000,000 has m = 1.0 and falls to the KB branch
        // as "1000.0". Exactly 1,000 falls through to "1000.0b".
        if (t > 1) {
            dec = new DecimalFormat("0.00", dfs).format(t);
            return dec + "TB";

        } else if (g > 1) {
            dec = new DecimalFormat("0.00", dfs).format(g);
            return dec + ApplicationContext.getAppContext().getResources().getString(R.string.gb);

        } else if (m > 1) {
            dec = new DecimalFormat("0.0", dfs).format(m);
            return dec + ApplicationContext.getAppContext().getResources().getString(R.string.mb);

        } else if (k > 1) {
            dec = new DecimalFormat("0.0", dfs).format(k);
            return dec + ApplicationContext.getAppContext().getResources().getString(R.string.kb);

        } else {
            dec = new DecimalFormat("0.0", dfs).format(value);
            return dec + "b";
        }
    }

    /**
     * type is the unit base, for example 1024. The value is divided by it at most three times, the
     * unit suffix is picked from resources, the number is rounded to a whole number and thousands
     * are grouped with commas.
     */
    public static String formatSize(Context context, long downloaded, int type) {

        double SIZE = Double.parseDouble(String.valueOf(downloaded));
        String hrSize = null;
        if (SIZE != 0) {
            final double b = downloaded;
            // Anything below one unit becomes 0 with no suffix, so 500 with type 1024 gives "0".
            // Example: 5,000,000 with type 1024 gives 4.77 in the MB step, which rounds to "5"
            // plus the MB string.
            if (downloaded >= type) {
                double k = b / type;
                hrSize = context.getResources().getString(R.string.kb);
                if (k >= type) {
                    double m = k / type;
                    hrSize = context.getResources().getString(R.string.mb);
                    if (m >= type) {
                        double g = m / type;
                        hrSize = context.getResources().getString(R.string.gb);
                        SIZE = g;
                    } else {
                        SIZE = m;
                    }
                } else {
                    SIZE = k;
                }
            } else {
                SIZE = 0.0;
            }
        }
        SIZE = Long.parseLong(String.valueOf(Math.round(SIZE)));

        StringBuilder sb = new StringBuilder(Long.toString((long) SIZE));
        // Commas are inserted from the right every three digits: 1234567 becomes "1,234,567".
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        if (hrSize != null)
            sb.append(hrSize);
        return sb.toString();
    }

    /**
     * Registers a receiver on the activity for the "TicketSnackBar" action and returns it. The
     * caller owns it and must unregister it with the same activity.
     */
    public static BroadcastReceiver getAndRegisterBroadCastReceiver(Activity activity) {

        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int threadID = intent.getIntExtra("SNACK_BAR_SUCSESS", -1);
                // Only the extra value 15, which sendTicketBroadCast sets, shows the success
                // snackbar. A missing extra reads as -1 and is ignored.
                if (threadID == 15)
                    SnackS.snackSucsess(activity, R.string.ticket_sent_successfully, activity instanceof ExploreActivity);
            }
        };

        int flag = 0;
        IntentFilter intentFilter = new IntentFilter("TicketSnackBar");

        // From API 33 on, a receiver registered at runtime must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            flag |= Context.RECEIVER_NOT_EXPORTED;
            activity.registerReceiver(broadcastReceiver, intentFilter, flag);
        } else {
            activity.registerReceiver(broadcastReceiver, intentFilter);
        }
        return broadcastReceiver;
    }

    public static ArrayList<AdvertisementConfig> getArrayEPGModel(List<ListRailsModel> listRail, long timeLine) {
        // The Gson serialize-and-parse round trip hands the timeline builder freshly built
        // ListRailsModel objects instead of the caller's instances.
        String json = new Gson().toJson(listRail);
        Type type = new TypeToken<List<ListRailsModel>>() {
        }.getType();
        List<ListRailsModel> data = new Gson().fromJson(json, type);
        EpgTimelineBuilder epgTimelineBuilder = new EpgTimelineBuilder(false, data, timeLine, false);
        ArrayList<ArrayList<AdvertisementConfig>> shows = epgTimelineBuilder.getProgramRows();
        // Only the first program row is returned; an empty result throws
        // IndexOutOfBoundsException.
        return shows.get(0);
    }

    public static Long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free bytes available to the app on the data partition: available blocks times block
        // size.
        return availableBlocks * blockSize;
    }

    public static BirthDayData getBirthDayData() {
        return birthDayData;
    }

    public static void setBirthDayData(BirthDayData birthDayData) {
        Helper.birthDayData = birthDayData;
    }

    public static String getBlockDate(Date date, Locale country) {
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", country);
        return dateFormat.format(date);
    }

    public static String getBlockTime(Date date, Locale country) {
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", country);
        return timeFormat.format(date);
    }

    /**
     * Returns a "WxH" size string. Small and normal screens always get the square size, while
     * large screens choose between two sizes by orientation.
     */
    public static String getCardSize(Context context) {
        String size = "1080x1080";
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                size = "1920x720";
            } else {
                size = "1920x480";
            }
        }
        return size;
    }

    public static String getCardsBaseUrl() {
        return "https://images.cdn.example";
    }

    /**
     * Takes epoch seconds and formats in the device time zone with English full month names.
     */
    public static String getConcertDate(long timeStamp) {
        Timestamp startDateJava = new Timestamp(timeStamp * 1000L);
        Date d1 = new Date(startDateJava.getTime());
        DateFormat simple = new SimpleDateFormat("dd, MMMM. yyyy", Locale.ENGLISH);
        simple.setTimeZone(TimeZone.getDefault());

        return simple.format(d1);
    }

    /**
     * Same as getConcertDate, but with abbreviated month names in the US locale.
     */
    public static String getConcertStartDate(long timeStamp) {
        Timestamp startDateJava = new Timestamp(timeStamp * 1000L);
        Date d1 = new Date(startDateJava.getTime());
        DateFormat simple = new SimpleDateFormat("dd, MMM. yyyy", Locale.US);
        simple.setTimeZone(TimeZone.getDefault());

        return simple.format(d1);
    }

    /**
     * Takes epoch seconds and gives a 12-hour time with an AM/PM marker.
     */
    public static String getConcertTime(long timeStamp) {
        Timestamp startDateJava = new Timestamp(timeStamp * 1000L);
        Date d1 = new Date(startDateJava.getTime());
        DateFormat simple = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        simple.setTimeZone(TimeZone.getDefault());
        return simple.format(d1);
    }

    /**
     * Finds the first program whose start time equals timeStamp. A match at index 0 and no match
     * at all both return 0, so the result cannot tell them apart.
     */
    public static Integer getCorrectGapPosition(ArrayList<AdvertisementConfig> programs, long timeStamp) {
        int position = 0;
        for (int i = 0; i < programs.size(); i++) {
            if (programs.get(i).getStartTime() == timeStamp) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Visible-card count for a row: 2.5 on small and normal screens, 5.5 in portrait and 6.5 in
     * landscape on large screens. The half card shows that the row scrolls.
     */
    public static Double getCount(Context context) {
        Double count = 2.5;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                count = 5.5;
            } else {
                count = 6.5;
            }
        }
        return count;
    }

    /**
     * condition2 lowers each count by one card: 1.5 or 2.5 on smaller screens, 2.5 or 3.5 in large
     * portrait, and 3.5 or 4.5 in large landscape.
     */
    public static Double getCountConcert(Context context, boolean condition2) {
        Double count = 2.5;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (condition2) count = 2.5;
                else count = 3.5;

            } else {
                if (condition2) count = 3.5;
                else count = 4.5;
            }
        } else {
            if (condition2) count = 1.5;
            else count = 2.5;
        }
        return count;
    }

    /**
     * Large screens keep 4 and smaller screens get 3.
     */
    public static int getCountInt(@NonNull Context context) {
        int count = 4;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        } else {
            count = 3;
        }
        return count;
    }

    /**
     * Large screens keep 3 and smaller screens get 2.
     */
    public static int getCountIntForShow(@NonNull Context context) {
        int count = 3;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        } else {
            count = 2;
        }
        return count;
    }

    /**
     * In effect large screens keep 4 and all others get 3. Only the app context's configuration is
     * read.
     */
    public static int getCountViewAllInt() {
        int count = 4;
        if ((ApplicationContext.getAppContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        } else if ((ApplicationContext.getAppContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                && ApplicationContext.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            count = 5;
        } else {
            count = 3;
        }
        return count;
    }

    public static int getCountViewAllInt(@NonNull Context context) {
        int count = 4;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        } else if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            count = 5;
        } else {
            count = 3;
        }
        return count;
    }

    /**
     * Like getCountConcert, but large screens without condition2 use the wider 5.5 (portrait) and
     * 6.5 (landscape) values.
     */
    public static Double getCountWithLandscape(Context context, boolean condition2) {
        Double count;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (condition2) count = 2.5;
                else count = 5.5;

            } else {
                if (condition2) count = 3.5;
                else count = 6.5;
            }
        } else {
            if (condition2) count = 1.5;
            else count = 2.5;
        }
        return count;
    }

    /**
     * The US locale keeps digits and separators in ASCII whatever the app language is, as the
     * server format needs.
     */
    public static String getDateAPIFormat(Date date) {
        DateFormat serverDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return serverDateFormat.format(date);
    }

    /**
     * The input is parsed with the default locale, and the output is formatted as "dd MMM yyyy" in
     * the US locale.
     */
    public static String getDateBill(String StringDate) {
        Date date = null;

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        try {
            date = formatter.parse(StringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return format.format(date);
    }

    /**
     * The US locale keeps the output in ASCII digits, which the Integer.parseInt calls in the date
     * comparisons depend on.
     */
    public static String getDateDay(Date date) {
        DateFormat serverDateFormat = new SimpleDateFormat("dd", Locale.US);
        return serverDateFormat.format(date);
    }

    public static String getDateFormatted(Date StringDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return format.format(StringDate);
    }

    public static String getDateMonth(Date date) {
        DateFormat serverDateFormat = new SimpleDateFormat("MM", Locale.US);
        return serverDateFormat.format(date);
    }

    public static String getDateTextFromCalendar(Calendar c) {
        Date date = new Date(c.getTime().getTime());
        DateFormat simple = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        return simple.format(date);
    }

    /**
     * Formatting to day precision and parsing back gives local midnight of the same day. The
     * result is null if parsing fails.
     */
    public static Date getDateWithoutTime(Date date) {
        Date zeroDate = null;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            zeroDate = format.parse(format.format(date));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return zeroDate;
    }

    /**
     * When the model already starts with the manufacturer, only the model is used. For example,
     * maker "abc" and model "abc Z1" give "Abc Z1", and model "Z1" gives "Abc Z1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Depends only on the app context's screen size class: large screens give 7 and all others
     * give 3.
     */
    public static int getDeviceType() {
        boolean getIsTablet = Helper.getIsTablet();
        int deviceType;
        if (getIsTablet) {
            deviceType = 7;
        } else {
            deviceType = 3;
        }

        return deviceType;
    }

    /**
     * Drawer width is the window width divided by 1.8 in landscape or 1.3 in portrait, truncated.
     * A 1,080 px portrait window gives 830. The orientation comes from the app context, not from
     * the activity.
     */
    public static int getDrawerWidth(Activity activity) {
        Display display;
        Double size = null;
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        int width = 0;
        if ((ApplicationContext.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            size = 1.8;
        } else {
            size = 1.3;
        }
        WindowManager wm = activity.getWindowManager();
        // Up to API 30 the display width comes from Display; later versions read the current
        // window bounds, which include system bars.
        if (sdkInt <= 30) {
            display = wm.getDefaultDisplay();
            width = display.getWidth();
        } else {
            width = wm.getCurrentWindowMetrics().getBounds().width();
        }
        return (int) (width / size);
    }

    /**
     * Builds an image URL with a size suffix and the session id. A defaultDpi of 0 picks 50 on
     * large screens and 25 otherwise. A null image gives "null.null", which LoadImage treats as no
     * image.
     */
    public static String getImageWithSid(String image, Context context, int defaultDpi) {
        if (defaultDpi == 0) {
            if (Helper.getIsTablet(context)) {
                defaultDpi = 50;
            } else
                defaultDpi = 25;
        }
        if (image != null) {
            int positionOfDot = image.lastIndexOf(".");
            // The suffix goes before the last dot: "a/b.jpg" with 25 becomes "a/b_25.jpg", and
            // "?sid=" plus the session id is then appended.
            String newImage = image.substring(0, positionOfDot) + "_" + defaultDpi + "." + image.substring(positionOfDot + 1);
            String sid = new UserSessionManager(context).getSID();
            return newImage + "?sid=" + sid;
        } else {
            return "null.null";
        }
    }

    /**
     * True for large and xlarge screen layouts, read from the app context.
     */
    public static boolean getIsTablet() {
        return (ApplicationContext.getAppContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean getIsTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Returns null for an id that was not in the last fillLabelIndicator list.
     */
    public static LabelIndicatorsRespModel getLabelIndicator(Long id) {
        return labelIndicatorsMap.get(id);
    }

    /**
     * Any languageId above 1 is treated as Arabic; 0 and 1 give English.
     */
    public static String getLanguageCode() {
        String language;
        if (LauncherActivity.languageId > 1) {
            language = "ar";
        } else {
            language = "en";
        }
        return language;
    }

    /**
     * Large screens fetch 18 items per page; all others fetch 10.
     */
    public static int getPaginationSize() {
        int paginationSize = 10;
        if ((ApplicationContext.getAppContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            paginationSize = 18;
        }
        return paginationSize;
    }

    public static int getPaginationSize(Context context) {
        int paginationSize = 10;
        if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            paginationSize = 18;
        }
        return paginationSize;
    }

    public static Dialog getPlayListDailog() {
        return playListDailog;
    }

    public static View getPlayListView() {
        return viewDailog;
    }

    /**
     * Each EPG program's id is matched against the timeStamp argument. As with
     * getCorrectGapPosition, no match returns 0.
     */
    public static int getProgramPosition(ListRailsModel listRailsModel, long timeStamp) {
        int position = 0;
        for (int i = 0; i < listRailsModel.getEpg().getPrograms().size(); i++) {
            if (listRailsModel.getEpg().getPrograms().get(i).getId() == timeStamp) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. From API 30 the width is
     * the window bounds minus the left and right system-bar insets. Insets are read ignoring
     * visibility, so hidden bars are still subtracted, matching the older Display-based width.
     */
    public static int getScreenWidth(Context context) {
        int screenWidth = 0;
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            // Gets all excluding insets
            final WindowInsets windowInsets = metrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            int insetsWidth = insets.right + insets.left;
            int insetsHeight = insets.top + insets.bottom;

            // Legacy size that Display#getSize reports
            final Rect bounds = metrics.getBounds();
            final Size legacySize = new android.util.Size(bounds.width() - insetsWidth,
                    bounds.height() - insetsHeight);
            screenWidth = legacySize.getWidth();
        } else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
        }

        return screenWidth;
    }

    /**
     * Both dates are reformatted to whole seconds and parsed back, dropping the milliseconds. The
     * absolute difference in milliseconds is returned as an int: 10:00:00.500 and 10:00:05.000
     * give 5,000.
     */
    public static int getTimeBetweenStartAndEnd(Date end, Date start) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date endDate = null, startDate = null;
        try {
            startDate = simpleDate.parse(getTodayDateTime(start));
            endDate = simpleDate.parse(getTodayDateTime(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves a date null, and requireNonNull then throws NullPointerException.
        long diff = Objects.requireNonNull(endDate).getTime() - Objects.requireNonNull(startDate).getTime();
        TimeUnit time = TimeUnit.MILLISECONDS;
        return (int) time.convert(Math.abs(diff), time);
    }

    /**
     * The input is epoch seconds. Setting the zone changes only how fields are read, not the
     * instant, so the result equals timeStamp × 1000.
     */
    public static long getTimeStampWithLocalZone(long timeStamp) {
        java.util.Calendar cal = Calendar.getInstance();// creates calendar
        cal.setTimeInMillis(timeStamp * 1000); // sets calendar time/date
        cal.setTimeZone(TimeZone.getDefault());
        return cal.getTimeInMillis();

    }

    /**
     * Short weekday, day without a leading zero and short month, in the given locale.
     */
    public static String getTodayDate(Date DATE, Locale country) {
        DateFormat todayDateFormat = new SimpleDateFormat("EEE,d MMM", country);
        return todayDateFormat.format(DATE);
    }

    public static String getTodayDateTime(Date DATE) {
        DateFormat todayDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return todayDateFormat.format(DATE);
    }

    public static String getTodayTime12H(Date DATE, Locale country) {
        DateFormat todayTimeFormat = new SimpleDateFormat("h:mm a", country);
        return todayTimeFormat.format(DATE);
    }

    /**
     * Unlike the concert formatters, this one takes milliseconds.
     */
    public static String getTransactionDate(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy . hh:mm aa", Locale.US);
        return sdf.format(d);
    }

    /**
     * Set by handleError and overwritten on each call, so only the most recent error's retry
     * listener is kept.
     */
    public static RetryListener callback;

    /**
     * Saves the retry listener in the static field, then opens the error screen with the code and
     * description as extras.
     */
    public static void handleError(int errorCode, String errorDescription, RetryListener callback) {
        Helper.callback = callback;
        Intent intent = new Intent(ApplicationContext.getAppContext(), ErrorHandlerActivity.class);
        // Starting an activity from the application context, which is not an Activity, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorDescription", errorDescription);
        ApplicationContext.getAppContext().startActivity(intent);
    }


    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            // With nothing focused, a new unattached View has a null window token.
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(), 0);
    }

    /** Detects an active VPN connection and asks the user to turn it off. */
    public static boolean isAnyVpnConnected(boolean flag) {
        // Callers turn the check off by passing false, which returns false without touching the
        // network.
        if(!flag) return false;
        ConnectivityManager cm =
                (ConnectivityManager) ApplicationContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
        // A VPN transport without the NOT_VPN capability counts as VPN. In that case the warning
        // toast is shown as a side effect before true is returned.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
            Toast.makeText(ApplicationContext.getAppContext(),R.string.please_turn_off_vpn_so_you_can_use_this_app,Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Only ConnectionResult.SUCCESS counts; statuses such as an update being required give false.
     */
    public static boolean isGmsAvailable() {
        GoogleApiAvailability playService = GoogleApiAvailability.getInstance();
        int status = playService.isGooglePlayServicesAvailable(ApplicationContext.getAppContext());
        return status == ConnectionResult.SUCCESS;
    }


    /**
     * Reads PlayService's static running flag; no service lookup is made.
     */
    public static boolean isMyServiceRunning() {
        return PlayService.isRunning;
    }

    public static boolean isOnline() {
        ConnectionDetector cd = new ConnectionDetector(ApplicationContext.getAppContext());
        return cd.isConnectingToInternet();
    }

    /**
     * Runs one ping with a one-second deadline and blocks the calling thread until the process
     * exits. The result comes from the exit status, and an IOException or interruption returns
     * true.
     */
    public static boolean isOnlinePing() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec("ping -c 1 -w 1 google.com");
            int exitValue = ipProcess.waitFor();
            return (exitValue != 0);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * True only when nowDate is strictly before both the getEndTime() and getDuration() instants.
     */
    public static boolean isThereAProgramAfter(AdvertisementConfig program, Date nowDate) {
        Date start = new Date(program.getEndTime());
        Date end = new Date(program.getDuration());

        return nowDate.before(start) && nowDate.before(end);
    }

    /**
     * Entries with a start time of 0 are skipped. Each of the others is tested against a fresh
     * current time, and the index of the first playable one is returned, or -1 when none is
     * playable.
     */
    public static Integer isThereAnyProgramAvailableNow(ArrayList<AdvertisementConfig> programs) {

        int i = 0;
        for (i = 0; i < programs.size(); i++) {
            if (programs.get(i).getStartTime() != 0) {
                if (Helper.canPlayProgram(programs.get(i), new Date())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Strict on both ends, unlike canPlayProgram, so nowDate at either boundary gives false.
     */
    public static boolean isThisCurrentProgram(AdvertisementConfig program, Date nowDate) {
        Date start = new Date(program.getEndTime());
        Date end = new Date(program.getDuration());

        return nowDate.after(start) && nowDate.before(end);
    }

    /**
     * Glide blurs with radius 20 and sampling 2, meaning the bitmap is scaled down by 2 before
     * blurring.
     */
    public static void loadBlurImage(ImageView imgBackGround, String tempUrl) {
        Glide.with(imgBackGround)
                .load(tempUrl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 2)))
                .into(imgBackGround);
    }

    /**
     * An empty region means the input must include a leading '+' and a country code. On a parse
     * failure the input is returned unchanged.
     */
    public static String parseContact(String contact) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String noSpecialCharContact = contact;
        Phonenumber.PhoneNumber phoneNumber = null;
        try {

            phoneNumber = phoneUtil.parse(contact, "");
            // E.164 output always starts with '+', which substring(1) drops, leaving only digits.
            noSpecialCharContact = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return noSpecialCharContact;
    }
    /**
     * CountryCode is a numeric calling code that is turned into a region for parsing. The result
     * is digits only, or null. A non-numeric code, a null input or an unparsable number is caught
     * and leads to null.
     */
    public static String parseContact(String contact, String CountryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String noSpecialCharContact = null;
        Phonenumber.PhoneNumber phoneNumber = null;
        boolean isValid = false;
        PhoneNumberUtil.PhoneNumberType phoneType = null;


        try {
            phoneNumber = phoneUtil.parse(contact, phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(CountryCode)));
            isValid = phoneUtil.isValidNumber(phoneNumber);
            phoneType = phoneUtil.getNumberType(phoneNumber);

        } catch (NumberParseException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        } if (isValid && (PhoneNumberUtil.PhoneNumberType.MOBILE == phoneType || PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE == phoneType)) {
            // Reached only for a valid number of type MOBILE or FIXED_LINE_OR_MOBILE. Fixed lines
            // and every other type fall through to null.
            noSpecialCharContact = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
            return noSpecialCharContact;
        }
        return noSpecialCharContact;
    }

    /**
     * Acts only on large screens. If the top fragment of the root wrapper is a BrowseFragment, its
     * trailer is paused. IllegalStateException from the fragment manager is caught and logged.
     */
    public static void pauseBrowsTrailer(ExploreActivity exploreActivity) {

        if (Helper.getIsTablet()) {
            try {
                List<Fragment> fragments = exploreActivity.getRootWrapper().getChildFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    // The last fragment in the list is taken as the visible one.
                    Fragment currentFragment = fragments.get(fragments.size() - 1);
                    if (currentFragment instanceof BrowseFragment) {
                        ((BrowseFragment) currentFragment).pauseIfTablet();
                    }
                }
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
        }

    }

    /**
     * The same intent goes out both through LocalBroadcastManager and as a system broadcast, so
     * receivers registered either way get the id.
     */
    public static void refreshHasTicket(long id, Context context) {
        Intent i = new Intent("refresh_has_ticket");
        i.putExtra("ID", id);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        context.sendBroadcast(i);

    }

    /**
     * Same dual delivery as refreshHasTicket, under the "refresh_is_rated" action.
     */
    public static void refreshIsRated(long id, Context context) {
        Intent i = new Intent("refresh_is_rated");
        i.putExtra("ID", id);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        context.sendBroadcast(i);

    }

    /**
     * Sends the value 15 that getAndRegisterBroadCastReceiver checks for. The system broadcast is
     * the one that reaches that activity-registered receiver.
     */
    public static void sendTicketBroadCast(Activity activity) {

        Intent i = new Intent("TicketSnackBar");
        i.putExtra("SNACK_BAR_SUCSESS", 15);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        activity.sendBroadcast(i);

    }

    /**
     * Changes the locale in the resources' existing Configuration object and pushes it back
     * through updateConfiguration.
     */
    public static void setApplicationlanguage(Context context, String value) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(value));
        resources.updateConfiguration(config, dm);

    }

    /**
     * Sets the JVM default locale and the resources locale and layout direction, then runs
     * setApplicationlanguage. A NullPointerException anywhere is caught and logged, skipping the
     * remaining steps.
     */
    public static void setLanguage(Context context, String language) {
        try {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.locale = locale;
            // The layout direction follows the locale, so "ar" gives right-to-left layouts.
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            configuration.setLocale(locale);
            context.createConfigurationContext(configuration);

            setApplicationlanguage(context, language);
            // Repeats the change once for the application context. The recursion stops because the
            // second call receives that same context.
            if (context != ApplicationContext.getAppContext()) {
                setLanguage(ApplicationContext.getAppContext(), language);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores both objects in the static fields that getPlayListDailog and getPlayListView return.
     */
    public static void setPlayListDailog(Dialog dailog, View view) {
        playListDailog = dailog;
        viewDailog = view;
    }

    /**
     * Asks the user to allow downloads over mobile data. Yes stores the permission in the session
     * and confirms with "data"; Cancel only dismisses the dialog, and the callback never fires.
     */
    public static void setupDialogDownload(Context context, ConfirmListener callback, UserSessionManager userSessionManager, Boolean isCancelable) {

        final Dialog dialog;
        dialog = new Dialog(context, R.style.Comfirmation_Dialog);
        // Touches outside the dialog never dismiss it. isCancelable is passed to the view model
        // instead.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DialogViewModel dialogViewModel = new DialogViewModel(new ChoiceListener() {
            @Override
            public void no(View view) {
                dialog.dismiss();
            }

            @Override
            public void yes(View view) {
                // The flag is saved before the callback runs, so later connectivity checks skip
                // this dialog.
                userSessionManager.setCellularDataEnabled(true);
                callback.onConfirmed(true, "data");
                dialog.dismiss();
            }
        }, "", "", "", "", isCancelable);

        dialogViewModel.bind(new DialogModel(context
                .getString(R.string.cancel), context
                .getString(R.string.yes), context
                .getString(R.string.continue_download), context
                .getString(R.string.msg_continue_download_with_mobile)));

        // set view
        PopupBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()),
                R.layout.popup, null, false);
        // The dialog model must be bound before the binding shows it; the layout is inflated with
        // the application context and no parent.
        dialogBinding.setViewModel(dialogViewModel);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private static void setupDialogNoStorage(Activity activity) {
        // The storage warning is delegated to Methods.ShowDialogActivity with -1 and this
        // activity.
        Methods.ShowDialogActivity(-1, activity);
    }

    /**
     * Mirrors pauseBrowsTrailer, but sets the refresh control's visibility on the top
     * BrowseFragment, on large screens only.
     */
    public static void showHideTrailer(boolean visible, ExploreActivity exploreActivity) {

        if (Helper.getIsTablet()) {
            try {
                List<Fragment> fragments = exploreActivity.getRootWrapper().getChildFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    Fragment currentFragment = fragments.get(fragments.size() - 1);
                    if (currentFragment instanceof BrowseFragment) {
                        ((BrowseFragment) currentFragment).setRefreshVisible(visible);
                    }
                }
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
        }

    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters. The input bytes use the platform
     * default charset, so non-ASCII text depends on it.
     */
    public static String stringToMD5(String value) throws NoSuchAlgorithmException {
        MessageDigest mdEnc;
        mdEnc = MessageDigest.getInstance("MD5"); // Hash algorithm
        mdEnc.update(value.getBytes());
        String md5;
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : mdEnc.digest()) {
            // Masking with 0xFF stops negative bytes from expanding to eight hex digits, and the
            // loop pads single digits, so 0x0a becomes "0a".
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        md5 = hexString.toString();
        return md5;

    }

    /**
     * Copies the text into a SpannableString and replaces each URLSpan with a URLSpanNoUnderline
     * over the same start and end, keeping the URL. The copy is then set back on the view.
     */
    public static void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }
}
