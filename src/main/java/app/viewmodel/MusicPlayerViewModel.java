/*
 * Turns audio player callbacks into LiveData events. The constructor registers this view model
 * with the AudioPlayer singleton, and onCleared unregisters it. Every callback wraps its arguments
 * in a MusicEvent with its own integer code, 0 through 14 in declaration order, and sends it on
 * the single playerEvents stream. Observers therefore tell the callbacks apart by that code.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norretra.ios.musicPlayer.service.OnPlayerEventListener;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.MusicEvent;

import app.analytics.AudioPlayer;

import java.util.List;

public class MusicPlayerViewModel extends ViewModel implements OnPlayerEventListener {
    /**
     * Every callback except haveVideo uses setValue, which must be called on the main thread.
     */
    private final MutableLiveData<Event<MusicEvent>> playerEvents = new MutableLiveData<>();

    public LiveData<Event<MusicEvent>> getPlayerEvents() {
        return playerEvents;
    }

    public MusicPlayerViewModel() {
        // Registration happens once per instance; until onCleared removes it, the singleton holds
        // a reference to this view model.
        AudioPlayer.getInstance().addListener(this);
    }

    @Override
    public void onChange(ListRailsModel data) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(0, data)));
    }

    @Override
    public void onMaxDurationSet(int duration) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(1, duration)));
    }

    @Override
    public void onPlayerStart() {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(2)));
    }

    @Override
    public void onPlayerPause() {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(3)));
    }

    @Override
    public void OnPlayerClose() {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(4)));
    }

    @Override
    public void onPublish(ListRailsModel data, int percent) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(5, data, percent)));
    }

    @Override
    public void onBufferingUpdate(int percent) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(6, percent)));
    }

    @Override
    public void onSingleModeFinish() {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(7)));
    }

    @Override
    public void onStateChanged() {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(8)));
    }

    @Override
    public int getBufferPercentage() {
        // Called as a query, yet it also emits code 9 and always reports 0 percent.
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(9)));
        return 0;
    }

    @Override
    public void haveVideo(ListRailsModel data, boolean hasVideo) {
        // postValue can be called from any thread, but it delivers the event later on the main
        // thread, and a newer value posted before then replaces this one.
        playerEvents.postValue(new Event<MusicEvent>(new MusicEvent(10, data, hasVideo)));
    }

    @Override
    public void canNotListen(ListRailsModel data) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(11, data)));
    }

    @Override
    public void isMusicOffline(boolean isOffline) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(12, isOffline)));
    }

    @Override
    public void refreshCurrentPlaylist(List<ListRailsModel> musicInfos, int musicPosition) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(13, musicInfos, musicPosition)));
    }

    @Override
    public void updateButtonVisibility(boolean newStatus) {
        playerEvents.setValue(new Event<MusicEvent>(new MusicEvent(14, newStatus)));
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Removal comes after super.onCleared, so the player can still call in until this line
        // runs.
        AudioPlayer.getInstance().removeListener(this);
    }
}
