/*
 * Drives one card in a rail of albums or artists, which is either a real item or a placeholder.
 * The constructor sets the loading, visibility and selection flags from the placeholder and focus
 * arguments. For real items it also fills the title, count, singers and thumbnail from rails at
 * railIndex. A click goes to the completion listener when one is set, and otherwise opens the
 * item.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.CompletionListener;
import app.callback.IndexPickListener;

import java.util.List;

public class RailCardViewModel {
    private CompletionListener completionListener;
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isFirstItem = new ObservableField<>(false);
    public final ObservableField<Boolean> isLastItem = new ObservableField<>(false);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isSelected = new ObservableField<>(false);
    public ObservableField<Integer> placeholderResId = new ObservableField<>(R.drawable.default_1_1);
    public final ObservableField<String> thumbnailUrl = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> subtitleText = new ObservableField<>("");
    public final ObservableField<Long> totalCount = new ObservableField<>(0L);

    // The same state under the names the album/artist card's layout reads it by.
    public final ObservableField<String> title = titleText;
    public final ObservableField<String> detail = subtitleText;
    public final ObservableField<String> imageUrl = thumbnailUrl;
    public final ObservableField<Long> songCount = totalCount;
    public final ObservableField<Boolean> showGif = isLoading;
    public final ObservableField<Boolean> showContent = isVisible;
    public final ObservableField<Boolean> clickable = isSelected;
    public final ObservableField<Boolean> showMessage = isFirstItem;
    public final ObservableField<Boolean> showOverlay = isLastItem;
    public final ObservableField<Integer> iconRes = placeholderResId;
    private final List<ListRailsModel> rails;
    private final int railIndex;
    private final Context context;
    private final boolean isPlaceholder;
    private final String source;
    private final long railId = 0;

    /**
     * pickListener may be null; railIndex is read only for real items and must be a valid index
     * whenever rails is non-empty.
     */
    public RailCardViewModel(IndexPickListener pickListener, Context context, int railIndex, List<ListRailsModel> rails, boolean isFocused, boolean isPlaceholder, String source) {
        this.isPlaceholder = isPlaceholder;
        this.railIndex = railIndex;
        this.context = context;
        this.rails = rails;
        this.source = source;
        if (isPlaceholder) {
            isLastItem.set(false);
            // An unfocused placeholder shows loading and reports index 0 to pickListener; a
            // focused one does not.
            if (!isFocused) {
                isLoading.set(true);
                if (pickListener != null) {
                    pickListener.onIndexPicked(0);
                }
            } else {
                isLoading.set(false);
            }

            // A placeholder whose railIndex equals rails.size(), one past the last item, becomes
            // the message state: 3 rails with index 3 give showMessage true and showContent false.
            if (rails.size() == railIndex) {
                isLoading.set(false);
                isLastItem.set(false);
                isFirstItem.set(true);
                isVisible.set(false);
            }
        } else {
            // A real item always sets showOverlay, and sets clickable only once data is present;
            // an empty rails list leaves the text fields at their defaults.
            isLastItem.set(true);
            if (rails.size() > 0) {
                titleText.set(rails.get(railIndex).getName());
                totalCount.set(rails.get(railIndex).getTotal());
                if (rails.get(railIndex).getSingers() != null)
                    subtitleText.set(rails.get(railIndex).getSingers());
                isSelected.set(true);
                thumbnailUrl.set(Helper.getImageWithSid(rails.get(railIndex).getThumbnail(), context, 0));
            }
        }
    }


    /**
     * The completion listener takes priority; a placeholder with no listener does nothing on
     * click.
     */
    public void onClick() {
        if (completionListener != null) {
            completionListener.onFinished();
        } else if (!isPlaceholder) {
            OnRailRowClick.onclick(rails.get(railIndex), false, context, source);
        }
    }

    public void setRailListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }


}
