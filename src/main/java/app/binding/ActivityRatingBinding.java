/*
 * Declares the rating screen's typed view references, each set once by the constructor and never
 * reassigned, plus a protected model field that only a subclass writes through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RateConcertViewModel;

/**
 * Views of the rating screen (activity_rating) and its bindable RateConcertViewModel.
 * ActivityRatingBindingImpl binds them and the included rating form.
 */
public abstract class ActivityRatingBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ConstraintLayout linearLayout27;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final ConstraintLayout toolbar;

    @Bindable
    protected RateConcertViewModel viewModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the subclass passes 3, one slot per
     * observed model field. The views are taken by position, so swapping the two Buttons or the
     * two TextViews at the call site would still compile.
     */
    protected ActivityRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, Button cancelButton, ImageView imageView11, ImageView imgBack,
            ConstraintLayout linearLayout27, TextView textView16, TextView textView17,
            ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.imageView11 = imageView11;
        this.imgBack = imgBack;
        this.linearLayout27 = linearLayout27;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind. A null model is
     * accepted.
     */
    public abstract void setViewModel(@Nullable RateConcertViewModel viewModel);
}
