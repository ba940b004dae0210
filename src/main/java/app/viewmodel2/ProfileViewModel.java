/*
 * Holds one profile's type, read from the list entry at the given position, with a selection flag
 * and a callback interface for reporting a chosen profile's id and type.
 */
package app.viewmodel2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.AllProfilesRespModel;

import java.util.List;

public class ProfileViewModel {
    public ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<String> profileType = new ObservableField<>();

    public ProfileViewModel(List<AllProfilesRespModel> profiles, int position) {
        profileType.set(profiles.get(position).getType());
    }

    public interface ProfileSelectListener {
        void onSelect(long id, String type);
    }

}
