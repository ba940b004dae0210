/*
 * Binds a schedule item view model to a search result row: a start icon, an end icon, and title
 * and label text, with a progress bar shown during image loads. Setting the model, or a change in
 * any of its four observable fields, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and clears them under the lock. It re-reads only the
 * fields whose bits are set and pushes their values to the views. Clicks on the row and on the end
 * icon pass through two ClickHandler objects into _internalCallbackOnClick, which calls play or
 * release on the current model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

import app.viewmodel2.ScheduleItemViewModel;

public class ItemLiveStreamProgramSearchBindingImpl extends ItemLiveStreamProgramSearchBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // Gives the views found by id fixed slots in the array that mapBindings fills:
        // frameLayout2 goes to slot 5 and loading to slot 6, and the constructor reads both back
        // from there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }
    /**
     * Bit set of pending work, laid out in the flag mapping at the end of the class. It starts
     * with every bit set, and the constructor's call to invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public ItemLiveStreamProgramSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 4 hold the other views and 5 to 6 hold the two id-mapped
        // views. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private ItemLiveStreamProgramSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding watches, matching local field ids 0 to
        // 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new app.handlers.ClickHandler(this, 1);
        secondClickListener = new app.handlers.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so this
                // single bit stands for a full rebind of all views and both listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting; only executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 26 so the caller can tell the variable was not
        // taken. A non-null value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 26 is the id of the bound model variable
        if (26 == variableId) {
            setProgressModel((ScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressModel(@Nullable ScheduleItemViewModel ProgressModel) {
        // The field is written outside the lock and only the dirty bit is set under it. Bit 0x10
        // is in every field mask, so a new model makes the next pass re-read and re-register all
        // four of its observables.
        this.progressModel = ProgressModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration: 0 is thumbnail, 1
        // timeRange, 2 placeholderRes and 3 title. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImageRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(androidx.databinding.ObservableField<java.lang.String> ProgressModelImage, int fieldId) {
        // Only a whole-value notification, id BR._all, marks the bit. Any other field id returns
        // false and causes no rebind; the three handlers below follow the same rule with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ProgressModelSubtitle, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageRes(androidx.databinding.ObservableInt ProgressModelImageRes, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ProgressModelTitle, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change that arrives during the pass sets
            // a fresh bit and gets its own next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setProgressModel
        // runs meanwhile.
        ScheduleItemViewModel progressModel = this.progressModel;
        java.lang.String progressModelTitleGet = null;
        java.lang.String progressModelImageGet = null;
        java.lang.String progressModelSubtitleGet = null;
        int progressModelImageResGet = 0;
        androidx.databinding.ObservableField<java.lang.String> progressModelImage = null;
        androidx.databinding.ObservableField<java.lang.String> progressModelSubtitle = null;
        androidx.databinding.ObservableInt progressModelImageRes = null;
        androidx.databinding.ObservableField<java.lang.String> progressModelTitle = null;

        // Each inner mask joins one field bit with the model bit 0x10 and the full bit 0x20.
        // Example: a title change sets 0x8, so only 0x38 matches and only the title is read and
        // set. A new model sets 0x10, which matches all four masks.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // With no model the observable stays null, so the value passed on to the view
                // stays null, or 0 for the resource id.
                if (progressModel != null) {
                    progressModelImage = progressModel.thumbnail;
                }
                // Runs on every match, even with null, so the watched observable at id 0 always
                // follows the current model's thumbnail.
                updateRegistration(0, progressModelImage);
                if (progressModelImage != null) {
                    progressModelImageGet = progressModelImage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (progressModel != null) {
                    progressModelSubtitle = progressModel.timeRange;
                }
                updateRegistration(1, progressModelSubtitle);
                if (progressModelSubtitle != null) {
                    progressModelSubtitleGet = progressModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (progressModel != null) {
                    progressModelImageRes = progressModel.placeholderRes;
                }
                updateRegistration(2, progressModelImageRes);
                if (progressModelImageRes != null) {
                    progressModelImageResGet = progressModelImageRes.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (progressModel != null) {
                    progressModelTitle = progressModel.title;
                }
                updateRegistration(3, progressModelTitle);
                if (progressModelTitle != null) {
                    progressModelTitleGet = progressModelTitle.get();
                }
            }
        }
        // The resource id is applied before loadImage, so when both bits are set the URL load is
        // the last call made on startIcon.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setImageResourceId(this.startIcon, progressModelImageResGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // progressBar is passed along with the thumbnail URL; the other arguments are fixed
            // for this row.
            BindingAdapters.loadImage(this.startIcon, progressModelImageGet, false, false, this.progressBar, 0, null, false, false, 0);
        }
        // Listeners are attached only on a full rebind. They still work after a model change
        // because the callback reads this.progressModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.endIcon.setOnClickListener(secondClickListener);
            this.rootLayout.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, progressModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, progressModelSubtitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // With no model bound the click does nothing. Source 1 (the row) calls play and source 2
        // (the end icon) calls release; any other id is ignored.
        ScheduleItemViewModel progressModel = this.progressModel;
        // progressModel != null
        boolean progressModelJavaLangObjectNull = false;

        progressModelJavaLangObjectNull = (progressModel) != (null);
        if (progressModelJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    progressModel.release();
                    break;
                }
                case 1: {
                    progressModel.play();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): progressModel.image
        flag 1 (0x2L): progressModel.subtitle
        flag 2 (0x4L): progressModel.imageRes
        flag 3 (0x8L): progressModel.title
        flag 4 (0x10L): progressModel
        flag 5 (0x20L): null
    flag mapping end*/
}
