/*
 * Wires fourteen views of a media card layout to their typed fields and keeps a
 * CategoryCardViewModel, but binds nothing from it. The constructor maps views by id, passes them
 * to the superclass, then invalidates, and the resulting rebind only clears the dirty flag.
 * setVariable accepts only id 26. setModel stores the value without setting a bit or requesting a
 * rebind, so hasPendingBindings does not turn true because of it. Showing model data here would
 * need executeBindings to read model and setModel to set 0x1L and request a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel2.CategoryCardViewModel;

/**
 * Binds carousel_trailer_rail: its views are found by id (slot 0 is the root).
 * model is kept for the screen; no view of this layout reads it, so a change needs no
 * rebind.
 */
public class CarouselTrailerRailBindingImpl extends CarouselTrailerRailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 must agree with the casts in the private constructor, and the 15 passed to
     * mapBindings counts these plus slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.avatarImage, 3);
        sViewsWithIds.put(R.id.descriptionText, 4);
        sViewsWithIds.put(R.id.playButton, 5);
        sViewsWithIds.put(R.id.shareButton, 6);
        sViewsWithIds.put(R.id.favoriteButton, 7);
        sViewsWithIds.put(R.id.loadingBar, 8);
        sViewsWithIds.put(R.id.thumbnailImage, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.actionsLayout, 11);
        sViewsWithIds.put(R.id.badgeImage, 12);
        sViewsWithIds.put(R.id.detailsLayout, 13);
        sViewsWithIds.put(R.id.footerLayout, 14);
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public CarouselTrailerRailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The casts are positional, with bindings[k] going to the k-th view parameter. A reordering in
     * sViewsWithIds has to be mirrored here, or a ClassCastException or a silent swap of
     * same-typed views follows.
     */
    private CarouselTrailerRailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the start value with the single flag keeps hasPendingBindings true until
            // the rebind runs.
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
        // Any variable id other than 26 returns false, which tells the caller the value was not
        // taken.
        if (26 == variableId) {
            setModel((CategoryCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CategoryCardViewModel value) {
        // No flag and no rebind, since executeBindings reads nothing from model.
        this.model = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does for this layout.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
