/*
 * Holds a list, an empty-state container and an empty-state text view for the current playlist
 * layout, each assigned once after the base binding is set up. It also holds the bindable
 * viewModel field, which a subclass fills through the abstract setViewModel.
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

import app.viewmodel3.LibraryViewModel;

public abstract class FragmentCurrentPlaylistBinding extends ViewDataBinding {

    @Bindable
    protected LibraryViewModel viewModel;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyText;

    /**
     * localFieldCount is the number of observer slots the subclass registers with
     * updateRegistration.
     */
    protected FragmentCurrentPlaylistBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView list,
            LinearLayout emptyContainer,
            TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable LibraryViewModel viewModel);
}
