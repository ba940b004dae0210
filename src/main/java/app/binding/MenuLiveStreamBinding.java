/*
 * Abstract binding base that declares two bindable variables, an OpenCloseListener and a
 * ShareOptionsViewModel, for subclasses to read when binding; construction goes straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback.OpenCloseListener;
import app.ui2.ShareOptionsViewModel;

public abstract class MenuLiveStreamBinding extends ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    protected OpenCloseListener settingsItem;
    @androidx.databinding.Bindable
    protected ShareOptionsViewModel settingsViewModel;
    protected MenuLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // methods
    public abstract void setSettingsViewModel(@Nullable app.ui2.ShareOptionsViewModel SettingsViewModel);
    /**
     * Like setSettingsViewModel, left to subclasses; the argument may be null.
     */
    public abstract void setSettingsItem(@Nullable app.callback.OpenCloseListener SettingsItem);

}
