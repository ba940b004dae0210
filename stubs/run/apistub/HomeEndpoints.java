// Stand-in for the app's backend API: the home screens' rails, view all, promoted, continue watching and My List (Rails/*, v2/rails/*, Users/ContinueWatching/*, Users/MyList/*).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rails of the home tabs and what the user keeps there, answered from the {@link Catalogue}
 * for the account of the session token (no or an unknown token answers 406). Request keys are
 * the field names of the app's request models (RailsReqModel, GetViewAllReqModel,
 * DeleteContinueWatchingModel, MyListGetItemsReqModel, MyListAddReqModel); answers are
 * GetAllRailsRsp and Rail.
 */
public class HomeEndpoints {

    /** Items a rail carries in a rails page; "view all" pages through the rest. */
    static final int ITEMS_PER_RAIL = 20;
    /** The id the My List rail answers under. */
    static final long MY_LIST_RAIL = 800;
    /** The id the rail of the titles labelled Exclusive answers under (the configuration names it). */
    static final long EXCLUSIVE_RAIL = 850;
    /** The label (DataStore.labels) of an exclusive title. */
    static final long EXCLUSIVE_LABEL = 2;

    private final ApiServer server;

    public HomeEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/Rails/GetAllRails", this::allRails);
        server.handle("/securedapp/api/v2/rails/getallrails", this::musicRails);
        server.handle("/securedapp/api/Rails/GetPromoted", this::promoted);
        server.handle("/securedapp/api/Rails/GetViewMoreRailById", this::viewAll);
        server.handle("/securedapp/api/Users/ContinueWatching/RemoveSelected", this::removeContinueWatching);
        server.handle("/securedapp/api/Users/MyList/GetItems", this::myListItems);
        server.handle("/securedapp/api/Users/MyList/Add", this::myListAdd);
    }

    private DataStore.Account account(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    /**
     * GetAllRailsRsp: the rails of the screen named by itemType (0 home, 1 movies and plays, 2 TV
     * shows, 3 live; partner screens have none) from "from", at most "size" of them; total = all
     * rails of the screen.
     */
    JsonElement allRails(ApiCall call) throws ApiError {
        return railsPage(call, (int) call.number("itemType", Catalogue.HOME));
    }

    /** The music screen's rails (the v2 route the app uses for screen 20). */
    JsonElement musicRails(ApiCall call) throws ApiError {
        return railsPage(call, Catalogue.MUSIC);
    }

    private JsonElement railsPage(ApiCall call, int screen) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        long from = call.number("from", 0);
        long size = call.number("size", 9);
        List<Catalogue.RailDef> rails = call.number("partnerId", 0) != 0 ? new ArrayList<>() : catalogue.railsOf(screen);
        JsonArray page = new JsonArray();
        for (long i = Math.max(0, from); i < rails.size() && i < from + size; i++) {
            page.add(catalogue.railJson(rails.get((int) i), account, 0, ITEMS_PER_RAIL));
        }
        JsonObject o = new JsonObject();
        o.addProperty("took", 0);
        o.addProperty("total", rails.size());
        o.add("rails", page);
        return o;
    }

    /** The promotions rail (Rail), paged by from/size. */
    JsonElement promoted(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        return catalogue.railJson(catalogue.railsOf(Catalogue.PROMOTED).get(0), account,
                call.number("from", 0), call.number("size", 10));
    }

    /**
     * One rail by id (Rail) with its items from "from", at most "size"; 404 for an unknown id.
     * The exclusive rail holds the films and series labelled Exclusive.
     */
    JsonElement viewAll(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        long id = call.number("id", 0);
        if (id == EXCLUSIVE_RAIL) {
            List<Catalogue.Item> titles = catalogue.itemsOfType(Catalogue.FILM);
            titles.addAll(catalogue.itemsOfType(Catalogue.SERIES));
            List<JsonObject> all = new ArrayList<>();
            for (Catalogue.Item item : titles) {
                if (item.labelId == EXCLUSIVE_LABEL) {
                    all.add(catalogue.itemJson(item, account));
                }
            }
            return Catalogue.railJson(EXCLUSIVE_RAIL, "Exclusive", Catalogue.FILM, false, false, false, all,
                    call.number("from", 0), call.number("size", 10));
        }
        Catalogue.RailDef rail = catalogue.rail(id);
        if (rail == null) {
            throw new ApiError(404, "no rail " + id);
        }
        return catalogue.railJson(rail, account, call.number("from", 0), call.number("size", 10));
    }

    /**
     * Takes the titles of listOfMovies and ListOfSeries (or all, with clearAll) off the account's
     * continue-watching row; answers the row that is left (Rail).
     */
    JsonElement removeContinueWatching(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        JsonObject body = call.bodyObject();
        List<Long> ids = new ArrayList<>();
        if (call.flag("clearAll")) {
            for (Catalogue.Watching w : catalogue.watching(account)) {
                ids.add(w.itemId);
            }
        } else {
            collectIds(body, "listOfMovies", ids);
            collectIds(body, "ListOfSeries", ids);
        }
        catalogue.stopWatching(account, ids);
        return catalogue.railJson(catalogue.rail(Catalogue.CONTINUE_WATCHING_RAIL), account, 0, Integer.MAX_VALUE);
    }

    private static void collectIds(JsonObject body, String key, List<Long> ids) {
        if (body != null && body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) {
                if (e.isJsonObject() && e.getAsJsonObject().has("id")) {
                    ids.add(e.getAsJsonObject().get("id").getAsLong());
                }
            }
        }
    }

    /** The account's My List (Rail), newest first, paged by from/size. */
    JsonElement myListItems(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        List<JsonObject> all = new ArrayList<>();
        for (long id : catalogue.myList(account)) {
            all.add(catalogue.itemJson(catalogue.item(id), account));
        }
        return Catalogue.railJson(MY_LIST_RAIL, "My List", Catalogue.FILM, false, false, false, all,
                call.number("from", 0), call.number("size", 10));
    }

    /**
     * Adds the film, series or episode (movieId, serieId or episodeId, the first not 0) to the
     * account's My List, or takes it off with remove; 404 for an unknown title.
     */
    JsonElement myListAdd(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        long id = call.number("movieId", 0);
        if (id == 0) {
            id = call.number("serieId", 0);
        }
        if (id == 0) {
            id = call.number("episodeId", 0);
        }
        if (catalogue.item(id) == null) {
            throw new ApiError(404, "no title " + id);
        }
        if (call.flag("remove")) {
            catalogue.removeFromMyList(account, id);
        } else {
            catalogue.addToMyList(account, id);
        }
        return new JsonObject();
    }
}
