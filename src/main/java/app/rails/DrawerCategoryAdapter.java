/*
 * Backs the navigation drawer list. The category list is built once in the constructor from
 * whether the profile is the master profile. Each row is bound to a new DrawerMenuItemViewModel
 * holding the position, the full list, the selection listener and the current profile, and each
 * row root gets the theme's selectable item background resolved at construction.
 */
package app.rails;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.R;
import com.norretra.ios.service.repository.model.DrawerCategory;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;

import java.util.List;

import app.binding.ListItemBinding;
import app.config.DrawerMenuBuilder;
import app.viewmodel2.DrawerMenuItemViewModel;

public class DrawerCategoryAdapter extends RecyclerView.Adapter<DrawerCategoryAdapter.DrawerViewHolder> {

    private final int selectableBackground;
    private final List<DrawerCategory> categories;
    public final Activity activity;
    private final ItemSelectionListener listener;
    private MyProfilesRespModel profile;
    public DrawerCategoryAdapter(Context context, Activity activity, ItemSelectionListener listener, MyProfilesRespModel profile) {
        // Resolves the attribute through the given context's theme; onCreateViewHolder applies the
        // resulting resource id. The profile must be non-null here because isMasterProfile is
        // called on it.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        this.selectableBackground = typedValue.resourceId;

        this.activity = activity;
        this.listener = listener;
        this.profile = profile;
        this.categories = DrawerMenuBuilder.buildDrawerCategories(activity, profile.isMasterProfile());
    }

    /**
     * Later binds use the new profile, but the categories built in the constructor stay unchanged
     * and no rows are refreshed here.
     */
    public void setProfile(MyProfilesRespModel profile) {
        this.profile = profile;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder holder, int position) {
        DrawerMenuItemViewModel viewModel =
                new DrawerMenuItemViewModel(position, categories, listener, profile);

        holder.bind(viewModel);
    }


    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        ListItemBinding binding =
                DataBindingUtil.inflate(inflater, com.norretra.ios.R.layout.list_item, viewGroup, false);

        DrawerViewHolder holder = new DrawerViewHolder(binding);
        // Gives every new row root the resolved background, so it is applied once per created
        // holder rather than on each bind.
        holder.binding.getRoot().setBackgroundResource(selectableBackground);

        return holder;
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder {
        final ListItemBinding binding;

        public DrawerViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DrawerMenuItemViewModel viewModel) {
            binding.setItem(viewModel);
        }
    }

    /**
     * Receives the page and sub-page of the chosen drawer item.
     */
    public interface ItemSelectionListener {
        void onItemSelected(String page, String subPage);
    }
}
