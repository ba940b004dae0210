/*
 * Binds a rating form to a RateConcertViewModel in both directions. Setting the view model, or a
 * change in its comment, title or rating observable, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the edit text, rating bar and title view. In the other direction, two inverse listeners
 * copy user edits from the edit text and rating bar back into the model's comment and rating
 * fields. After construction, every read or write of dirtyFlags happens under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.norretra.ios.R;

public class IncludeRatingBindingImpl extends app.binding.IncludeRatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The view with this id fills slot 4 of the bindings array, which becomes subtitleText; no
        // model value is ever written to it below.
        sViewsWithIds.put(R.id.textView17, 4);
    }

    /**
     * Runs when the edit text changes and copies its current text into data.comment. The edit is
     * dropped when data or its comment field is null.
     */
    private InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.get()
            //         is viewModel.comment.set((String) callbackArg_0)
            String callbackArg_0_2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // data
            app.viewmodel.RateConcertViewModel data = IncludeRatingBindingImpl.this.data;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.comment
            androidx.databinding.ObservableField<java.lang.String> dataComment = null;
            // data.comment != null
            boolean dataCommentJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataComment = data.comment;

                dataCommentJavaLangObjectNull = (dataComment) != (null);
                if (dataCommentJavaLangObjectNull) {




                    dataComment.set(((callbackArg_0_2)));
                }
            }
        }
    };
    /**
     * Same pattern for the rating bar: the bar's float rating goes into data.rating, or nowhere if
     * data or rating is null.
     */
    private InverseBindingListener ratingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rating.get()
            //         is viewModel.rating.set(((float) callbackArg_0.getRating()))
            float callbackArg_0 = ratingBar.getRating();
            // viewModel
            app.viewmodel.RateConcertViewModel data = IncludeRatingBindingImpl.this.data;
            // viewModel.rating
            androidx.databinding.ObservableField<java.lang.Float> dataRating = null;
            // viewModel.rating != null
            boolean dataRatingJavaLangObjectNull = false;



            dataRatingJavaLangObjectNull = (data) != (null);
            if (dataRatingJavaLangObjectNull) {


                dataRating = data.rating;

                dataRatingJavaLangObjectNull = (dataRating) != (null);
                if (dataRatingJavaLangObjectNull) {




                    dataRating.set(((callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Dirty Flag
    private long dirtyFlags = -1;

    public IncludeRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, which the private constructor casts as slot 0 root layout,
        // 1 title text, 2 rating bar, 3 edit text and 4 subtitle text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration: 0 for comment, 1 for
        // title and 2 for rating.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, which is also the pass that
        // attaches both inverse listeners.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 comment, 0x2 title, 0x4 rating, 0x8 view model replaced, 0x10 full rebind.
     * Setting only 0x10 still refreshes every view, because each mask tested in executeBindings
     * includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (26 == variableId) {
                setViewModel((app.viewmodel.RateConcertViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.RateConcertViewModel ViewModel) {
        // The model is stored before the flag is set, so the next executeBindings reads the new
        // one. Bit 0x8 makes that pass re-read comment, title, rating and line counts, but it does
        // not reattach the listeners.
        this.data = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onRatingFieldChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onTextFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds data.title, and its bit 0x2 refreshes titleText.
     */
    private boolean onSubtitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRatingFieldChanged(androidx.databinding.ObservableField<java.lang.Float> ViewModelRatingObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change arriving during this pass then sets
        // fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        app.viewmodel.RateConcertViewModel data = this.data;
        // line count of the comment field
        int dataIsTabletLayoutDataMaxTextViewLinesDataMinTextView = 0;
        // viewModel.comment.get()
        java.lang.String dataCommentGet = null;
        // viewModel.rating.get()
        float dataRatingGet = 0f;
        // viewModel.title.get()
        java.lang.String dataTitleGet = null;

        // Worked example: a title change alone leaves the flags at 0x2. Only the 0x1a tests pass,
        // so the title is re-read and re-registered and only titleText is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.comment
                androidx.databinding.ObservableField<java.lang.String> dataComment = null;
                if (data != null) {
                    dataComment = data.comment;
                }
                // Re-registering on each read moves slot 0's subscription to the current model's
                // comment field, so a replaced model's old field no longer marks this binding
                // dirty.
                updateRegistration(0, dataComment);
                if (dataComment != null) {
                    dataCommentGet = dataComment.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // viewModel.isTabletLayout
                boolean dataIsTabletLayout = false;
                if (data != null) {
                    dataIsTabletLayout = data.isTabletLayout;
                }
                if (dataIsTabletLayout) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // both layouts use the same line count
                dataIsTabletLayoutDataMaxTextViewLinesDataMinTextView = 7;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.title
                androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
                if (data != null) {
                    dataTitle = data.title;
                }
                updateRegistration(1, dataTitle);
                if (dataTitle != null) {
                    dataTitleGet = dataTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.rating
                androidx.databinding.ObservableField<java.lang.Float> dataRating = null;
                if (data != null) {
                    dataRating = data.rating;
                }
                updateRegistration(2, dataRating);
                // safeUnbox turns a missing rating into 0f, so the bar shows zero when data or its
                // rating is null.
                dataRatingGet = androidx.databinding.ViewDataBinding.safeUnbox(dataRating != null ? dataRating.get() : null);
            }
        }

        // Min and max lines get the same value, fixing the edit text's height at 7 lines.
        if ((dirtyFlags & 0x18L) != 0) {
            this.editText.setMaxLines(dataIsTabletLayoutDataMaxTextViewLinesDataMinTextView);
            this.editText.setMinLines(dataIsTabletLayoutDataMaxTextViewLinesDataMinTextView);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, dataCommentGet);
        }
        // Listeners are attached only on a full rebind, such as the one the constructor schedules.
        // Replacing the view model keeps the existing listeners, which read this.data each time
        // they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, (androidx.databinding.adapters.RatingBarBindingAdapter.OnRatingChanged) null, ratingListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on a rating, model or full-rebind bit, pushing the unboxed value computed
            // above.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, dataRatingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Only titleText is filled from the model here; the slot-4 text view keeps whatever
            // the layout gave it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitleGet);
        }
    }
}
