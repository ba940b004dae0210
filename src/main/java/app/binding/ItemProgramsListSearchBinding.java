/*
 * Holds the five views of a rail item and a bindable RailViewModel for a data-binding subclass to
 * fill in. The constructor takes views already found in the inflated layout and keeps them in
 * final fields, so they never change after construction. getViewModel reads the protected field
 * directly, so setViewModel in the subclass has to assign it for the getter to see the new model.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

import app.viewmodel2.RailViewModel;

/**
 * Views of a programme-list search rail (item_programs_list_search) and its bindable
 * RailViewModel. ItemProgramsListSearchBindingImpl binds them; SearchRailsAdapter shows them.
 */
public abstract class ItemProgramsListSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final OrientationAwareRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView categoryName;
    @NonNull
    public final RelativeLayout tvCategoryLayout;
    @NonNull
    public final AppCompatImageView showAllButton;
    // variables
    @Bindable
    protected RailViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots; the shown
     * subclass passes 2, one for the hasMore field and one for the view model.
     */
    protected ItemProgramsListSearchBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , OrientationAwareRecyclerView recyclerView
        , AppCompatTextView categoryName
        , RelativeLayout tvCategoryLayout
        , AppCompatImageView showAllButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.categoryName = categoryName;
        this.tvCategoryLayout = tvCategoryLayout;
        this.showAllButton = showAllButton;
    }

    @Nullable
    public RailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable RailViewModel viewModel);
}
