// Stand-in for the app's backend API: the download rights check (v2/downloads/download for videos and for music) and the titles' video and songs' audio streams on 127.0.0.1, as HLS (.m3u8, the path the API gives) and DASH (.mpd, the form the app plays and downloads) over the same fragmented-MP4 segments, the DASH form with WebVTT subtitles.
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers a download request (DownloadReqModel: movieId, episodeId or songId, isVideo) for the
 * session's account: a title the catalogue doesn't hold answers 404; the account may download a
 * free title, and any title it may watch while it has a subscription; otherwise 403.
 *
 * <p>Serves every title's video as the app's backend does: ID.m3u8 to stream and ID.mpd to
 * download (the app downloads the "mpd" form of a stream's path), songs too. Both list the same
 * segments: an init segment and one fragment for each SEGMENT_SECONDS of the title's silence
 * ({@link #seconds}), mono 8 kHz A-law in fragmented MP4. The player, too, plays the "mpd" form, whose
 * AdaptationSets add WebVTT subtitles in English and Arabic (ID/en.vtt, ID/ar.vtt).
 */
public class DownloadEndpoints {

    static final int SEGMENT_SECONDS = 10;
    private static final int SAMPLE_RATE = 8000;
    private static final Pattern STREAM = Pattern.compile("/media/(\\d+)(\\.m3u8|\\.mpd|/init\\.mp4|/seg(\\d+)\\.m4s|/(en|ar)\\.vtt)");
    /** The subtitle languages of every title's DASH form: WebVTT files beside its segments. */
    private static final String[] SUBTITLES = {"en", "ar"};
    private static HttpServer media;

    private final ApiServer server;

    public DownloadEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/v2/downloads/download", this::download);
        server.handle("/musicsecuredapp/api/v2/downloads/download", this::download);
    }

    JsonElement download(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        long id = call.number("movieId", 0);
        if (id == 0) id = call.number("episodeId", 0);
        if (id == 0) id = call.number("songId", 0);
        Catalogue.Item item = server.data().catalogue.item(id);
        if (item == null) {
            throw new ApiError(404, "Not found");
        }
        if (!item.free && !(Catalogue.canWatch(item, account) && account.subscriptionId != 0)) {
            throw new ApiError(403, "Subscribe to download this title");
        }
        return new JsonObject();
    }

    // ---- the streams ----

    /** The HLS address of a title's video or a song's audio on the stream server (started on first use). */
    static synchronized String streamUrl(long id) {
        if (media == null) {
            try {
                media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                media.createContext("/media/", DownloadEndpoints::serve);
                media.start();
            } catch (IOException e) {
                throw new IllegalStateException("stream server cannot listen on 127.0.0.1", e);
            }
        }
        return "http://127.0.0.1:" + media.getAddress().getPort() + "/media/" + id + ".m3u8";
    }

    /** Seconds of a title's stream: DetailEndpoints.MEDIA_SECONDS; a song's as long as the song, at most 10 (a test plays one to its end). */
    private static int seconds(long id) {
        ApiServer server = ApiServer.current();
        Catalogue.Item item = server == null ? null : server.data().catalogue.item(id);
        return item != null && item.itemType == Catalogue.SONG ? Math.min(item.duration, 10) : DetailEndpoints.MEDIA_SECONDS;
    }

    private static int segments(long id) {
        return (seconds(id) + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
    }

    /** Seconds of segment n (from 1): SEGMENT_SECONDS, the last one what is left. */
    private static int segmentSeconds(long id, int n) {
        return Math.min(SEGMENT_SECONDS, seconds(id) - (n - 1) * SEGMENT_SECONDS);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        if (ApiServer.unreachable(exchange)) {
            return;
        }
        try {
            Matcher m = STREAM.matcher(exchange.getRequestURI().getPath());
            byte[] data;
            String type;
            if (!m.matches()) {
                data = null;
                type = null;
            } else if (m.group(2).equals(".m3u8")) {
                data = playlist(Long.parseLong(m.group(1)));
                type = "application/vnd.apple.mpegurl";
            } else if (m.group(2).equals(".mpd")) {
                data = manifest(Long.parseLong(m.group(1)));
                type = "application/dash+xml";
            } else if (m.group(4) != null) {
                data = subtitles(Long.parseLong(m.group(1)), m.group(4));
                type = "text/vtt";
            } else if (m.group(3) == null) {
                data = init();
                type = "audio/mp4";
            } else {
                long id = Long.parseLong(m.group(1));
                int n = Integer.parseInt(m.group(3));
                data = n >= 1 && n <= segments(id) ? fragment(n, segmentSeconds(id, n)) : null;
                type = "audio/mp4";
            }
            if (data == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            int from = 0;
            int to = data.length - 1;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                String[] ends = range.substring(6).split("-", -1);
                from = ends[0].isEmpty() ? 0 : (int) Math.min(Long.parseLong(ends[0]), data.length);
                to = ends.length > 1 && !ends[1].isEmpty() ? (int) Math.min(Long.parseLong(ends[1]), data.length - 1) : to;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            int length = Math.max(0, to - from + 1);
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(range != null ? 206 : 200, -1);
                return;
            }
            exchange.sendResponseHeaders(range != null ? 206 : 200, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data, from, length);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] playlist(long id) {
        StringBuilder p = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MAP:URI=\"" + id + "/init.mp4\"\n");
        for (int n = 1; n <= segments(id); n++) {
            p.append("#EXTINF:").append(segmentSeconds(id, n)).append(".0,\n").append(id).append("/seg").append(n).append(".m4s\n");
        }
        return p.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] manifest(long id) {
        String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\""
                + " minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT" + seconds(id) + "S\">\n"
                + " <Period id=\"0\" start=\"PT0S\">\n"
                + "  <AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"en\">\n"
                + "   <Representation id=\"1\" codecs=\"alaw\" bandwidth=\"" + SAMPLE_RATE * 8 + "\" audioSamplingRate=\"" + SAMPLE_RATE + "\">\n"
                + "    <SegmentTemplate timescale=\"1\" duration=\"" + SEGMENT_SECONDS + "\" startNumber=\"1\""
                + " initialization=\"" + id + "/init.mp4\" media=\"" + id + "/seg$Number$.m4s\"/>\n"
                + "   </Representation>\n  </AdaptationSet>\n";
        for (String lang : SUBTITLES) {
            mpd += "  <AdaptationSet contentType=\"text\" mimeType=\"text/vtt\" lang=\"" + lang + "\">\n"
                    + "   <Representation id=\"sub-" + lang + "\" bandwidth=\"256\"><BaseURL>" + id + "/" + lang + ".vtt</BaseURL></Representation>\n"
                    + "  </AdaptationSet>\n";
        }
        return (mpd + " </Period>\n</MPD>\n").getBytes(StandardCharsets.UTF_8);
    }

    /** WebVTT subtitles of a title in one language: a cue for each SEGMENT_SECONDS, naming the title, language and part. */
    private static byte[] subtitles(long id, String lang) {
        StringBuilder v = new StringBuilder("WEBVTT\n");
        for (int n = 1; n <= segments(id); n++) {
            v.append('\n').append(cueTime((n - 1) * SEGMENT_SECONDS)).append(" --> ").append(cueTime((n - 1) * SEGMENT_SECONDS + segmentSeconds(id, n)))
                    .append('\n').append("[").append(lang).append("] ").append(id).append(" part ").append(n).append('\n');
        }
        return v.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String cueTime(int seconds) {
        return String.format("%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- fragmented MP4 ----

    /** ftyp and moov: one A-law audio track, its samples in the fragments. */
    private static byte[] init() {
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, 0, 0x10000), shorts(0x100, 0), new byte[8], matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, 0, 0, 0), shorts(0, 0, 0x100, 0), matrix, ints(0, 0));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, SAMPLE_RATE, 0), shorts(0x55c4, 0));
        byte[] hdlr = box("hdlr", ints(0, 0), "soun".getBytes(StandardCharsets.US_ASCII), new byte[12], "Sound\0".getBytes(StandardCharsets.US_ASCII));
        byte[] alaw = box("alaw", new byte[6], shorts(1, 0, 0), ints(0), shorts(1, 16, 0, 0), ints(SAMPLE_RATE << 16));
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), alaw), box("stts", ints(0, 0)), box("stsc", ints(0, 0)),
                box("stsz", ints(0, 0, 0)), box("stco", ints(0, 0)));
        byte[] dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))));
        byte[] minf = box("minf", box("smhd", ints(0, 0)), dinf, stbl);
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, minf));
        byte[] mvex = box("mvex", box("trex", ints(0, 1, 1, 0, 0, 0)));
        return concat(box("ftyp", "iso6".getBytes(StandardCharsets.US_ASCII), ints(0), "iso6mp41".getBytes(StandardCharsets.US_ASCII)),
                box("moov", mvhd, trak, mvex));
    }

    /** Fragment n (from 1): moof and mdat with the given number of one-second samples of silence. */
    private static byte[] fragment(int n, int samples) {
        int[] trun = new int[4 + 2 * samples];
        trun[0] = 0x000301;
        trun[1] = samples;
        for (int i = 0; i < samples; i++) {
            trun[4 + 2 * i] = SAMPLE_RATE;
            trun[5 + 2 * i] = SAMPLE_RATE;
        }
        long base = (long) (n - 1) * SEGMENT_SECONDS * SAMPLE_RATE;
        byte[] moof = moof(n, base, trun);
        trun[2] = moof.length + 8;
        moof = moof(n, base, trun);
        byte[] data = new byte[samples * SAMPLE_RATE];
        Arrays.fill(data, (byte) 0xD5);
        return concat(moof, box("mdat", data));
    }

    private static byte[] moof(int n, long base, int[] trun) {
        byte[] tfdt = box("tfdt", ints(0x01000000, (int) (base >>> 32), (int) base));
        return box("moof", box("mfhd", ints(0, n)), box("traf", box("tfhd", ints(0x020000, 1)), tfdt, box("trun", ints(trun))));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    private static byte[] ints(int... values) {
        byte[] b = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            b[4 * i] = (byte) (values[i] >>> 24);
            b[4 * i + 1] = (byte) (values[i] >>> 16);
            b[4 * i + 2] = (byte) (values[i] >>> 8);
            b[4 * i + 3] = (byte) values[i];
        }
        return b;
    }

    private static byte[] shorts(int... values) {
        byte[] b = new byte[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            b[2 * i] = (byte) (values[i] >>> 8);
            b[2 * i + 1] = (byte) values[i];
        }
        return b;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
