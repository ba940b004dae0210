/*
 * Hosts a ViewPager2 of concert lists behind a TabLayout inside ExploreActivity, whose bottom bar
 * it hides. onViewReady reads whether this is the concert-history view or a section view, fills
 * concerts with one ConcertModel per page, and then builds ConcertPagerAdapter over that list
 * together with the section type and concert id. Section 45 gets three tabs linked by
 * TabLayoutMediator, while section 46 and the history view get one page with the tabs hidden; any
 * other section builds no adapter.
 */
package app.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.ConcertModel;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.callback.FragmentHost;

import app.base.BaseFragment;

import java.util.ArrayList;

import app.binding.FragmentConcertViewAllBinding;

import app.rails.ConcertPagerAdapter;

import app.viewmodel3.ConcertViewAllViewModel;

import app.config.DrawerMenuBuilder;

public class ConcertViewAllFragment extends BaseFragment<ConcertViewAllViewModel, FragmentConcertViewAllBinding> {
    /**
     * One entry per pager page; cleared and refilled in onViewReady, and configureTab reads each
     * entry's type by position.
     */
    public final ArrayList<ConcertModel> concerts = new ArrayList<>();
    private boolean isConcertHistory = false;
    private long concertId;
    public ConcertPagerAdapter adapter;
    private int sectionType;
    private FragmentHost callback;

    public ConcertViewAllFragment() {
    }

    /**
     * sectionType, concertId and concerts must be final before this runs, since all three go into
     * the adapter's constructor.
     */
    private void setupAdapter() {
        adapter = new ConcertPagerAdapter(this, concerts, sectionType, concertId);
        binding.pager.setAdapter(adapter);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        String title;
        // Type 3 gets the live title, 1 the soon title, 0 the all title; any other type leaves the
        // tab text unset. For section 45, positions 0, 1, 2 hold types 0, 3, 1.
        switch (concerts.get(position).getType()) {
            case 3:
                title = getResources().getString(R.string.live_concert);
                break;
            case 1:
                title = getResources().getString(R.string.soon_concert);
                break;
            case 0:
                title = getResources().getString(R.string.all);
                break;
            default:
                return;
        }
        tab.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_concert_view_all;
    }

    @Override
    protected Class<ConcertViewAllViewModel> getViewModelClass() {
        return ConcertViewAllViewModel.class;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // callback is only set when the host is ExploreActivity; for any other host it stays null.
        if (context instanceof ExploreActivity) {
            callback = (FragmentHost) context;
        }
    }

    @Override
    protected void setupViews() {
        binding.setTabModel(viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ((ExploreActivity) callback).setBottomBarVisible(false);
        // Without arguments sectionType stays 0, so the switch below takes its default branch and
        // no adapter is built.
        if (getArguments() != null) {
            isConcertHistory = getArguments().getBoolean("INTENT_IS_CONCERT_HISTORY");
            if (!isConcertHistory) {
                this.sectionType = getArguments().getInt(DrawerMenuBuilder.railItemType);
                this.concertId = getArguments().getLong("ID");
                viewModel.setText(getArguments().getString("title"));
            } else {
                viewModel.setText(getString(R.string.concert_history));
                // History uses -1 for both section and id, and its single page is given type -1.
                sectionType = -1;
                concertId = -1;
            }
        }
        binding.pager.setOffscreenPageLimit(1);
        final Typeface boldFont = ResourcesCompat.getFont(requireContext(), R.font.din_bold);
        final Typeface regularFont = ResourcesCompat.getFont(requireContext(), R.font.din_regular);

        // Swiping is off, so pages change only through tab selection.
        binding.pager.setUserInputEnabled(false);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches the title by position: the TabLayout's first child holds one
                // LinearLayout per tab, with the TextView at index 1. Bold on select, regular on
                // unselect.
                LinearLayout linearLayout = (LinearLayout) ((ViewGroup) binding.tabs.getChildAt(0)).getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) linearLayout.getChildAt(1);
                tabTextView.setTypeface(boldFont);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) ((ViewGroup) binding.tabs.getChildAt(0)).getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) linearLayout.getChildAt(1);
                tabTextView.setTypeface(regularFont);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        concerts.clear();
        if (isConcertHistory) {
            binding.tabs.setVisibility(View.GONE);
            concerts.add(new ConcertModel("", -1, sectionType));
        } else {
            switch (sectionType) {
                case 45:
                    concerts.add(new ConcertModel(getString(R.string.all), 0, sectionType));
                    concerts.add(new ConcertModel(getString(R.string.live_concert), 3, sectionType));
                    concerts.add(new ConcertModel(getString(R.string.soon_concert), 1, sectionType));

                    // The adapter has to be set before TabLayoutMediator.attach, and the return
                    // skips the second setupAdapter call at the end.
                    setupAdapter();
                    new TabLayoutMediator(binding.tabs, binding.pager, this::configureTab).attach();

                    return;
                case 46:
                    binding.tabs.setVisibility(View.GONE);
                    concerts.add(new ConcertModel(getString(R.string.soon_concert), 0, sectionType));
                    break;

                default:
                    return;
            }
        }
        setupAdapter();
    }
}
