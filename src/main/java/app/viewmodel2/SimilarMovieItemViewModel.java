/*
 * Builds the state of one related-content tile from a list and a position: thumbnail, optional
 * label image, and whether the tile shows as locked or enabled. A click notifies the optional
 * StartListener first, then passes the rail to OnRailRowClick with the "related_content" source.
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

import app.callback.StartListener;

import java.util.List;

public class SimilarMovieItemViewModel {
    public final ObservableField<String> thumbnail;
    public final ObservableField<Integer> placeholderRes;
    public  ObservableField<Boolean> isHighlighted = new ObservableField<>(false);
    public final ObservableField<Boolean> isEnabled;
    public final ObservableField<Boolean> isLocked;
    private final ListRailsModel rail;
    private final Context context;
    public final ObservableField<Boolean> hasLabel;
    public final ObservableField<String> labelThumbnail;
    private final StartListener listener;

    public SimilarMovieItemViewModel(List<ListRailsModel> rails, int position, Context context, StartListener listener) {
        this.placeholderRes = new ObservableField<>(R.drawable.default_16_9);
        this.isEnabled = new ObservableField<>(false);
        this.isLocked = new ObservableField<>(false);
        this.thumbnail = new ObservableField<>();
        this.hasLabel = new ObservableField<>(false);
        this.labelThumbnail = new ObservableField<>();
        this.context = context;
        rail = rails.get(position);
        this.listener = listener;     

        // The placeholder ends up as the 9:16 drawable; this overrides the 16:9 value set when the
        // field was created.
        placeholderRes.set(R.drawable.default_9_16);
        thumbnail.set(Helper.getImageWithSid(rails.get(position).getDefaultThumbnail(), context, 0));
        LabelIndicatorsRespModel labelIndicator = Helper.getLabelIndicator(rails.get(position).
                getLabelIndicatorId());
        
        // hasLabel is true only when a label indicator exists for the rail's id, and then the
        // portrait label image is shown.
        if (labelIndicator != null) {
            hasLabel.set(true);
            labelThumbnail.set(labelIndicator.getPortraitThumbnail());
        } else {
            hasLabel.set(false);
        }

        // Missing limit flags are written back as false on the rail itself, which the list still
        // shares, so the unboxing in the next check cannot hit null.
        if (rails.get(position).getHasLimitedMinutes() == null) rails.get(position).setHasLimitedMinutes(false);
        if (rails.get(position).getHasLimitedEpisodes() == null) rails.get(position).setHasLimitedEpisodes(false);
        // The tile is restricted when either the episode limit or the minute limit is set and the
        // user cannot watch.
        boolean isRestricted = ((rails.get(position).getHasLimitedEpisodes() && !rails.get(position).getCanWatch()) ||
                (rails.get(position).getHasLimitedMinutes() && !rails.get(position).getCanWatch()));
        if (isRestricted) {
            isLocked.set(true);
        } else {
            // When it is not restricted, isEnabled marks items the user cannot watch that have no
            // limit; a watchable item leaves both flags false.
            isEnabled.set(!rails.get(position).getCanWatch());
        }
    }

    /**
     * The StartListener is optional and, when present, is called before navigation starts.
     */
    public void onClick(View view) {
        if (listener != null) {
            listener.onStart();
        }
        OnRailRowClick.onclick(rail, false, context, "related_content");
    }
}
