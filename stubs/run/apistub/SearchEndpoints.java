// Stand-in for the app's backend API: the search screen's quick search (v4/Search/QuickSearch), matched against the stand-in's own catalogue.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search tabs' results (QuickSearchNewRespModel): the titles of the {@link Catalogue} whose
 * name holds the pattern (case ignored), one rail per kind, for the tab in itemType: 0 all, 5
 * shows (films, series, episodes), 20 music (songs, albums, artists), 3 live (the channels) and 23
 * concerts. A pattern that matches nothing answers no rails.
 */
public class SearchEndpoints {

    /** The rail types the search list shows (its view types) and the kinds in them. */
    static final int CHANNELS_RAIL = 9;

    private final ApiServer server;

    public SearchEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/v4/Search/QuickSearch", this::quickSearch);
    }

    JsonElement quickSearch(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        String pattern = call.field("pattern");
        String query = pattern == null ? "" : pattern.trim().toLowerCase(Locale.ROOT);
        int tab = (int) call.number("itemType", 0);
        long from = call.number("from", 0);
        long size = call.number("size", 10);
        JsonArray rails = new JsonArray();
        if (!query.isEmpty()) {
            if (tab == 0 || tab == 5) {
                add(rails, account, query, from, size, Catalogue.FILM, "Films", Catalogue.FILM);
                add(rails, account, query, from, size, Catalogue.SERIES, "Series", Catalogue.SERIES);
                add(rails, account, query, from, size, Catalogue.EPISODE, "Episodes", Catalogue.EPISODE);
            }
            if (tab == 0 || tab == 20) {
                add(rails, account, query, from, size, Catalogue.SONG, "Songs", Catalogue.SONG);
                add(rails, account, query, from, size, Catalogue.ALBUM, "Albums", Catalogue.ALBUM);
                add(rails, account, query, from, size, Catalogue.ARTIST, "Artists", Catalogue.ARTIST);
            }
            if (tab == 0 || tab == 3) {
                add(rails, account, query, from, size, CHANNELS_RAIL, "Channels", Catalogue.VIDEO_CHANNEL, Catalogue.AUDIO_CHANNEL);
            }
            if (tab == 0 || tab == 23) {
                add(rails, account, query, from, size, Catalogue.CONCERT, "Concerts", Catalogue.CONCERT);
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("total", rails.size());
        details.addProperty("type", tab);
        details.addProperty("took", 0);
        details.add("rails", rails);
        JsonObject o = new JsonObject();
        o.add("details", details);
        o.addProperty("keyword", pattern);
        o.add("recommendation", JsonNull.INSTANCE);
        return o;
    }

    /** One rail (id 1000 + its type) of the titles of these item types that match, when any does. */
    private void add(JsonArray rails, DataStore.Account account, String query, long from, long size,
                     int railType, String name, int... itemTypes) {
        Catalogue catalogue = server.data().catalogue;
        List<JsonObject> found = new ArrayList<>();
        for (int itemType : itemTypes) {
            for (Catalogue.Item item : catalogue.itemsOfType(itemType)) {
                if (item.name.toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(itemType == Catalogue.CONCERT
                            ? catalogue.concertJson(catalogue.concert(item.id), account)
                            : catalogue.itemJson(item, account));
                }
            }
        }
        if (!found.isEmpty()) {
            boolean landscape = railType == CHANNELS_RAIL || railType == Catalogue.CONCERT || railType == Catalogue.EPISODE;
            rails.add(Catalogue.railJson(1000 + railType, name, railType, false, landscape, false, found, from, size));
        }
    }
}
