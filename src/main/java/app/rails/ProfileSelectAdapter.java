/*
 * Shows one page per profile, binding each to a new ProfileItemViewModel built from the whole
 * list, the position and whether that profile is the master profile. The adapter holds nothing but
 * the context and the list it was given, with no selection state.
 */
package app.rails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;

import java.util.List;

import app.binding.SelectProfilePagerBinding;
import app.viewmodel2.ProfileItemViewModel;

public class ProfileSelectAdapter extends RecyclerView.Adapter<ProfileSelectAdapter.ProfileViewHolder> {

    final Context context;
    final List<MyProfilesRespModel> profiles;

    public ProfileSelectAdapter(Context context, List<MyProfilesRespModel> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public int getItemCount() {
        // Reads the size on each call, so the list must be non-null and any change needs a notify
        // call.
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfileSelectAdapter.ProfileViewHolder holder, final int position) {

        // The master flag is read from the profile at this position and passed next to the full
        // list.
        holder.bind(new ProfileItemViewModel(context, profiles, profiles.get(position).isMasterProfile(), position));


    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        SelectProfilePagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.select_profile_pager, viewGroup, false);
        return new ProfileViewHolder(binding);
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        final SelectProfilePagerBinding binding;

        public ProfileViewHolder(@NonNull SelectProfilePagerBinding c) {
            super(c.getRoot());
            this.binding = c;

        }

        /**
         * Each bind sets a new card model.
         */
        void bind(ProfileItemViewModel cardModel) {
            binding.setCardModel(cardModel);
        }
    }
}
