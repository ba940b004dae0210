// Stand-in for the app's backend API: live TV (v2/LiveStreaming/*: the channels with a day's programmes) and Users/AddRemoveReminder.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * The channels of the {@link Catalogue} with the programmes of the requested day, built from each
 * channel's own schedule (a programme length and a list of titles) and the date. Times are epoch
 * seconds in this machine's time zone, from 00:00 to 23:55 of the day (the guide's day). Request
 * keys are those of the app's ProgramReqModel (startDate "MM/dd/yyyy", languageId,
 * liveStreamingId) and RemindMeReqModel; answers are a list of ProgramRespModel (three tabs: all
 * channels, TV, radio; each a carousel rail and the channels rail) and GetLiveStreamDetailsResp.
 */
public class LiveEndpoints {

    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    /** The guide's day ends at 23:55 (the app's day bounds). */
    private static final long DAY_SECONDS = 24 * 3600 - 5 * 60;

    private final ApiServer server;

    public LiveEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/v2/LiveStreaming/GetAllLiveStreaming", this::allLiveStreaming);
        server.handle("/securedapp/api/v2/LiveStreaming/GetLiveStreamingDetails", this::liveStreamingDetails);
        server.handle("/securedapp/api/Users/AddRemoveReminder", this::addRemoveReminder);
    }

    private DataStore.Account account(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    /** The requested day; today when the date is missing or unreadable. */
    static LocalDate day(ApiCall call) {
        String date = call.field("startDate");
        try {
            return date == null ? LocalDate.now() : LocalDate.parse(date, API_DATE);
        } catch (DateTimeParseException e) {
            return LocalDate.now();
        }
    }

    /** Minutes per programme and the titles a channel cycles through. */
    static int slotMinutes(long channelId) {
        switch ((int) channelId) {
            case 301: return 60;
            case 302: return 120;
            case 303: return 90;
            default: return 180;
        }
    }

    private static String[] titles(long channelId) {
        switch ((int) channelId) {
            case 301: return new String[]{"World News", "Business Hour", "Headlines", "Weather and Traffic"};
            case 302: return new String[]{"Morning Cartoons", "Family Quiz", "Cooking Together", "Story Time", "Film Night"};
            case 303: return new String[]{"Match Highlights", "Live Football", "Sports Talk"};
            default: return new String[]{"Oud Classics", "Evening Maqam", "Folk Songs", "Night Strings"};
        }
    }

    /**
     * The programmes of one channel on one day: back to back from 00:00, the last one cut at the
     * day's end. Ids are unique per channel and day: epochDay * 100000 + channelId * 100 + slot.
     */
    static List<JsonObject> programmes(Catalogue.Item channel, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        long start = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long dayEnd = start + DAY_SECONDS;
        long length = slotMinutes(channel.id) * 60L;
        String[] titles = titles(channel.id);
        int slot = 0;
        for (long from = start; from < dayEnd; from += length, slot++) {
            int title = (int) ((day.toEpochDay() + slot) % titles.length);
            JsonObject p = new JsonObject();
            p.addProperty("id", day.toEpochDay() * 100000 + channel.id * 100 + slot);
            p.addProperty("isActive", true);
            p.addProperty("score", 0);
            p.addProperty("liveStreamingId", channel.id);
            p.addProperty("startDateUtc", from);
            p.addProperty("endDateUtc", Math.min(from + length, dayEnd));
            p.addProperty("name", titles[title]);
            p.addProperty("description", titles[title] + " on " + channel.name + ".");
            p.addProperty("videoPath", DetailEndpoints.mediaUrl(channel.id));
            p.addProperty("audioPath", DetailEndpoints.mediaUrl(channel.id));
            p.addProperty("thumbnail", "images/programme-" + channel.id + "-" + title + ".jpg");
            p.addProperty("defaultThumbnail", "images/programme-" + channel.id + "-" + title + ".jpg");
            p.addProperty("timeZone", ZoneId.systemDefault().getId());
            p.addProperty("isWatermarkImagePriority", false);
            out.add(p);
        }
        return out;
    }

    /** A channel as a ListRailsModel with its stream (also as its video) and, when a day is given, its programmes. */
    JsonObject channelJson(Catalogue.Item channel, DataStore.Account account, LocalDate day) {
        Catalogue catalogue = server.data().catalogue;
        JsonObject o = catalogue.itemJson(channel, account);
        String stream = DetailEndpoints.mediaUrl(channel.id);
        o.addProperty("streamingUrl", stream);
        o.addProperty("url", stream);
        JsonObject video = new JsonObject();
        video.addProperty("videoId", channel.id);
        video.addProperty("path", stream);
        o.add("video", video);
        if (day != null) {
            JsonArray programmes = new JsonArray();
            for (JsonObject p : programmes(channel, day)) {
                programmes.add(p);
            }
            JsonObject epg = new JsonObject();
            epg.addProperty("id", channel.id);
            epg.addProperty("name", channel.name);
            epg.addProperty("score", 0);
            epg.addProperty("isActive", true);
            epg.add("programs", programmes);
            epg.add("beautifulEpg", programmes.deepCopy());
            o.add("epg", epg);
        }
        return o;
    }

    /** The channels of a tab: 0 all, 1 TV (video channels), 2 radio (audio channels). */
    private List<Catalogue.Item> channelsOfTab(int tab) {
        Catalogue catalogue = server.data().catalogue;
        if (tab == 1) return catalogue.itemsOfType(Catalogue.VIDEO_CHANNEL);
        if (tab == 2) return catalogue.itemsOfType(Catalogue.AUDIO_CHANNEL);
        return catalogue.channels();
    }

    /**
     * The guide of the requested day: three ProgramRespModel (all, TV, radio), each with an "On now"
     * carousel and the channels rail, whose channels both carry the day's programmes.
     */
    JsonElement allLiveStreaming(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        LocalDate day = day(call);
        String[] tabNames = {"All channels", "TV", "Radio"};
        JsonArray tabs = new JsonArray();
        for (int tab = 0; tab < tabNames.length; tab++) {
            List<JsonObject> channels = new ArrayList<>();
            for (Catalogue.Item channel : channelsOfTab(tab)) {
                channels.add(channelJson(channel, account, day));
            }
            JsonArray rails = new JsonArray();
            // The carousel and the rail show the same channels, with the same programmes.
            rails.add(Catalogue.railJson(4000 + tab * 10, "On now", Catalogue.VIDEO_CHANNEL, true, true, false,
                    channels, 0, channels.size()));
            rails.add(Catalogue.railJson(4001 + tab * 10, tabNames[tab], Catalogue.VIDEO_CHANNEL, false, true, false,
                    channels, 0, channels.size()));
            JsonObject o = new JsonObject();
            o.addProperty("type", tab);
            o.addProperty("took", 0);
            o.addProperty("total", channels.size());
            o.add("rails", rails);
            tabs.add(o);
        }
        return tabs;
    }

    /**
     * One channel with the requested day's programmes, and the other channels of its kind
     * (similar); 404 for an id that is no channel.
     */
    JsonElement liveStreamingDetails(ApiCall call) throws ApiError {
        // A channel's link opens its page for guests too, as an album's or artist's does.
        DataStore.Account account = server.data().accountByToken(call.tk);
        Catalogue.Item channel = server.data().catalogue.item(call.number("liveStreamingId", 0));
        if (channel == null || (channel.itemType != Catalogue.VIDEO_CHANNEL && channel.itemType != Catalogue.AUDIO_CHANNEL)) {
            throw new ApiError(404, "no such channel");
        }
        JsonArray similar = new JsonArray();
        for (Catalogue.Item other : server.data().catalogue.itemsOfType(channel.itemType)) {
            if (other.id != channel.id) {
                similar.add(channelJson(other, account, null));
            }
        }
        JsonObject o = new JsonObject();
        o.add("details", channelJson(channel, account, day(call)));
        o.add("similar", similar);
        return o;
    }

    /**
     * Sets (remove false) or removes a reminder of the account: the id is the one of movieId,
     * serieId or concertId that is not 0 (a live programme's id comes as movieId).
     */
    JsonElement addRemoveReminder(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        long id = call.number("movieId", 0);
        if (id == 0) id = call.number("serieId", 0);
        if (id == 0) id = call.number("concertId", 0);
        if (id == 0) {
            throw new ApiError(400, "nothing to remind of");
        }
        Catalogue catalogue = server.data().catalogue;
        if (call.flag("remove")) {
            catalogue.removeReminder(account, id);
        } else {
            catalogue.addReminder(account, id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isReminderSet", catalogue.reminders(account).contains(id));
        return o;
    }
}
