package com.norretra.ios.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiCall;
import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.SubscriptionDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.AdvertisementConfig;
import app.model.ItemListResponse;
import app.ui.fragment.LiveStreamDetailsFragment;
import app.ui.fragment.LiveStreamFragment;
import app.ui.fragment.LiveStreamRailsFragment;
import app.ui.fragment.ProgramGuideFragment;

/**
 * Live TV over the API stand-in's channels and the programmes it builds for each day: the channels
 * on air, the program guide, a channel's details with reminders, and playing a channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class LiveTvTest {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault());
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private Live live;

    @Before
    public void openLiveTab() {
        ApiServer.start();
        live = new Live().open();
    }

    @Test
    public void theChannelsShowWhatIsOnNow() {
        assertTrue(live.top() instanceof LiveStreamRailsFragment);
        live.tapText(live.top().requireView(), "Channels");
        assertTrue(live.top() + " " + Live.texts(live.top().requireView()), live.top() instanceof LiveStreamFragment);

        String shown = Live.texts(live.top().requireView());
        long now = System.currentTimeMillis() / 1000;
        for (long channel : new long[]{301, 302, 303, 311}) {
            JsonObject on = Live.onAt(live.programmesAnswered("GetAllLiveStreaming", channel), now);
            assertNotNull(on);
            assertTrue(shown, shown.contains(on.get("name").getAsString()));
        }
        assertTrue(shown, shown.contains("News 24") && shown.contains("Radio Oud"));
    }

    /** From the live tab: the channels on air, then the channel's row. */
    private void openChannel(String name) {
        live.tapText(live.top().requireView(), "Channels");
        live.tapText(live.top().requireView(), name);
        assertTrue(live.top() instanceof LiveStreamDetailsFragment);
    }

    @Test
    public void aChannelsDetailsShowItsProgrammesAndAReminderIsSetAndRemoved() {
        openChannel("News 24");
        assertEquals("301", live.api.lastCall("GetLiveStreamingDetails").field("liveStreamingId"));
        JsonArray programmes = live.programmesAnswered("GetLiveStreamingDetails", 301);
        long now = System.currentTimeMillis() / 1000;
        View details = live.top().requireView();
        String shown = Live.texts(details);
        assertTrue(shown, shown.contains(Live.onAt(programmes, now).get("name").getAsString()));

        RecyclerView coming = ((LiveStreamDetailsFragment) live.top()).binding.relatedList;
        JsonObject next = null;
        for (JsonElement p : programmes) {
            if (p.getAsJsonObject().get("startDateUtc").getAsLong() > now) {
                next = p.getAsJsonObject();
                break;
            }
        }
        if (next == null) {
            return; // the day's last programme is on: nothing is still to come today
        }
        assertTrue(Live.texts(coming), Live.texts(coming.getChildAt(0)).contains(next.get("name").getAsString()));

        View bell = coming.getChildAt(0).findViewById(R.id.imageRight);
        live.tap(bell);
        ApiCall set = live.api.lastCall("Users/AddRemoveReminder");
        assertEquals(next.get("id").getAsString(), set.field("movieId"));
        assertEquals("false", set.field("remove"));
        assertEquals(List.of(next.get("id").getAsLong()), live.api.data().catalogue.reminders(live.account));

        live.tap(coming.getChildAt(0).findViewById(R.id.imageRight));
        assertEquals("true", live.api.lastCall("Users/AddRemoveReminder").field("remove"));
        assertTrue(live.api.data().catalogue.reminders(live.account).isEmpty());
    }

    @Test
    public void aFreeChannelPlaysAndALockedOneAsksToSubscribe() {
        openChannel("News 24");
        live.tap(live.top().requireView().findViewById(R.id.closeFrame));
        Intent player = shadowOf(live.explore).getNextStartedActivity();
        assertEquals(NewPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(4L, player.getLongExtra("TYPE", 0));
        assertEquals(301L, ((ListRailsModel) player.getSerializableExtra("LIVE")).getId());

        live.explore.onBackPressed();
        live.settle();
        live.tapText(live.top().requireView(), "Family TV");
        live.tap(live.top().requireView().findViewById(R.id.closeFrame));
        Intent prompt = shadowOf(live.explore).getNextStartedActivity();
        assertEquals(SubscriptionDialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(302L, ((ListRailsModel) prompt.getSerializableExtra("LIST_CHANNELS")).getId());
    }

    @Test
    public void aProgrammeOnNowTappedInTheGuidePlaysThatProgramme() {
        live.tapText(live.top().requireView(), "TV guide");
        RecyclerView rows = live.top().requireView().findViewById(R.id.epg_recycler_view);
        JsonObject on = Live.onAt(live.programmesAnswered("GetAllLiveStreaming", 301), System.currentTimeMillis() / 1000);
        live.tapText(rows.getChildAt(0), on.get("name").getAsString());

        Intent player = shadowOf(live.explore).getNextStartedActivity();
        assertEquals(NewPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(301L, ((ListRailsModel) player.getSerializableExtra("LIVE")).getId());
        List<AdvertisementConfig> row = ((ItemListResponse) player.getSerializableExtra("LIST_PROGRAM")).getItems();
        AdvertisementConfig played = row.get(player.getIntExtra("LIVE_POSITION", -1));
        assertEquals(on.get("name").getAsString(), played.getTitle());
        assertEquals(on.get("id").getAsLong(), played.getStartTime());
    }

    private static float windowX(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** Where the time ruler shows this moment: its half-hour cell's left edge plus the part passed. */
    private static float rulerX(View guide, long millis) {
        ViewGroup ruler = guide.findViewById(R.id.timeline_recycler_view);
        long slot = millis - millis % (30 * 60_000L);
        String label = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(slot));
        for (int i = 0; i < ruler.getChildCount(); i++) {
            View cell = ruler.getChildAt(i);
            if (label.contentEquals(((TextView) cell.findViewById(R.id.time_tv)).getText())) {
                return windowX(cell) + cell.getWidth() * (millis - slot) / (30 * 60_000f);
            }
        }
        throw new AssertionError("the ruler shows no " + label + ":\n" + Live.texts(ruler));
    }

    @Test
    public void theGuideShowsEachChannelsProgrammesForTodayThenTomorrow() {
        live.tapText(live.top().requireView(), "TV guide");
        assertTrue(live.top() instanceof ProgramGuideFragment);
        View epg = live.top().requireView();
        LocalDate today = LocalDate.now();
        assertEquals(DAY.format(today), ((TextView) epg.findViewById(R.id.current_time)).getText().toString());
        long now = System.currentTimeMillis() / 1000;
        String shown = Live.texts(epg.findViewById(R.id.epg_recycler_view));
        for (long channel : new long[]{301, 302, 303, 311}) {
            String on = Live.onAt(live.programmesAnswered("GetAllLiveStreaming", channel), now).get("name").getAsString();
            assertTrue(on + " in\n" + shown, shown.contains(on));
        }
        assertEquals(View.VISIBLE, epg.findViewById(R.id.epg_now_line).getVisibility());
        assertEquals(rulerX(epg, System.currentTimeMillis()), windowX(epg.findViewById(R.id.epg_now_line)), 3);

        // The date picker (the date title), then tomorrow and OK.
        live.tap(epg.findViewById(R.id.titleText));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = today.plusDays(1);
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        live.settle();

        assertEquals(API_DATE.format(tomorrow), live.api.lastCall("GetAllLiveStreaming").field("startDate"));
        epg = live.top().requireView();
        assertEquals(DAY.format(tomorrow), ((TextView) epg.findViewById(R.id.current_time)).getText().toString());
        long midnight = tomorrow.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        shown = Live.texts(epg.findViewById(R.id.epg_recycler_view));
        for (long channel : new long[]{301, 302, 303, 311}) {
            String first = Live.onAt(live.programmesAnswered("GetAllLiveStreaming", channel), midnight).get("name").getAsString();
            assertTrue(first + " in\n" + shown, shown.contains(first));
        }
        assertEquals(View.GONE, epg.findViewById(R.id.epg_now_line).getVisibility());
    }
}
