/*
 * Keeps the views of a data-binding layout in final public fields, each assigned once in the
 * constructor. The concrete subclass finds the views, passes them in, and implements setViewModel
 * to schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NewLoginViewModel;

/**
 * Views of the gender screen (activity_gender) and its bindable NewLoginViewModel.
 * ActivityGenderBindingImpl binds them.
 */
public abstract class ActivityGenderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button actionButton;
    /**
     * Like the three TextViews below, the subclass finds this view by id, and no binding
     * expression ever updates it.
     */
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView defaultIconView;
    @NonNull
    public final ImageView errorIconView;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    // variables
    @Bindable
    protected NewLoginViewModel viewModel;

    /**
     * Views arrive by position, so the parameter order must match the subclass call.
     * localFieldCount is the number of observable slots the subclass registers.
     */
    protected ActivityGenderBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , ImageView imageView11
        , ImageView defaultIconView
        , ImageView errorIconView
        , TextView textView16
        , TextView textView17
        , TextView textView18
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageView11 = imageView11;
        this.defaultIconView = defaultIconView;
        this.errorIconView = errorIconView;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
    }

    /**
     * Null is accepted, and the bindings then fall back to null and zero values.
     */
    public abstract void setViewModel(@Nullable NewLoginViewModel viewModel);
}
