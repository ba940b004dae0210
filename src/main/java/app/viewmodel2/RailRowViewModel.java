/*
 * Prepares one tile of a content rail for data binding and routes its click. The constructor picks
 * a square or portrait thumbnail and label logo by item type and derives lock, can-watch and
 * progress state from the model; for placeholders it stops early. onClick first branches on the
 * restricted flag. Restricted rows report ids to IdCloseListener, or close it and navigate. Other
 * rows send audio items to AudioPlayer, artists to NavigationBridge and the rest to
 * OnRailRowClick, and RailListProvider supplies the whole rail when an audio item is played.
 */
package app.viewmodel2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.IdCloseListener;
import app.callback.IndexPickListener;
import app.manager.NavigationBridge;
import app.analytics.AudioPlayer;

import java.util.List;
import java.util.Objects;

public class RailRowViewModel {
    private final boolean openInPlayer;
    private final Context context;
    private final ListRailsModel model;
    public final ObservableField<Integer> thumbnailResId;
    public final ObservableField<Boolean> isFocused = new ObservableField<>(false);
    public final ObservableField<Boolean> showTitle = new ObservableField<>(true);
    public final ObservableField<String> thumbnailUrl = new ObservableField<>();
    public final ObservableField<Boolean> showPlaceholder = new ObservableField<>(true);
    public final ObservableField<Boolean> isCanWatchVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isLocked = new ObservableField<>(false);
    public final ObservableField<Boolean> showProgress = new ObservableField<>(false);
    public final ObservableField<Integer> progressPercent = new ObservableField<>(0);
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> logoUrl = new ObservableField<>();
    public final ObservableField<Boolean> showLogo = new ObservableField<>(false);
    private final boolean isRedistricted;
    private final boolean isFeatured;
    private final boolean isSelectionMode;
    private final IdCloseListener idCloseListener;
    private final RailListProvider railListProvider;

    public RailRowViewModel(Context context, boolean isPlaceholder, boolean hasFocus, IndexPickListener focusCallback, ListRailsModel model, boolean openInPlayer, int progressMax, boolean isRedistricted, boolean isFeatured, boolean isSelectionMode, IdCloseListener idCloseListener, RailListProvider railListProvider) {
        this.context = context;
        this.railListProvider = railListProvider;
        this.isRedistricted = isRedistricted;
        this.isFeatured = isFeatured;
        this.isSelectionMode = isSelectionMode;
        this.idCloseListener = idCloseListener;

        // Types 6, 7 and anything above 9 use the square default_1_1 placeholder; all other types,
        // and a null model, use default_9_16. Type 10 is square, type 3 portrait.
        if (model != null &&
                (model.getItemType() > 9 || model.getItemType() == 6 || model.getItemType() == 7)) {
            thumbnailResId = new ObservableField<>(R.drawable.default_1_1);
            showPlaceholder.set(true);
        } else {
            thumbnailResId = new ObservableField<>(R.drawable.default_9_16);
            showPlaceholder.set(false);
        }

        this.model = model;
        this.openInPlayer = openInPlayer;

        if (isPlaceholder) {
            showTitle.set(false);

            // When hasFocus is false, focusCallback is called with 0 and must not be null; because
            // of the early return a placeholder never reads model, so model may be null there.
            if (!hasFocus) {
                isFocused.set(true);
                focusCallback.onIndexPicked(0);
            } else {
                isFocused.set(false);
            }
            return;
        }

        // Every non-placeholder path reads model from here on.
        LabelIndicatorsRespModel labelIndicatorsRequestModel = Helper.getLabelIndicator(model.getLabelIndicatorId());

        // Square types take the raw thumbnail and the label's square art; portrait types take the
        // default thumbnail and portrait art; without a label indicator the logo is hidden.
        if (model.getItemType() > 9 || model.getItemType() == 6 || model.getItemType() == 7) {
            thumbnailUrl.set(model.getThumbnail());
            if (labelIndicatorsRequestModel != null) {
                logoUrl.set(labelIndicatorsRequestModel.getSquareThumbnail());
                showLogo.set(true);
            } else {
                showLogo.set(false);
            }
        } else {
            if (labelIndicatorsRequestModel != null) {
                logoUrl.set(labelIndicatorsRequestModel.getPortraitThumbnail());
                showLogo.set(true);
            } else {
                showLogo.set(false);
            }
            thumbnailUrl.set(model.getDefaultThumbnail());
        }

        // Null limit flags are written back into the shared model as false, so the unboxing below
        // cannot throw.
        if (model.getHasLimitedMinutes() == null)
            model.setHasLimitedMinutes(false);
        if (model.getHasLimitedEpisodes() == null)
            model.setHasLimitedEpisodes(false);

        // A limited item the user cannot watch is locked; otherwise the can-watch badge shows
        // whenever getCanWatch is false, so this code never sets both.
        if (((model.getHasLimitedEpisodes() && !model.getCanWatch()) || (model.getHasLimitedMinutes() && !model.getCanWatch()))) {
            isLocked.set(true);
        } else {
            isCanWatchVisible.set(!model.getCanWatch());
        }

        description.set(model.getDescription());

        // Integer arithmetic truncates: elapsed 30 of duration 120 with progressMax 100 gives 25.
        // Elapsed time with a zero duration shows the bar at 0.
        if (model.getElapsedTime() > 0) {
            showProgress.set(true);
            if (model.getDuration() > 0)
                progressPercent.set((model.getElapsedTime() * progressMax) / model.getDuration());
        }

    }

    public void onClick(View view) {
        // Restricted rows outside selection mode: featured rows report the id, type 1 and type 2
        // rows toggle it with false and true, and other types do nothing.
        if (isRedistricted) {
            if (!isSelectionMode) {
                if (isFeatured) {
                    Objects.requireNonNull(idCloseListener).onIdSelected(model.getId());
                } else {
                    if (model.getItemType() == 1)
                        Objects.requireNonNull(idCloseListener).onIdToggled(model.getId(), false);
                    else if (model.getItemType() == 2)
                        Objects.requireNonNull(idCloseListener).onIdToggled(model.getId(), true);
                }
            } else {
                // In selection mode the listener is closed before navigating. Featured rows reset
                // the subscribed and expired flags, call setOfflineState with the item id, and
                // pass the first singer's id to setStartTime and openAlbum, so getSingersList must
                // be non-empty.
                if (isFeatured) {
                    idCloseListener.close();
                    NavigationBridge.getInstance().setSubscribed(false);
                    NavigationBridge.getInstance().setExpired(false);
                    NavigationBridge.getInstance().setOfflineState(true, model.getId());
                    NavigationBridge.getInstance().setStartTime(model.getSingersList().get(0).getId());

                    NavigationBridge.getInstance().openAlbum(false, model.getSingersList().get(0).getId(), false, false, "");
                } else {
                    idCloseListener.close();
                    OnRailRowClick.onclick(model, false, context, "redistricted_content");
                }
            }
        } else {

            // Types 10 and 23 first copy the provider's current rail into the player's backup
            // list, so railListProvider must be set for them.
            if (model.getItemType() == 10 || model.getItemType() == 23) {
                AudioPlayer.getInstance().setBackupList(railListProvider.getRails());
            }


            // Type 23 plays in place, with offline and live mode switched off, only when
            // checkCanListen allows; no navigation follows.
            if (model.getItemType() == 23) {
                AudioPlayer.getInstance().setPlaylistTitle(model.getName());
                AudioPlayer.getInstance().setOffline(false);
                AudioPlayer.getInstance().setLiveMode(false);
                if (AudioPlayer.getInstance().checkCanListen(model)) {
                    AudioPlayer.getInstance().playModel(model, false);
                }
            } else if (model.getItemType() == 12)
            {
                NavigationBridge.getInstance().onClickArtist(model);
            } else
                OnRailRowClick.onclick(model, openInPlayer, context, "rail");
        }

    }

    public interface RailListProvider {
        List<ListRailsModel> getRails();
    }

}
