/*
 * Binds a TextViewModel to a WebView. setItem stores the model and schedules a rebind, and
 * executeBindings reads item.text and hands its value to BindingAdapters.loadWebUrl. A watch
 * registered on that ObservableField routes later edits back through onFieldChange. Three dirty
 * bits drive this: 0x1 when the text field changes, 0x2 when the item is replaced and 0x4 from
 * invalidateAll, and any of them triggers a reload.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.TextViewModel;

public class ActivityCheckoutWebviewBindingImpl extends ActivityCheckoutWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id, into slot 2; the web view fills slot 1 through its binding
     * tag, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityCheckoutWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 ,sIncludes, sViewsWithIds));
    }

    private ActivityCheckoutWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, the slot executeBindings uses for
        // item.text.
        super(bindingComponent, root, 1
                , (Toolbar) bindings[2]
                , (WebView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setItem((TextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TextViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 marks a replaced item; notifyPropertyChanged(26) uses the same id that
            // setVariable routes here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onUrlChanged(androidx.databinding.ObservableField<java.lang.String> TextViewModelText, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change; any other field id is ignored and
        // returns false.
        switch (fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during the pass sets a fresh bit
            // for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TextViewModel item = this.item;
        // 7 masks all three bits. For example, after setItem alone the flags are 0x2, and 0x2 & 7
        // = 2, so the URL is read and loaded.
        long itemDirty = dirtyFlags & 7L;
        String url = null;

        if (itemDirty != 0L) {
            ObservableField<String> textViewModelText;
            if (item != null) {
                textViewModelText = item.text;
            } else {
                textViewModelText = null;
            }
            // Moves the slot 0 watch onto the current text field, or drops it when item or its
            // text is null.
            updateRegistration(0, textViewModelText);
            if (textViewModelText != null) {
                url = textViewModelText.get();
            }
        }
        if (itemDirty != 0L) {
            // url stays null when item or item.text is null, and that null is still passed to
            // loadWebUrl.
            BindingAdapters.loadWebUrl(this.webView, url);
        }
    }
}
