package app.analytics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import app.model.AdvertisementConfig;

/**
 * Tells the rest of the app and the device about the music player's state: each event goes out as
 * a broadcast named by its action, carrying what plays (id, title, artist, album), whether it
 * plays, its position and duration in ms, and its place in the queue. reportState and reportStop
 * send the last event again, reportStop as not playing.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Context context;
    private String lastAction;
    private Bundle lastExtras;

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void init(Service service) {
        context = service.getApplicationContext();
    }

    public void logMusicEvent(String action, ListRailsModel track, boolean playing, long position, long duration, int index, int size) {
        Bundle extras = new Bundle();
        if (track != null) {
            extras.putLong("id", track.getId());
            extras.putString("track", track.getName());
            extras.putString("artist", track.getSingers());
            extras.putString("album", track.getAlbumName());
        }
        send(action, extras, playing, position, duration, index, size);
    }

    public void logProgramEvent(String action, AdvertisementConfig program, boolean playing, long position, int index, int size, long duration) {
        Bundle extras = new Bundle();
        if (program != null) {
            extras.putLong("id", program.getStartTime());
            extras.putString("track", program.getTitle());
            extras.putString("artist", program.getSubtitle());
        }
        send(action, extras, playing, position, duration, index, size);
    }

    public void reportState() {
        if (lastAction != null) post(lastAction, new Bundle(lastExtras));
    }

    public void reportStop() {
        if (lastAction == null) return;
        Bundle extras = new Bundle(lastExtras);
        extras.putBoolean("playing", false);
        post(lastAction, extras);
    }

    private void send(String action, Bundle extras, boolean playing, long position, long duration, int index, int size) {
        extras.putBoolean("playing", playing);
        extras.putLong("position", position);
        extras.putLong("duration", duration);
        extras.putInt("index", index);
        extras.putInt("size", size);
        lastAction = action;
        lastExtras = extras;
        post(action, extras);
    }

    private void post(String action, Bundle extras) {
        if (context == null) return;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }
}
