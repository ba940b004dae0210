/*
 * Backs a rail header by keeping the rail, exposing visibility and enabled flags for binding, and
 * building an image adapter over the rail's items at construction. Header clicks are forwarded to
 * the supplied callback. The title falls back to a string resource chosen by the first item's type
 * when the rail has no name.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;

import java.util.List;

import app.callback.SearchListener;
import app.rails.ImageRailAdapter;
import app.rails.RailListAdapter;

public class RailHeaderViewModel extends BaseObservable {
    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isEnabled = new ObservableField<>(false);
    public final Rail rail;
    private final Context context;
    private final RailListAdapter.Callback listener;
    private int position;
    public final ImageRailAdapter itemViewModel;

    public RailHeaderViewModel(Rail rail, boolean isFrame, boolean showIcon, Long categoryId, Context context, RailListAdapter.Callback listener, SearchListener searchListener) {
        this.rail = rail;
        this.context = context;
        this.listener = listener;
        isEnabled.set(showIcon);
        isVisible.set(isFrame);

        // The adapter receives the rail's list through getItems, together with its shape flags and
        // its total narrowed to int.
        itemViewModel = new ImageRailAdapter(context, rail.getName(), getItems(), rail.getId(), categoryId, searchListener, rail.isCircular(), rail.getItemType(), rail.isLandscapeShape(), rail.isPortraitShape(), rail.isSquareShape(), (int) rail.getTotal()
        );
    }

    public void onHeaderClick() {
        listener.onAction();
    }

    public List<ListRailsModel> getItems() {
        return rail.getList();
    }

    public String getTitle() {
        // A null name requires a non-empty list, because the first item's type picks the title: 6
        // or 9 give the video string, 7 gives the audio string, and any other type returns the
        // null name.
        if (rail.getName() == null) {
            if (rail.getList().get(0).getItemType() == 6 || rail.getList().get(0).getItemType() == 9)
                return context.getString(R.string.video_channels);
            else if (rail.getList().get(0).getItemType() == 7)
                return context.getString(R.string.audio_channels);
            return rail.getName();
        } else return rail.getName();
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
