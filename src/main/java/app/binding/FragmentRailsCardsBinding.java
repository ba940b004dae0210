/*
 * Declares the root LinearLayout and RecyclerView of the rails cards layout, plus a bindable
 * RailHeaderViewModel slot that the subclass assigns through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RailHeaderViewModel;

public abstract class FragmentRailsCardsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    /**
     * Null until assigned; the subclass stores it and never reads it.
     */
    @Bindable
    protected RailHeaderViewModel mItem;

    protected FragmentRailsCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }
}
