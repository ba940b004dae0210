/*
 * Holds the current track's details in static fields shared across callers and turns them into
 * media-session metadata. updateMetadata copies values from a PlayerState and stores one metadata
 * entry under the id "101". getMediaItems and getCurrentMetadata read that map, so before the
 * first update the list is empty and the metadata carries only the album art key. albumArt is
 * never set in this class; getCurrentMetadata attaches whatever bitmap it holds at call time.
 */
package app.media;

import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.playback.PlayerState;

public class NowPlaying {

    public static String albumArtUri = "";
    public static String artist = "";
    public static long duration = 0;
    public static String title = "";
    public static Bitmap albumArt = null;

    /**
     * Keyed by media id; every update uses "101", so the map holds at most one entry, and each
     * update replaces it.
     */
    private static final TreeMap<String, MediaMetadataCompat> metadataMap = new TreeMap<>();


    public static void updateMetadata(PlayerState playerState) {

        artist = "";
        // The artist is filled only for player types 2 and 5; for any other type it stays empty.
        if (playerState.getType() == 2 || playerState.getType() == 5) {
            artist = playerState.getPlaybackState().getSingers();
        }
        duration = playerState.getPlaybackState().getDuration();
        albumArtUri = playerState.getPlaybackState().getThumbnail();
        title = playerState.getPlaybackState().getTitle();

        // The metadata duration is fixed at -1; the value read from the playback state is kept
        // only in the static duration field.
        metadataMap.put("101",
                new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "101")
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1)
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, playerState.getPlaybackState().getThumbnail())
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, playerState.getPlaybackState().getThumbnail())
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                        .build()
        );

    }

    public static List<MediaBrowserCompat.MediaItem> getMediaItems() {
        List<MediaBrowserCompat.MediaItem> result = new ArrayList<>();
        // TreeMap values come in key order; with a single key this yields at most one playable
        // item.
        for (MediaMetadataCompat metadata : metadataMap.values()) {
            result.add(
                    new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return result;
    }

    public static MediaMetadataCompat getCurrentMetadata() {

        MediaMetadataCompat source = metadataMap.get("101");
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // updateMetadata never stores album or genre, so getString returns null for those two keys
        // and they are copied as null.
        for (String key: new String[]{
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                MediaMetadataCompat.METADATA_KEY_GENRE,
                MediaMetadataCompat.METADATA_KEY_TITLE}) {
            if (source != null) {
                builder.putString(key, source.getString(key));
            }
        }
        if (source != null) {
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, source.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        }
        // The bitmap is added even when no entry exists, so a null source still produces metadata
        // that holds only the album art.
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);

        return builder.build();
    }


}
