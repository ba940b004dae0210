/*
 * Declares the data-binding base for an album item: a root LinearLayout holding an included artist
 * header, plus nullable bindable variables. A subclass implements the setters and passes these
 * values on to the header when bindings execute.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import app.callback.DetailViewModel;

public abstract class ItemAlbumBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    protected DetailViewModel mViewModel;
    @Bindable
    protected ListRailsModel mRailsModel;
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Boolean mVisible;
    /**
     * Binding for the header layout nested in this one, exposed so callers can reach its views.
     */
    @NonNull
    public final ViewHolderArtistBinding header;

    /**
     * The views come from the subclass's mapped binding array, with the root first and the header
     * second. Both fields are final, so they stay fixed for the life of the binding.
     */
    protected ItemAlbumBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout contentLayout, ViewHolderArtistBinding header) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.header = header;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    public abstract void setRailsModel(@Nullable ListRailsModel railsModel);

    /**
     * The subclass's setters other than setViewModel each record a dirty bit and request a rebind.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setPosition(@Nullable Integer pos);

    public abstract void setVisible(@Nullable Boolean visible);
}
