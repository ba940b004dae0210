/*
 * Binds a ProfileSelectViewModel's toggle to the profile-selection views: label drives titleText,
 * primaryVisible drives loadingGif and, inverted, backButton, and secondaryVisible drives footer.
 * Observable-field changes, setItem and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings snapshots and clears those bits, re-reads only the fields whose bits are set and
 * pushes the results to the views. Text edits in titleText flow back through inverseTextListener
 * into toggle.label. backButton's listener is a ClickHandler bound to this binding, whose callback
 * calls onProfileClicked on the current item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

import app.onboarding.ToggleViewModel;
import app.viewmodel.ProfileSelectViewModel;
import app.handlers.ClickHandler;

public class ActivitySelectProfileBindingImpl extends ActivitySelectProfileBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to binding slots 5 to 8, which mapBindings fills by id; the remaining
     * slots come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 5);
        sViewsWithIds.put(R.id.imgBack, 6);
        sViewsWithIds.put(R.id.imgSupport, 7);
        sViewsWithIds.put(R.id.rvAvatar, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to backButton only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    // writes edits of nameInput back to item.toggle.label
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The new text is stored only if item, item.toggle and item.toggle.label are all
            // non-null; otherwise the edit is dropped.
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(titleText);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // toggle.label
            ObservableField<java.lang.String> vLabel1 = null;
            // toggle
            ToggleViewModel v = null;
            // item
            ProfileSelectViewModel item = ActivitySelectProfileBindingImpl.this.item;
            // toggle != null
            boolean vJavaLangObjectNull = false;
            // toggle.label != null
            boolean vLabelJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                v = item.toggle;

                vJavaLangObjectNull = (v) != (null);
                if (vJavaLangObjectNull) {
                    vLabel1 = v.label;

                    vLabelJavaLangObjectNull = (vLabel1) != (null);
                    if (vLabelJavaLangObjectNull) {
                        // When the value differs, set notifies the field's observers, so this
                        // binding marks bit 0x2 and the next pass writes the same text back to
                        // titleText.
                        vLabel1.set(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 secondaryVisible (slot 0), 0x2 label (slot 1), 0x4 primaryVisible (slot 2), 0x8
     * item replaced, 0x10 full rebind. The -1 start value is replaced with 0x10 by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root layout, and 5 to 8 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySelectProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three registrations (slots 0 to 2) made in
        // executeBindings.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (DiscreteScrollView) bindings[8]
                , (GifImageView) bindings[4]
                , (TextView) bindings[2]
        );
        // Binding tags are cleared only on views found through tags; prevButton, nextButton,
        // container and carousel were found by id and keep theirs.
        this.backButton.setTag(null);
        this.footer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingGif.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Schedules the first full pass, which attaches the click listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and nothing is lost because every mask tested in
            // executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and again whenever a
            // later change marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the generated id of the bound item variable
        if (26 == variableId) {
            // Any other id is rejected with false and nothing changes.
            setItem((ProfileSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ProfileSelectViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read every toggle field from the new item and
            // re-register all three slots, so fields of a replaced item stop affecting this
            // binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration slots to dirty bits: slot 0 (toggle.secondaryVisible) to 0x1, slot 1
        // (toggle.label) to 0x2, slot 2 (toggle.primaryVisible) to 0x4. Unknown slots return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeText((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeChecked((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<java.lang.Boolean> ViewModelSecondaryVisible, int fieldId) {
        // fieldId 0 means the field's value as a whole changed; any other property id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(ObservableField<java.lang.Boolean> ViewModelPrimaryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets a fresh bit
        // and is handled by a following pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itVLabel = null;
        boolean saveButtonVisible = false;
        ProfileSelectViewModel item = this.item;
        ToggleViewModel V = null;
        ObservableField<java.lang.Boolean> itVSecondaryVisible = null;
        java.lang.Boolean itVSecondaryVisibleBoolean = null;
        ObservableField<java.lang.String> itVLabel1 = null;
        java.lang.Boolean itVPrimaryVisibleBoolean = null;
        ObservableField<java.lang.Boolean> itVPrimaryVisible = null;

        // 0x1f covers every input bit; item.toggle is read once here and shared by the three
        // branches below.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (item != null) {
                    // read item.toggle
                    V = item.toggle;
                }

                // Example: only secondaryVisible changed, so dirtyFlags is 0x1. The 0x19 mask
                // matches while 0x1a and 0x1c do not, so label and primaryVisible are neither
                // re-read nor re-applied.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (V != null) {
                            // read item.toggle.secondaryVisible
                            itVSecondaryVisible = V.secondaryVisible;
                        }
                        // Re-points slot 0 at the current field, or at none when the chain is
                        // null, so only the live field can mark bit 0x1.
                        updateRegistration(0, itVSecondaryVisible);

                        if (itVSecondaryVisible != null) {
                            // read item.toggle.secondaryVisible.get()
                            itVSecondaryVisibleBoolean = itVSecondaryVisible.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (V != null) {
                            // read item.toggle.label
                            itVLabel1 = V.label;
                        }
                        updateRegistration(1, itVLabel1);

                        if (itVLabel1 != null) {
                            // read item.toggle.label.get()
                            itVLabel = itVLabel1.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (V != null) {
                            // read item.toggle.primaryVisible
                            itVPrimaryVisible = V.primaryVisible;
                        }
                        updateRegistration(2, itVPrimaryVisible);

                        if (itVPrimaryVisible != null) {
                            // read item.toggle.primaryVisible.get()
                            itVPrimaryVisibleBoolean = itVPrimaryVisible.get();
                        }

                        // the save button is shown while primaryVisible is off
                        saveButtonVisible = !ViewDataBinding.safeUnbox(itVPrimaryVisibleBoolean);
                }
        }
        // The listener and text watcher are attached only on a full rebind, not on each field
        // change or item swap.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback);
            // Hooks inverseTextListener to titleText's text changes so user edits reach
            // toggle.label.
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // When primaryVisible is null, safeUnbox yields false and saveButtonVisible becomes
            // true, while loadingGif is passed the null as is.
            BindingAdapters.setVisible(this.backButton, saveButtonVisible);
            BindingAdapters.setVisible(this.loadingGif, itVPrimaryVisibleBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // footer receives the boxed value, which is null when item, toggle or the field is
            // absent.
            BindingAdapters.setVisible(this.footer, itVSecondaryVisibleBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on label changes, on a new item and on full rebinds; a broken chain sets null
            // text.
            TextViewBindingAdapter.setText(this.titleText, itVLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ProfileSelectViewModel item = this.item;

        // sourceId is not checked: any click that reaches here calls onProfileClicked when an item
        // is bound and does nothing otherwise.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onProfileClicked();
        }
    }
}
