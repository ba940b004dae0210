/*
 * Abstract data-binding base for a playlist row. It keeps the included row binding, fixed at
 * construction, and four bindable variables. How each variable is stored, and whether setting it
 * reaches any view, is left to the concrete subclass's setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.CreatePlaylistListener;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

/**
 * Base for a playlist row that wraps an includedBinding ViewHolderPlaylistBinding. All four variables are
 * nullable and are set through the abstract setters below.
 */
public abstract class ItemPlaylistBinding extends ViewDataBinding {

    @NonNull
    public final ViewHolderPlaylistBinding includedBinding;
    @Bindable
    protected Integer index;
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected PlaylistRespModel mPlaylist;
    @Bindable
    protected CreatePlaylistListener viewModel;
    /**
     * Subclasses pass in the already-inflated included binding; the field is final, so it cannot
     * be replaced after construction.
     */
    protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewHolderPlaylistBinding includedBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.includedBinding = includedBinding;
    }
    public abstract void setIndex(@Nullable Integer index);
    public abstract void setIsPlaying(@Nullable Boolean isPlaying);
    public abstract void setPlaylist(@Nullable PlaylistRespModel playlist);
    public abstract void setViewModel(@Nullable CreatePlaylistListener viewModel);
}
