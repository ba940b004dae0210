// Stand-in for the app's backend API: concerts (lists by tab, details, free passes, tickets for a friend, ratings, likes, reminders, ticket payments) and partners.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The concert routes, answered from the {@link Catalogue}'s concerts for the account of the
 * session token (no or an unknown token answers 406). Request keys are the field names of the
 * app's request models (GetViewAllReqModel, ReqConcertById, GetFreePassReqModel,
 * VerifyFriendReqModel, RateConcertReqModel, LikeUnlikeReqModel, RemindMeReqModel,
 * SelectTicketReqModel, CheckPaymentConcertReqModel, MyTransactionsReqModel, PartnerReqModel).
 *
 * <p>A paid ticket is never paid here: a ticket checkout answers unpaid unless a test marked its
 * id paid ({@link DataStore#markPaid}); only free concerts give a ticket (a free pass).
 */
public class ConcertEndpoints {

    static final String MUSIC = "/musicsecuredapp/api";
    /** The status a ticket checkout that was not paid answers with (as a plan's checkout does). */
    static final int UNPAID = PaymentEndpoints.UNPAID;
    /** The status of a friend's contact that is the caller's own (the app names it so). */
    static final int OWN_CONTACT = 499;

    private final ApiServer server;
    /** Rails that are not the concert rail are answered as before. */
    private final HomeEndpoints home;

    public ConcertEndpoints(ApiServer server) {
        this.server = server;
        this.home = new HomeEndpoints(server);
    }

    public void register() {
        server.handle("/securedapp/api/Rails/GetViewMoreRailById", this::viewAll);
        server.handle(MUSIC + "/Concerts/GetAttendedConcerts", this::attended);
        server.handle(MUSIC + "/Concerts/GetConcertDetails", this::details);
        server.handle(MUSIC + "/Concerts/AddRating", this::rate);
        server.handle(MUSIC + "/Concerts/GetMyTransactions", this::transactions);
        server.handle(MUSIC + "/Users/LikeUnLike", this::likeUnlike);
        server.handle(MUSIC + "/Users/AddRemoveReminder", this::reminder);
        server.handle("/securedapp/api/Payments/Concerts/GetFreePass", this::freePass);
        server.handle("/securedapp/api/Payments/Concerts/VerifyFriendEmail", this::verifyFriend);
        server.handle("/securedapp/api/Payments/Concerts/SelectTicket", this::selectTicket);
        server.handle("/securedapp/api/Payments/Concerts/CheckPayment", this::checkPayment);
        server.handle("/securedapp/api/Partners/GetPartners", this::partners);
    }

    private DataStore.Account account(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    private Catalogue.Concert concert(ApiCall call, String key) throws ApiError {
        long id = call.number(key, 0);
        Catalogue.Concert concert = server.data().catalogue.concert(id);
        if (concert == null) {
            throw new ApiError(404, "no concert " + id);
        }
        return concert;
    }

    /**
     * The concert rail (Rail) by the tab asked for in concertLifeCycle: 0 all, 3 live now, 1 the
     * coming ones (coming soon and tickets on sale); paged by from/size. Any other rail is answered
     * as the home rails answer it.
     */
    JsonElement viewAll(ApiCall call) throws ApiError {
        if (call.number("id", 0) != Catalogue.CONCERT_RAIL) {
            return home.viewAll(call);
        }
        DataStore.Account account = account(call);
        long tab = call.number("concertLifeCycle", 0);
        List<JsonObject> all = new ArrayList<>();
        for (Catalogue.Concert c : server.data().catalogue.concerts()) {
            boolean shown = tab == 0
                    || (tab == 3 && c.lifeCycle == 3)
                    || (tab == 1 && (c.lifeCycle == 1 || c.lifeCycle == 2 || c.lifeCycle == 4));
            if (shown) {
                all.add(server.data().catalogue.concertJson(c, account));
            }
        }
        return Catalogue.railJson(Catalogue.CONCERT_RAIL, "Concerts", Catalogue.CONCERT, false, true, false, all,
                call.number("from", 0), call.number("size", 10));
    }

    /** The concerts the account holds a ticket for that are over (Rail, id -1). */
    JsonElement attended(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        List<JsonObject> all = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000L;
        for (long id : catalogue.tickets(account)) {
            Catalogue.Concert c = catalogue.concert(id);
            if (c != null && (c.lifeCycle == 5 || c.end < now)) {
                all.add(catalogue.concertJson(c, account));
            }
        }
        return Catalogue.railJson(-1, "Concert history", Catalogue.CONCERT, false, true, false, all,
                call.number("from", 0), call.number("size", 10));
    }

    /** One concert (ListRailsModel) by id; 404 for an unknown id. */
    JsonElement details(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        return server.data().catalogue.concertJson(concert(call, "id"), account);
    }

    /** Keeps the account's rating (1 to 5) of a concert; 400 for another value. */
    JsonElement rate(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Concert concert = concert(call, "concertId");
        long rating = call.number("rating", 0);
        if (rating < 1 || rating > 5) {
            throw new ApiError(400, "a rating is 1 to 5");
        }
        server.data().catalogue.rate(account, concert.item.id, (int) rating);
        return new JsonObject();
    }

    /** The account's concert tickets (MyTransactionsRespModel), one transaction each. */
    JsonElement transactions(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        JsonArray concerts = new JsonArray();
        for (long id : catalogue.tickets(account)) {
            Catalogue.Concert c = catalogue.concert(id);
            if (c == null) {
                continue;
            }
            JsonObject transaction = new JsonObject();
            transaction.addProperty("amount", c.price);
            transaction.addProperty("isForMe", true);
            transaction.addProperty("receiver", account.name);
            transaction.addProperty("timestamp", c.start * 1000L);
            JsonArray list = new JsonArray();
            list.add(transaction);
            JsonObject o = new JsonObject();
            o.addProperty("amount", c.price);
            o.addProperty("concertName", c.item.name);
            o.add("transactions", list);
            concerts.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("concerts", concerts);
        o.addProperty("total", concerts.size());
        return o;
    }

    /**
     * Likes or dislikes (isDislike) a concert, or a song (musicId) when no concert is named; with
     * remove it takes the like or dislike back.
     */
    JsonElement likeUnlike(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue catalogue = server.data().catalogue;
        long id = call.number("concertId", 0);
        if (id == 0) {
            id = call.number("musicId", 0);
        }
        if (catalogue.item(id) == null) {
            throw new ApiError(404, "no title " + id);
        }
        catalogue.setLiking(account, id, call.flag("remove") ? null : !call.flag("isDislike"));
        return new JsonObject();
    }

    /** Sets (or with remove takes off) a reminder of a concert. */
    JsonElement reminder(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Concert concert = concert(call, "concertId");
        if (call.flag("remove")) {
            server.data().catalogue.removeReminder(account, concert.item.id);
        } else {
            server.data().catalogue.addReminder(account, concert.item.id);
        }
        return new JsonObject();
    }

    /** The free pass of a free concert: the account gets its ticket. 400 for a paid concert. */
    JsonElement freePass(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Concert concert = concert(call, "concertId");
        if (concert.price != 0) {
            throw new ApiError(400, "the concert is not free");
        }
        server.data().catalogue.addTicket(account, concert.item.id);
        return checkout("", concert, "Free pass");
    }

    /**
     * Checks the friend a ticket is bought for, by e-mail or phone (as the app writes it): 404 when
     * no account has it, 499 when it is the caller's own; otherwise the friend's account id, master
     * profile, plan and whether the friend already holds a ticket (VerifyFriendRespModel).
     */
    JsonElement verifyFriend(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Concert concert = concert(call, "concertId");
        String contact = call.field("emailOrPhoneNumber");
        DataStore.Account friend = contact == null ? null : server.data().accountByLogin(contact.trim());
        if (friend == null) {
            throw new ApiError(404, "no account has " + contact);
        }
        if (friend == account) {
            throw new ApiError(OWN_CONTACT, "this is your own account");
        }
        String master = friend.name;
        for (DataStore.Profile p : friend.profiles) {
            if (p.master) {
                master = p.name;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", friend.id);
        o.addProperty("price", concert.price);
        o.addProperty("masterProfileName", master);
        o.addProperty("subscription", friend.subscriptionId != 0 ? "Premium" : "");
        o.addProperty("concertId", concert.item.id);
        o.addProperty("hasTicket", server.data().catalogue.tickets(friend).contains(concert.item.id));
        return o;
    }

    /**
     * Opens the checkout of a ticket (for the caller, or the friend in accountId): its id, to pay
     * and then check; 400 for a free concert (it has a free pass instead).
     */
    JsonElement selectTicket(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Concert concert = concert(call, "concertId");
        if (concert.price == 0) {
            throw new ApiError(400, "a free concert has a free pass");
        }
        long receiver = call.number("accountId", 0);
        String id = "ticket-" + concert.item.id + "-" + (receiver != 0 ? receiver : account.id) + "-" + System.nanoTime();
        return checkout(id, concert, "Concert ticket");
    }

    /**
     * The result of a ticket checkout (its id in checkoutId, token or resultIndicator): unpaid
     * unless a test marked it paid, which gives the ticket to its receiver and answers the receipt.
     */
    JsonElement checkPayment(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        Catalogue.Concert concert = concert(call, "concertId");
        String checkoutId = null;
        for (String key : new String[]{"checkoutId", "token", "resultIndicator"}) {
            String id = call.field(key);
            if (id != null && !id.isEmpty() && server.data().isPaid(id)) {
                checkoutId = id;
            }
        }
        if (checkoutId == null) {
            throw new ApiError(UNPAID, "the ticket is not paid");
        }
        DataStore.Account receiver = account;
        long friendId = call.number("accountId", 0);
        for (DataStore.Account a : server.data().accounts()) {
            if (friendId != 0 && a.id == friendId) {
                receiver = a;
            }
        }
        server.data().catalogue.addTicket(receiver, concert.item.id);
        return receipt(checkoutId, concert);
    }

    /** The partners (PartnerRespModel) from "from", at most "size". */
    JsonElement partners(ApiCall call) throws ApiError {
        account(call);
        List<Catalogue.Partner> all = server.data().catalogue.partners();
        long from = call.number("from", 0);
        long size = call.number("size", 10);
        JsonArray list = new JsonArray();
        for (long i = Math.max(0, from); i < all.size() && i < from + size; i++) {
            Catalogue.Partner p = all.get((int) i);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.name);
            o.addProperty("url", p.url);
            o.addProperty("menuLogo", p.logo);
            o.addProperty("footerLogo", p.logo);
            o.addProperty("menuText", p.name);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("list", list);
        return o;
    }

    /** A SelectSubscriptionRespModel: the checkout id ("" when nothing is to be paid) and the amount. */
    private static JsonObject checkout(String id, Catalogue.Concert concert, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("amount", price(concert.price));
        o.addProperty("currency", "USD");
        o.addProperty("msg", description);
        o.addProperty("priceDescription", description + ": " + concert.item.name);
        o.add("receiptDetails", JsonNull.INSTANCE);
        return o;
    }

    /** A CheckPaymentRspModel with no redirect: the payment is final. */
    private static JsonObject receipt(String checkoutId, Catalogue.Concert concert) {
        JsonObject o = new JsonObject();
        o.addProperty("receiptNumber", checkoutId);
        o.addProperty("servicePeriod", "");
        o.addProperty("total", price(concert.price));
        o.addProperty("description", concert.item.name);
        o.addProperty("currency", "USD");
        o.addProperty("plan", "Concert ticket");
        return o;
    }

    private static String price(double price) {
        return price % 1 == 0 ? String.valueOf((long) price) : String.valueOf(price);
    }
}
