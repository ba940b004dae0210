/*
 * Builds the bound display values for one profile taken from a list, wrapping the position around
 * the list so that any non-negative position maps to a profile.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.utils.Helper;

import java.util.List;

public class ProfileItemViewModel {

    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public final ObservableField<String> imageUrl;
    public final ObservableField<String> name;
    public final ObservableField<Boolean> isChecked;
    public final ObservableInt avatarRes;

    public ProfileItemViewModel(Context context, List<MyProfilesRespModel> profiles, boolean isActualized, int position) {
        imageUrl = new ObservableField<>();
        name = new ObservableField<>();
        isChecked = new ObservableField<>(isActualized);
        avatarRes = new ObservableInt(R.drawable.default_1_1);

        // Example: with 4 profiles, position 6 selects index 2. An empty list makes the modulo
        // divide by zero and throw, and a negative position gives a negative index.
        position = position % profiles.size();
        imageUrl.set(Helper.getImageWithSid(profiles.get(position).getAvatar(), context,0));
        name.set(profiles.get(position).getName());
    }
}
