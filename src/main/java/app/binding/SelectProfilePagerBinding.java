/*
 * Exposes the views of a profile card (image, check icon, progress bar and label inside a card)
 * together with the ProfileItemViewModel slot they display; the subclass supplies the views and
 * implements setCardModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ProfileItemViewModel;

public abstract class SelectProfilePagerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView labelView;
    /**
     * Read on each bind pass; when null the views are bound from null or zero values.
     */
    @Bindable
    protected ProfileItemViewModel cardModel;

    protected SelectProfilePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardView, ImageView thumbnail,
        ImageView icon, ProgressBar progressBar, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.progressBar = progressBar;
        this.labelView = labelView;
    }

    /**
     * Accepts null; the implementation stores the model and schedules a rebind.
     */
    public abstract void setCardModel(@Nullable ProfileItemViewModel listModel);

}
