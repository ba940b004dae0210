// Stand-in for the app's backend API: a title's details (v3/Movies/GetMovieDetails, v3/Series/GetSerieDetails with its seasons and episodes), likes, continue watching, the player's audio/subtitle and skip-intro choices, and the media files it plays.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The details of the {@link Catalogue}'s films and series as the app's GetMovieDetailsRespModel
 * and SerieRespModel read them, for the account of the session token: whether it may watch each
 * title, what it liked, how far it watched (the continue-watching row), the audio and subtitle it
 * chose. A title the catalogue doesn't hold answers 404. A trailer and a live channel are a WAV
 * file of silence (made here) served over HTTP on 127.0.0.1; films, episodes and songs are
 * streamed by {@link DownloadEndpoints#streamUrl}.
 */
public class DetailEndpoints {

    /** Seconds of media in every file served; the catalogue's durations are only shown. */
    static final int MEDIA_SECONDS = 120;
    private static final int SAMPLE_RATE = 8000;
    private static final Pattern MEDIA_PATH = Pattern.compile("/media/(\\d+)\\.wav");
    private static HttpServer media;
    private static byte[] wav;

    /** What the accounts of one data set chose: likes (+1/-1) and audio/subtitle per title. */
    private static final class Choices {
        final Map<String, Integer> likes = new HashMap<>();
        final Map<String, String[]> tracks = new HashMap<>();
    }

    private static final Map<DataStore, Choices> choices = new WeakHashMap<>();

    private final ApiServer server;

    public DetailEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/v3/Movies/GetMovieDetails", this::movieDetails);
        server.handle("/securedapp/api/v3/Series/GetSerieDetails", this::serieDetails);
        server.handle("/securedapp/api/Users/LikeUnLike", this::likeUnlike);
        server.handle("/securedapp/api/Users/ContinueWatching/AddRemove", this::continueWatching);
        server.handle("/securedapp/api/Users/ChangeAudioSubtitle", this::changeAudioSubtitle);
        server.handle("/securedapp/api/v2/Profiles/UpdateSkipIntroValue", this::updateSkipIntro);
    }

    private DataStore.Account account(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    private Choices choices() {
        synchronized (choices) {
            return choices.computeIfAbsent(server.data(), d -> new Choices());
        }
    }

    private static String key(DataStore.Account account, long itemId) {
        return account.id + ":" + itemId;
    }

    /** GetMovieDetailsRespModel of movieId; 404 when it is no film of the catalogue. */
    JsonElement movieDetails(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        Catalogue.Item film = catalogue.item(call.number("movieId", 0));
        if (film == null || film.itemType != Catalogue.FILM) {
            throw new ApiError(404, "no film " + call.number("movieId", 0));
        }
        JsonObject details = common(film, account);
        details.addProperty("duration", film.duration);
        details.add("video", video(film.id));
        details.addProperty("elapsedTime", elapsed(account, film.id));
        details.addProperty("isWatched", false);
        JsonArray trailers = new JsonArray();
        JsonObject trailer = new JsonObject();
        trailer.addProperty("id", film.id * 10);
        trailer.addProperty("title", film.name + " (trailer)");
        trailer.addProperty("path", mediaUrl(film.id * 10));
        trailer.addProperty("thumbnail", film.image("landscape"));
        trailer.addProperty("duration", MEDIA_SECONDS);
        trailers.add(trailer);
        details.add("trailers", trailers);
        JsonObject o = new JsonObject();
        o.add("details", details);
        o.add("similar", similar(catalogue, film, account));
        return o;
    }

    /** SerieRespModel of serieId with its seasons and episodes; 404 when it is no series. */
    JsonElement serieDetails(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        Catalogue.Item serie = catalogue.item(call.number("serieId", 0));
        if (serie == null || serie.itemType != Catalogue.SERIES) {
            throw new ApiError(404, "no series " + call.number("serieId", 0));
        }
        JsonObject details = common(serie, account);
        List<Catalogue.Season> seasons = catalogue.seasons(serie.id);
        details.addProperty("seasonCount", seasons.size());
        int episodes = 0;
        JsonArray seasonList = new JsonArray();
        for (Catalogue.Season season : seasons) {
            JsonObject s = new JsonObject();
            s.addProperty("seasonId", season.id);
            s.addProperty("seasonNumber", season.number);
            s.addProperty("description", "Season " + season.number + " of " + serie.name + ".");
            s.addProperty("thumbnail", serie.image("landscape"));
            s.addProperty("isWatched", false);
            s.add("seasonTrailers", new JsonArray());
            JsonArray list = new JsonArray();
            for (int i = 0; i < season.episodes.size(); i++) {
                Catalogue.Item episode = season.episodes.get(i);
                JsonObject e = new JsonObject();
                e.addProperty("id", episode.id);
                e.addProperty("name", episode.name);
                e.addProperty("description", episode.description);
                e.addProperty("thumbnail", episode.image("landscape"));
                e.addProperty("defaultThumbnail", episode.image("landscape"));
                e.addProperty("episodeNumber", i + 1);
                e.add("video", video(episode.id));
                e.addProperty("duration", episode.duration);
                e.addProperty("liked", like(account, episode.id) > 0);
                e.addProperty("disliked", like(account, episode.id) < 0);
                e.addProperty("isWatched", false);
                e.addProperty("canWatch", Catalogue.canWatch(episode, account));
                e.addProperty("canDownload", Catalogue.canWatch(episode, account) && account.subscriptionId != 0);
                e.addProperty("hideDownload", false);
                e.addProperty("isFree", episode.free);
                e.addProperty("elapsedTime", 0);
                String[] tracks = tracks(account, episode.id);
                e.addProperty("audioType", tracks[0]);
                e.addProperty("subtitleType", tracks[1]);
                list.add(e);
                episodes++;
            }
            s.add("episodeDetails", list);
            seasonList.add(s);
        }
        details.addProperty("episodeCount", episodes);
        details.add("seasonDetails", seasonList);
        details.add("video", video(serie.id));
        details.add("trailers", new JsonArray());
        details.addProperty("limitedEpisode", 0);
        JsonObject o = new JsonObject();
        o.add("details", details);
        o.add("similar", similar(catalogue, serie, account));
        return o;
    }

    /** The fields films and series share. */
    private JsonObject common(Catalogue.Item item, DataStore.Account account) {
        JsonObject d = new JsonObject();
        d.addProperty("id", item.id);
        d.addProperty("name", item.name);
        d.addProperty("description", item.description);
        d.addProperty("thumbnail", item.image("landscape"));
        d.addProperty("defaultThumbnail", item.image("portrait"));
        d.addProperty("portraitThumbnail", item.image("portrait"));
        d.addProperty("logoThumbnail", "");
        d.addProperty("rating", "PG");
        d.addProperty("releaseYear", item.releaseYear);
        d.addProperty("isFree", item.free);
        d.addProperty("canWatch", Catalogue.canWatch(item, account));
        d.addProperty("canDownload", Catalogue.canWatch(item, account) && account.subscriptionId != 0);
        d.addProperty("hideDownload", false);
        d.addProperty("isComingSoon", false);
        d.addProperty("isReminderSet", false);
        d.addProperty("liked", like(account, item.id) > 0);
        d.addProperty("disliked", like(account, item.id) < 0);
        d.addProperty("addedToList", server.data().catalogue.myList(account).contains(item.id));
        d.addProperty("labelIndicatorId", item.labelId);
        d.add("tags", new JsonArray());
        JsonArray categories = new JsonArray();
        JsonObject category = new JsonObject();
        category.addProperty("id", item.itemType);
        category.addProperty("name", item.itemType == Catalogue.SERIES ? "Series" : "Drama");
        categories.add(category);
        d.add("categories", categories);
        JsonArray metadata = new JsonArray();
        metadata.add(meta("Director", "Sami Khoury"));
        metadata.add(meta("Starring", "Rana Aziz, Karim Saleh"));
        d.add("metadata", metadata);
        d.add("plans", new JsonArray());
        String[] tracks = tracks(account, item.id);
        d.addProperty("audioType", tracks[0]);
        d.addProperty("subtitleType", tracks[1]);
        return d;
    }

    private static JsonObject meta(String type, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        JsonArray values = new JsonArray();
        values.add(value);
        m.add("values", values);
        return m;
    }

    /** VideoRespModel of a title: its media file, no skip range, the next-episode card near the end. */
    private JsonObject video(long id) {
        JsonObject v = new JsonObject();
        v.addProperty("videoId", id);
        v.addProperty("path", DownloadEndpoints.streamUrl(id));
        v.addProperty("skipFrom", 0);
        v.addProperty("skipTo", 0);
        v.addProperty("upNextThumbnail", 10);
        v.addProperty("upNextThumbnailDuration", MEDIA_SECONDS - 15);
        v.addProperty("mediaLanguageCode", "en");
        JsonObject resolution = new JsonObject();
        resolution.addProperty("size", 44L + (long) SAMPLE_RATE * MEDIA_SECONDS);
        resolution.addProperty("bandWidth", SAMPLE_RATE * 8);
        resolution.addProperty("resolutionType", "SD");
        v.add("resolution", resolution);
        return v;
    }

    private JsonArray similar(Catalogue catalogue, Catalogue.Item item, DataStore.Account account) {
        JsonArray out = new JsonArray();
        for (Catalogue.Item other : catalogue.itemsOfType(item.itemType)) {
            if (other.id != item.id && out.size() < 6) {
                out.add(catalogue.itemJson(other, account));
            }
        }
        return out;
    }

    private int elapsed(DataStore.Account account, long itemId) {
        Catalogue catalogue = server.data().catalogue;
        synchronized (catalogue) {
            for (Catalogue.Watching w : catalogue.watching(account)) {
                if (w.itemId == itemId) {
                    return w.elapsed;
                }
            }
        }
        return 0;
    }

    private int like(DataStore.Account account, long itemId) {
        Choices c = choices();
        synchronized (c) {
            return c.likes.getOrDefault(key(account, itemId), 0);
        }
    }

    private String[] tracks(DataStore.Account account, long itemId) {
        Choices c = choices();
        synchronized (c) {
            return c.tracks.getOrDefault(key(account, itemId), new String[]{"", ""});
        }
    }

    /** Likes (or with isDislike dislikes) the title; remove takes the like or dislike back. */
    JsonElement likeUnlike(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        long id = firstId(call, "MovieId", "SerieId", "episodeId");
        if (server.data().catalogue.item(id) == null) {
            throw new ApiError(404, "no title " + id);
        }
        Choices c = choices();
        synchronized (c) {
            if (call.flag("remove")) {
                c.likes.remove(key(account, id));
            } else {
                c.likes.put(key(account, id), call.flag("isDislike") ? -1 : 1);
            }
        }
        return new JsonObject();
    }

    /**
     * Keeps how far (elapsedTime, seconds) the account watched the film (movieId) or the series of
     * the episode (episodeId) on its continue-watching row, most recent first; with remove (the
     * title was watched to its end) the title leaves the row. A live channel (liveStreamingId, no
     * film or episode) is taken and stays off the row: nothing asks for its seconds again.
     */
    JsonElement continueWatching(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        long id = call.number("movieId", 0);
        if (id == 0) {
            Catalogue.Item episode = catalogue.item(call.number("episodeId", 0));
            id = episode == null ? 0 : episode.parentId;
        }
        Catalogue.Item channel = catalogue.item(call.number("liveStreamingId", 0));
        if (id == 0 && channel != null && (channel.itemType == Catalogue.VIDEO_CHANNEL || channel.itemType == Catalogue.AUDIO_CHANNEL)) {
            return new JsonObject();
        }
        if (catalogue.item(id) == null) {
            throw new ApiError(404, "no title " + id);
        }
        synchronized (catalogue) {
            List<Catalogue.Watching> row = catalogue.watching(account);
            Catalogue.Watching entry = null;
            for (Catalogue.Watching w : row) {
                if (w.itemId == id) {
                    entry = w;
                }
            }
            if (entry != null) {
                row.remove(entry);
            }
            if (!call.flag("remove")) {
                row.add(0, new Catalogue.Watching(id, (int) call.number("elapsedTime", 0)));
            }
        }
        return new JsonObject();
    }

    /** Keeps the audio and subtitle language chosen for the film (movieId) or episode (episodeId). */
    JsonElement changeAudioSubtitle(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        long id = firstId(call, "movieId", "episodeId");
        if (server.data().catalogue.item(id) == null) {
            throw new ApiError(404, "no title " + id);
        }
        Choices c = choices();
        synchronized (c) {
            String[] old = c.tracks.getOrDefault(key(account, id), new String[]{"", ""});
            String audio = call.field("audioType");
            String subtitle = call.field("subtitleType");
            c.tracks.put(key(account, id), new String[]{
                    audio == null || audio.isEmpty() ? old[0] : audio,
                    subtitle == null || subtitle.isEmpty() ? old[1] : subtitle});
        }
        return new JsonObject();
    }

    /** Whether the player skips intros for this account by itself. */
    JsonElement updateSkipIntro(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        account.skipVideoIntro = call.flag("SkipVideoIntro");
        return new JsonObject();
    }

    private static long firstId(ApiCall call, String... names) {
        for (String name : names) {
            long id = call.number(name, 0);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    // ---- the media files ----

    /** The URL of a title's media file on the media server (started on first use). */
    static synchronized String mediaUrl(long id) {
        if (media == null) {
            try {
                media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                media.createContext("/media/", DetailEndpoints::serveMedia);
                media.setExecutor(Executors.newCachedThreadPool());  // a long stream waits on its reader alone
                media.start();
            } catch (IOException e) {
                throw new IllegalStateException("media server cannot listen on 127.0.0.1", e);
            }
        }
        return "http://127.0.0.1:" + media.getAddress().getPort() + "/media/" + id + ".wav";
    }

    /**
     * The WAV of any /media/ID.wav, whole or from a "bytes=N-" range: MEDIA_SECONDS long, a live
     * channel's as long as one of its programmes (the player joins a programme where it stands).
     */
    private static void serveMedia(HttpExchange exchange) throws IOException {
        if (ApiServer.unreachable(exchange)) {
            return;
        }
        try {
            Matcher m = MEDIA_PATH.matcher(exchange.getRequestURI().getPath());
            if (!m.matches()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            ApiServer server = ApiServer.current();
            Catalogue.Item item = server == null ? null : server.data().catalogue.item(Long.parseLong(m.group(1)));
            boolean channel = item != null && (item.itemType == Catalogue.VIDEO_CHANNEL || item.itemType == Catalogue.AUDIO_CHANNEL);
            byte[] silence = wav();
            byte[] head = silence.clone();
            int samples = channel ? SAMPLE_RATE * 60 * LiveEndpoints.slotMinutes(item.id) : head.length - 44;
            le(head, 4, 36 + samples);
            le(head, 40, samples);
            long length = 44L + samples;
            long from = 0;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                String start = range.substring(6, range.indexOf('-'));
                from = start.isEmpty() ? 0 : Math.min(Long.parseLong(start), length);
            }
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null) {
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + (length - 1) + "/" + length);
            }
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(range != null ? 206 : 200, -1);
                return;
            }
            exchange.sendResponseHeaders(range != null ? 206 : 200, length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // The header, then the silence in pieces, as far as the reader takes it.
                if (from < 44) {
                    out.write(head, (int) from, 44 - (int) from);
                }
                for (long at = Math.max(from, 44); at < length; at += silence.length - 44) {
                    out.write(silence, 44, (int) Math.min(silence.length - 44, length - at));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * MEDIA_SECONDS of silence: mono, 8 bit, SAMPLE_RATE Hz A-law in a RIFF/WAVE file. The host has
     * no decoder for A-law, so the player plays it on its own clock, in real time.
     */
    static synchronized byte[] wav() {
        if (wav == null) {
            int samples = SAMPLE_RATE * MEDIA_SECONDS;
            byte[] b = new byte[44 + samples];
            put(b, 0, "RIFF");
            le(b, 4, 36 + samples);
            put(b, 8, "WAVEfmt ");
            le(b, 16, 16);
            b[20] = 6;                  // A-law
            b[22] = 1;                  // one channel
            le(b, 24, SAMPLE_RATE);
            le(b, 28, SAMPLE_RATE);     // bytes per second
            b[32] = 1;                  // bytes per frame
            b[34] = 8;                  // bits per sample
            put(b, 36, "data");
            le(b, 40, samples);
            java.util.Arrays.fill(b, 44, b.length, (byte) 0xD5);  // A-law silence
            wav = b;
        }
        return wav;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void le(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }
}
