/*
 * Keeps three views in step with three observable fields of the model: loading, url and errorCode.
 * Each field change sets its own dirty bit, a new model sets 0x8 and a full invalidation sets
 * 0x10. executeBindings then reads only the fields whose bit, or a broader bit, is set. It
 * re-registers for their changes and pushes the values through BindingAdapters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

/**
 * Binds a BankPaymentViewModel to a web page screen. Loading and error state show in subtitleView,
 * and the url loads in webView with gifView as the progress view.
 */
public class ActivityPaymentBindingImpl extends app.binding.ActivityPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only toolbar and progress are found by id; slots 0 to 2, the root, webView and
        // subtitleView, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView subtitleView;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: slots 0, 1 and 2 passed to updateRegistration for loading, url and
        // errorCode.
        super(bindingComponent, root, 3
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        // Tags that located the bound views during mapping are cleared.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to 0x10, which every mask in executeBindings
                // includes, so all three groups rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setWebModel((app.viewmodel.BankPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebModel(@Nullable app.viewmodel.BankPaymentViewModel WebModel) {
        this.mWebModel = WebModel;
        synchronized(this) {
            // 0x8 is also in every mask, so a new model re-reads and re-registers all three
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must stay in step
        // with those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeWebModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeWebModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWebModelErrorCode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> WebModelLoading, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change an ObservableField sends on set; other ids are
            // ignored and return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWebModelUrl(androidx.databinding.ObservableField<java.lang.String> WebModelUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWebModelErrorCode(androidx.databinding.ObservableField<java.lang.Integer> WebModelErrorCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a change during this pass queue a
            // new bit.
            mDirtyFlags = 0;
        }
        java.lang.Boolean webModelLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.String> webModelUrl = null;
        java.lang.Integer webModelErrorCodeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> webModelLoading = null;
        androidx.databinding.ObservableField<java.lang.Integer> webModelErrorCode = null;
        app.viewmodel.BankPaymentViewModel webModel = mWebModel;
        // Stays false unless the loading group runs; there, safeUnbox turns a null loading value
        // into false, making this true.
        boolean webModelLoadingBooleanInvGrone = false;
        java.lang.String webModelUrlGet = null;

        // 0x1f is the union of every bit; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 or the loading bit 0x1. For example, a loading change sets 0x1, so
            // 0x1 & 0x19 is non-zero while 0x1 & 0x1a and 0x1 & 0x1c are zero, and only the
            // visibility step runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (webModel != null) {
                        // read webModel.loading
                        webModelLoading = webModel.loading;
                    }
                    // Registers slot 0 on the current loading field, or on none when the model or
                    // field is null, so later set calls land in onChangeWebModelLoading.
                    updateRegistration(0, webModelLoading);


                    if (webModelLoading != null) {
                        // read webModel.loading.get()
                        webModelLoadingGet = webModelLoading.get();
                    }


                    // read !(webModel.loading.get())
                    webModelLoadingBooleanInvGrone = !(androidx.databinding.ViewDataBinding.safeUnbox(webModelLoadingGet));
            }
            // 0x1a covers the url bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (webModel != null) {
                        // read webModel.url
                        webModelUrl = webModel.url;
                    }
                    updateRegistration(1, webModelUrl);


                    if (webModelUrl != null) {
                        // read webModel.url.get()
                        webModelUrlGet = webModelUrl.get();
                    }
            }
            // 0x1c covers the errorCode bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (webModel != null) {
                        // read webModel.errorCode
                        webModelErrorCode = webModel.errorCode;
                    }
                    updateRegistration(2, webModelErrorCode);


                    if (webModelErrorCode != null) {
                        // read webModel.errorCode.get()
                        webModelErrorCodeGet = webModelErrorCode.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // subtitleView gets the raw Boolean, which may be null, while webView gets its
            // inverse.
            app.binding.BindingAdapters.setVisibleOrGone(this.subtitleView, webModelLoadingGet);
            app.binding.BindingAdapters.setVisibleOrGone(this.webView, webModelLoadingBooleanInvGrone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null error code reaches setTextRes as 0 through safeUnbox.
            app.binding.BindingAdapters.setTextRes(this.subtitleView, androidx.databinding.ViewDataBinding.safeUnbox(webModelErrorCodeGet));
        }
        // Runs only when the url, the model or everything changed, so loading or error updates do
        // not reload the page.
        if ((dirtyFlags & 0x1aL) != 0) {

            app.binding.BindingAdapters.loadWebUrlWithProgress(this.webView, webModelUrlGet, this.gifView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webModel.loading
        flag 1 (0x2L): webModel.url
        flag 2 (0x4L): webModel.errorCode
        flag 3 (0x8L): webModel
        flag 4 (0x10L): null
    flag mapping end*/
}
