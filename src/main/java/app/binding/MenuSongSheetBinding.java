package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.SongSheetListener;
import app.ui2.ClipOptionsViewModel;

/**
 * The song/clip options bottom sheet (menu_song_sheet) with its bindable ClipOptionsViewModel and
 * SongSheetListener. MenuSongSheetBindingImpl binds it; BaseActivity and BaseFragment show it.
 */
public abstract class MenuSongSheetBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ClipOptionsViewModel options;
    @Bindable
    protected SongSheetListener listener;

    protected MenuSongSheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOptions(@Nullable ClipOptionsViewModel options);

    public abstract void setListener(@Nullable SongSheetListener listener);

    /** The same as setOptions, under the name BaseFragment calls. */
    public void setViewModel(@Nullable ClipOptionsViewModel options) {
        setOptions(options);
    }
}
