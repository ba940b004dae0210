/*
 * Holds the views of the linked-account layout as public final fields, plus a bindable
 * AccountLinkViewModel that the bound expressions read. A concrete subclass finds the views,
 * passes them to the constructor and implements setViewModel, which stores the model and schedules
 * the work that pushes its values into these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountLinkViewModel;

public abstract class ActivityLinkedAccountBinding extends ViewDataBinding {

    @Bindable
    protected AccountLinkViewModel viewModel;

    @NonNull
    public final Button playButton;

    @NonNull
    public final AppCompatImageButton previousButton;

    @NonNull
    public final AppCompatImageButton nextButton;

    @NonNull
    public final RelativeLayout controlsRow;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final LinearLayout leftBox;

    @NonNull
    public final RelativeLayout rightBox;

    @NonNull
    public final LinearLayout progressRow;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView durationLabel;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding, where localFieldCount
     * sets how many observable-listener slots exist; each view lands in the field matching its
     * argument position.
     */
    protected ActivityLinkedAccountBinding(Object bindingComponent, View root, int localFieldCount,
            Button playButton,
            AppCompatImageButton previousButton,
            AppCompatImageButton nextButton,
            RelativeLayout controlsRow,
            ImageButton menuButton,
            LinearLayout leftBox,
            RelativeLayout rightBox,
            LinearLayout progressRow,
            ConstraintLayout rootLayout,
            TextView timeLabel,
            TextView durationLabel) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.controlsRow = controlsRow;
        this.menuButton = menuButton;
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.progressRow = progressRow;
        this.rootLayout = rootLayout;
        this.timeLabel = timeLabel;
        this.durationLabel = durationLabel;
    }

    /**
     * Null is allowed and detaches the model, so the bound views fall back to default values.
     */
    public abstract void setViewModel(@Nullable AccountLinkViewModel item);
}
