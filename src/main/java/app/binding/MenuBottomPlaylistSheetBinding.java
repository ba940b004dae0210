/*
 * Holds the bindable PlaylistOptionsViewModel that a concrete subclass reads when binding, and
 * passes construction straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.PlaylistOptionsViewModel;

public abstract class MenuBottomPlaylistSheetBinding extends ViewDataBinding {

    @Bindable
    protected PlaylistOptionsViewModel mViewModel;

    protected MenuBottomPlaylistSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation below stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PlaylistOptionsViewModel viewModel);
}
