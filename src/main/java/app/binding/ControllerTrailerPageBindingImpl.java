/*
 * Binds a player controller layout that has a top bar and previous and next video buttons, and
 * declares no variables. The public constructor lets the data binding runtime map the tree into 21
 * slots, and the private one passes 20 views to the parent binding and keeps the root.
 * invalidateAll marks the single dirty bit and requests a rebind. executeBindings has no
 * expressions to evaluate, so it only clears that bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ControllerTrailerPageBindingImpl extends ControllerTrailerPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root and slots 1 to 20 are filled from these
     * ids, so adding a view means a new slot here and a matching cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norretra.ios.R.id.player_control_container, 1);
        sViewsWithIds.put(com.norretra.ios.R.id.top_bar, 2);
        sViewsWithIds.put(com.norretra.ios.R.id.close, 3);
        sViewsWithIds.put(com.norretra.ios.R.id.parent_layout, 4);
        sViewsWithIds.put(com.norretra.ios.R.id.seek_layout, 5);
        sViewsWithIds.put(com.norretra.ios.R.id.exo_position, 6);
        sViewsWithIds.put(com.norretra.ios.R.id.player_controller, 7);
        sViewsWithIds.put(com.norretra.ios.R.id.exo_progress, 8);
        sViewsWithIds.put(com.norretra.ios.R.id.tabs, 9);
        sViewsWithIds.put(com.norretra.ios.R.id.imgRepeatVideo, 10);
        sViewsWithIds.put(com.norretra.ios.R.id.imgPreviousVideo, 11);
        sViewsWithIds.put(com.norretra.ios.R.id.imgNextVideo, 12);
        sViewsWithIds.put(com.norretra.ios.R.id.exo_duration, 13);
        sViewsWithIds.put(com.norretra.ios.R.id.play_pause_button, 14);
        sViewsWithIds.put(com.norretra.ios.R.id.exo_play, 15);
        sViewsWithIds.put(com.norretra.ios.R.id.exo_pause, 16);
        sViewsWithIds.put(com.norretra.ios.R.id.guideLinePause, 17);
        sViewsWithIds.put(com.norretra.ios.R.id.fast_rewind, 18);
        sViewsWithIds.put(com.norretra.ios.R.id.fast_forward, 19);
        sViewsWithIds.put(com.hbb20.R.id.title, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ControllerTrailerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the 20 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ControllerTrailerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's arguments run in its own order: close from slot 3 comes first and the top
        // bar from slot 2 comes last. The 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.norretra.ios.utils.TextViewWithEnglishDigits) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.norretra.ios.utils.TextViewWithEnglishDigits) bindings[6]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root is not passed to the parent, so it is kept in its own field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the end of the class, yet its all-ones initializer runs right
        // after super() and before this call, which then overwrites it with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
