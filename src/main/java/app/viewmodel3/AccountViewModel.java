/*
 * Backs the account screen: it keeps the user's phone, email and WhatsApp number in an observable
 * text model, opens the screens that change them, and checks the subscription. refreshSubscription
 * turns loading on and asks checkConnectivity for the network state. loadSubscription then either
 * sends a subscription request, whose SubscriptionCallback clears loading and opens a subscription
 * screen, or clears loading itself and opens the offline screen. getDaysRemaining reads the stored
 * end date from session preferences. accountFields must be built by onStart or refreshContactInfo
 * before applyContactInfo runs.
 */
package app.viewmodel3;

import android.content.Intent;
import android.os.Bundle;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.UserSubscriptionReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.AddWhatsAppActivity;
import com.norretra.ios.view.ui.activity.ChangeEmailActivity;
import com.norretra.ios.view.ui.activity.ChangePasswordActivity;
import com.norretra.ios.view.ui.activity.ChangePhoneNumberActivity;
import com.norretra.ios.view.ui.activity.LinkedAccountActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.manager.NavigationBridge;
import app.onboarding.TextFieldsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AccountViewModel extends BaseViewModel {
    /**
     * Contact details for the screen, built from the session's phone preference, email and
     * WhatsApp number; null until onStart or refreshContactInfo runs, and applyContactInfo
     * dereferences it without a check.
     */
    public TextFieldsModel accountFields;

    public AccountViewModel(Repository repository, UserSessionManager userSessionManager,
                            CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Receives the connectivity result. Online, the request carries the current language and the
     * three session flags, and SubscriptionCallback later clears loading. Offline, loading is
     * cleared here because no callback will run.
     */
    private void loadSubscription(boolean online) {
        if (online) {
            SubscriptionCallback callback = new SubscriptionCallback(this);
            UserSubscriptionReqModel req = new UserSubscriptionReqModel(
                    userSessionManager.getCurrentLanguage(),
                    userSessionManager.getIsEarthLink(),
                    userSessionManager.getIsScopeSky(),
                    userSessionManager.getIsHalaSat());
            repository.getUserSubscription(req, callback);
            return;
        }
        setLoading(false);
        // The offline screen is opened with true as the second argument, where the other
        // navigations in this class pass false.
        navigate(OfflineModeActivity.class, true, true, null);
    }

    public void goBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * Loading goes on before the connectivity check so it covers the wait; the offline branch and
     * both callback outcomes turn it off again.
     */
    public void refreshSubscription() {
        setLoading(true);
        checkConnectivity(this::loadSubscription);
    }

    public long getDaysRemaining() {
        // Appending the end-of-day time makes the last day count in full: with the end date
        // tomorrow and now at 10:00, the difference is about 37 h 59 m, which truncates to 1 day.
        String dateStr = userSessionManager.getPref("SUBSCRIPTION_END_DATE") + " 23:59:59";
        // Language 1 reads the stored date day first; any other value reads it year first.
        // Locale.US makes parsing independent of the device's locale.
        String format = userSessionManager.getCurrentLanguage() == 1
                ? "dd/MM/yyyy HH:mm:ss"
                : "yyyy/MM/dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            Date date = sdf.parse(dateStr);
            Date now = new Date();
            long diff = date != null ? date.getTime() - now.getTime() : 0;
            // TimeUnit conversion truncates toward zero, so a date that passed 36 hours ago gives
            // -1 and one that passed 10 hours ago gives 0.
            return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Reached only after a parse failure, so an unreadable date reports 0 days, as a null date
        // does.
        return 0L;
    }

    /**
     * Extras are checked in the order EMAIL, PHONE, WHATSAPPNUMBER and only the first one present
     * is applied, so an intent carrying both EMAIL and PHONE updates only subtitle.
     */
    public void applyContactInfo(Intent intent) {
        if (intent.getStringExtra("EMAIL") != null) {
            accountFields.subtitle.set(intent.getStringExtra("EMAIL"));
        } else if (intent.getStringExtra("PHONE") != null) {
            accountFields.title.set(intent.getStringExtra("PHONE"));
        } else if (intent.getStringExtra("WHATSAPPNUMBER") != null) {
            accountFields.extra.set("+" + intent.getStringExtra("WHATSAPPNUMBER"));
        }
    }

    public void openLinkedAccounts() {
        navigate(LinkedAccountActivity.class, false, true, null);
    }

    public void openChangePhone() {
        navigate(ChangePhoneNumberActivity.class, false, true, null);
    }

    public void openChangePassword() {
        navigate(ChangePasswordActivity.class, false, true, null);
    }

    /**
     * Opens the same activity as openWhatsAppSettings; only the INTENT_IS_FROM extra, DELETE here
     * and SETTINGS there, tells the two apart.
     */
    public void openDeleteWhatsApp() {
        Bundle extras = new Bundle();
        extras.putString("INTENT_IS_FROM", "DELETE");
        navigate(AddWhatsAppActivity.class, false, true, extras);
    }

    public void showNotImplemented() {
        setMessage("Not Implemented yet");
    }

    public void openChangeEmail() {
        navigate(ChangeEmailActivity.class, false, true, null);
    }

    /**
     * Delegates so a retry goes through the same loading and connectivity steps as the first
     * attempt.
     */
    public void retrySubscription() {
        refreshSubscription();
    }

    public void openWhatsAppSettings() {
        Bundle extras = new Bundle();
        extras.putString("INTENT_IS_FROM", "SETTINGS");
        navigate(AddWhatsAppActivity.class, false, true, extras);
    }

    /**
     * Builds a model from the session only when none exists; otherwise passes the same three
     * values to the existing instance's update instead of replacing it.
     */
    public void refreshContactInfo() {
        if (accountFields == null) {
            accountFields = new TextFieldsModel(
                    userSessionManager.getPref("phone"),
                    userSessionManager.getEMAIL(),
                    userSessionManager.getWhatsAppNumber());
        } else {
            accountFields.update(
                    userSessionManager.getPref("phone"),
                    userSessionManager.getEMAIL(),
                    userSessionManager.getWhatsAppNumber());
        }
    }

    /**
     * Unlike refreshContactInfo, this always replaces accountFields with a new model from the
     * session, dropping any values applyContactInfo had set.
     */
    @Override
    public void onStart() {
        accountFields = new TextFieldsModel(
                userSessionManager.getPref("phone"),
                userSessionManager.getEMAIL(),
                userSessionManager.getWhatsAppNumber());
    }
}
