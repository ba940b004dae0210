/*
 * Builds the state of a social account screen from a Bundle. The ISFB flag picks either the
 * Facebook or the Google message resource and icon. The id, token, name, email, birth date and
 * gender are read from string keys of the Bundle. The loading and submitted flags start false,
 * isValid starts true, progress starts at 0 and the error message starts empty.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;

public class SocialAccountViewModel {
    public  final  ObservableBoolean isFacebook, isLoading, isSubmitted;
    public  final String userId, token, errorMessage;
    public final ObservableField<String> name, email, birthDate, gender;
    public  final   ObservableField<Boolean> isValid;
    public  final ObservableField<Integer> progress;
    public  final   int messageRes;
    public  final   ObservableInt icon;

    public SocialAccountViewModel(Bundle bundle){
         // getBoolean defaults to false, so a Bundle without ISFB takes the Google branch.
         isFacebook = new ObservableBoolean(bundle.getBoolean("ISFB", false));
        if(isFacebook.get()){
            messageRes = R.string.our_app_will_get_facebook;
            icon = new ObservableInt(R.drawable.ic_facebook_title);
        }else{
            messageRes = R.string.our_app_will_get_google;
            icon = new ObservableInt(R.drawable.ic_google_title);
        }

        isLoading = new ObservableBoolean(false);
        isSubmitted = new ObservableBoolean(false);

         // getString returns null for an absent key, so any of these fields can hold null; the
         // keys are case-sensitive, as in "Date" and "Gender".
         userId = bundle.getString("ID");
         token = bundle.getString("TOKEN");

        name = new ObservableField<>(bundle.getString("NAME"));
        email = new ObservableField<>(bundle.getString("EMAIL"));
        birthDate = new ObservableField<>(bundle.getString("Date"));
        gender = new ObservableField<>(bundle.getString("Gender"));

        errorMessage = "";
        isValid = new ObservableField<>(true);
        progress = new ObservableField<>(0);
    }


    /**
     * Requires name to hold a non-null value; an empty string gives false.
     */
    public boolean hasName() {
        return !name.get().isEmpty();
    }


}
