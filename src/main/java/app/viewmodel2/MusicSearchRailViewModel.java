/*
 * Keeps one search-result rail's items split into a visible list and a pending list, and reveals
 * the pending items three at a time. The constructor copies the rail's items into pendingItems,
 * moves the first batch into visibleItems, and builds three adapters on that same visibleItems
 * list. onClickViewMore moves the next batch and notifies only the adapter that matches the rail's
 * item type, while hasItems tracks whether anything is left to reveal. Player events from the
 * activity-scoped MusicPlayerViewModel are passed to primaryAdapter while the owning fragment
 * observes them.
 */
package app.viewmodel2;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.MusicEvent;

import app.callback.CountListener;
import app.callback.OpenPlaylistListener;
import app.callback.RailsListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.rails.SearchMusicAdapter;
import app.rails.SearchResultAdapter;
import app.rails.SearchResultsAdapter;

import app.ui.fragment.SearchTabDetailsFragment;

import app.viewmodel.MusicPlayerViewModel;

public class MusicSearchRailViewModel extends BaseObservable {

    /**
     * Changed only by updateHasItems, which makes it true while pendingItems is non-empty.
     */
    public final ObservableField<Boolean> hasItems = new ObservableField<>(false);
    public final ObservableField<Boolean> expanded = new ObservableField<>(false);
    public final int columns;
    public final boolean isMusic;
    public final Rail rail;
    public final boolean showTitle;
    public final SearchMusicAdapter primaryAdapter;
    public final SearchResultsAdapter secondaryAdapter;
    public final SearchResultAdapter defaultAdapter;
    /**
     * The list the adapters are built on; this class only appends to it and never removes from it.
     */
    final List<ListRailsModel> visibleItems;
    /**
     * Items not yet shown; they are taken from the front in batches of three.
     */
    final List<ListRailsModel> pendingItems;
    private final Context context;
    private final CountListener navigator;
    private final SearchTabDetailsFragment owner;
    private int position;

    public MusicSearchRailViewModel(Rail rail, boolean isExpanded, Context context, boolean showTitle, boolean isMusic, int columns, OpenPlaylistListener openPlaylistListener, CountListener listener, RailsListener railsListener, SearchTabDetailsFragment owner) {
        this.rail = rail;
        this.context = context;
        this.navigator = listener;
        this.columns = columns;
        this.showTitle = showTitle;
        this.isMusic = isMusic;
        this.owner = owner;

        visibleItems = new ArrayList<>();
        pendingItems = new ArrayList<>();

        expanded.set(isExpanded);

        pendingItems.addAll(rail.getList());


        // Example: a rail of 7 items leaves 3 visible and 4 pending. A rail of 3 or fewer is
        // copied whole into visibleItems, pendingItems keeps its own copy, and hasItems stays at
        // its initial false because updateHasItems is not called on this path.
        if (this.pendingItems.size()>3){
            this.visibleItems.addAll(takeInitialItems());
        } else {
            this.visibleItems.addAll(this.pendingItems);
        }

        primaryAdapter = new SearchMusicAdapter(visibleItems, context, railsListener);
        secondaryAdapter = new SearchResultsAdapter(context, visibleItems, null);
        defaultAdapter = new SearchResultAdapter(visibleItems, context, openPlaylistListener);

        observeEvents();
    }

    private void updateHasItems() {
        if (this.pendingItems.size()>0){
            this.hasItems.set(true);
        } else {
            this.hasItems.set(false);
        }
    }

    // Moves the first three pending items out so they are shown right away
    private Collection<? extends ListRailsModel> takeInitialItems() {
        // Callers reach this only with more than three pending, so the three remove(0) calls never
        // run out and at least one item stays behind, which leaves hasItems true.
        List<ListRailsModel> list = new ArrayList<>();
        for(int i = 0; i<3; i++){
            list.add(this.pendingItems.remove(0));
        }
        updateHasItems();
        return list;
    }

    private void onMusicEvent(Event<MusicEvent> musicEvent) {

        primaryAdapter.onMusicEvent(musicEvent.peekContent());

    }

    private void observeEvents() {
        // requireActivity needs owner to be attached. Asking the activity for the view model
        // shares its MusicPlayerViewModel instance with anything else that asks the same activity,
        // while passing owner ties the observation to the fragment.
        new ViewModelProvider(owner.requireActivity())
                .get(MusicPlayerViewModel.class)
                .getPlayerEvents()
                .observe(owner, this::onMusicEvent);

    }

    public void onNavigateClick(View view) {
        // The view argument is ignored, and each click reports the fixed count 20 to the
        // navigator.
        navigator.onCountChanged(20);
    }

    public String getTitle(){
        // Picks a string resource by the rail's item type; isMusic only changes the wording for
        // types 10 and 20, and any type not listed falls back to the rail's own name.
        if (!isMusic) {
            if (rail.getItemType() == 10) {
                return context.getString(R.string.music_search_fragment);
            } else if (rail.getItemType() == 20){
                return context.getString(R.string.music_search);
            }else if (rail.getItemType() == 12){
                return context.getString(R.string.singers);
            }else if (rail.getItemType() == 11){
                return context.getString(R.string.albums);
            }else if (rail.getItemType() == 13){
                return context.getString(R.string.tentime_playlists);
            }else if (rail.getItemType() == 21){
                return context.getString(R.string.playlists);
            }else {
                return rail.getName();
            }
        } else {
            if (rail.getItemType() == 10) {
                return context.getString(R.string.songs);
            }else if (rail.getItemType() == 20){
                return context.getString(R.string.recommended_music);
            }else if (rail.getItemType() == 12){
                return context.getString(R.string.singers);
            }else if (rail.getItemType() == 11){
                return context.getString(R.string.albums);
            }else if (rail.getItemType() == 13){
                return context.getString(R.string.tentime_playlists);
            }else if (rail.getItemType() == 21){
                return context.getString(R.string.playlists);
            } else {
                return rail.getName();
            }
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onClickViewMore(View view) {

        // Computed before anything moves. For example, with 3 visible items the insertion is
        // notified from position 3.
        int startPosition = visibleItems.size();
        // With more than three pending, exactly three move and the rest wait; e.g. 4 pending with
        // 3 visible puts items at positions 3 to 5 and leaves 1 for the next click.
        if (pendingItems.size()>3){
            for(int i = 0; i<3; i++){
                visibleItems.add(pendingItems.remove(0));
            }

            // Types 20 and 10 notify primaryAdapter, 11 and 12 notify secondaryAdapter, and every
            // other type notifies defaultAdapter, the same split as in the branch below.
            if (rail.getItemType() == 20 || rail.getItemType() == 10) {
                primaryAdapter.notifyItemRangeInserted(startPosition, 3);
            } else if (rail.getItemType() == 11 || rail.getItemType() == 12) {
                secondaryAdapter.notifyItemRangeInserted(startPosition, 3);
            } else  {
                defaultAdapter.notifyItemRangeInserted(startPosition, 3);
            }

        } else {
            // Three or fewer remain, so all of them move at once. The count is read from
            // pendingItems before clear() runs, which is why clearing comes last. Continuing the
            // example, the one remaining item is inserted at position 6 and hasItems then turns
            // false.
            visibleItems.addAll(pendingItems);

            if (rail.getItemType() == 20 || rail.getItemType() == 10) {
                primaryAdapter.notifyItemRangeInserted(startPosition, pendingItems.size());
            } else if (rail.getItemType() == 11 || rail.getItemType() == 12) {
                secondaryAdapter.notifyItemRangeInserted(startPosition, pendingItems.size());
            } else  {
                defaultAdapter.notifyItemRangeInserted(startPosition, pendingItems.size());
            }

            pendingItems.clear();
        }
        updateHasItems();

    }
}
