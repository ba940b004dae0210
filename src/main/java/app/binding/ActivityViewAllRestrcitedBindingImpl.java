/*
 * Drives two visibility values of PromotedMusicViewModel onto the screen and routes the back
 * button to the model. Three events each mark a bit in mDirtyFlags and request a rebind: setting
 * the model, invalidating, or a change in loadingVisibility or contentVisibility. executeBindings
 * takes and clears the bits under the lock and re-registers listeners on the current model's
 * fields. It then applies the ints directly as View visibility values. The click listener is
 * attached on the first full pass and looks up the model only when clicked, so a model set later
 * still gets the callback.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

import app.handlers.ClickHandler;
import app.viewmodel.PromotedMusicViewModel;

public class ActivityViewAllRestrcitedBindingImpl extends ActivityViewAllRestrcitedBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.rvViewAll, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageButton backButton;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1 so the binding reports pending work until the constructor's invalidateAll sets
     * it to 0x8. The bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ActivityViewAllRestrcitedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 to 3 for tagged views and 4 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityViewAllRestrcitedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of listener slots: 0 for loadingVisibility and 1 for
        // contentVisibility.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[6]
                , (GifImageView) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
        );
        this.root.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[3];
        this.backButton.setTag(null);
        this.gifView.setTag(null);
        setRootTag(root);
        // The listener is built once here and attached to backButton during the first full pass.
        // The 1 is passed to ClickHandler; _internalCallbackOnClick does not look at its sourceId.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setModel((PromotedMusicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PromotedMusicViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x4 is in the masks for both visibility values, so a new model re-reads both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every mask, so both visibilities and the click listener get set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markLoadingVisibilityDirty((ObservableInt) object, fieldId);
            case 1 :
                return markContentVisibilityDirty((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean markLoadingVisibilityDirty(ObservableInt localFieldObj, int fieldId) {
        boolean result = false;
        // fieldId 0 is the whole-value notification an ObservableInt sends on set. Any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markContentVisibilityDirty(ObservableInt localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromotedMusicViewModel model = this.model;
        // 0 equals View.VISIBLE. So with no model or no field, both the list root and the
        // animation end up visible.
        int modelContentVisibilityGet = 0;
        int modelLoadingVisibilityGet;

        if ((dirtyFlags & 0xfL) != 0) {
            ObservableInt modelContentVisibility = null;
            // Mask 0xd: the loading value depends on its own field, the model, or full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt modelLoadingVisibility;
                if (model != null) {
                    modelLoadingVisibility = model.loadingVisibility;
                } else {
                    modelLoadingVisibility = null;
                }
                updateRegistration(0, modelLoadingVisibility);
                if (modelLoadingVisibility != null) {
                    modelLoadingVisibilityGet = modelLoadingVisibility.get();
                } else {
                    modelLoadingVisibilityGet = 0;
                }
            } else {
                modelLoadingVisibilityGet = 0;
            }
            // Mask 0xe does the same for contentVisibility. When the model is null,
            // updateRegistration receives null and slot 1 stops observing.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    modelContentVisibility = model.contentVisibility;
                }
                updateRegistration(1, modelContentVisibility);
                if (modelContentVisibility != null) {
                    modelContentVisibilityGet = modelContentVisibility.get();
                }
            }
        } else {
            modelLoadingVisibilityGet = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE values.
            this.root.setVisibility(modelContentVisibilityGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only full invalidation sets 0x8, so the listener is attached on the first pass and
            // not again when the model changes.
            this.backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.gifView.setVisibility(modelLoadingVisibilityGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        PromotedMusicViewModel model = this.model;
        // The model is read at click time. With no model, the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onBackPressed();
        }
    }

    /* flag mapping
        flag 0 (0x1L): model.loadingVisibility
        flag 1 (0x2L): model.contentVisibility
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
