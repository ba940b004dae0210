/*
 * Builds the ordered list of drawer entries from string and drawable resources and holds
 * process-wide mutable static state. The order is profile, then account on tablets only, settings,
 * concerts, partners when present, support and sign-out. Entry ids are strings, and each call
 * builds new DrawerCategory objects.
 */
package app.config;

import android.app.Activity;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DrawerCategory;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.repository.model.resp.PartnerRespModel;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuBuilder {
    /**
     * The list reference is final but its contents can change; of these fields, only partner is
     * read here.
     */
    public static final List<LanguagesRespModel> languages = new ArrayList<>();
    public static boolean loaded = false;
    public static String dateLabel = "Date";
    /**
     * Stays null until assigned elsewhere; while null, the partners entry is left out.
     */
    public static PartnerRespModel partner = null;
    public static String  railItemType = "RAILITEMTYPE";
    public static String  tabConcert = "TABCONCERT";

    public static List<DrawerCategory> buildDrawerCategories(Activity activity, boolean isTablet) {

        List<DrawerCategory> l = new ArrayList<>();

        // The profile entry gets only an id, with no title or icon set here.
        DrawerCategory profileCat = new DrawerCategory();
        profileCat.setId("PROFILE");

        DrawerCategory itemSetting = new DrawerCategory();
        itemSetting.setId("118");
        itemSetting.setTitle(activity.getString(R.string.app_settings));
        itemSetting.setIcon(R.drawable.settings_icon);

        DrawerCategory itemConcerts = new DrawerCategory();
        itemConcerts.setId("147");
        itemConcerts.setTitle(activity.getString(R.string.concerts));
        itemConcerts.setIcon(R.drawable.concert_icon);

        DrawerCategory itemAccFunction = new DrawerCategory();
        itemAccFunction.setId("122");
        itemAccFunction.setTitle(activity.getString(R.string.callCenter));
        itemAccFunction.setIcon(R.drawable.support_icon);

        DrawerCategory itemTerms = new DrawerCategory();
        itemTerms.setId("120");
        itemTerms.setTitle(activity.getString(R.string.s_sign_out));
        itemTerms.setIcon(R.drawable.logout_icon);

        DrawerCategory itemPartner = new DrawerCategory();
        itemPartner.setId("124");
        itemPartner.setTitle(activity.getString(R.string.partners));
        itemPartner.setIcon(R.drawable.partners_icon);

        l.add(profileCat);
        // On tablets the account entry goes in at index 1, shifting every later entry by one.
        if (isTablet) {
            DrawerCategory itemAcc = new DrawerCategory();
            itemAcc.setId("119");
            itemAcc.setTitle(activity.getString(R.string.account));
            itemAcc.setIcon(R.drawable.account_icon);
            l.add(itemAcc);
        }
        l.add(itemSetting);
        l.add(itemConcerts);
        // The partners entry is shown only when partners were loaded
        if (partner != null && partner.getList().size() > 0) {
            l.add(itemPartner);
        }
        l.add(itemAccFunction);
        l.add(itemTerms);

        return l;

    }

}
