/*
 * Declares the view fields of a search screen binding, including a nested ToolbarBinding, plus a
 * bindable PinViewModel slot whose setter a subclass implements. The subclass constructor passes
 * in each view found in the inflated layout, and this base keeps them as final references that
 * callers use directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel3.PinViewModel;

public abstract class FragmentSearchNewBinding extends ViewDataBinding {
    @NonNull
    public final Button doneButton;
@NonNull
    public final LinearLayout searchContainer;
/**
 * contentInclude is a nested ToolbarBinding, not a View. Its own views are reached through it.
 */
@NonNull
    public final ToolbarBinding contentInclude;
@NonNull
    public final LinearLayout tabContainer;
@NonNull
    public final ViewPager2 pager;
@NonNull
    public final FrameLayout fragmentContainer;
@NonNull
    public final SearchView searchView;
@NonNull
    public final TabLayout tabLayout;
    /**
     * Written by the subclass's setModel and read both while binding and while handling
     * done-button and search-view clicks.
     */
    @Bindable
    protected PinViewModel mModel;

    /**
     * Stores the views in the order they are passed; the subclass must cast each binding slot to
     * the matching parameter.
     */
    protected FragmentSearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,Button doneButton, LinearLayout searchContainer,
            ToolbarBinding contentInclude, LinearLayout tabContainer, ViewPager2 pager,
            FrameLayout fragmentContainer, SearchView searchView, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.searchContainer = searchContainer;
        this.contentInclude = contentInclude;
        this.tabContainer = tabContainer;
        this.pager = pager;
        this.fragmentContainer = fragmentContainer;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
    }

    /**
     * Implementations store the model and schedule a rebind; a null model is accepted.
     */
    public abstract void setModel(@Nullable PinViewModel model);

}
