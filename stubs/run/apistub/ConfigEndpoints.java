// Stand-in for the app's backend API: country code, global configuration and languages (GlobalConfigurations/*, Languages/*).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The start-up calls: GlobalConfigurations/getCountryCode, GlobalConfigurations/GetGlobalConfigurations
 * and Languages/GetLanguages. JSON keys are the Java field names of the app's models
 * (GetCountryCodeRespModel, GlobalConfigurationsRespModel, LanguagesRespModel).
 */
public class ConfigEndpoints {

    private final ApiServer server;

    public ConfigEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/GlobalConfigurations/getCountryCode", this::countryCode);
        server.handle("/securedapp/api/GlobalConfigurations/GetGlobalConfigurations", this::globalConfigurations);
        server.handle("/securedapp/api/Languages/GetLanguages", this::languages);
    }

    /** {countryCode}: the country of the stand-in's own data. */
    JsonElement countryCode(ApiCall call) {
        JsonObject o = new JsonObject();
        o.addProperty("countryCode", server.data().countryCode);
        return o;
    }

    /**
     * [{id, name}]: the languages served. The body the app sends is {}; when it carries a
     * languageId the names are given in that language, otherwise each language in its own name.
     */
    JsonElement languages(ApiCall call) {
        DataStore data = server.data();
        long languageId = call.number("languageId", 0);
        JsonArray list = new JsonArray();
        for (DataStore.Named l : data.languages) {
            list.add(named(l, languageId == 0 ? l.id : languageId));
        }
        return list;
    }

    /**
     * The configuration for the request's language and for the session's account (TK header):
     * genders and languages when asked for, subscription and payment state (none unless a test
     * set one), the versions that force an update, the VPN rule, the labels, the rail of exclusive
     * titles and the Top hits playlist.
     */
    JsonElement globalConfigurations(ApiCall call) throws ApiError {
        DataStore data = server.data();
        long languageId = call.number("languageId", DataStore.ENGLISH);
        if (data.language(languageId) == null) {
            throw new ApiError(400, "unknown languageId " + languageId);
        }
        DataStore.Account account = data.accountByToken(call.tk);
        boolean subscribed = account != null && account.subscriptionId != 0;

        JsonObject o = new JsonObject();
        o.add("genders", call.flag("getGenders") ? namedList(data.genders, languageId) : JsonNull.INSTANCE);
        o.add("categories", call.flag("getCategories") ? new JsonArray() : JsonNull.INSTANCE);
        o.add("languages", call.flag("getLanguages") ? namedList(data.languages, languageId) : JsonNull.INSTANCE);
        JsonArray labelIndicators = new JsonArray();
        JsonArray labelIds = new JsonArray();
        for (DataStore.Named label : data.labels) {
            JsonObject l = named(label, languageId);
            l.addProperty("thumbnail", label.thumbnail);
            l.addProperty("circularThumbnail", label.thumbnail);
            l.addProperty("portraitThumbnail", label.thumbnail);
            l.addProperty("squareThumbnail", label.thumbnail);
            labelIndicators.add(l);
            labelIds.add(label.id);
        }
        o.add("labelIndicators", labelIndicators);
        o.add("labeldIds", labelIds);
        o.addProperty("currentAppVersion", data.currentAppVersion);
        o.addProperty("currentLanguageVersion", "1");
        o.addProperty("countryCode", data.countryCode);
        o.addProperty("isGenderAndBirthdateSelected", account == null || account.genderAndBirthdateSelected);
        o.addProperty("forceUpdateAppVersion", data.forceUpdateAppVersion);
        o.addProperty("forceUpdateMusicAppVersion", data.forceUpdateMusicAppVersion);
        o.addProperty("subscriptionId", subscribed ? account.subscriptionId : 0);
        o.addProperty("tentimeExclusiveRailId", HomeEndpoints.EXCLUSIVE_RAIL);
        o.addProperty("topHitsPlaylistId", MusicEndpoints.TENTIME_PLAYLIST);
        o.addProperty("priorityOrder", subscribed && data.plan(account.subscriptionId) != null ? data.plan(account.subscriptionId).priority : 0);
        o.addProperty("paymentMethodType", 0);
        o.addProperty("subscriptionEndDate", subscribed ? account.subscriptionEndDate : null);
        o.addProperty("subscriptionEndDateTimeStamp", subscribed ? account.subscriptionEndDateTimeStamp : 0);
        o.addProperty("downloadPercentage", data.downloadPercentage);
        o.addProperty("isCanceled", subscribed && account.subscriptionCancelled);
        o.addProperty("existRecentSearch", account != null);
        o.addProperty("canAddPlan", !subscribed);
        o.addProperty("canDownload", subscribed);
        o.addProperty("canDownloadFree", true);
        o.add("paymentDetails", call.flag("getPaymentDetails") ? paymentDetails() : JsonNull.INSTANCE);
        o.addProperty("phoneNumber", account != null && !account.isEmail() ? account.emailOrPhone : null);
        o.addProperty("emailAddress", account != null && account.isEmail() ? account.emailOrPhone : null);
        o.addProperty("skipVideoIntro", account != null && account.skipVideoIntro);
        o.addProperty("profilesCount", account == null ? 0 : account.profiles.size());
        o.add("defaultAdvertisementVideoPath", JsonNull.INSTANCE);
        o.add("defaultAdvertisementAudioPath", JsonNull.INSTANCE);
        o.addProperty("EmailOrPhoneNumber", account == null ? null : account.emailOrPhone);
        o.addProperty("MasterProfileName", account == null ? null : account.name);
        o.addProperty("enableVpn", data.enableVpn);
        o.add("whatsAppNumber", JsonNull.INSTANCE);
        o.addProperty("isWhatsAppVerified", false);
        return o;
    }

    /** The payment gateways live on this stand-in too, so no run reaches a real gateway. */
    private JsonObject paymentDetails() {
        String base = server.baseUrl() + "/payments";
        JsonObject bob = new JsonObject();
        bob.addProperty("version", "1");
        bob.addProperty("merchantId", "STANDIN");
        bob.addProperty("gatewayHost", base);
        bob.addProperty("htmlUrl", base + "/bob.html");
        JsonObject alAhli = bob.deepCopy();
        alAhli.addProperty("live", false);
        alAhli.addProperty("htmlUrl", base + "/alahli.html");
        JsonObject zainCash = new JsonObject();
        zainCash.addProperty("htmlUrl", base + "/zaincash.html");
        zainCash.addProperty("gatewayHost", base);
        JsonObject o = new JsonObject();
        o.add("bob", bob);
        o.add("alAhli", alAhli);
        o.add("zainCash", zainCash);
        return o;
    }

    static JsonObject named(DataStore.Named n, long languageId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("name", n.name(languageId));
        return o;
    }

    static JsonArray namedList(List<DataStore.Named> list, long languageId) {
        JsonArray a = new JsonArray();
        for (DataStore.Named n : list) {
            a.add(named(n, languageId));
        }
        return a;
    }
}
