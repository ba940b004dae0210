/*
 * Binds a PrivacyTermsViewModel to the terms screen. The constructor maps views into an array,
 * hands them to the base class and calls invalidateAll to schedule the first bind. setModel and
 * field notifications set bits in mDirtyFlags and request a rebind. executeBindings then clears
 * those bits and, whatever they were, rereads webContent, re-registers its two fields and pushes
 * the text and the loading flag to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.onboarding.FieldState;
import app.viewmodel.PrivacyTermsViewModel;

/**
 * Binds activity_terms_conditions: its views are found by id (slot 0 is the root). The page text
 * of the model's webContent is shown in subtitleText, and gifImage while it loads.
 */
public class ActivityTermsConditionsBindingImpl extends ActivityTermsConditionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is an index into the array mapBindings fills, and it must match the cast at
        // that index in the private constructor.
        sViewsWithIds.put(R.id.gifImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
    }

    /**
     * Starting at -1 makes hasPendingBindings true before the first bind; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityTermsConditionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root slot plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTermsConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local field slots 0 and 1, the two slots executeBindings registers.
        super(bindingComponent, root, 2
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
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
        // 26 is the id this binding uses for its model variable; any other id returns false and
        // changes nothing.
        if (26 == variableId) {
            setModel((PrivacyTermsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PrivacyTermsViewModel value) {
        this.model = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /** Local field 0 is model.webContent.value (the text), 1 is model.webContent.enabled (loading). */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the binding
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    /** The text of the page goes into subtitleText; the loading picture shows while it loads. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the model is read, so a change arriving during the bind
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Each step tolerates null: with no model or no webContent, both fields and the shown text
        // are null.
        FieldState content = model != null ? model.webContent : null;
        ObservableField<String> text = content != null ? content.value : null;
        ObservableField<Boolean> loading = content != null ? content.enabled : null;
        // Registering each field under its slot makes a later set on it call onFieldChange with
        // that slot's id.
        updateRegistration(0, text);
        updateRegistration(1, loading);
        TextViewBindingAdapter.setText(this.subtitleText, text != null ? text.get() : null);
        BindingAdapters.setVisibilityBinding(this.gifImage, loading != null ? loading.get() : null);
    }
}
