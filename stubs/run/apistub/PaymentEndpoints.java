// Stand-in for the app's backend API: plans, payment methods, checkouts (always unpaid), promo codes, scratch cards, the user's plan and its cancelling.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The subscription and payment routes, for the account of the session token (no or an unknown
 * token answers 406). Request keys are the field names of the app's request models
 * (SubscriptionsReqModel, PaymentsReqModel, SelectSubscriptionReqModel, CheckPaymentReqModel,
 * PayBySketchCardReqModel, CancelSubscriptionReqModel).
 *
 * <p>No payment is ever made here: a checkout answers unpaid ({@link #UNPAID})
 * unless a test marked its id paid ({@link DataStore#markPaid}); only then does the account get
 * the plan. A scratch card is known only when a test added it ({@link DataStore#addScratchCard}).
 */
public class PaymentEndpoints {

    static final String API = "/securedapp/api";
    /** The status of a payment that was not made: 423, which the app shows as its payment error (code_423). */
    static final int UNPAID = 423;
    /** The status of a code or card the stand-in does not know. */
    static final int INVALID = 422;
    /** The status of "the account has no plan" (the app then offers the plans). */
    static final int NO_PLAN = 471;
    /** The status of "the account already has a plan" (scratch card). */
    static final int HAS_PLAN = 488;

    private final ApiServer server;

    public PaymentEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle(API + "/Subscriptions/GetSubscriptions", this::plans);
        server.handle(API + "/Subscriptions/GetUserSubscription", this::userPlan);
        server.handle(API + "/Subscriptions/SelectSubscription", this::selectPlan);
        server.handle(API + "/Subscriptions/ChangeSubscription", this::changePlan);
        server.handle(API + "/Subscriptions/CheckIfPromocodeIsValid", this::checkPromoCode);
        server.handle(API + "/Subscriptions/CancelSubscription", this::cancel);
        server.handle(API + "/Payments/GetPayments", this::paymentMethods);
        server.handle(API + "/Payments/CheckPayment", this::checkPayment);
        server.handle(API + "/Payments/PayBySketchCard", this::payByScratchCard);
        server.handle(API + "/Payments/GetScratchCardDetails", this::scratchCardDetails);
    }

    private DataStore.Account account(ApiCall call) throws ApiError {
        DataStore.Account account = server.data().accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        return account;
    }

    private static long language(ApiCall call) {
        return call.number("languageId", DataStore.ENGLISH);
    }

    /** The plans on sale, in priority order. */
    JsonElement plans(ApiCall call) throws ApiError {
        account(call);
        JsonArray list = new JsonArray();
        for (DataStore.Plan p : server.data().plans) {
            list.add(plan(p, language(call)));
        }
        return list;
    }

    /** The account's plan (with its dates), or 471 when it has none. */
    JsonElement userPlan(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        DataStore.Plan p = server.data().plan(account.subscriptionId);
        if (p == null) {
            throw new ApiError(NO_PLAN, "no subscription");
        }
        JsonObject o = plan(p, language(call));
        o.addProperty("isActive", true);
        o.addProperty("isAutoRenew", !account.subscriptionCancelled);
        o.addProperty("endDate", account.subscriptionEndDate);
        return o;
    }

    /** The payment methods (PaymentsRespModel): the name in "type"; none has a saved card. */
    JsonElement paymentMethods(ApiCall call) throws ApiError {
        account(call);
        JsonArray list = new JsonArray();
        for (DataStore.PaymentMethod m : server.data().paymentMethods) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            // The app's row shows the type; the description tells the kind of method.
            o.addProperty("type", m.name.name(language(call)));
            o.addProperty("description", m.type);
            o.addProperty("bankType", m.bankType);
            o.addProperty("creditCardNumber", "");
            list.add(o);
        }
        return list;
    }

    /**
     * Opens the checkout of a plan: its id and amount, to be paid and then checked (unCancel on the
     * account's own plan renews it instead: auto-renew on, nothing to pay). A promo code
     * (uniquePromoCode) must be known: it lowers the amount and the message tells the discount;
     * an unknown one answers 422.
     */
    JsonElement selectPlan(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        DataStore.Plan p = requestedPlan(call);
        if (call.flag("unCancel") && account.subscriptionId == p.id) {
            // Renewing a cancelled plan: auto-renew is on again; nothing is to be paid now.
            account.subscriptionCancelled = false;
            JsonObject o = checkout("", p.price, p, p.name.name(language(call)));
            o.addProperty("priceDescription", price(p.price) + " " + p.currency + "/" + p.period + " " + p.periodUnit.name(language(call)));
            return o;
        }
        String code = call.field("uniquePromoCode");
        int discount = 0;
        if (code != null && !code.isEmpty()) {
            discount = promoDiscount(code);
        }
        double amount = p.price * (100 - discount) / 100.0;
        String message = discount == 0 ? p.name.name(language(call))
                : String.format(Locale.ROOT, "%s: %d%% off, %s %s instead of %s",
                        code.toUpperCase(Locale.ROOT), discount, price(amount), p.currency, price(p.price));
        return checkout("sub-" + account.id + "-" + p.id + "-" + System.nanoTime(), amount, p, message);
    }

    /**
     * Changes the plan. With a payment method (an upgrade) it opens a checkout like
     * SelectSubscription; without one (a downgrade) nothing is to be paid and the plan name is
     * answered as the receipt. The account's plan is not changed here.
     */
    JsonElement changePlan(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        DataStore.Plan p = requestedPlan(call);
        if (call.number("paymentMethodType", 0) != 0) {
            return checkout("change-" + account.id + "-" + p.id + "-" + System.nanoTime(), p.price, p, p.name.name(language(call)));
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("plan", p.name.name(language(call)));
        JsonObject o = new JsonObject();
        o.addProperty("id", "");
        o.add("receiptDetails", receipt);
        return o;
    }

    /** A known promo code answers its discount; an unknown one 422. */
    JsonElement checkPromoCode(ApiCall call) throws ApiError {
        account(call);
        String code = call.field("uniquePromoCode");
        int discount = promoDiscount(code == null ? "" : code);
        JsonObject o = new JsonObject();
        o.addProperty("discount", discount);
        return o;
    }

    /**
     * The result of a checkout (its id in checkoutId, token or resultIndicator): unpaid (423)
     * unless a test marked it paid, which gives the account the plan and answers the receipt.
     */
    JsonElement checkPayment(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        String paid = null;
        for (String key : new String[]{"checkoutId", "token", "resultIndicator"}) {
            String id = call.field(key);
            if (id != null && !id.isEmpty() && server.data().isPaid(id)) {
                paid = id;
            }
        }
        if (paid == null) {
            throw new ApiError(UNPAID, "the payment is not completed");
        }
        DataStore.Plan p = server.data().plan(planOfCheckout(paid));
        if (p == null) {
            throw new ApiError(UNPAID, "the payment is not for a plan");
        }
        server.data().setSubscription(account, p.id, "2099-01-01", 4070908800L);
        return receipt(paid, p, language(call));
    }

    /** Redeems a scratch card: 422 for a number the stand-in does not know, 488 with a plan already. */
    JsonElement payByScratchCard(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        String serial = call.field("uniqueSerialNumber");
        Long planId = serial == null ? null : server.data().scratchCards.get(serial.trim());
        if (planId == null) {
            throw new ApiError(INVALID, "unknown scratch card");
        }
        if (account.subscriptionId != 0) {
            throw new ApiError(HAS_PLAN, "the account has a plan");
        }
        server.data().scratchCards.remove(serial.trim());
        DataStore.Plan p = server.data().plan(planId);
        server.data().setSubscription(account, p.id, "2099-01-01", 4070908800L);
        return receipt(serial.trim(), p, language(call));
    }

    /** What a scratch card's form asks for. */
    JsonElement scratchCardDetails(ApiCall call) throws ApiError {
        account(call);
        JsonArray a = new JsonArray();
        a.add("Serial number");
        return a;
    }

    /** Cancels the account's plan (auto-renew off) after checking the password (MD5, key "password"). */
    JsonElement cancel(ApiCall call) throws ApiError {
        DataStore.Account account = account(call);
        String password = call.field("password");
        if (password == null || !password.equalsIgnoreCase(account.passwordMd5)) {
            throw new ApiError(INVALID, "wrong password");
        }
        if (account.subscriptionId == 0) {
            throw new ApiError(NO_PLAN, "no subscription");
        }
        account.subscriptionCancelled = true;
        JsonObject o = new JsonObject();
        o.addProperty("languageId", language(call));
        return o;
    }

    private DataStore.Plan requestedPlan(ApiCall call) throws ApiError {
        DataStore.Plan p = server.data().plan(call.number("subscriptionId", 0));
        if (p == null) {
            throw new ApiError(404, "no plan " + call.field("subscriptionId"));
        }
        return p;
    }

    private int promoDiscount(String code) throws ApiError {
        Integer discount = server.data().promoCodes.get(code.trim().toUpperCase(Locale.ROOT));
        if (discount == null) {
            throw new ApiError(INVALID, "unknown promo code");
        }
        return discount;
    }

    /** The plan id inside a checkout id made here ("sub-account-plan-n", "change-account-plan-n"). */
    private static long planOfCheckout(String id) {
        String[] parts = id.split("-");
        try {
            return parts.length == 4 ? Long.parseLong(parts[2]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject plan(DataStore.Plan p, long languageId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name.name(languageId));
        o.addProperty("price", p.price);
        o.addProperty("currency", p.currency);
        o.addProperty("period", p.period);
        o.addProperty("periodUnitType", p.periodUnit.name(languageId));
        o.addProperty("priorityOrder", p.priority);
        o.addProperty("hasPromocode", p.hasPromoCode);
        o.addProperty("hasDiscount", false);
        o.addProperty("disclaimer", p.disclaimer.name(languageId));
        o.addProperty("labelIndicatorId", 0);
        o.addProperty("maxProfiles", p.maxProfiles);
        o.addProperty("numberOfDevices", p.maxProfiles);
        o.addProperty("maxConcurrentUsers", p.maxProfiles);
        o.addProperty("isHd", p.hd);
        o.addProperty("canDownload", true);
        o.addProperty("containAds", false);
        o.addProperty("isDefault", p.priority == 1);
        o.addProperty("isActive", false);
        o.addProperty("isAutoRenew", true);
        o.addProperty("isPaidWithApple", false);
        o.addProperty("isEarthLink", false);
        o.addProperty("isScopeSky", false);
        o.addProperty("isHalaSat", false);
        JsonObject details = new JsonObject();
        details.addProperty("price", price(p.price) + " " + p.currency);
        JsonArray lines = new JsonArray();
        for (DataStore.Named line : p.details) {
            lines.add(line.name(languageId));
        }
        details.add("details", lines);
        o.add("subscriptionDetails", details);
        return o;
    }

    /** A SelectSubscriptionRespModel: the checkout id and the amount to pay. */
    private static JsonObject checkout(String id, double amount, DataStore.Plan p, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("amount", price(amount));
        o.addProperty("currency", p.currency);
        o.addProperty("msg", message);
        o.addProperty("priceDescription", price(amount) + " " + p.currency);
        o.add("receiptDetails", JsonNull.INSTANCE);
        return o;
    }

    /** A CheckPaymentRspModel with no redirect: the payment is final. */
    private static JsonObject receipt(String id, DataStore.Plan p, long languageId) {
        JsonObject o = new JsonObject();
        o.addProperty("receiptNumber", id);
        o.addProperty("servicePeriod", p.period + " " + p.periodUnit.name(languageId));
        o.addProperty("total", price(p.price));
        o.addProperty("description", p.name.name(languageId));
        o.addProperty("currency", p.currency);
        o.addProperty("plan", p.name.name(languageId));
        return o;
    }

    private static String price(double price) {
        return price % 1 == 0 ? String.valueOf((long) price) : String.format(Locale.ROOT, "%.2f", price);
    }
}
