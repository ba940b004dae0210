/*
 * Declares the typed view references and the bindable AccountViewModel for the cancel-subscription
 * layout. A subclass passes every view into the constructor and implements setModel. Each view
 * field is final and assigned exactly once, so a view reference cannot be swapped after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCancelSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ImageButton pasteButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @Bindable
    protected AccountViewModel mModel;

    protected ActivityCancelSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, EditText inputField, ImageButton clearButton, ImageButton pasteButton,
        LinearLayout rootLayout, TextInputLayout inputLayout, ConstraintLayout formLayout,
        TextView hintText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.pasteButton = pasteButton;
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.formLayout = formLayout;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * ActivityCancelSubscriptionBindingImpl stores the model, marks it dirty and schedules a
     * rebind. Null is accepted, and the next rebind then reads null for every model value.
     */
    public abstract void setModel(@Nullable AccountViewModel Model);
}
