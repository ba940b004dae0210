/*
 * Turns a PromotionBannerViewModel into view state for a six-view rail. Setting the item or
 * invalidating sets a single dirty bit and schedules a rebind. executeBindings then clears the bit
 * and, only when an item is present, loads its thumbnail into imageTwo with progressBar as the
 * loader, wires the tap, and shows or hides and loads the label logo in imageThree. The item's
 * fields are read once per rebind and are not observed, so changing them alone does not refresh
 * the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel2.PromotionBannerViewModel;

/**
 * Binds carousel_image_rail: its views are found by id (slot 0 is the root).
 * A new item rebinds the banner: its picture (imageTwo, with the loader), its label logo
 * (imageThree) and its tap (PromotionBannerViewModel.onClick).
 */
public class CarouselImageRailBindingImpl extends CarouselImageRailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. The slots must match the casts in the private constructor,
     * and the size 6 passed to mapBindings covers slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageOne, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.imageTwo, 3);
        sViewsWithIds.put(R.id.imageThree, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to the
     * one bit in use.
     */
    private long mDirtyFlags = -1L;

    public CarouselImageRailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CarouselImageRailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1L is the only flag, and assigning it instead of OR-ing it replaces the -1
            // start value.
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
            setItem((PromotionBannerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable PromotionBannerViewModel value) {
        this.item = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * No local fields are registered, so nothing is observed and false is the only answer.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before item is read, so a setItem arriving after this point sets
            // the bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        PromotionBannerViewModel m = item;
        // A null item leaves the views exactly as the previous bind left them, including the old
        // click listener on imageTwo.
        if (m != null) {
            BindingAdapters.loadImage(imageTwo, m.thumbnail.get(), false, false, progressBar, 0, null, false, false, 0);
            imageTwo.setOnClickListener(v -> m.onClick());
            BindingAdapters.setVisibleOrGone(imageThree, m.hasLabel.get());
            BindingAdapters.loadImage(imageThree, m.labelThumbnail.get(), false, false, null, 0, null, true, false, 0);
        }
    }
}
