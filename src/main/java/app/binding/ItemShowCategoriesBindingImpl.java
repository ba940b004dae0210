/*
 * Binds a ThumbnailItem to a card: its image url and selected flag drive the image view, and its
 * name drives the title. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The item's imageUrl is an ObservableField watched in slot 0, so
 * changing it redraws the image without resetting the item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.viewmodel2.ThumbnailItem;

public class ItemShowCategoriesBindingImpl extends ItemShowCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the view with id itemCart to index 3 of the bindings array, which the constructor
        // passes on as the container.
        sViewsWithIds.put(R.id.itemCart, 3);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemShowCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 ,sIncludes, sViewsWithIds));
    }

    private ItemShowCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for item.imageUrl; the casts follow the bindings array
        // order, with index 0 the CardView root.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone passes every mask in executeBindings.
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
        // 26 is the generated id for item; any other id leaves the binding unchanged and returns
        // false.
        if (26 == variableId) {
            setItem((ThumbnailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThumbnailItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ThumbnailItemImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ObservableField reports its changes with field id 0, so only that id marks
                    // the image dirty; other ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving while the views update sets fresh
            // bits and gets its own pass.
            mDirtyFlags = 0L;
        }
        ThumbnailItem item = this.item;
        long itemDirty = 7L & dirtyFlags;
        String description = null;
        boolean notSelected;
        boolean selected;
        String imageUrl;

        if (itemDirty != 0L) {
            ObservableField<String> imageUrlField;
            if (item != null) {
                selected = item.selected;
                imageUrlField = item.imageUrl;
            } else {
                selected = false;
                imageUrlField = null;
            }
            // Re-points slot 0 at the current item's imageUrl, or drops the watch when item is
            // null, so a replaced item's old field no longer marks this binding dirty.
            updateRegistration(0, imageUrlField);
            notSelected = !selected;
            imageUrl = imageUrlField != null ? imageUrlField.get() : null;
            // The name is read only when the item itself changed or on a full rebind; for example,
            // flags 0x1 from an imageUrl change give 0x1 & 6 = 0, so the title is left as is.
            if ((dirtyFlags & 6L) != 0L && item != null) {
                description = item.name;
            }
        } else {
            notSelected = false;
            selected = false;
            imageUrl = null;
        }
        if (itemDirty != 0L) {
            // selected and its negation go in as separate arguments; with a null item, selected is
            // false and notSelected is true.
            BindingAdapters.loadImage(this.imageView, imageUrl, false, notSelected, null, 0, null, selected,
                    false, 0);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, description);
        }
    }
}
