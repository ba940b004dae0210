/*
 * Supplies a ViewPager2 with three MainSectionFragment pages for one series, each created with its
 * section index and the stored series id.
 */
package app.rails;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.fragment.MainSectionFragment;

public class DetailPagerAdapter extends FragmentStateAdapter {
    final long seriesId;

    public DetailPagerAdapter(FragmentActivity fragmentActivity, long seriesId) {
        super(fragmentActivity);
        this.seriesId = seriesId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 1 and 2 map to their own section index, while position 0 and any other value
        // fall back to section 0.
        switch (position) {
            case 1:
                return MainSectionFragment.newInstance(1, seriesId);
            case 2:
                return MainSectionFragment.newInstance(2, seriesId);
            default:
                return MainSectionFragment.newInstance(0, seriesId);
        }
    }

    @Override
    public int getItemCount() {
        // This must agree with the cases in createFragment; a larger count would add more section
        // 0 pages.
        return 3; // Number of tabs
    }
}
