// Stand-in for the app's backend API: the profiles of the logged-in account (Profiles/*).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Profiles/GetMyProfiles: the profiles of the account whose token the request carries (TK
 * header), with the profile type named in the request's language. No or an unknown token
 * answers 406 (session lost). Keys as in MyProfilesRespModel.
 */
public class ProfileEndpoints {

    private final ApiServer server;

    public ProfileEndpoints(ApiServer server) {
        this.server = server;
    }

    public void register() {
        server.handle("/securedapp/api/Profiles/GetMyProfiles", this::myProfiles);
    }

    JsonElement myProfiles(ApiCall call) throws ApiError {
        DataStore data = server.data();
        DataStore.Account account = data.accountByToken(call.tk);
        if (account == null) {
            throw ApiError.sessionLost();
        }
        long languageId = call.number("languageId", DataStore.ENGLISH);
        JsonArray list = new JsonArray();
        for (DataStore.Profile p : account.profiles) {
            list.add(profile(data, p, languageId));
        }
        return list;
    }

    static JsonObject profile(DataStore data, DataStore.Profile p, long languageId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("avatar", DataStore.avatar(p.avatarId));
        o.addProperty("avatarId", p.avatarId);
        o.addProperty("hasPin", p.pin != null);
        o.addProperty("isMasterProfile", p.master);
        o.addProperty("preferredLanguage", p.preferredLanguage);
        DataStore.Named type = data.profileTypes.get((int) p.typeId - 1);
        o.addProperty("type", type.name(languageId));
        o.addProperty("typeId", p.typeId);
        return o;
    }
}
