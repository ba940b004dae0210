/*
 * Holds bound flags and a number for a browse screen, and as a ResultListener turns a tapped item
 * into a navigation call.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.callback.ResultListener;
import app.manager.NavigationBridge;
import app.viewmodel2.ThumbnailItem;

public class BrowseViewState implements ResultListener {

    /**
     * Always 0, and it is set only by the constructor.
     */
    public final int mode;

    private boolean isPending = false;

    /**
     * Created with no value, so get() returns null until something is set.
     */
    public final ObservableField<Integer> serie = new ObservableField<>();
    public final ObservableField<Boolean> isControlsShown = new ObservableField<>(false);
    public final ObservableBoolean isVisible = new ObservableBoolean(false);

    public BrowseViewState() {
        mode = 0;
    }

    // Opens the screen that matches the item's type
    @Override
    public void onResult(ThumbnailItem item) {
        // Picks the destination from placeholderResId. Both 10 and 12 open albums, with arguments
        // 0 and 13. Any other value does nothing.
        if (item.placeholderResId == 6) {
            NavigationBridge.getInstance().openArtists();
        } else if (item.placeholderResId == 7) {
            NavigationBridge.getInstance().openTopHits();
        } else if (item.placeholderResId == 10) {
            NavigationBridge.getInstance().openAlbums(0);
        } else if (item.placeholderResId == 11) {
            NavigationBridge.getInstance().openPlaylists();
        }else if (item.placeholderResId == 2) {
            NavigationBridge.getInstance().openTentimeMusic();
        }else if (item.placeholderResId == 12) {
            NavigationBridge.getInstance().openAlbums(13);
        }
    }
}
