/*
 * Keeps the playlist name form in step with a TitleEditViewModel. Every registered field change or
 * new model sets one dirty bit, and executeBindings then rebinds the whole form from the model:
 * the four label resources, the input text, and the error's visibility and text. Text typed in
 * searchInput flows back into model.input through a watcher. Because executeBindings also writes
 * searchInput, both directions compare values first, so an edit settles after one round trip
 * instead of looping.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.ui2.TitleEditViewModel;

/**
 * Binds dialog_input, the name form of a playlist: its title, the name field (kept in the view
 * model's input both ways), the error the view model sets, and Save (onSave, which checks the
 * name) and Cancel.
 */
public class DialogInputBindingImpl extends DialogInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; slots 1 to 6 must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.searchLayout, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.inputTitle, 3);
        sViewsWithIds.put(R.id.inputError, 4);
        sViewsWithIds.put(R.id.inputCancel, 5);
        sViewsWithIds.put(R.id.inputSave, 6);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button saveButton;

    private long mDirtyFlags = -1L;

    public DialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 observable slots are the ids used in executeBindings: 0 to 3 for the labels, 4 for
        // input, 5 for showError and 6 for errorText.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
        );
        titleText = (TextView) bindings[3];
        errorText = (TextView) bindings[4];
        cancelButton = (Button) bindings[5];
        saveButton = (Button) bindings[6];
        // What is typed goes to the view model's input at once.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                TitleEditViewModel model = viewModel;
                // When executeBindings calls setText, the text already equals model.input, so this
                // skips set() and no second rebind follows.
                if (model != null && !s.toString().equals(model.input.get())) {
                    model.input.set(s.toString());
                }
            }
        });
        saveButton.setOnClickListener(v -> {
            // Clicks while no view model is bound do nothing.
            if (viewModel != null) viewModel.onSave();
        });
        cancelButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onCancel(v);
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((TitleEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TitleEditViewModel value) {
        this.viewModel = value;
        // Invalidating rather than OR-ing a bit makes the next pass register every slot against
        // the new model's fields.
        invalidateAll();
    }

    /** Any change of a watched field rebinds the form. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot and property id are ignored, so any change, such as showError flipping, rebinds
        // the entire form.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TitleEditViewModel model = viewModel;
        if (model == null) {
            // With no model the flags are still cleared, and the views keep whatever was last
            // shown.
            return;
        }
        titleText.setText(text(0, model.titleLabel));
        saveButton.setText(text(1, model.saveLabel));
        cancelButton.setText(text(2, model.cancelLabel));
        searchInput.setHint(text(3, model.hintLabel));
        updateRegistration(4, model.input);
        // A null input is shown as "", and setText runs only on a real difference, so typing into
        // the field does not reset its text.
        String input = model.input.get() == null ? "" : model.input.get();
        if (!input.equals(searchInput.getText().toString())) {
            searchInput.setText(input);
        }
        updateRegistration(5, model.showError);
        updateRegistration(6, model.errorText);
        // safeUnbox turns a null showError into false, which hides the error with GONE.
        boolean showError = safeUnbox(model.showError.get());
        errorText.setVisibility(showError ? View.VISIBLE : View.GONE);
        errorText.setText(model.errorText.get());
    }

    /**
     * Registers the label at the given slot and resolves it as a string resource id; null or 0
     * yields "", for example a missing hintLabel value leaves an empty hint.
     */
    private String text(int slot, ObservableField<Integer> label) {
        updateRegistration(slot, label);
        Integer res = label.get();
        return res == null || res == 0 ? "" : getRoot().getResources().getString(res);
    }
}
