/*
 * Drives the rating screen from a RateConcertViewModel together with an included rating layout.
 * The model's submitLabel, rating and isDone fields are registered in slots 0 to 2; a change to
 * any of them, or to the model itself, ORs a bit into dirtyFlags (0x1, 0x2, 0x4, 0x8, with 0x10
 * for a full refresh). executeBindings then updates the submit button, the cancel button, the
 * content layout and the included layout's visibility. The included binding receives the same view
 * model and lifecycle owner, and its invalidation, pending check and execution run alongside this
 * one's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norretra.ios.R;

import app.viewmodel.RateConcertViewModel;

public class ActivityRatingBindingImpl extends ActivityRatingBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Eleven view slots; the root in slot 0 includes include_rating, whose binding lands in
        // slot 4.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"include_rating"}, new int[]{4}, new int[]{R.layout.include_rating});
        // Id-mapped views fill slots 5 to 10; slots 0 to 3 are not in this map and are found
        // through their tags.
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.imgBack, 6);
        viewIdMap.put(R.id.textView16, 7);
        viewIdMap.put(R.id.imageView11, 8);
        viewIdMap.put(R.id.textView17, 9);
        viewIdMap.put(R.id.linearLayout27, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final IncludeRatingBinding ratingIncludeBinding;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;
    public ActivityRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private ActivityRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable slot count, matching updateRegistration indexes 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingIncludeBinding = (app.binding.IncludeRatingBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.ratingIncludeBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, and invalidateAll also invalidates the included binding.
        invalidateAll();
    }

    //region db

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x10 lies inside every mask, so the next pass redoes all
            // steps.
            dirtyFlags = 0x10L;
        }
        // Dereferenced without a null check, so slot 4 must hold the included binding for this and
        // hasPendingBindings to work.
        ratingIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings flushes it in
        // the same pass.
        if (ratingIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and flips to false for unknown ids, so the result tells the caller whether
        // the id belongs to this layout.
        boolean variableSet = true;
        // 26 is the generated id of the layout's view-model variable
        if (26 == variableId) {
            setViewModel((app.viewmodel.RateConcertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public  void setViewModel(@Nullable app.viewmodel.RateConcertViewModel viewModel) {
        
        // Raises 0x8, which lies in masks 0x18, 0x19, 0x1a and 0x1c, so a new model reruns every
        // model step and is passed on to the included binding.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        ratingIncludeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order: 0 submitLabel, 1 rating, 2 isDone.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onRatingChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onStateChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (fieldId 0) raises a bit and requests a rebind; other ids
            // return false. The rating and state handlers below work the same way with bits 0x2
            // and 0x4.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRatingChanged(androidx.databinding.ObservableField<java.lang.Float> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    //endregion

    //region binding
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so changes made during this pass trigger another
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RateConcertViewModel viewModel = this.viewModel;
        int submitButtonTextColor;
        boolean viewModelIsDoneGetBooleanTest;
        boolean viewModelRatingPositive;
        java.lang.String viewModelSubmitLabelGet;
        java.lang.Boolean viewModelIsDoneGet;

        // With none of bits 0x1 to 0x10 set, every local keeps its default and only the included
        // binding is flushed at the end.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelSubmitLabel;
                if (viewModel != null) {
                    viewModelSubmitLabel = viewModel.submitLabel;
                } else {
                    viewModelSubmitLabel = null;
                }
                // Rebinds slot 0 to the current model's field, or clears it for a null model, so
                // later label changes reach onTitleChanged.
                updateRegistration(0, viewModelSubmitLabel);
                if (viewModelSubmitLabel != null) {
                    viewModelSubmitLabelGet = viewModelSubmitLabel.get();
                } else {
                    viewModelSubmitLabelGet = null;
                }
            } else {
                viewModelSubmitLabelGet = null;
            }
            long ratingFlags = dirtyFlags & 0x1aL;
            if (ratingFlags != 0) {
                ObservableField<Float> viewModelRating;
                if (viewModel != null) {
                    viewModelRating = viewModel.rating;
                } else {
                    viewModelRating = null;
                }
                updateRegistration(1, viewModelRating);
                // safeUnbox maps null to 0.0, so a missing rating counts as not positive. Example:
                // rating 3.5 enables submit with colorWhite; rating 0 or null disables it with
                // button_disabled_text_color.
                if (ViewDataBinding.safeUnbox(viewModelRating != null ? viewModelRating.get() : null) > 0.0F) {
                    viewModelRatingPositive = true;
                } else {
                    viewModelRatingPositive = false;
                }
                if (ratingFlags != 0) {
                    dirtyFlags |= viewModelRatingPositive ? 0x40L : 0x20L;
                }
                submitButtonTextColor = viewModelRatingPositive ? ViewDataBinding.getColorFromResource(this.submitButton, R.color.colorWhite)
                        : ViewDataBinding.getColorFromResource(this.submitButton, R.color.button_disabled_text_color);
            } else {
                submitButtonTextColor = 0;
                viewModelRatingPositive = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> viewModelIsDone;
                if (viewModel != null) {
                    viewModelIsDone = viewModel.isDone;
                } else {
                    viewModelIsDone = null;
                }
                updateRegistration(2, viewModelIsDone);
                if (viewModelIsDone != null) {
                    viewModelIsDoneGet = viewModelIsDone.get();
                } else {
                    viewModelIsDoneGet = null;
                }
                // Negated after unboxing, so null or false gives true and true gives false.
                viewModelIsDoneGetBooleanTest = !ViewDataBinding.safeUnbox(viewModelIsDoneGet);
            } else {
                viewModelIsDoneGetBooleanTest = false;
                viewModelIsDoneGet = null;
            }
        } else {
            viewModelIsDoneGet = null;
            submitButtonTextColor = 0;
            viewModelRatingPositive = false;
            viewModelSubmitLabelGet = null;
            viewModelIsDoneGetBooleanTest = false;
        }
        // Enabled state and text color are set together under 0x1a, so they always come from the
        // same rating.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.submitButton.setEnabled(viewModelRatingPositive);
            this.submitButton.setTextColor(submitButtonTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitLabelGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // cancelButton and the included root get the negated flag, while contentLayout gets
            // the raw Boolean, possibly null; example: isDone true passes false to the first two
            // and true to contentLayout.
            app.binding.BindingAdapters.setInvisible(this.cancelButton, viewModelIsDoneGetBooleanTest);
            app.binding.BindingAdapters.setVisibilityBinding(this.ratingIncludeBinding.getRoot(), viewModelIsDoneGetBooleanTest);
            app.binding.BindingAdapters.setVisibilityBinding(this.contentLayout, viewModelIsDoneGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs under 0x18, so the included binding gets the model on a full refresh and
            // whenever the model is replaced.
            this.ratingIncludeBinding.setViewModel(viewModel);
        }
        // Runs on every pass, even when no bit here is set, so pending work in the included
        // binding is applied together with this binding's.
        executeBindingsOn(ratingIncludeBinding);
    }
    //endregion
}
