/*
 * Creates one ConcertRailFragment per page, sharing categoryId and id across all pages. The page
 * count follows the concerts list size, but the fragment's type is chosen by position alone.
 */
package app.rails;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norretra.ios.service.repository.model.ConcertModel;

import java.util.ArrayList;

import app.ui.fragment.ConcertRailFragment;

public class ConcertPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<ConcertModel> concerts;
    private final int categoryId;
    private final long id;

    public ConcertPagerAdapter(Fragment fragment, ArrayList<ConcertModel> data, int categoryId, long id) {
        super(fragment);
        this.concerts = data;
        this.categoryId = categoryId;
        this.id = id;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 maps to type 3, position 2 to type 1, and 0 or any position above 2 to type
        // 0.
        switch (position) {
            case 1:
                return ConcertRailFragment.newInstance(3, categoryId, this.id);
            case 2:
                return ConcertRailFragment.newInstance(1, categoryId, this.id);
            default:
                return ConcertRailFragment.newInstance(0, categoryId, this.id);
        }
    }

    @Override
    public int getItemCount() {
        return concerts.size();
    }
}
