/*
 * Supplies a ViewPager2 with one ticket-details page per concert in the given list. Each page
 * fragment is created on demand by position and receives that concert's type together with the
 * mode, id and rail that all pages share.
 */
package app.rails;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norretra.ios.service.repository.model.ConcertModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.ArrayList;

import app.ui.fragment.BuyTicketDetailsFragment;

public class BuyTicketPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<ConcertModel> concerts;
    private final int mode;
    private final long id;
    private final ListRailsModel rail;

    public BuyTicketPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, ArrayList<ConcertModel> concerts, int mode, long id, ListRailsModel rail) {
        super(fm, lifecycle);
        this.concerts = concerts;
        this.mode = mode;
        this.id = id;
        this.rail = rail;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position indexes the concert list directly, so the list must not shrink below the count
        // last reported by getItemCount while the pager is shown.
        return BuyTicketDetailsFragment.newInstance(concerts.get(position).getType(), mode, id, rail);
    }

    @Override
    public int getItemCount() {
        return concerts.size();
    }
}
