// Stand-in for the app's backend API: the music section (artists, albums, songs, Tentime playlists, the user's playlists, My Tentime, listened music, song search).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The /musicsecuredapp endpoints over the {@link Catalogue}'s artists (12), albums (11) and songs
 * (10), plus the song search the playlist screen uses. Lists are paged by from/size. A song's
 * audio is streamed as a title's video is, a short one ({@link DownloadEndpoints#streamUrl}),
 * which the player streams and a download fetches. Each profile has its own playlists, kept in
 * memory; the profile of a session is the one its last Users/SelectProfile chose (the account's
 * first until then). A playlist needs a name (400 otherwise); an unknown playlist, album, artist
 * or song answers 404. My Tentime (playlist id 0) is the songs of the account's My List. Keys as
 * in ArtistsRespModel, LiveStreamingRespModel, AlbumDetailRespModel, PlaylistDetailRespModel,
 * PlaylistRespModel, RespAddItem, MusicSingleRespModel, GetMovieDetailsRespModel and
 * QuickSearchRespModel.
 */
public class MusicEndpoints {

    static final String API = "/musicsecuredapp/api";
    /** The one Tentime playlist: the first song of every album. */
    static final long TENTIME_PLAYLIST = 801;
    static final String TENTIME_NAME = "Top hits";

    /** One user playlist. */
    static class Playlist {
        final long id;
        String name;
        final List<Long> songIds = new ArrayList<>();

        Playlist(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final ApiServer server;
    private final Map<Long, List<Playlist>> playlistsByProfile = new LinkedHashMap<>();
    private final List<Long> listened = new ArrayList<>();
    private long nextPlaylistId = 901;

    public MusicEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle(API + "/Musics/GetAllArtists", this::artists);
        server.handle(API + "/Albums/GetAlbums", this::albums);
        server.handle(API + "/Albums/GetTentimePlaylists", this::tentimePlaylists);
        server.handle(API + "/v2/Albums/GetAlbumsDetails", this::albumDetails);
        server.handle(API + "/v2/Albums/GetTentimePlaylistsDetails", this::tentimePlaylistDetails);
        server.handle(API + "/Musics/GetArtistDetails", this::artistDetails);
        server.handle(API + "/v2/Musics/GetMusicDetails", this::musicDetails);
        server.handle(API + "/v3/Musics/GetMusicDetails", this::singleSong);
        server.handle(API + "/users/GetPlayLists", this::playlists);
        server.handle(API + "/Users/Playlist/AddEdit", this::addEditPlaylist);
        server.handle(API + "/users/RemovePlaylist", this::removePlaylist);
        server.handle(API + "/Users/Playlist/AddItem", this::addItem);
        server.handle(API + "/Users/Playlist/RemoveItem", this::removeItem);
        server.handle(API + "/v2/Albums/GetPlaylistDetails", this::playlistDetails);
        server.handle(API + "/Users/MyList/Add", this::myListAdd);
        server.handle(API + "/Users/ListenedMusic/AddRemove", this::listenedMusic);
        server.handle("/securedapp/api/Search/QuickSearch", this::searchSongs);
    }

    // ---- lists ----

    JsonElement artists(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        JsonObject o = new JsonObject();
        List<Catalogue.Item> artists = catalogue().itemsOfType(Catalogue.ARTIST);
        o.add("list", page(artists, call, account));
        o.addProperty("total", artists.size());
        return o;
    }

    JsonElement albums(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        List<Catalogue.Item> albums = catalogue().itemsOfType(Catalogue.ALBUM);
        JsonObject o = new JsonObject();
        o.addProperty("total", albums.size());
        o.add("list", page(albums, call, account));
        return o;
    }

    JsonElement tentimePlaylists(ApiCall call) throws ApiError {
        account(call);
        JsonArray list = new JsonArray();
        if (call.number("from", 0) == 0) {
            JsonObject p = new JsonObject();
            p.addProperty("id", TENTIME_PLAYLIST);
            p.addProperty("name", TENTIME_NAME);
            p.addProperty("itemType", 13);
            p.addProperty("isFree", true);
            p.addProperty("canWatch", true);
            p.addProperty("thumbnail", "images/" + TENTIME_PLAYLIST + "-square.jpg");
            list.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", 1);
        o.add("list", list);
        return o;
    }

    // ---- details ----

    JsonElement albumDetails(ApiCall call) throws ApiError {
        // An album's or artist's link opens its page for guests too (no session: nothing playable).
        DataStore.Account account = server.data().accountByToken(call.tk);
        Catalogue.Item album = itemOfType(call.number("id", -1), Catalogue.ALBUM);
        Catalogue.Item artist = catalogue().item(album.parentId);
        return albumJson(album.id, album.name, album.description, artist, album.image("square"),
                catalogue().songsOf(album.id), account);
    }

    JsonElement tentimePlaylistDetails(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        if (call.number("id", -1) != TENTIME_PLAYLIST) {
            throw new ApiError(404, "no such Tentime playlist");
        }
        return albumJson(TENTIME_PLAYLIST, TENTIME_NAME, "The first song of every album.", null,
                "images/" + TENTIME_PLAYLIST + "-square.jpg", tentimeSongs(), account);
    }

    /** An artist's songs, album after album, paged; model holds the artist. */
    JsonElement artistDetails(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        Catalogue.Item artist = itemOfType(call.number("id", -1), Catalogue.ARTIST);
        List<Catalogue.Item> songs = new ArrayList<>();
        for (Catalogue.Item album : catalogue().songsOf(artist.id)) {
            songs.addAll(catalogue().songsOf(album.id));
        }
        JsonObject o = new JsonObject();
        o.add("list", page(songs, call, account));
        o.addProperty("total", songs.size());
        o.add("model", details(artist.id, artist.name, artist.description, artist, artist.image("circular"), songs));
        return o;
    }

    /** The details the music player reads for the song playing (GetMovieDetailsRespModel). */
    JsonElement musicDetails(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Item song = itemOfType(call.number("id", -1), Catalogue.SONG);
        JsonObject d = songJson(song, account);
        d.addProperty("liked", false);
        d.addProperty("disliked", false);
        d.addProperty("hideDownload", false);
        d.addProperty("labelId", song.labelId);
        d.addProperty("contentExpiryDate", 0);
        d.add("categories", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("details", d);
        return o;
    }

    /** The single song page: the song, its singer, and the other songs of its album. */
    JsonElement singleSong(ApiCall call) throws ApiError {
        // A shared song's link opens this page for guests too (no session: nothing playable).
        DataStore.Account account = server.data().accountByToken(call.tk);
        Catalogue.Item song = itemOfType(call.number("id", -1), Catalogue.SONG);
        Catalogue.Item album = catalogue().item(song.parentId);
        Catalogue.Item artist = catalogue().item(album.parentId);
        JsonObject details = details(song.id, song.name, song.description, artist, song.image("square"), List.of(song));
        details.addProperty("duration", song.duration);
        JsonArray singers = new JsonArray();
        JsonObject singer = catalogue().itemJson(artist, account);
        singer.addProperty("total", songCount(artist));
        singers.add(singer);
        details.add("Singers", singers);
        JsonArray more = new JsonArray();
        for (Catalogue.Item other : catalogue().songsOf(album.id)) {
            if (other.id != song.id) {
                more.add(songJson(other, account));
            }
        }
        JsonObject o = new JsonObject();
        o.add("details", details);
        o.add("more", more);
        return o;
    }

    // ---- the profile's playlists ----

    JsonElement playlists(ApiCall call) throws ApiError {
        JsonArray list = new JsonArray();
        for (Playlist p : playlistsOf(call)) {
            list.add(playlistJson(p));
        }
        return list;
    }

    /** Id 0 creates a playlist, any other id renames that one; the name must not be empty. */
    JsonElement addEditPlaylist(ApiCall call) throws ApiError {
        List<Playlist> playlists = playlistsOf(call);
        String name = call.field("name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(400, "a playlist needs a name");
        }
        long id = call.number("id", 0);
        Playlist playlist;
        synchronized (this) {
            if (id == 0) {
                playlist = new Playlist(nextPlaylistId++, name.trim());
                playlists.add(playlist);
            } else {
                playlist = playlist(playlists, id);
                playlist.name = name.trim();
            }
        }
        return playlistJson(playlist);
    }

    JsonElement removePlaylist(ApiCall call) throws ApiError {
        List<Playlist> playlists = playlistsOf(call);
        synchronized (this) {
            playlists.remove(playlist(playlists, call.number("id", -1)));
        }
        return new JsonObject();
    }

    /** Adds the song (musicid), or every song of the album (albumid), that is not in it yet. */
    JsonElement addItem(ApiCall call) throws ApiError {
        Playlist playlist = playlist(playlistsOf(call), call.number("id", -1));
        List<Long> songs = new ArrayList<>();
        long albumId = call.number("albumid", 0);
        if (albumId != 0) {
            for (Catalogue.Item song : catalogue().songsOf(itemOfType(albumId, Catalogue.ALBUM).id)) {
                songs.add(song.id);
            }
        } else {
            songs.add(itemOfType(call.number("musicid", -1), Catalogue.SONG).id);
        }
        synchronized (this) {
            for (long id : songs) {
                if (!playlist.songIds.contains(id)) {
                    playlist.songIds.add(id);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", playlist.id);
        o.addProperty("total", playlist.songIds.size());
        return o;
    }

    JsonElement removeItem(ApiCall call) throws ApiError {
        Playlist playlist = playlist(playlistsOf(call), call.number("id", -1));
        synchronized (this) {
            if (!playlist.songIds.remove(Long.valueOf(call.number("musicid", -1)))) {
                throw new ApiError(404, "the song is not in the playlist");
            }
        }
        return new JsonObject();
    }

    /** A playlist's songs; id 0 is My Tentime (the songs of the account's My List). */
    JsonElement playlistDetails(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        long id = call.number("id", -1);
        List<Long> songIds;
        String name;
        if (id == 0) {
            songIds = new ArrayList<>();
            for (long itemId : catalogue().myList(account)) {
                Catalogue.Item item = catalogue().item(itemId);
                if (item != null && item.itemType == Catalogue.SONG) {
                    songIds.add(itemId);
                }
            }
            name = "My Tentime";
        } else {
            Playlist playlist = playlist(playlistsOf(call), id);
            songIds = new ArrayList<>(playlist.songIds);
            name = playlist.name;
        }
        JsonArray list = new JsonArray();
        for (long songId : songIds) {
            list.add(songJson(catalogue().item(songId), account));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("resumeMusicId", 0);
        o.addProperty("total", songIds.size());
        o.add("list", list);
        return o;
    }

    // ---- My Tentime, listened music ----

    JsonElement myListAdd(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Item song = itemOfType(call.number("musicId", -1), Catalogue.SONG);
        if (call.flag("remove")) {
            catalogue().removeFromMyList(account, song.id);
        } else {
            catalogue().addToMyList(account, song.id);
        }
        return new JsonObject();
    }

    /** Records the song as listened to (most recent first). */
    JsonElement listenedMusic(ApiCall call) throws ApiError {
        account(call);
        long id = call.number("musicId", -1);
        synchronized (this) {
            listened.remove(Long.valueOf(id));
            if (!call.flag("remove")) {
                listened.add(0, id);
            }
        }
        return new JsonObject();
    }

    /** The songs listened to, most recent first. */
    public synchronized List<Long> listened() {
        return new ArrayList<>(listened);
    }

    // ---- song search ----

    /** Songs whose name or singer holds the pattern (case ignored), paged, as one result group. */
    JsonElement searchSongs(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        String pattern = call.field("pattern") == null ? "" : call.field("pattern").toLowerCase(Locale.ROOT);
        List<Catalogue.Item> found = new ArrayList<>();
        for (Catalogue.Item song : catalogue().itemsOfType(Catalogue.SONG)) {
            if (song.name.toLowerCase(Locale.ROOT).contains(pattern)
                    || catalogue().singerOf(song).name.toLowerCase(Locale.ROOT).contains(pattern)) {
                found.add(song);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("itemType", Catalogue.SONG);
        group.addProperty("total", found.size());
        group.add("list", page(found, call, account));
        JsonArray answer = new JsonArray();
        answer.add(group);
        return answer;
    }

    // ---- helpers ----

    private Catalogue catalogue() {
        return server.data().catalogue;
    }

    private DataStore.Account account(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    /** The session's profile: the one its last successful Users/SelectProfile chose. */
    private long profileOf(ApiCall call, DataStore.Account account) {
        List<ApiCall> calls = server.callsTo("/Users/SelectProfile");
        for (int i = calls.size() - 1; i >= 0; i--) {
            ApiCall c = calls.get(i);
            if (account.tk.equals(c.tk) && c.status() == 200) {
                return c.number("profileId", -1);
            }
        }
        return account.profiles.isEmpty() ? 0 : account.profiles.get(0).id;
    }

    private synchronized List<Playlist> playlistsOf(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        return playlistsByProfile.computeIfAbsent(profileOf(call, account), id -> new ArrayList<>());
    }

    private static Playlist playlist(List<Playlist> playlists, long id) throws ApiError {
        for (Playlist p : playlists) {
            if (p.id == id) {
                return p;
            }
        }
        throw new ApiError(404, "no playlist " + id);
    }

    private Catalogue.Item itemOfType(long id, int itemType) throws ApiError {
        Catalogue.Item item = catalogue().item(id);
        if (item == null || item.itemType != itemType) {
            throw new ApiError(404, "no item " + id + " of type " + itemType);
        }
        return item;
    }

    private List<Catalogue.Item> tentimeSongs() {
        List<Catalogue.Item> songs = new ArrayList<>();
        for (Catalogue.Item album : catalogue().itemsOfType(Catalogue.ALBUM)) {
            songs.add(catalogue().songsOf(album.id).get(0));
        }
        return songs;
    }

    /** Items from the request's "from", at most "size" of them; songs as songs. */
    private JsonArray page(List<Catalogue.Item> items, ApiCall call, DataStore.Account account) {
        long from = Math.max(0, call.number("from", 0));
        long size = call.number("size", items.size());
        JsonArray list = new JsonArray();
        for (long i = from; i < items.size() && i < from + size; i++) {
            Catalogue.Item item = items.get((int) i);
            JsonObject json = item.itemType == Catalogue.SONG ? songJson(item, account) : catalogue().itemJson(item, account);
            if (item.itemType == Catalogue.ALBUM || item.itemType == Catalogue.ARTIST) {
                json.addProperty("total", songCount(item));
            }
            list.add(json);
        }
        return list;
    }

    /** How many songs an album holds, or an artist's albums together (the cards' "N songs"). */
    private int songCount(Catalogue.Item albumOrArtist) {
        if (albumOrArtist.itemType == Catalogue.ALBUM) {
            return catalogue().songsOf(albumOrArtist.id).size();
        }
        int count = 0;
        for (Catalogue.Item album : catalogue().itemsOfType(Catalogue.ALBUM)) {
            if (album.parentId == albumOrArtist.id) {
                count += catalogue().songsOf(album.id).size();
            }
        }
        return count;
    }

    /** A song as ListRailsModel: the catalogue's fields (singer, album and mp3 included) plus the album's count and the size. */
    JsonObject songJson(Catalogue.Item song, DataStore.Account account) {
        JsonObject o = catalogue().itemJson(song, account);
        o.addProperty("total", catalogue().songsOf(song.parentId).size());
        JsonObject resolution = new JsonObject();
        resolution.addProperty("size", 4_000_000L + song.duration * 1000L);
        resolution.addProperty("bandWidth", 128_000);
        resolution.addProperty("resolutionType", "mp3");
        o.add("mp3Resolution", resolution);
        return o;
    }

    private JsonObject details(long id, String name, String description, Catalogue.Item artist, String thumbnail,
                               List<Catalogue.Item> songs) {
        int duration = 0;
        for (Catalogue.Item song : songs) {
            duration += song.duration;
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("name", name);
        d.addProperty("description", description);
        d.addProperty("duration", duration);
        d.addProperty("singerId", artist == null ? "" : String.valueOf(artist.id));
        d.addProperty("singerName", artist == null ? "" : artist.name);
        d.addProperty("thumbnail", thumbnail);
        d.addProperty("releaseYear", "2020");
        d.addProperty("resumeMusicId", 0);
        d.add("plans", new JsonArray());
        return d;
    }

    private JsonObject albumJson(long id, String name, String description, Catalogue.Item artist, String thumbnail,
                                 List<Catalogue.Item> songs, DataStore.Account account) {
        JsonArray list = new JsonArray();
        for (Catalogue.Item song : songs) {
            JsonObject s = songJson(song, account);
            s.addProperty("total", songs.size());
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("details", details(id, name, description, artist, thumbnail, songs));
        o.add("songs", list);
        return o;
    }

    private static JsonObject playlistJson(Playlist p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("total", p.songIds.size());
        return o;
    }
}
