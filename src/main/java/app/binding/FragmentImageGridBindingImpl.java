/*
 * Fills the grid tile's views from a RailRowViewModel. setModel or invalidateAll sets the single
 * dirty bit and calls requestRebind, and the later executeBindings pass rewrites every bound view
 * from the model's current values. The model's observable fields are read with get() but never
 * registered, so a change to one of them shows only after the next setModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel2.RailRowViewModel;

/**
 * Binds fragment_image_grid: its views are found by id (slot 0 is the root).
 * A new model rebinds the tile: its picture, label logo and tap, or for the add tile after the
 * last item its loader.
 */
public class FragmentImageGridBindingImpl extends FragmentImageGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 match the indices the private constructor casts from the bindings array, so
        // changing one here means changing that cast too.
        sViewsWithIds.put(R.id.primaryImage, 1);
        sViewsWithIds.put(R.id.secondaryImage, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.gifImage, 4);
        sViewsWithIds.put(R.id.contentFrame, 5);
        sViewsWithIds.put(R.id.overlay, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then assigns 0x1, the only bit
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentImageGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentImageGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered through updateRegistration, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (26 == variableId) {
            setModel((RailRowViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable RailRowViewModel value) {
        this.model = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared but never tested, so each pass rewrites every bound view
            // whatever caused it.
            mDirtyFlags = 0;
        }
        RailRowViewModel m = model;
        // With a null model nothing is touched, so the views keep whatever the previous model
        // bound.
        if (m != null) {
            // The add tile (no title) shows no picture, only the loader while the next page loads.
            BindingAdapters.setVisibleOrGone(primaryImage, m.showTitle.get());
            BindingAdapters.setVisibleOrGone(gifImage, m.isFocused.get());
            BindingAdapters.loadImage(primaryImage, m.thumbnailUrl.get(), !m.showPlaceholder.get(), false, progressBar, 0, null, false, false, 0);
            // Passing null removes a listener set by an earlier model once a tile stops showing
            // its title.
            primaryImage.setOnClickListener(m.showTitle.get() ? m::onClick : null);
            BindingAdapters.setVisibleOrGone(secondaryImage, m.showLogo.get());
            // Unlike the primary load, this one gets no progress view, so progressBar tracks only
            // the main picture.
            BindingAdapters.loadImage(secondaryImage, m.logoUrl.get(), !m.showPlaceholder.get(), false, null, 0, null, true, false, 0);
        }
    }
}
