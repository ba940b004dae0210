/*
 * Binds a player controller layout that declares no variables. The public constructor has the data
 * binding runtime walk the view tree into an 18-slot array, and the private one passes 17 of those
 * views to the parent binding in the order its constructor expects and keeps the root itself. With
 * no expressions, dirtyFlags only records that a rebind is pending: invalidateAll sets it and
 * schedules one, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.norretra.ios.R;
import com.norretra.ios.utils.TextViewWithEnglishDigits;

/**
 * Binding with no variables and no observable fields. It only maps 18 views for
 * ControllerTrailerHomeBinding: the root at index 0, the rest by id.
 */
public class ControllerTrailerHomeBindingImpl extends ControllerTrailerHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; these slots must agree with
     * the indices the private constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout root;
    /**
     * All bits are set at construction; the constructor's invalidateAll replaces this with 1.
     */
    private long dirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.player_control_container, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(com.hbb20.R.id.title, 3);
        sViewsWithIds.put(R.id.parent_layout, 4);
        sViewsWithIds.put(R.id.seek_layout, 5);
        sViewsWithIds.put(R.id.exo_position, 6);
        sViewsWithIds.put(R.id.player_controller, 7);
        sViewsWithIds.put(R.id.exo_progress, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.imgRepeatVideo, 10);
        sViewsWithIds.put(R.id.exo_duration, 11);
        sViewsWithIds.put(R.id.play_pause_button, 12);
        sViewsWithIds.put(R.id.exo_play, 13);
        sViewsWithIds.put(R.id.exo_pause, 14);
        sViewsWithIds.put(R.id.guideLinePause, 15);
        sViewsWithIds.put(R.id.fast_rewind, 16);
        sViewsWithIds.put(R.id.fast_forward, 17);
    }

    public ControllerTrailerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 plus the 17 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ControllerTrailerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Arguments follow the parent constructor's
        // order, not slot order: slot 2 (close) goes first and slot 11 (exo_duration) second.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextViewWithEnglishDigits) bindings[11], (ImageView) bindings[14], (ImageView) bindings[13], (TextViewWithEnglishDigits) bindings[6], (DefaultTimeBar) bindings[8], (ImageView) bindings[17], (ImageView) bindings[16], (View) bindings[15], (ImageView) bindings[10], (LinearLayout) bindings[4], (RelativeLayout) bindings[12], (ConstraintLayout) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (TextView) bindings[3]);
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then stores this binding on the
        // root view so it can be looked up from there.
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean Variable = true;

        return Variable;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Always false, because the binding registers no observables and so nothing can ask for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
