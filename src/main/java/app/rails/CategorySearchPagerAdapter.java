/*
 * Supplies one search-results fragment per category tab and picks the numeric tab kind handed to
 * each fragment from its position and a global compact-tabs flag. The current query string is
 * passed to each fragment at the moment it is created.
 */
package app.rails;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norretra.ios.service.repository.model.CategorySearchModel;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import java.util.ArrayList;

import app.ui.fragment.SearchTabDetailsFragment;

public class CategorySearchPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<CategorySearchModel> categories;
    /**
     * Read only in createFragment, so setQuery affects pages created afterwards and not ones
     * already built.
     */
    private String query = "";

    public CategorySearchPagerAdapter(Fragment fm, ArrayList<CategorySearchModel> categories) {
        super(fm);
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // The page count comes from the category list, not from this mapping: with the compact
        // flag set and five categories, positions 1 and 2 get kinds 23 and 20 while positions 0, 3
        // and 4 all get kind 0.
        if (LauncherActivity.compactSearchTabs) {
            switch (position) {
                case 1:
                    return SearchTabDetailsFragment.newInstance(23, query);
                case 2:
                    return SearchTabDetailsFragment.newInstance(20, query);
                default:
                    return SearchTabDetailsFragment.newInstance(0, query);
            }
        } else {
            // Position 0 and any position beyond 4 fall to the default kind.
            switch (position) {
                case 1:
                    return SearchTabDetailsFragment.newInstance(5, query);
                case 2:
                    return SearchTabDetailsFragment.newInstance(20, query);
                case 3:
                    return SearchTabDetailsFragment.newInstance(3, query);
                case 4:
                    return SearchTabDetailsFragment.newInstance(23, query);
                default:
                    return SearchTabDetailsFragment.newInstance(0, query);
            }
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
