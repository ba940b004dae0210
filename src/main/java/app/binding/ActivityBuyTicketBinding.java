/*
 * Holds the view references and the bindable DialogViewModel for one layout binding; a subclass
 * supplies setViewModel and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel.DialogViewModel;

public abstract class ActivityBuyTicketBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can assign it in setViewModel and read it when a click arrives.
     */
    @Bindable
    protected DialogViewModel viewModel;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView titleText;

    /**
     * The caller passes views it has already located; localFieldCount is the number of observable
     * slots the subclass registers.
     */
    protected ActivityBuyTicketBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            LinearLayout header,
            ViewPager2 pager,
            LinearLayout footer,
            TabLayout tabs,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.header = header;
        this.pager = pager;
        this.footer = footer;
        this.tabs = tabs;
        this.titleText = titleText;
    }

    /**
     * The implementation in this package stores the model, sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable DialogViewModel viewModel);
}
