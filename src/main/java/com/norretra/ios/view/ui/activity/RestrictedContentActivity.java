/*
 * Lists restricted content as rails. setupRails builds the adapter around the rails list, binds it
 * to the list view and observes two view-model events: the rail list event replaces the list's
 * contents and the close event opens the view-all screen. Picking an item opens a music page or a
 * movie/series detail page, and the adapter's close callback finishes the screen. View-all is
 * launched for a result, and an OK result closes this screen as well.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Event;

import app.callback.IdCloseListener;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.RestrictedContentBinding;

import app.rails.RestrictedContentAdapter;

import app.viewmodel.RailsViewModel;

public class RestrictedContentActivity extends BaseActivity<RailsViewModel, RestrictedContentBinding> {
    public RestrictedContentAdapter railsAdapter;
    /**
     * The list handed to the adapter at construction; updateRails changes it in place and never
     * replaces the field.
     */
    private final List<ListRailsModel> rails = new ArrayList<>();
    @Override
    public int getLayoutId() {
     return R.layout.restricted_content;
    }

    @Override
    protected Class<RailsViewModel> getViewModelClass() {
        return RailsViewModel.class;
    }
    private void handleRailsEvent(Event eventWrapper) {
        if (eventWrapper.getContentIfNotHandled() != null) {
            // Unchecked cast: the payload must be a List of ListRailsModel.
            updateRails((List<ListRailsModel>) eventWrapper.peekContent());
        }
    }
    /**
     * Replaces all rows and redraws the whole list; an empty list clears the screen, a null list
     * throws in addAll, and railsAdapter must already be set by setupRails.
     */
    public void updateRails(List<ListRailsModel> movies) {

        rails.clear();
        rails.addAll(movies);
        railsAdapter.notifyDataSetChanged();

    }
    private void handleViewAllEvent(Event eventWrapper) {
        if (eventWrapper.getContentIfNotHandled() != null) {
            openViewAll();
        }
    }

    private void openSeriesDetail(long id, boolean isSerie) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ISSERIE", isSerie);
        bundle.putBoolean("isMusic", false);

        bundle.putLong("ID", id);
        // TYPE -1 here differs from the 0 used for music pages; INTENT_ACTIVITY and DEEP_LINK are
        // both set for every detail page opened from this screen.
        bundle.putInt("TYPE", -1);
        bundle.putBoolean("INTENT_ACTIVITY", true);
        bundle.putBoolean("DEEP_LINK", true);

        onNavigate(MovieSerieDetailActivity.class,false ,true ,bundle );
    }
    public void openViewAll() {
        Bundle bundle = new Bundle();
        // Passes on this screen's own RESTRICTED_TYPE extra; requireNonNull throws if the activity
        // was started without extras.
        bundle.putString("RESTRICTED_TYPE", Objects.requireNonNull(getIntent().getExtras()).getString("RESTRICTED_TYPE"));
        // Launched with request code 110; the result comes back through onActivityResultReceived.
        launchActivityForResult(ViewAllRestrictedActivity.class, false ,false, bundle, 110);

    }
    private void setupRails() {
        railsAdapter = new RestrictedContentAdapter(this, rails, viewModel.isSongsOnly, viewModel.userSessionManager.getIsLoggedIn(), new IdCloseListener() {
            @Override
            public void onIdSelected(long id) {
                Bundle bundle = new Bundle();
                bundle.putLong("ID", id);
                bundle.putInt("TYPE", 0);
                onNavigate(MusicSinglePageActivity.class,false ,true , bundle);
            }

            @Override
            public void onIdToggled(long id, boolean isSeries) {

                openSeriesDetail(id, isSeries);


            }

            @Override
            public void close() {
                finishActivity();

            }
        });
        binding.itemsList.setAdapter(railsAdapter);

        viewModel.getRailListEvent().observe(this, this::handleRailsEvent);

        viewModel.getCloseEvent().observe(this, this::handleViewAllEvent);

    }
    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        super.onActivityResultReceived(result);

        // An OK result from the view-all screen closes this screen too; any other result leaves it
        // open.
        if (result.getResultCode() == RESULT_OK) {

            finishActivity();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupRails uses binding and viewModel, so it runs only after super.onCreate.
        setupRails();
    }
}
