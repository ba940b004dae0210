/*
 * Routes clicks on a rail button: artist items (type 12) go to NavigationBridge, and every other
 * item goes through OnRailRowClick with the source tag rail and the stored openInPlayer choice.
 */
package app.viewmodel2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.OnRailRowClick;

import app.manager.NavigationBridge;

public class RailButtonViewModel {
    private Context context;

    public ObservableField<String> text;
    public ObservableField<String> subtitle;
    public ObservableField<Boolean> isLocked;
    public ObservableField<Integer> iconResId;
    public ObservableField<Boolean> isSelected;
    public ObservableField<String> imageUrl;
    public ObservableField<String> description;
    public ObservableField<Boolean> visibility;
    public ObservableField<Integer> iconResource;
    public ObservableField<Boolean> progressing;

    private ListRailsModel model;
    private boolean openInPlayer;

    /**
     * Keeps the context, model and player flag that onClick needs later.
     */
    public RailButtonViewModel(Context context, ListRailsModel model, boolean openInPlayer) {
        this.context = context;
        this.model = model;
        this.openInPlayer = openInPlayer;
    }

    /**
     * Only the model's item type decides the route; the view argument is not read.
     */
    public void onClick(View view) {
        if (model.getItemType() == 12)
            NavigationBridge.getInstance().onClickArtist(model);
        else
            OnRailRowClick.onclick(model, openInPlayer, context, "rail");
    }
}
