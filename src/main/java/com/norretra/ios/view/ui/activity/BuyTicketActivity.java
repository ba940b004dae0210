/*
 * Hosts a ticket purchase screen in a ViewPager2 tied to a TabLayout, with one page for buying for
 * oneself and one for a friend. setupTabs reads the rail item type, concert id and concert from
 * the intent extras and builds the concertModels list. It then creates the pager adapter and
 * attaches the tab mediator, which labels each tab through configureTab. When the concert already
 * has a ticket, only the friend page is built and the tabs are hidden. An OK result from a
 * launched screen is passed on and closes this one.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.ConcertModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;
import app.binding.ActivityBuyTicketBinding;
import app.config.DrawerMenuBuilder;
import app.rails.BuyTicketPagerAdapter;
import app.viewmodel.DialogViewModel;

import java.util.ArrayList;

public class BuyTicketActivity extends BaseActivity<DialogViewModel, ActivityBuyTicketBinding> {
    /**
     * One entry per page; its type, 1 for myself or 2 for a friend, picks the tab label.
     */
    public final ArrayList<ConcertModel> concertModels = new ArrayList<>();
    private int railItemType;
    private long concertId;
    public BuyTicketPagerAdapter concertPagerAdapter;
    private ListRailsModel concert;
    private void setupAdapter() {
        // Gets the same list instance, so the pages follow the entries added in setupTabs.
        concertPagerAdapter = new BuyTicketPagerAdapter(getSupportFragmentManager(), getLifecycle(), concertModels, railItemType, concertId,concert);
        binding.pager.setAdapter(concertPagerAdapter);
    }

    private void configureTab(TabLayout.Tab tab, int i) {
        // Types other than 1 and 2 leave the tab text unset.
        switch (concertModels.get(i).getType()) {
            case 1:
                tab.setText(getResources().getString(R.string.for_myself));
                break;
            case 2:
                tab.setText(getResources().getString(R.string.for_my_friend));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_ticket;
    }

    @Override
    protected Class<DialogViewModel> getViewModelClass() {
        return DialogViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is forwarded, so a purchase finished on a later screen also closes this
        // one for its caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishWithOk();
        }
    }

    private void setupTabs() {
        if (getIntentExtras() != null) {
            railItemType = getIntentExtras().getInt(DrawerMenuBuilder.railItemType);
            concertId = getIntentExtras().getLong("ID");
            concert = (ListRailsModel)getIntentExtras().getSerializable("INTENT_CONCERT");
        }


        // Swiping is turned off below, so pages change only by tapping tabs.
        binding.pager.setOffscreenPageLimit(1);
        Typeface boldFont = ResourcesCompat.getFont(this, R.font.din_bold);
        Typeface regularFont = ResourcesCompat.getFont(this, R.font.din_regular);
        binding.pager.setUserInputEnabled(false);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into the tab strip: child 0 of the TabLayout holds the tab views, and
                // child 1 of a tab view is cast to its label, whose font marks the selection.
                LinearLayout linearLayout = (LinearLayout) ((ViewGroup) binding.tabs.getChildAt(0)).getChildAt(tab.getPosition());
                View child = linearLayout.getChildAt(1);
                ((TextView) child).setTypeface(boldFont);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) ((ViewGroup) binding.tabs.getChildAt(0)).getChildAt(tab.getPosition());
                View child = linearLayout.getChildAt(1);
                ((TextView) child).setTypeface(regularFont);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // concert comes from the extras. hasTicket true yields the list [friend] with one page and
        // no tabs; false yields [myself, friend].
        if (concert.getHasTicket()){
            binding.tabs.setVisibility(View.GONE);
            binding.titleText.setText(R.string.buy_ticket_friend_title);
        }

        if (!concert.getHasTicket()) {
            concertModels.add(new ConcertModel(getString(R.string.for_myself), 1, railItemType));
        }
        concertModels.add(new ConcertModel(getString(R.string.for_my_friend), 2, railItemType));
        // The list must be filled before the adapter and mediator are built, because the mediator
        // creates one tab per page and configureTab indexes the list by position.
        setupAdapter();
        new TabLayoutMediator(binding.tabs, binding.pager, this::configureTab).attach();
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTabs();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "buy a ticket");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
