/*
 * Tests the live TV screens with Robolectric on a fixed phone size, with WidevineDrm as a shadow,
 * driving the app through Live. Expected names are not fixed in the tests. Instead, each test
 * reads back the programme JSON that ApiServer last answered and requires the screen to show, for
 * each channel, a programme on air at some moment between a second recorded before the action and
 * now. Because of that window, a programme changing over mid-test still passes. Each test resets
 * ApiServer and opens a new Live on the live tab, and helpers open a channel's details or the
 * guide and wait until their programmes show.
 */
package com.norretra.ios.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiCall;
import apistub.ApiServer;
import host.WidevineDrm;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.service.repository.model.resp.program.Program$$Parcelable;
import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.analytics.AudioPlayer;
import app.model.AdvertisementConfig;
import app.model.ItemListResponse;
import app.ui.fragment.LiveStreamDetailsFragment;
import app.ui.fragment.LiveStreamFragment;
import app.ui.fragment.ProgramGuideFragment;

/**
 * Live TV over the API stand-in's channels and the programmes it builds for each day: the channels
 * on air, the program guide, a channel's details with reminders, and playing a channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", shadows = WidevineDrm.class)
public class LiveTvTest {

    static {
        // Screens get their own display, as on a phone (the player reads its rotation).
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    /**
     * DAY renders a date as the guide's current_time title shows it in the default locale;
     * API_DATE is the form of the startDate field in GetAllLiveStreaming requests.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault());
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private Live live;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void openLiveTab() {
        // reset clears what earlier tests stored and called, so lastCall and callsTo read only
        // this test's requests.
        ApiServer.current().reset();
        live = new Live().open();
    }

    /** True when the screen shows, for each of the four channels, a programme on air between from and to. */
    private boolean showsOnAir(View screen, long from, long to) {
        // The programmes come from the last GetAllLiveStreaming answer, so after the guide fetches
        // another day they follow that day. If any one of the four channels has no matching name
        // shown, the method returns false, which keeps an until() waiting.
        String shown = Live.texts(screen);
        for (long channel : new long[]{301, 302, 303, 311}) {
            JsonArray programmes = live.programmesAnswered("GetAllLiveStreaming", channel);
            if (Live.shownOf(shown, Live.onBetween(programmes, from, to)) == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void theChannelsShowWhatIsOnNow() {
        // Taken before the tap so a programme that ends while the screen loads still counts as on
        // air.
        long since = Live.nowSeconds();
        live.tapText("Channels");
        live.until("the channels with what is on now", () -> live.top() instanceof LiveStreamFragment
                && showsOnAir(live.top().requireView(), since, Live.nowSeconds()));
        String shown = Live.texts(live.top().requireView());
        // 301 and 311 are the ids the other tests open as News 24 and Radio Oud, so the list must
        // hold both a TV and a radio channel.
        assertTrue(shown, shown.contains("News 24") && shown.contains("Radio Oud"));
    }

    /** From the live tab's channels on air: the channel's row, then its details once loaded. */
    private JsonArray openChannel(String name, long id) {
        return openChannel(id, () -> live.tapText(name));
    }

    /** From the live tab's channels on air: the tap, then the channel's details once loaded. */
    private JsonArray openChannel(long id, Runnable tap) {
        live.until("the channels on air", () -> live.top() instanceof LiveStreamFragment);
        long since = Live.nowSeconds();
        tap.run();
        // Three conditions must hold together: the details screen is on top, the last details
        // request asked for this id rather than a channel opened earlier, and a programme from
        // that answer on air since the tap is shown.
        live.until(id + "'s details", () -> live.top() instanceof LiveStreamDetailsFragment
                && String.valueOf(id).equals(live.api.lastCall("GetLiveStreamingDetails").field("liveStreamingId"))
                && Live.shownOf(Live.texts(live.top().requireView()), Live.onBetween(
                        live.programmesAnswered("GetLiveStreamingDetails", id), since, Live.nowSeconds())) != null);
        return live.programmesAnswered("GetLiveStreamingDetails", id);
    }

    /** The first programme of the list that starts after this moment, or null. */
    private static JsonObject nextAfter(JsonArray programmes, long second) {
        // Walks in list order and returns the first start strictly after second, so a programme
        // starting exactly at that second is not taken.
        for (JsonElement p : programmes) {
            if (p.getAsJsonObject().get("startDateUtc").getAsLong() > second) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aChannelsDetailsShowItsProgrammesAndAReminderIsSetAndRemoved() {
        live.tapText("Channels");
        long since = Live.nowSeconds();
        JsonArray programmes = openChannel("News 24", 301);
        if (nextAfter(programmes, Live.nowSeconds()) == null) {
            return; // the day's last programme is on: nothing is still to come today
        }
        // The first coming programme when the details loaded: the next after that moment.
        RecyclerView coming = ((LiveStreamDetailsFragment) live.top()).binding.relatedList;
        // Holds the programme the wait below matches, since the lambda cannot assign a local
        // variable.
        JsonObject[] next = new JsonObject[1];
        // The first coming row may have been picked when the details loaded or when it was drawn,
        // so either is accepted. Example with hourly starts: since at 10:59:58 gives the 11:00
        // programme, while a check at 11:00:02 gives the 12:00 one; whichever the first row names
        // is kept.
        live.until("the coming programmes", () -> {
            String first = Live.texts(coming.getChildAt(0));
            for (JsonObject candidate : new JsonObject[]{nextAfter(programmes, since), nextAfter(programmes, Live.nowSeconds())}) {
                if (candidate != null && first.contains(candidate.get("name").getAsString())) {
                    next[0] = candidate;
                    return true;
                }
            }
            return false;
        });

        // Tapping the first coming row's right icon sends AddRemoveReminder, and call() waits
        // until ApiServer answers. The request must name that programme's id with remove set to
        // false.
        ApiCall set = live.call("Users/AddRemoveReminder", () -> live.tap(coming.getChildAt(0).findViewById(R.id.imageRight)));
        assertEquals(next[0].get("id").getAsString(), set.field("movieId"));
        assertEquals("false", set.field("remove"));
        // ApiServer's reminders for the account then hold exactly that programme id.
        assertEquals(List.of(next[0].get("id").getAsLong()), live.api.data().catalogue.reminders(live.account));

        // The same icon tapped again sends remove true and leaves the account with no reminders.
        ApiCall removed = live.call("Users/AddRemoveReminder", () -> live.tap(coming.getChildAt(0).findViewById(R.id.imageRight)));
        assertEquals("true", removed.field("remove"));
        assertTrue(live.api.data().catalogue.reminders(live.account).isEmpty());
    }

    /** News 24 from the "On now" carousel plays on, a locked channel asks to subscribe, Radio Oud plays. */
    @Test
    public void aFreeChannelPlaysAndALockedOneAsksToSubscribe() {
        live.tapText("Channels");
        // Opens News 24 through its view in the On now carousel instead of its row's text.
        openChannel(301, () -> live.tap(live.top().requireView().findViewById(R.id.imageTwo)));
        // News 24's programmes start on the hour; the player joins the one on now where it stands.
        LocalTime joined = LocalTime.now();
        Intent player = live.started(() -> live.tap(live.top().requireView().findViewById(R.id.closeFrame)));
        assertEquals(NewPlayerActivity.class.getName(), player.getComponent().getClassName());
        // TYPE is read as a long with a 0 default, so a missing extra fails the check.
        assertEquals(4L, player.getLongExtra("TYPE", 0));
        assertEquals(301L, ((ListRailsModel) player.getSerializableExtra("LIVE")).getId());
        // Robolectric only records the started intent, so the test builds the player from it.
        ActivityController<NewPlayerActivity> tv = Robolectric.buildActivity(NewPlayerActivity.class, player).setup();
        ExoPlayer exo = tv.get().exoPlayerController.getExoPlayer();
        // At least 2000 ms played proves the stream advances, not only that it opened.
        live.until("the channel playing on", () -> exo.isPlaying() && exo.getCurrentPosition() >= 2000);
        // Checked only while the hour is unchanged. Joined at 14:07:30, the position must be at
        // least (7*60 + 30) * 1000 = 450000 ms. After the hour turns, a new programme is on and
        // this bound no longer holds.
        if (LocalTime.now().getHour() == joined.getHour()) {
            assertTrue(exo.getCurrentPosition() >= (joined.getMinute() * 60 + joined.getSecond()) * 1000L);
        }
        // Playing records the channel through ContinueWatching/AddRemove, which must be answered
        // with status 200.
        assertEquals(200, live.api.lastCall("ContinueWatching/AddRemove").status());
        tv.pause().stop();

        live.explore.onBackPressed();
        openChannel("Family TV", 302);
        // Channel 302 is locked: the same button starts the subscription prompt, with the channel
        // in LIST_CHANNELS, instead of the player.
        Intent prompt = live.started(() -> live.tap(live.top().requireView().findViewById(R.id.closeFrame)));
        assertEquals(SubscriptionDialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(302L, ((ListRailsModel) prompt.getSerializableExtra("LIST_CHANNELS")).getId());

        live.explore.onBackPressed();
        live.tapText("Radio");
        openChannel("Radio Oud", 311);
        // Radio plays through the AudioPlayer singleton rather than an activity, so the test waits
        // on its state.
        live.top().requireView().findViewById(R.id.closeFrame).performClick();
        live.waitFor("Radio Oud playing", () -> AudioPlayer.getInstance().isPlaying());
        // Releases the singleton player so playback does not carry into later tests.
        AudioPlayer.getInstance().releasePlayer();
    }

    /** The guide's rows once each channel shows a programme on air since that moment. */
    private RecyclerView openGuide(long since) {
        live.tapText("TV guide");
        live.until("the guide's programmes on air", () -> live.top() instanceof ProgramGuideFragment
                && showsOnAir(live.top().requireView().findViewById(R.id.epg_recycler_view), since, Live.nowSeconds()));
        return live.top().requireView().findViewById(R.id.epg_recycler_view);
    }

    @Test
    public void aProgrammeOnNowInTheGuideShowsOnThePrimaryShapeAndPlaysWhenTapped() {
        long since = Live.nowSeconds();
        RecyclerView rows = openGuide(since);
        JsonArray programmes = live.programmesAnswered("GetAllLiveStreaming", 301);
        // The first row is taken as channel 301's; this picks the name shown there from 301's
        // programmes on air since the guide opened.
        String on = Live.shownOf(Live.texts(rows.getChildAt(0)), Live.onBetween(programmes, since, Live.nowSeconds()));
        // Two levels up from the text view is the programme cell whose background shape the next
        // check reads.
        View programme = (View) findText(rows.getChildAt(0), on).getParent().getParent();
        // rounded_shape_primary; a filler cell (no programme) takes rounded_shape_grey
        assertEquals(0xFF1E3A5F, ((GradientDrawable) programme.getBackground()).getColor().getDefaultColor());
        Intent player = live.started(() -> live.tap(findText(rows.getChildAt(0), on)));

        assertEquals(NewPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(301L, ((ListRailsModel) player.getSerializableExtra("LIVE")).getId());
        // LIST_PROGRAM carries the row's programmes and LIVE_POSITION the index of the one tapped;
        // the -1 default makes a missing extra throw.
        List<AdvertisementConfig> row = ((ItemListResponse) player.getSerializableExtra("LIST_PROGRAM")).getItems();
        AdvertisementConfig played = row.get(player.getIntExtra("LIVE_POSITION", -1));
        assertEquals(on, played.getTitle());
        long id = 0;
        // Finds the id of the programme with that name on air in the window; if the name repeats
        // there, the last match wins. The test expects the played entry's getStartTime() to hold
        // that id.
        for (JsonElement p : programmes) {
            JsonObject o = p.getAsJsonObject();
            if (on.equals(o.get("name").getAsString()) && o.get("startDateUtc").getAsLong() <= Live.nowSeconds()
                    && since < o.get("endDateUtc").getAsLong()) {
                id = o.get("id").getAsLong();
            }
        }
        assertEquals(id, played.getStartTime());
    }

    /** The visible text view under root showing exactly this text. */
    private static View findText(View root, String text) {
        // contentEquals compares any CharSequence, spanned or not. A text view matches even when
        // it is not visible itself; only view groups that are not visible are skipped. The search
        // is depth first and returns the first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static float windowX(View view) {
        // Gives the view's left edge in window coordinates, the same frame as the ruler cells.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** Where the time ruler shows this moment: its half-hour cell's left edge plus the part passed. */
    private static float rulerX(View guide, long millis) {
        ViewGroup ruler = guide.findViewById(R.id.timeline_recycler_view);
        // Rounds the moment down to its half hour. Example: a moment 17 minutes into a slot gives
        // the slot start, and the result is that cell's left edge plus 17/30 of its width.
        long slot = millis - millis % (30 * 60_000L);
        // Formats in the default time zone with Locale.US digits, to match a cell label such as
        // 14:30.
        String label = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(slot));
        for (int i = 0; i < ruler.getChildCount(); i++) {
            View cell = ruler.getChildAt(i);
            if (label.contentEquals(((TextView) cell.findViewById(R.id.time_tv)).getText())) {
                return windowX(cell) + cell.getWidth() * (millis - slot) / (30 * 60_000f);
            }
        }
        // Fails when the slot's cell is not among the ruler's laid-out cells, listing the labels
        // shown.
        throw new AssertionError("the ruler shows no " + label + ":\n" + Live.texts(ruler));
    }

    @Test
    public void theGuideShowsEachChannelsProgrammesForTodayThenTomorrow() {
        // Milliseconds here, for rulerX; openGuide takes seconds, hence since / 1000.
        long since = System.currentTimeMillis();
        openGuide(since / 1000);
        View epg = live.top().requireView();
        LocalDate today = LocalDate.now();
        assertEquals(DAY.format(today), ((TextView) epg.findViewById(R.id.current_time)).getText().toString());
        // The now line stands where the ruler shows the moment it was drawn (since the guide opened).
        View line = epg.findViewById(R.id.epg_now_line);
        assertEquals(View.VISIBLE, line.getVisibility());
        float x = windowX(line);
        // The line must lie between where the ruler puts the guide's opening and where it puts
        // now, with 3 px of slack on each side for rounding.
        assertTrue(x + " from " + rulerX(epg, since), x >= rulerX(epg, since) - 3 && x <= rulerX(epg, System.currentTimeMillis()) + 3);

        // The date picker (the date title), then tomorrow and OK.
        live.tap(epg.findViewById(R.id.titleText));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = today.plusDays(1);
        // DatePicker months count from 0, hence getMonthValue() - 1.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        // Pressing OK sends a new GetAllLiveStreaming request, and call() waits until it is
        // answered.
        live.call("GetAllLiveStreaming", () -> picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick());

        assertEquals(API_DATE.format(tomorrow), live.api.lastCall("GetAllLiveStreaming").field("startDate"));
        // Tomorrow's start in the system zone, as epoch seconds. Passing it as both from and to
        // asks each channel for a programme with start <= midnight < end, one that covers the
        // day's first moment.
        long midnight = tomorrow.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        live.until("tomorrow's first programmes", () -> {
            View guide = live.top().requireView();
            return DAY.format(tomorrow).contentEquals(((TextView) guide.findViewById(R.id.current_time)).getText())
                    && showsOnAir(guide.findViewById(R.id.epg_recycler_view), midnight, midnight);
        });
        epg = live.top().requireView();
        // On a day other than today the now line is gone.
        assertEquals(View.GONE, epg.findViewById(R.id.epg_now_line).getVisibility());
    }

    /** A programme with an advertisement over it goes through a parcel and keeps the advertisement. */
    @Test
    public void aProgrammesAdvertisementsComeBackFromAParcel() {
        // One elBugAdvertisement in the JSON gives a programme with a single advertisement to
        // carry through the parcel.
        Program program = new Gson().fromJson("{\"id\":7,\"name\":\"World News\",\"elBugAdvertisements\":"
                + "[{\"startDuration\":30,\"duration\":10,\"text\":\"Sponsored\"}]}", Program.class);
        Parcel parcel = Parcel.obtain();
        new Program$$Parcelable(program).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the data just written; without it, the read
        // would start past the end.
        parcel.setDataPosition(0);
        Program restored = Program$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        parcel.recycle();
        assertEquals("World News", restored.getName());
        assertEquals(1, restored.getElBugAdvertisements().size());
        assertEquals("Sponsored", restored.getElBugAdvertisements().get(0).getText());
    }
}
