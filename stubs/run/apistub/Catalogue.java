// Stand-in for the app's backend API: the stand-in's own small catalogue (films, series with seasons and episodes, channels, albums and songs, artists) and its rails, shared by every content endpoint.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content the content endpoints answer from. Every title has an id unique across the
 * catalogue and an item type as the app reads it (1 film, 2 series, 3 episode, 6 video channel,
 * 7 audio channel, 10 song, 11 album, 12 artist). Some titles are free; the others can be watched
 * only with a subscription ({@link #canWatch}). Rails group titles per screen (home, movies and
 * plays, TV shows, live, music, promoted); a rail's items are served a page at a time.
 *
 * <p>Per account it keeps what the user did: the continue-watching row (titles with the seconds
 * watched) and My List. Other endpoint groups (details, music, live, search, downloads) read the
 * same titles through {@link #item}, {@link #seasons}, {@link #songsOf} and {@link #channels}.
 */
public class Catalogue {

    public static final int FILM = 1;
    public static final int SERIES = 2;
    public static final int EPISODE = 3;
    public static final int VIDEO_CHANNEL = 6;
    public static final int AUDIO_CHANNEL = 7;
    public static final int SONG = 10;
    public static final int ALBUM = 11;
    public static final int ARTIST = 12;

    /** The screens rails belong to: the SERIE/itemType the app sends in RailsReqModel. */
    public static final int HOME = 0;
    public static final int MOVIES = 1;
    public static final int TV_SHOWS = 2;
    public static final int LIVE = 3;
    public static final int MUSIC = 20;
    public static final int PROMOTED = -1;

    /** The continue-watching rail's id (its items are the account's own). */
    public static final long CONTINUE_WATCHING_RAIL = 900;

    /** A concert's item type, and the live tab's rail of concerts (item type 45: its "more" opens the concert lists). */
    public static final int CONCERT = 23;
    public static final long CONCERT_RAIL = 13;

    /** One title. */
    public static class Item {
        public final long id;
        public final int itemType;
        public final String name;
        public final String description;
        public final boolean free;
        /** Seconds. */
        public final int duration;
        public final int releaseYear;
        /** The series of an episode, the album of a song, the artist of an album; 0 otherwise. */
        public final long parentId;
        /** 0, or a label of DataStore.labels (1 New, 2 Exclusive). */
        public final long labelId;
        /** The stream (films, episodes, channels) or the mp3 (songs). */
        public final String url;

        Item(long id, int itemType, String name, String description, boolean free, int duration, int releaseYear,
             long parentId, long labelId) {
            this.id = id;
            this.itemType = itemType;
            this.name = name;
            this.description = description;
            this.free = free;
            this.duration = duration;
            this.releaseYear = releaseYear;
            this.parentId = parentId;
            this.labelId = labelId;
            this.url = "media/" + id + (itemType == SONG ? ".mp3" : ".m3u8");
        }

        /** The picture path for a shape ("portrait", "landscape", "square", "circular"). */
        public String image(String shape) {
            return "images/" + id + "-" + shape + ".jpg";
        }
    }

    /** One season of a series, its episodes in order. */
    public static class Season {
        public final long id;
        public final long serieId;
        public final int number;
        public final List<Item> episodes = new ArrayList<>();

        Season(long id, long serieId, int number) {
            this.id = id;
            this.serieId = serieId;
            this.number = number;
        }
    }

    /** A rail of a screen. */
    public static class RailDef {
        public final long id;
        public final String name;
        public final int screen;
        public final int itemType;
        public final boolean carousel;
        public final boolean landscape;
        public final boolean continueWatching;
        public final List<Long> itemIds;

        RailDef(long id, String name, int screen, int itemType, boolean carousel, boolean landscape,
                boolean continueWatching, List<Long> itemIds) {
            this.id = id;
            this.name = name;
            this.screen = screen;
            this.itemType = itemType;
            this.carousel = carousel;
            this.landscape = landscape;
            this.continueWatching = continueWatching;
            this.itemIds = itemIds;
        }
    }

    /** A title being watched: how far (seconds). */
    public static class Watching {
        public final long itemId;
        public int elapsed;

        Watching(long itemId, int elapsed) {
            this.itemId = itemId;
            this.elapsed = elapsed;
        }
    }

    private final Map<Long, Item> items = new LinkedHashMap<>();
    private final Map<Long, List<Season>> seasonsBySerie = new LinkedHashMap<>();
    private final List<RailDef> rails = new ArrayList<>();
    private final Map<Long, List<Watching>> watchingByAccount = new LinkedHashMap<>();
    private final Map<Long, List<Long>> myListByAccount = new LinkedHashMap<>();
    private final Map<Long, List<Long>> remindersByAccount = new LinkedHashMap<>();

    public Catalogue() {
        String[] films = {"The Long Road", "Harbour Lights", "Desert Wind", "Paper Moon City", "The Last Orchard",
                "Night Train", "Blue Stone", "Cedar House", "Silent River", "Morning Market", "The Glass Door",
                "Old Friends", "Winter Olive", "Sea of Salt"};
        List<Long> filmIds = new ArrayList<>();
        for (int i = 0; i < films.length; i++) {
            long id = 101 + i;
            // Every third film is free; the first two are new, the fifth exclusive.
            add(new Item(id, FILM, films[i], "A film about " + films[i].toLowerCase() + ".", i % 3 == 0,
                    5400 + 60 * i, 2010 + i, 0, i < 2 ? 1 : i == 4 ? 2 : 0));
            filmIds.add(id);
        }
        String[] series = {"Family Table", "City Nights", "The Camp"};
        List<Long> seriesIds = new ArrayList<>();
        long nextEpisode = 401;
        for (int s = 0; s < series.length; s++) {
            long serieId = 201 + s;
            add(new Item(serieId, SERIES, series[s], "A series: " + series[s] + ".", s == 0, 0, 2018 + s, 0, 0));
            seriesIds.add(serieId);
            List<Season> seasons = new ArrayList<>();
            for (int n = 1; n <= 2; n++) {
                Season season = new Season(serieId * 10 + n, serieId, n);
                for (int e = 1; e <= 3; e++) {
                    Item episode = new Item(nextEpisode++, EPISODE, series[s] + " S" + n + " E" + e,
                            "Episode " + e + " of season " + n + ".", s == 0 || (n == 1 && e == 1), 1500, 2018 + s, serieId, 0);
                    add(episode);
                    season.episodes.add(episode);
                }
                seasons.add(season);
            }
            seasonsBySerie.put(serieId, seasons);
        }
        String[] channels = {"News 24", "Family TV", "Sport One"};
        List<Long> channelIds = new ArrayList<>();
        for (int c = 0; c < channels.length; c++) {
            add(new Item(301 + c, VIDEO_CHANNEL, channels[c], channels[c] + ", live.", c == 0, 0, 0, 0, 0));
            channelIds.add(301L + c);
        }
        add(new Item(311, AUDIO_CHANNEL, "Radio Oud", "Radio Oud, live.", true, 0, 0, 0, 0));
        channelIds.add(311L);
        String[] artists = {"Layla Haddad", "Omar Nasser"};
        String[][] albums = {{"First Light", "Songs of the Road"}, {"Blue Hours"}};
        List<Long> albumIds = new ArrayList<>();
        List<Long> songIds = new ArrayList<>();
        long nextAlbum = 601;
        long nextSong = 701;
        for (int a = 0; a < artists.length; a++) {
            long artistId = 501 + a;
            add(new Item(artistId, ARTIST, artists[a], "Singer.", true, 0, 0, 0, 0));
            for (String album : albums[a]) {
                long albumId = nextAlbum++;
                add(new Item(albumId, ALBUM, album, "An album by " + artists[a] + ".", true, 0, 2020, artistId, 0));
                albumIds.add(albumId);
                for (int t = 1; t <= 4; t++) {
                    // The first two songs of an album are free.
                    add(new Item(nextSong, SONG, album + " " + t, "Track " + t + " of " + album + ".", t <= 2, 200 + 10 * t, 2020, albumId, 0));
                    songIds.add(nextSong++);
                }
            }
        }

        // Concerts (seconds since 1970, around the time the stand-in starts): live now, tickets on
        // sale (paid and free), coming soon, recorded; ten, so their rail offers "view all".
        long now = System.currentTimeMillis() / 1000L;
        concert(801, "Live in the Old City", 3, 10, now - 1800, now + 5400, now + 3600, "Layla Haddad");
        concert(802, "Summer Night Concert", 2, 15, now + 3 * 86400, now + 3 * 86400 + 7200, now + 3 * 86400, "Omar Nasser");
        concert(803, "Free Evening Gala", 2, 0, now + 5 * 86400, now + 5 * 86400 + 5400, now + 5 * 86400, "Layla Haddad, Omar Nasser");
        concert(804, "Spring Songs", 1, 12, now + 30 * 86400, now + 30 * 86400 + 7200, now + 30 * 86400, "Omar Nasser");
        concert(805, "Winter Recital", 5, 0, now - 20 * 86400, now - 20 * 86400 + 5400, now - 20 * 86400, "Layla Haddad");
        concert(806, "Rooftop Session", 3, 0, now - 600, now + 3000, now + 3000, "Omar Nasser");
        concert(807, "Autumn Strings", 2, 20, now + 7 * 86400, now + 7 * 86400 + 5400, now + 7 * 86400, "Layla Haddad");
        concert(808, "Desert Lights Festival", 1, 25, now + 45 * 86400, now + 45 * 86400 + 10800, now + 45 * 86400, "Layla Haddad, Omar Nasser");
        concert(809, "New Year Concert", 1, 18, now + 60 * 86400, now + 60 * 86400 + 7200, now + 60 * 86400, "Omar Nasser");
        concert(810, "Harbour Nights", 5, 8, now - 40 * 86400, now - 40 * 86400 + 6000, now - 40 * 86400, "Omar Nasser");
        partners.add(new Partner(1, "Sound Partner", "https://sound-partner.example/", "images/partner-1.png"));
        partners.add(new Partner(2, "Stage Partner", "https://stage-partner.example/", "images/partner-2.png"));

        rail(1, "Featured", HOME, FILM, true, true, false, List.of(101L, 105L, 201L, 108L));
        rail(CONTINUE_WATCHING_RAIL, "Continue watching", HOME, FILM, false, true, true, List.of());
        rail(2, "New films", HOME, FILM, false, false, false, filmIds);
        rail(3, "Series", HOME, SERIES, false, false, false, seriesIds);
        rail(4, "Free to watch", HOME, FILM, false, false, false, freeOf(filmIds));
        rail(5, "Drama", HOME, FILM, false, false, false, List.of(102L, 104L, 107L, 109L, 113L));
        rail(6, "Comedy", HOME, FILM, false, false, false, List.of(103L, 106L, 110L, 112L));
        rail(7, "Family", HOME, FILM, false, false, false, List.of(108L, 111L, 114L, 201L));
        rail(8, "Classics", HOME, FILM, false, false, false, List.of(101L, 104L, 107L));
        rail(9, "Top 10", HOME, FILM, false, false, false, filmIds.subList(0, 10));
        rail(10, "Live channels", HOME, VIDEO_CHANNEL, false, true, false, channelIds.subList(0, 3));
        rail(11, "Documentaries", HOME, FILM, false, false, false, List.of(105L, 109L, 113L));
        rail(12, "Weekend picks", HOME, FILM, false, false, false, List.of(106L, 110L, 114L, 202L));
        rail(CONCERT_RAIL, "Concerts", LIVE, 45, false, true, false, List.of(801L, 802L, 803L, 804L, 805L, 806L, 807L, 808L, 809L, 810L));

        rail(21, "Films", MOVIES, FILM, false, false, false, filmIds);
        rail(22, "Plays", MOVIES, FILM, false, false, false, List.of(103L, 106L, 109L, 112L));
        rail(31, "TV shows", TV_SHOWS, SERIES, false, false, false, seriesIds);
        rail(41, "Channels", LIVE, VIDEO_CHANNEL, false, true, false, channelIds);
        rail(51, "Albums", MUSIC, ALBUM, false, false, false, albumIds);
        rail(52, "Songs", MUSIC, SONG, false, false, false, songIds);
        rail(53, "Artists", MUSIC, ARTIST, false, false, false, List.of(501L, 502L));
        rail(61, "Promotions", PROMOTED, FILM, false, false, false, List.of(105L, 201L, 110L, 202L));
    }

    private void add(Item item) {
        items.put(item.id, item);
    }

    private void rail(long id, String name, int screen, int itemType, boolean carousel, boolean landscape,
                      boolean continueWatching, List<Long> itemIds) {
        rails.add(new RailDef(id, name, screen, itemType, carousel, landscape, continueWatching, itemIds));
    }

    private List<Long> freeOf(List<Long> ids) {
        List<Long> out = new ArrayList<>();
        for (long id : ids) {
            if (items.get(id).free) {
                out.add(id);
            }
        }
        return out;
    }

    /** The title with this id, or null. */
    public Item item(long id) {
        return items.get(id);
    }

    /** A song's singer: its album's parent. */
    public Item singerOf(Item song) {
        return item(item(song.parentId).parentId);
    }

    /** Every title of one item type, in catalogue order. */
    public List<Item> itemsOfType(int itemType) {
        List<Item> out = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.itemType == itemType) {
                out.add(item);
            }
        }
        return out;
    }

    /** The seasons of a series (empty for anything else). */
    public List<Season> seasons(long serieId) {
        return seasonsBySerie.getOrDefault(serieId, Collections.emptyList());
    }

    /** The songs of an album, or the albums of an artist. */
    public List<Item> songsOf(long parentId) {
        List<Item> out = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.parentId == parentId && (item.itemType == SONG || item.itemType == ALBUM)) {
                out.add(item);
            }
        }
        return out;
    }

    /** The video and audio channels. */
    public List<Item> channels() {
        List<Item> out = itemsOfType(VIDEO_CHANNEL);
        out.addAll(itemsOfType(AUDIO_CHANNEL));
        return out;
    }

    /** The rails of a screen, in order. */
    public List<RailDef> railsOf(int screen) {
        List<RailDef> out = new ArrayList<>();
        for (RailDef rail : rails) {
            if (rail.screen == screen) {
                out.add(rail);
            }
        }
        return out;
    }

    /** The rail with this id, or null. */
    public RailDef rail(long id) {
        for (RailDef rail : rails) {
            if (rail.id == id) {
                return rail;
            }
        }
        return null;
    }

    /** Free titles for everyone; the rest only with a subscription. */
    public static boolean canWatch(Item item, DataStore.Account account) {
        return item.free || (account != null && account.subscriptionId != 0);
    }

    // ---- what each account did ----

    /**
     * The account's continue-watching row, most recent first (two films and a series at the start,
     * watched to a point inside the DetailEndpoints.MEDIA_SECONDS that each video lasts here).
     */
    public synchronized List<Watching> watching(DataStore.Account account) {
        return watchingByAccount.computeIfAbsent(account.id, id -> {
            List<Watching> list = new ArrayList<>();
            list.add(new Watching(102, 40));
            list.add(new Watching(201, 20));
            list.add(new Watching(104, 60));
            return list;
        });
    }

    /** Takes these titles off the account's continue-watching row. */
    public synchronized void stopWatching(DataStore.Account account, List<Long> itemIds) {
        watching(account).removeIf(w -> itemIds.contains(w.itemId));
    }

    /** The account's My List (title ids, most recently added first). */
    public synchronized List<Long> myList(DataStore.Account account) {
        return myListByAccount.computeIfAbsent(account.id, id -> new ArrayList<>());
    }

    public synchronized void addToMyList(DataStore.Account account, long itemId) {
        List<Long> list = myList(account);
        if (!list.contains(itemId)) {
            list.add(0, itemId);
        }
    }

    public synchronized void removeFromMyList(DataStore.Account account, long itemId) {
        myList(account).remove(itemId);
    }

    /** What the account asked to be reminded of (title, concert or live programme ids). */
    public synchronized List<Long> reminders(DataStore.Account account) {
        return remindersByAccount.computeIfAbsent(account.id, id -> new ArrayList<>());
    }

    public synchronized void addReminder(DataStore.Account account, long id) {
        if (!reminders(account).contains(id)) {
            reminders(account).add(id);
        }
    }

    public synchronized void removeReminder(DataStore.Account account, long id) {
        reminders(account).remove(id);
    }

    // ---- JSON as the app's models read it (ListRailsModel, Rail) ----

    /** One title as a ListRailsModel. */
    public JsonObject itemJson(Item item, DataStore.Account account) {
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        o.addProperty("name", item.name);
        o.addProperty("description", item.description);
        o.addProperty("itemType", item.itemType);
        o.addProperty("isFree", item.free);
        o.addProperty("canWatch", canWatch(item, account));
        o.addProperty("canDownload", canWatch(item, account) && account != null && account.subscriptionId != 0);
        o.addProperty("hasLimitedEpisodes", false);
        o.addProperty("hasLimitedMinutes", false);
        o.addProperty("hasTicket", false);
        o.addProperty("lifeCycle", 0);
        o.addProperty("labelIndicatorId", item.labelId);
        o.addProperty("releaseYear", item.releaseYear);
        o.addProperty("duration", item.duration);
        o.addProperty("elapsedTime", 0);
        o.addProperty("addedToList", account != null && myList(account).contains(item.id));
        o.addProperty("thumbnail", item.image("portrait"));
        o.addProperty("defaultThumbnail", item.image("portrait"));
        o.addProperty("portraitThumbnail", item.image("portrait"));
        o.addProperty("landscapeThumbnail", item.image("landscape"));
        o.addProperty("squareThumbnail", item.image("square"));
        o.addProperty("circularThumbnail", item.image("circular"));
        if (item.itemType == SONG) {
            // A song in any list (rails, search) carries its audio, singer and album, as in the music lists.
            o.addProperty("mp3Path", DownloadEndpoints.streamUrl(item.id));
            o.addProperty("singers", singerOf(item).name);
            o.addProperty("albumName", item(item.parentId).name);
        }
        if (item.itemType == SERIES) {
            o.addProperty("seasonCount", seasons(item.id).size());
        }
        if (item.itemType == CONCERT) {
            concertFields(o, concert(item.id), account);
        }
        return o;
    }

    /**
     * A rail as the app's Rail: its items from {@code from}, at most {@code size} of them, and
     * total = all its items. The continue-watching rail holds the account's titles with the
     * seconds watched.
     */
    public JsonObject railJson(RailDef rail, DataStore.Account account, long from, long size) {
        List<JsonObject> all = new ArrayList<>();
        if (rail.continueWatching) {
            if (account != null) {
                for (Watching w : watching(account)) {
                    JsonObject o = itemJson(item(w.itemId), account);
                    o.addProperty("elapsedTime", w.elapsed);
                    all.add(o);
                }
            }
        } else {
            for (long id : rail.itemIds) {
                all.add(itemJson(item(id), account));
            }
        }
        return railJson(rail.id, rail.name, rail.itemType, rail.carousel, rail.landscape, rail.continueWatching, all, from, size);
    }

    /** A rail of the given items (My List, search...), paged the same way. */
    public static JsonObject railJson(long id, String name, int itemType, boolean carousel, boolean landscape,
                                      boolean continueWatching, List<JsonObject> all, long from, long size) {
        JsonArray list = new JsonArray();
        for (long i = Math.max(0, from); i < all.size() && i < from + size; i++) {
            list.add(all.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("itemType", itemType);
        o.addProperty("isCarousel", carousel);
        o.addProperty("isLandscapeShape", landscape);
        o.addProperty("isPortraitShape", !landscape);
        o.addProperty("isSquareShape", false);
        o.addProperty("isCircular", itemType == ARTIST);
        o.addProperty("isContinueWatching", continueWatching);
        o.addProperty("isMusic", itemType >= SONG);
        o.addProperty("numberOfItems", all.size());
        o.addProperty("total", all.size());
        o.add("list", list);
        return o;
    }

    // ---- concerts and partners (ConcertEndpoints) ----

    /** A concert: a title of item type 23 with its stage in life, price and times (seconds). */
    public static class Concert {
        public final Item item;
        /** 1 coming soon, 2 tickets on sale, 3 live now, 5 recorded. */
        public final int lifeCycle;
        public final double price;
        public final long start;
        public final long end;
        public final long ticketsEnd;
        public final String singers;

        Concert(Item item, int lifeCycle, double price, long start, long end, long ticketsEnd, String singers) {
            this.item = item;
            this.lifeCycle = lifeCycle;
            this.price = price;
            this.start = start;
            this.end = end;
            this.ticketsEnd = ticketsEnd;
            this.singers = singers;
        }
    }

    /** A partner as the drawer and the partners screen show it. */
    public static class Partner {
        public final long id;
        public final String name;
        public final String url;
        public final String logo;

        Partner(long id, String name, String url, String logo) {
            this.id = id;
            this.name = name;
            this.url = url;
            this.logo = logo;
        }
    }

    private final List<Concert> concerts = new ArrayList<>();
    private final List<Partner> partners = new ArrayList<>();
    /** Per account: the concerts it holds a ticket for (its own), the ratings it gave, its likes (true) and dislikes (false). */
    private final Map<Long, List<Long>> ticketsByAccount = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Integer>> ratingsByAccount = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Boolean>> likesByAccount = new LinkedHashMap<>();

    private void concert(long id, String name, int lifeCycle, double price, long start, long end, long ticketsEnd, String singers) {
        Item item = new Item(id, CONCERT, name, name + ", on stage.", price == 0, (int) (end - start), 2024, 0, 0);
        add(item);
        concerts.add(new Concert(item, lifeCycle, price, start, end, ticketsEnd, singers));
    }

    /** Every concert, in catalogue order. */
    public List<Concert> concerts() {
        return new ArrayList<>(concerts);
    }

    /** The concert with this id, or null. */
    public Concert concert(long id) {
        for (Concert c : concerts) {
            if (c.item.id == id) {
                return c;
            }
        }
        return null;
    }

    public List<Partner> partners() {
        return new ArrayList<>(partners);
    }

    /** The concerts the account holds a ticket for (the recorded free one from the start). */
    public synchronized List<Long> tickets(DataStore.Account account) {
        return ticketsByAccount.computeIfAbsent(account.id, id -> new ArrayList<>(List.of(805L)));
    }

    public synchronized void addTicket(DataStore.Account account, long concertId) {
        if (!tickets(account).contains(concertId)) {
            tickets(account).add(concertId);
        }
    }

    /** The account's rating of a concert (1 to 5), or 0 when it gave none. */
    public synchronized int rating(DataStore.Account account, long concertId) {
        return ratingsByAccount.computeIfAbsent(account.id, id -> new LinkedHashMap<>()).getOrDefault(concertId, 0);
    }

    public synchronized void rate(DataStore.Account account, long concertId, int rating) {
        ratingsByAccount.computeIfAbsent(account.id, id -> new LinkedHashMap<>()).put(concertId, rating);
    }

    /** True liked, false disliked, null neither. */
    public synchronized Boolean liking(DataStore.Account account, long id) {
        return likesByAccount.computeIfAbsent(account.id, a -> new LinkedHashMap<>()).get(id);
    }

    /** Sets (true like, false dislike) or, with null, clears the account's liking of a title or concert. */
    public synchronized void setLiking(DataStore.Account account, long id, Boolean liking) {
        Map<Long, Boolean> map = likesByAccount.computeIfAbsent(account.id, a -> new LinkedHashMap<>());
        if (liking == null) {
            map.remove(id);
        } else {
            map.put(id, liking);
        }
    }

    /** A concert as the app's ListRailsModel, with what this account did about it. */
    public JsonObject concertJson(Concert c, DataStore.Account account) {
        return itemJson(c.item, account);
    }

    private void concertFields(JsonObject o, Concert c, DataStore.Account account) {
        boolean ticket = account != null && tickets(account).contains(c.item.id);
        Boolean liking = account == null ? null : liking(account, c.item.id);
        o.addProperty("lifeCycle", c.lifeCycle);
        o.addProperty("price", c.price);
        o.addProperty("hasTicket", ticket);
        o.addProperty("canWatch", ticket || c.price == 0);
        o.addProperty("liveConcertStartDateTimeStamp", c.start);
        o.addProperty("liveConcertEndDateTimeStamp", c.end);
        o.addProperty("concertTicketsEndDateTimeStamp", c.ticketsEnd);
        o.addProperty("isLiveEnded", c.end < System.currentTimeMillis() / 1000L);
        o.addProperty("singers", c.singers);
        o.addProperty("mp3Path", DownloadEndpoints.streamUrl(c.item.id));
        o.addProperty("isReminderSet", account != null && reminders(account).contains(c.item.id));
        o.addProperty("isRated", account != null && rating(account, c.item.id) > 0);
        o.addProperty("liked", Boolean.TRUE.equals(liking));
        o.addProperty("disliked", Boolean.FALSE.equals(liking));
    }
}
