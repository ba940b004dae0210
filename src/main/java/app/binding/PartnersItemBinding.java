/*
 * Declares the views and the bindable PartnerViewModel of a single partner list item, leaving
 * setItem to a subclass. The constructor stores the image view and the container it receives.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.PartnerViewModel;

public abstract class PartnersItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout listContainer;

    // variables
    @Bindable
    protected PartnerViewModel mItem;


    protected PartnersItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , LinearLayout listContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.listContainer = listContainer;
    }
    /**
     * The subclass stores the item, sets its dirty bit, notifies property 26 and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable PartnerViewModel Item);
}
