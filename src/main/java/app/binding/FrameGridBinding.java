package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ControlState;

/**
 * Seven FrameLayout cells bound to a ControlState held in gridState.
 */
public abstract class FrameGridBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cellA;
    @NonNull
    public final FrameLayout cellB;
    @NonNull
    public final FrameLayout cellC;
    @NonNull
    public final FrameLayout cellD;
    @NonNull
    public final FrameLayout cellE;
    @NonNull
    public final FrameLayout cellF;
    @NonNull
    public final FrameLayout cellG;

    @Bindable
    protected ControlState gridState;

    /**
     * All seven frames have the same type, so argument order alone decides the cell: frame1
     * becomes cellA and frame7 becomes cellG. Reordering them compiles without any warning.
     */
    protected FrameGridBinding(final Object component, final View owner,
            final int integers, final FrameLayout frame1,
            final FrameLayout frame2, final FrameLayout frame3, final FrameLayout frame4,
            final FrameLayout frame5, final FrameLayout frame6, final FrameLayout frame7) {
        super(component, owner, integers);
        this.cellA = frame1;
        this.cellB = frame2;
        this.cellC = frame3;
        this.cellD = frame4;
        this.cellE = frame5;
        this.cellF = frame6;
        this.cellG = frame7;
    }

    public abstract void setGridState(@Nullable ControlState viewModel);
}
