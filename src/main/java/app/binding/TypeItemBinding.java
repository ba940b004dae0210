/*
 * Declares the profile-type item binding: four views as final fields, plus a bindable profile view
 * model that the concrete binding stores and rebinds through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

 abstract public class TypeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.LinearLayout row;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Written only through setViewModel in the concrete binding, which also marks it dirty and
     * schedules a rebind.
     */
    @Bindable
    protected app.viewmodel2.ProfileViewModel mViewModel;

    /**
     * The subclass passes 1 as the local field count for the one observable field it watches.
     */
    protected TypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                             , ImageView icon
                             , androidx.constraintlayout.widget.ConstraintLayout container
                             , android.widget.LinearLayout row
                             , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.row = row;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable app.viewmodel2.ProfileViewModel viewModel);
}
