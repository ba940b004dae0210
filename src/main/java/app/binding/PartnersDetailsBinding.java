/*
 * Declares the views and the bindable ResettableViewModel of a partners details layout, leaving
 * the setter to a subclass. The constructor only passes the binding component, root view and local
 * field count to ViewDataBinding, then stores the four views it is handed. Callers reach those
 * views through the public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ResettableViewModel;

public abstract class PartnersDetailsBinding extends ViewDataBinding {

    /**
     * PartnersDetailsBindingImpl passes an inner ConstraintLayout here, not the binding's root
     * view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ResettableViewModel listModel;

    protected PartnersDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout root, LinearLayout container, RecyclerView recyclerView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setListModel(@Nullable ResettableViewModel listModel);

}
