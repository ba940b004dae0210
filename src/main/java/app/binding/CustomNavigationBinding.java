/*
 * Holds the seven mode buttons of a grid and the gridState variable. The generated subclass
 * supplies the views through the constructor and implements setGridState so that it observes the
 * state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ControlState;

public abstract class CustomNavigationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mode5Button;
    @NonNull
    public final FrameLayout mode7Button;
    @NonNull
    public final FrameLayout mode1Button;
    @NonNull
    public final FrameLayout mode3Button;
    @NonNull
    public final FrameLayout mode4Button;
    @NonNull
    public final FrameLayout mode6Button;
    @NonNull
    public final FrameLayout mode2Button;

    /**
     * Protected so the subclass can read it both while binding and while handling clicks.
     */
    @Bindable
    protected ControlState gridState;

    /**
     * All seven frames have the same type, so argument order alone decides the cell: frame1
     * becomes mode5Button and frame7 becomes mode2Button. Reordering them compiles without any warning.
     */
    protected CustomNavigationBinding(final Object component, final View owner,
            final int integers, final FrameLayout frame1,
            final FrameLayout frame2, final FrameLayout frame3, final FrameLayout frame4,
            final FrameLayout frame5, final FrameLayout frame6, final FrameLayout frame7) {
        super(component, owner, integers);
        this.mode5Button = frame1;
        this.mode7Button = frame2;
        this.mode1Button = frame3;
        this.mode3Button = frame4;
        this.mode4Button = frame5;
        this.mode6Button = frame6;
        this.mode2Button = frame7;
    }

    /**
     * Implementations register the new state for change notification before storing it and
     * requesting a rebind.
     */
    public abstract void setGridState(@Nullable ControlState viewModel);
}
