/*
 * Backs a form whose phone field takes a phone number or another contact entry, plus display
 * fields for one rail item. bindRail copies a ListRailsModel into name, date, time, venue and
 * price. validate checks the phone field under rules picked by usePhone, and in phone mode it
 * reads email as a numeric country calling code.
 */
package app.onboarding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.callback.ValueListener;

public class ContactFormViewModel {
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<Boolean> phoneMode = new ObservableField<>(false);
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<Boolean> usePhone = new ObservableField<>(false);
    public final ObservableField<Boolean> emailError = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public final ObservableField<Boolean> phoneError = new ObservableField<>(false);
    public final ObservableField<Boolean> countryError = new ObservableField<>(false);
    public final ObservableField<String> date = new ObservableField<>("");
    public final ObservableField<String> time = new ObservableField<>("");
    public final ObservableField<String> venue = new ObservableField<>("");
    public final ObservableField<String> price = new ObservableField<>("");
    public final ObservableField<String> location = new ObservableField<>("");

    /**
     * phone is the only field declared without a default, so it is set to "" here and the checks
     * start from an empty string rather than null.
     */
    public ContactFormViewModel(){
        this.phone.set("");
    }

    /**
     * Date and time both come from the same start timestamp through Helper; venue is passed in
     * rather than read from the rail.
     */
    public void bindRail(ListRailsModel rail, String venue) {
        this.name.set(rail.getName());
        this.date.set(Helper.getConcertDate(rail.getLiveConcertStartDateTimeStamp()));
        this.time.set(Helper.getConcertTime(rail.getLiveConcertStartDateTimeStamp()));
        this.venue.set(venue);
        setPrice(rail.getPrice());
    }

    /**
     * Exactly 0 shows the localised "free" string. Whole amounts drop their decimals and others
     * keep them, e.g. 25.0 gives "$25" and 25.5 gives "$25.5".
     */
    public void setPrice(double price){
        if(price == 0)
            this.price.set(ApplicationContext.getInstance().getString(R.string.free));
        else {
            if(price%1 == 0){
                this.price.set("$" +((int) price));
            }else {
                this.price.set("$" +price);
            }
        }

    }

    /**
     * With usePhone on and no leading "+", the email field's country code goes to
     * Helper.parseContact as well; otherwise only the phone text does.
     */
    public String getFormattedPhone(){
        if(usePhone.get() && !(("" + phone.get().charAt(0)).equals("+"))){
            return Helper.parseContact(phone.get(), email.get());
        }
        return Helper.parseContact(phone.get());
    }

    /**
     * Removes every "+" and then needs the rest to parse as a long: "+971501234567" gives true,
     * while "+12a", a value past the long range, or "123" with no plus give false.
     */
    private boolean isPlusNumber(String num){
        if(num.contains("+")) {
            num = num.replaceAll("\\+", "");
            try {
                Long.parseLong(num);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false ;
    }

    /**
     * Returns false at the first failing check, and the listener is never called. The checks are
     * an empty phone, then the phone-mode number rules, or outside phone mode a "+digits" entry,
     * then outside phone mode any text that Methods.isValidEmail accepts.
     */
    public boolean validate(ValueListener listener){
        if (TextUtils.isEmpty(phone.get())){
            return false;
        } else if(usePhone.get()){
            if(getFormattedPhone() == null){
                if(!("" +phone.get().replace(" ", "").charAt(0)).equals("+")){
                    return false;
                }
            }else {
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    // A leading "+" lets libphonenumber take the country from the number, so the
                    // region is empty; otherwise email is read as a calling code, e.g. "44" gives
                    // "GB". A non-numeric email throws, and the catch returns false.
                    String regionCode = ("" +phone.get().replace(" ", "").charAt(0)).equals("+") ? "" : phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(email.get()));
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone.get().replace(" ", ""), regionCode);
                    if (!phoneUtil.isValidNumber(phoneNumber)) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }else if(isPlusNumber(phone.get().replace(" ", ""))){
            return false;
        }
        if (!usePhone.get() && Methods.isValidEmail(phone.get().replace(" ", ""))){
            return false;
        }
        return true;
    }
}
