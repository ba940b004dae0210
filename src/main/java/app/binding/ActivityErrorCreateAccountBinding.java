/*
 * Abstract base that keeps final, public references to two image views and two text views, and a
 * protected bindable model field. The concrete subclass passes the views in through the
 * constructor and implements setViewModel, which in the subclass shown only stores the model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NoOpViewModel;

/**
 * Views of the account-creation error screen (activity_error_create_account) and its bindable
 * NoOpViewModel. ActivityErrorCreateAccountBindingImpl binds them.
 */
public abstract class ActivityErrorCreateAccountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    // variables
    @Bindable
    protected NoOpViewModel viewModel;

    /**
     * Views are assigned by position, so callers must pass the two images before the two texts.
     * The subclass passes bindings slots 1 to 4 in that order, with a local field count of 0
     * because nothing is observed.
     */
    protected ActivityErrorCreateAccountBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView11
        , ImageView imageView15
        , TextView textView21
        , TextView textView22
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView11 = imageView11;
        this.imageView15 = imageView15;
        this.textView21 = textView21;
        this.textView22 = textView22;
    }

    public abstract void setViewModel(@Nullable NoOpViewModel viewModel);
}
