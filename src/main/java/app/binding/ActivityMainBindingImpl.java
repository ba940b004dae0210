/*
 * Keeps the pager screen's views in step with a MainViewModel through a dirty-flag bitmask.
 * Setters and observable callbacks set bits under the instance lock and schedule a pass.
 * executeBindings then takes and clears the bits and updates only the views whose masks match: 0x1
 * marks a languageId change, 0x2 a new model and 0x4 a full refresh. Click listeners are attached
 * on the full refresh and route each click into onClick with its fixed id, where the model current
 * at click time is used.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

/**
 * Binds a MainViewModel to the pager screen. It also receives clicks from three views through
 * ClickHandler ids 1 to 3.
 */
public class ActivityMainBindingImpl extends app.binding.ActivityMainBinding implements app.handlers.ClickHandler.Handler {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here carry no binding expressions but still get fields; each value is the
        // view's slot in the bindings array, which mapBindings sizes at 12, so slots 0 to 11
        // exist.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.linearLayout5, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.constraintLayout4, 10);
        sViewsWithIds.put(R.id.line_indicator, 11);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which executeBindings registers for
        // languageId and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.Spinner) bindings[1]
            , (com.norretra.ios.view.custom.LineIndicator) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // mapBindings located these views through their layout tags; the tags are cleared now that
        // each view sits in its field.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.logoImage.setTag(null);
        this.avatarImage.setTag(null);
        this.spinner.setTag(null);
        this.rootLayout.setTag(null);
        // This image has no field on the base class, so it is held here; it is the one shown in
        // place of avatarImage.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The ids match the cases in onClick: 1 is logoImage to openContactSupport, 2 is
        // firstButton to openSignUp, and 3 is secondButton to openLogin. They are created before
        // invalidateAll so the first pass can attach them.
        mCallback2 = new app.handlers.ClickHandler(this, 2);
        mCallback3 = new app.handlers.ClickHandler(this, 3);
        mCallback1 = new app.handlers.ClickHandler(this, 1);
        // Queues the first pass, which attaches listeners and sets visibility and spinner
        // selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every mask tested in executeBindings (0x7, 0x6, 0x4)
                // contains it, so a full refresh reruns each section.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the read takes the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id changes nothing and returns false, and a
        // value of another type fails the cast.
        if (26 == variableId) {
            setPagerModel((app.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerModel(@Nullable app.viewmodel.MainViewModel PagerModel) {
        this.mPagerModel = PagerModel;
        synchronized(this) {
            // Bit 0x2 reruns the sections that read languageId and showAltImage but not listener
            // setup, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the languageId field registered in executeBindings; no other slot is
                // registered, so other ids report no change.
                return onChangePagerModelLanguageId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerModelLanguageId(androidx.databinding.ObservableField<java.lang.Integer> PagerModelLanguageId, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change to the whole observable, sets bit 0x1; returning true
            // tells the base class a new pass is needed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives mid-pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer pagerModelLanguageIdGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> pagerModelLanguageId = null;
        boolean pagerModelShowAltImage = false;
        app.viewmodel.MainViewModel pagerModel = mPagerModel;
        boolean pagerModelShowAltImageInv = false;

        // Example: a languageId change sets only 0x1; 0x1 & 0x7 is nonzero, but 0x1 & 0x6 and 0x1
        // & 0x4 are zero, so only the spinner selection is rebound.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (pagerModel != null) {
                        // read pagerModel.languageId
                        pagerModelLanguageId = pagerModel.languageId;
                    }
                    // Registering slot 0 on each pass points the observer at the current model's
                    // field, or at nothing when the model is null, so a replaced model's field
                    // stops marking this binding dirty.
                    updateRegistration(0, pagerModelLanguageId);


                    if (pagerModelLanguageId != null) {
                        // read pagerModel.languageId.get()
                        pagerModelLanguageIdGet = pagerModelLanguageId.get();
                    }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (pagerModel != null) {
                        // read pagerModel.showAltImage
                        pagerModelShowAltImage = pagerModel.showAltImage;
                    }

                    // read !(pagerModel.showAltImage)
                    pagerModelShowAltImageInv = !(pagerModelShowAltImage);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full refresh, because the three callbacks are fixed at
            // construction.
            this.firstButton.setOnClickListener(mCallback2);
            this.secondButton.setOnClickListener(mCallback3);
            this.logoImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Exactly one of avatarImage and mboundView4 is visible: avatarImage when showAltImage
            // is false, mboundView4 when it is true. A null model gives false, so avatarImage shows.
            app.binding.BindingAdapters.setVisibleOrGone(this.avatarImage, pagerModelShowAltImageInv);
            app.binding.BindingAdapters.setVisibleOrGone(this.mboundView4, pagerModelShowAltImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the ObservableField itself, not its value; with a null model it
            // receives null.
            app.binding.BindingAdapters.bindSpinnerSelection(this.spinner, pagerModelLanguageId);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pagerModel
        app.viewmodel.MainViewModel pagerModel = mPagerModel;
        // pagerModel != null
        boolean pagerModelJavaLangObjectNull = false;



        // An id outside 1 to 3 does nothing, and a click while no model is set is dropped.
        switch(sourceId) {
            case 1: {
                // pagerModel != null
                pagerModelJavaLangObjectNull = (pagerModel) != (null);
                if (pagerModelJavaLangObjectNull) {




                    pagerModel.openContactSupport();
                }
                break;
            }
            case 2: {
                // pagerModel != null
                pagerModelJavaLangObjectNull = (pagerModel) != (null);
                if (pagerModelJavaLangObjectNull) {




                    pagerModel.openSignUp();
                }
                break;
            }
            case 3: {
                // pagerModel != null
                pagerModelJavaLangObjectNull = (pagerModel) != (null);
                if (pagerModelJavaLangObjectNull) {




                    pagerModel.openLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagerModel.languageId
        flag 1 (0x2L): pagerModel
        flag 2 (0x4L): null
    flag mapping end*/
}
