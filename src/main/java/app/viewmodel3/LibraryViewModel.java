/*
 * Publishes what the shared AudioPlayer currently holds to the UI, either its queue as rails or
 * its filtered playlist items, through the title and itemCount observable fields and two lazily
 * created LiveData objects. onStart must run before either getter, because it creates title and
 * itemCount and each loader writes to them. Each getter reloads from the player on every call, so
 * calling it again republishes the player's current state.
 */
package app.viewmodel3;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.analytics.AudioPlayer;
import app.base.BaseViewModel;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;

import java.util.ArrayList;
import java.util.List;

public class LibraryViewModel extends BaseViewModel {
    public ObservableField<String> title;
    public ObservableField<Long> itemCount;
    /**
     * Set from the first queued rail's item type by loadRails, or to 7 by loadItems; an empty
     * queue leaves the previous value in place.
     */
    public int itemType;
    private MutableLiveData<List<ListRailsModel>> railsData;
    private MutableLiveData<List<AdvertisementConfig>> itemsData;

    public LibraryViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    private void loadRails() {
        List<ListRailsModel> items = AudioPlayer.getInstance().getQueue();
        // A null queue is shown as an empty list, so itemCount becomes 0 and observers still
        // receive a value.
        if (items == null) {
            items = new ArrayList<>();
        } else if (!items.isEmpty()) {
            this.itemType = items.get(0).getItemType();
        }
        this.title.set(AudioPlayer.getInstance().getPlaylistTitle());
        this.itemCount.set((long) items.size());
        this.railsData.setValue(items);
    }

    private void loadItems() {
        List<AdvertisementConfig> items = filterNonEmpty(AudioPlayer.getInstance().getPlaylistItems());
        this.itemType = 7;
        this.title.set(AudioPlayer.getInstance().getCurrentModel().getName());
        this.itemCount.set((long) items.size());
        this.itemsData.setValue(items);
    }

    private void loadTitle() {
        this.title.set(AudioPlayer.getInstance().getPlaylistTitle());
    }

    /**
     * Keeps only items whose start time is non-zero, in their original order; start times 0, 30
     * and 45 give two items and an itemCount of 2.
     */
    private List<AdvertisementConfig> filterNonEmpty(List<AdvertisementConfig> playlistItems) {
        List<AdvertisementConfig> items = new ArrayList<>();
        for (int i = 0; i < playlistItems.size(); i++) {
            if (playlistItems.get(i).getStartTime() != 0) {
                items.add(playlistItems.get(i));
            }
        }
        return items;
    }

    public void enableCellularData() {
        NavigationBridge.getInstance().openCurrentPlaylistSection(true);
    }

    public LiveData<List<ListRailsModel>> getRailsData() {
        // The LiveData is created once and kept, so observers attached earlier keep receiving
        // later reloads.
        if (this.railsData == null) {
            this.railsData = new MutableLiveData<>();
        }

        loadRails();
        return this.railsData;
    }

    public LiveData<List<AdvertisementConfig>> getItemsData() {
        if (this.itemsData == null) {
            this.itemsData = new MutableLiveData<>();
        }

        loadItems();
        return this.itemsData;
    }

    @Override
    public void onStart() {
        this.title = new ObservableField<>("");
        this.itemCount = new ObservableField<>(0L);
        loadTitle();
    }
}
