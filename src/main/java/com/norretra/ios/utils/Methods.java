/*
 * Collects static helpers shared across the UI. They open DialogCodeActivity, block touch input,
 * and keep per-item tooltip counters in PlaybackPrefs. They also localise digits and duration
 * strings, validate email text, and delete file trees recursively. Further helpers toggle view
 * visibility and decode encrypted blocked-account bodies with Gson. The rest reset the
 * AudioPlayer, format times, and filter rail lists into a ContentCache. Several of them read the
 * AudioPlayer singleton or PlaybackPrefs, so they share global playback state.
 */
package com.norretra.ios.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.BlockedResponse;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.view.ui.activity.DialogCodeActivity;

import app.analytics.AudioPlayer;
import app.callback.NavigationListener;

import app.onboarding.ContentCache;

import app.playback.PlaybackPrefs;

import java.io.File;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import app.logging.Logger;

public class Methods {

    /**
     * A single shared formatter; NumberFormat instances are not synchronized, so concurrent use
     * from several threads needs care.
     */
    public static final NumberFormat nf = NumberFormat.getInstance(new Locale("en", "US"));

    public static void ShowDialogActivity(int ID, Activity activity) {
        Intent intent = new Intent(activity, DialogCodeActivity.class);
        intent.putExtra("ID", ID);
        // Request code 123 is what the caller's onActivityResult must match to receive the
        // dialog's result.
        activity.startActivityForResult(intent, 123);
    }

    /**
     * Unlike the Activity overloads, this one goes through the NavigationListener instead of
     * starting an activity for a result.
     */
    public static void ShowDialogActivity(int ID, NavigationListener navigationListener, Object response, MyProfilesRespModel mp, int parentalId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);

        // parentalId travels under the "TYPE" key, alongside the "ID" key.
        bundle.putInt("TYPE", parentalId);

        if (ID == 448) {
            // For ID 448 the response must be a BlockedResponse, or the cast throws
            // ClassCastException.
            BlockedResponse blockedResponse = (BlockedResponse) response;
            bundle.putSerializable("serializable", blockedResponse);
        }

        if (mp != null)
            bundle.putSerializable("Profile_serializable", mp);
        navigationListener.onNavigate(DialogCodeActivity.class, false, true, bundle);
    }

    public static void ShowDialogActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, DialogCodeActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 123);
    }

    /**
     * While FLAG_NOT_TOUCHABLE is set the whole window ignores touches, so every blocking call
     * needs a matching call with false.
     */
    public static void blockUserFromTouchEvent(Activity activity, boolean isBlock) {
        Window window = activity.getWindow();
        if (isBlock) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,

                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static boolean canUseToolTipMovieSerie(boolean isSeries, long itemId, int itemType) {
        String like = "addLike";
        String list = "addList";
        String key = isSeries ? like : list;
        // Key is prefix + itemType + itemId; for example, a series with type 2 and id 15 uses
        // "addLike215".
        key = key + itemType + itemId;
        int count = PlaybackPrefs.getInt(key, 0);

        // Counts 0, 1 and 2 return true and are incremented, so the tooltip is allowed three times
        // per key and refused from then on.
        if (count < 3) {
            PlaybackPrefs.putInt(isSeries ? "addLike" + itemType + itemId : "addList" + itemType + itemId, count + 1);
            return true;
        }
        return false;
    }

    public static boolean canUseToolTipMusic(int listSize, int repeatMode, long itemID) {
        // An empty list refuses the tooltip without touching the counter.
        if (listSize == 0)
            return false;
        String key = "";
        // Repeat modes 0–2 pick a prefix; any other mode leaves the key as the bare item id, e.g.
        // "7".
        switch (repeatMode) {
            case 0:
                key = "repeatLoop";
                break;
            case 1:
                key = "repeatOne";
                break;
            case 2:
                key = "shuffle";
                break;
        }
        key += itemID;
        int count = PlaybackPrefs.getInt(key, 0);
        // Same three-use limit as canUseToolTipMovieSerie, counted separately for each mode and
        // item pair.
        if (count < 3) {
            PlaybackPrefs.putInt(key, count + 1);
            return true;
        }
        return false;
    }

    /**
     * Each ASCII digit is reformatted on its own through nf, so the digits change only if nf's
     * locale uses other digit glyphs; all other characters are copied unchanged.
     */
    public static String checkAndReturn(NumberFormat nf, String base) {
        StringBuilder englishNumber = new StringBuilder();
        for (int i = 0; i < base.length(); i++) {
            if (isNumeric(String.valueOf(base.charAt(i)))) {
                englishNumber.append(nf.format(Integer.valueOf(String.valueOf(base.charAt(i)))));
            } else {
                englishNumber.append(base.charAt(i));
            }
        }
        return englishNumber.toString();
    }

    public static String checkDurationAndReturn(NumberFormat nf, String base, String lang) {

        if (base == null || base.equals("0")) return "";
        // A plain number is zero-padded to four digits in the requested locale, e.g. "45" becomes
        // "0045".
        if (isNumeric(base))

            return String.format(new Locale(lang), "%04d", Integer.valueOf(base));

        StringBuilder englishNumber = new StringBuilder();
        for (int i = 0; i < base.length(); i++) {
            if (isNumeric(String.valueOf(base.charAt(i)))) {
                englishNumber.append(nf.format(Integer.valueOf(String.valueOf(base.charAt(i)))));
            } else {
                // Every non-digit character becomes a unit word, so "1h30m" in English yields "1h
                // 30 min"; any character other than 'h', including a space, becomes " min".
                englishNumber.append(returnTimeShort(base.charAt(i), lang));
            }
        }


        return englishNumber.toString();
    }

    public static String checkDurationAndReturnShort(NumberFormat nf, String base, String lang) {

        if (base == null || base.equals("0")) return "";
        if (isNumeric(base))

            return String.format(new Locale(lang), "%04d", Integer.valueOf(base));


        StringBuilder englishNumber = new StringBuilder();
        for (int i = 0; i < base.length(); i++) {
            if (isNumeric(String.valueOf(base.charAt(i)))) {
                englishNumber.append(nf.format(Integer.valueOf(String.valueOf(base.charAt(i)))));
            } else {
                // Uses one-letter units instead; "1h30m" in English yields "1h 30 m", and any
                // character other than 'h' or 'm' becomes "s".
                englishNumber.append(returnTimeLetter(base.charAt(i), lang));
            }
        }


        return englishNumber.toString();
    }

    private static String returnTimeLetter(char charAt, String lang) {
        String time;
        // Only the exact code "ar" selects the Arabic unit strings; every other language falls
        // back to English letters.
        if (lang.equals("ar"))
            time = (charAt == 'h') ? " س " : (charAt == 'm') ? " د" : "ث";

        else
            time = (charAt == 'h') ? "h " : (charAt == 'm') ? " m" : "s";

        return time;
    }

    /**
     * Has only two outcomes: 'h' maps to hours and every other character maps to minutes.
     */
    private static String returnTimeShort(char c, String lang) {
        String time;
        if (lang.equals("ar"))
            time = (c == 'h') ? " ساعة " : " دقيقة";

        else

            time = (c == 'h') ? "h " : " min";

        return time;
    }


    public static boolean isValidEmail(CharSequence target) {
        return (target == null) || !Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isNewValidEmail(CharSequence target) {
        if (target == null)
            return false;

        Pattern p = Pattern.compile("^[\\w !#$%&'*+-/=?^_`{|}~@]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(target);

        return m.matches();

    }

    /**
     * Accepts optional minus and decimal part, e.g. "-3" and "2.5"; throws NullPointerException on
     * null.
     */
    public static boolean isNumeric(String number) {
        return number.matches("-?\\d+(\\.\\d+)?");
    }


    /**
     * Children are deleted before their parent because deleting a non-empty directory fails.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] fileLis = fileOrDirectory.listFiles();
            // listFiles returns null on an I/O error, in which case only the directory itself is
            // attempted.
            if (fileLis != null)
                for (File child : fileLis) {
                    deleteRecursive(child);
                }
        }

        // Failed deletions are silent; only successes are logged.
        if (fileOrDirectory.delete())
            Logger.log("deleted");
    }

    public static void expand(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void collapse(View v) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        v.setVisibility(View.INVISIBLE);
    }

    public static float alpha(float positionOffset) {
        // Maps a pager offset to opacity, e.g. 0.25 gives 0.75.
        return 1 - positionOffset;
    }


    public static boolean slideUp(FrameLayout mFrameLayout) {
        expand(mFrameLayout);
        return false;
    }


    public static boolean slideDown(FrameLayout mFrameLayout) {
        collapse(mFrameLayout);
        return true;
    }

    public static BlockedResponse getBlockResponse(ResponseBody errorBody) {

        String response;
        try {

            // ResponseBody.string() consumes the body, so it can only be read once.
            String encryptedResponse = errorBody.string();
            // The key argument is itself produced by Encryptor.decrypt from a constant.
            response = Encryption.decryptData(encryptedResponse, Encryptor.decrypt("aoEaAk4PMq+ndokvk3H13qoBNOYdHAuVjhyA53+XIejBZuNgn7pD0MAl7QgKB/htxHpEMwfcFEaDTh15wcpdPMR4eb9RPjzxCo/7tzQqLywW7H7an6wHum871oOeqZnE"));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the empty string reaches Gson, which returns null, so callers must
            // handle a null result.
            response = "";
        }
        Type listType = new TypeToken<BlockedResponse>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(response, listType);
    }

    public static void resetOnclickLanguage() {
        AudioPlayer.getInstance().resetPosition();
        if (!isMusicListEmpty())
            AudioPlayer.getInstance().playListFrom(new ArrayList<>(), 0, "");
    }

    public static boolean isMusicListEmpty() {
        // Live mode tracks its items in the playlist list, while other modes use the queue; a null
        // list counts as empty.
        if (AudioPlayer.getInstance().isLiveMode()) {
            if (AudioPlayer.getInstance().getPlaylistItems() == null)
                return true;
            return AudioPlayer.getInstance().getPlaylistItems().size() == 0;

        } else {
            if (AudioPlayer.getInstance().getQueue() == null)
                return true;
            return AudioPlayer.getInstance().getQueue().size() == 0;
        }
    }

    public static void resetDefault() {
        // Clearing runs before setMode(3) so the mode written afterwards survives; the clear also
        // wipes the tooltip counters above.
        PlaybackPrefs.clear();
        AudioPlayer.getInstance().resetPosition();
        PlaybackPrefs.setMode(3);
        if (!isMusicListEmpty())
            AudioPlayer.getInstance().playListFrom(new ArrayList<>(), 0, "");
    }

    public static String getAppVersion(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    public static String getTimeToString(int seconds) {
        // The argument is taken as milliseconds: 3,725,000 gives 3725 s, i.e. 62 min 5 s, printed
        // as "1:02:05"; 65,000 prints "01:05", and hours are not padded.
        seconds = seconds / 1000;
        int hours = 0;
        int minutes = seconds / 60;
        int sec = seconds % 60;

        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        String mm = "";
        String ss = "";

        if (minutes < 10) {
            mm = "0";
        }
        if (sec < 10) {
            ss = "0";
        }
        return hours >= 1 ? (hours + ":" + mm + minutes + ":" + ss + sec) : (mm + minutes + ":" + ss + sec);
    }

    public static String getTimeToStringWithTimeName(long durationInMillis) {
        long second = (durationInMillis / 1000) % 60;
        // E.g. 3,900,000 ms is 65 minutes, which becomes 1 hour 5 minutes; once hours are present
        // the seconds are left out of the text.
        long minute = durationInMillis / (1000 * 60);
        long hour;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute - hour * 60;
        } else hour = 0;

        return hour >= 1 ? (hour + ApplicationContext.getAppContext().getResources().getString(R.string.hour) + minute + ApplicationContext.getAppContext().getResources().getString(R.string.mintus))
                : (minute + ApplicationContext.getAppContext().getResources().getString(R.string.mintus) + second + ApplicationContext.getAppContext().getResources().getString(R.string.second));


    }

    public static Date getNewDate(int addedDau) {
        Calendar c = Calendar.getInstance();
        // A negative argument moves backwards, and Calendar carries the change across month and
        // year boundaries.
        c.add(Calendar.DAY_OF_YEAR, addedDau);

        Date date = c.getTime();
        return date;
    }

    public static String getTimeMinutes(long sec) {
        // Rounds up, so 61 s gives 2 and 60 s gives 1.
        long minutes = (long) Math.ceil(sec / (double) 60);
        return minutes + ApplicationContext.getAppContext().getResources().getString(R.string.mintus);
    }

    public static String getTimeAsMinutes(long sec) {
        long minutes = (long) Math.ceil(sec / (double) 60);
        String remaining = ApplicationContext.getAppContext().getResources().getString(R.string.remaining);
        return minutes + ApplicationContext.getAppContext().getResources().getString(R.string.mintus) + " " + remaining;
    }

    public static String compareDates(@NonNull Date d1, @NonNull Date d2) {

        // Returns "after", "before" or "equal" relative to d2; the final " " is reached only if
        // none of the three checks hold.
        if (d1.after(d2)) {
            return "after";
        }
        if (d1.before(d2)) {

            return "before";
        }
        if (d1.equals(d2)) {
            return "equal";
        }
        return " ";
    }

    public static ContentCache getVideoClipList(List<ListRailsModel> mList) {
        ContentCache mContentCache = new ContentCache();
        List<ListRailsModel> videoList = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {

            // Keeps only items that have a video and can be watched, in their original order; the
            // input list is left unmodified.
            if (mList.get(i).getVideo() != null && mList.get(i).getCanWatch()) {
                videoList.add(mList.get(i));
            }
        }

        mContentCache.setRails(videoList);
        return mContentCache;
    }

    public static ContentCache getVideoList(List<ListRailsModel> mList) {
        ContentCache mContentCache = new ContentCache();
        List<ListRailsModel> videoList = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {

            // Keeps only item types 6 and 9, preserving order, in a fresh ContentCache.
            if (mList.get(i).getItemType() == 6 || mList.get(i).getItemType() == 9) {
                videoList.add(mList.get(i));
            }
        }

        mContentCache.setRails(videoList);
        return mContentCache;
    }


}
