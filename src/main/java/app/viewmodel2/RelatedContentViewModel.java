/*
 * Backs one related-content tile: it starts with the portrait placeholder and sets the lock or
 * can-watch badge from the model's limit flags. A click notifies an optional StartListener and
 * then opens the item with the source tag related_content.
 */
package app.viewmodel2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.StartListener;

public class RelatedContentViewModel {
    private StartListener startListener;

    private final ListRailsModel model;
    public final ObservableInt placeholderResId;
    public final ObservableField<Boolean> isCanWatchVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isLocked = new ObservableField<>(false);
    private final Context context;
    public final ObservableField<String> title = new ObservableField<>();

    public RelatedContentViewModel(Context context, int imageSize, Double scale, ListRailsModel model, StartListener startListener) {
        this.placeholderResId = new ObservableInt(0);
        this.context = context;
        this.model = model;
        this.placeholderResId.set(R.drawable.default_9_16);
        this.startListener = startListener;
        title.set(model.getDefaultThumbnail());

        // Null limit flags are stored back into the model as false before they are unboxed; a
        // locked tile never shows the can-watch badge.
        if (model.getHasLimitedMinutes() == null)
            model.setHasLimitedMinutes(false);
        if (model.getHasLimitedEpisodes() == null)
            model.setHasLimitedEpisodes(false);

        if (((model.getHasLimitedEpisodes() && !model.getCanWatch()) || (model.getHasLimitedMinutes() && !model.getCanWatch()))) {
            isLocked.set(true);
        } else {
            isCanWatchVisible.set(!model.getCanWatch());
        }

    }

    /**
     * The listener runs first, and navigation follows whether or not a listener is set.
     */
    public void onClick(View view) {
        if (startListener != null) {
            startListener.onStart();
        }

        OnRailRowClick.onclick(model, false, context, "related_content");

    }
}
