/*
 * Binds a playlist row to a ListRailsModel. setRails stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then passes rails.thumbnail to BindingAdapters.loadImage for
 * the slot 1 image view and puts rails.name into footerView. The name binding is two-way: a text
 * watcher, attached on a full rebind, calls nameInverseListener, which writes edited footer text
 * back through rails.setName.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import pl.droidsonroids.gif.GifImageView;

public class CurrentPlaylistRowBindingImpl extends CurrentPlaylistRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 to 6 come from these ids; slots 0 to 2 are views the layout tags because expressions
     * bind them.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.container, 3);
        viewIdMap.put(R.id.tv_desc, 4);
        viewIdMap.put(R.id.music_bar, 5);
        viewIdMap.put(R.id.extraSpacing, 6);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener nameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back with rails.setName(...)
            String callbackArg0 = TextViewBindingAdapter.getTextString(footerView);
            // rails != null
            boolean railsJavaLangObjectNull = false;
            // rails
            ListRailsModel rails = CurrentPlaylistRowBindingImpl.this.rails;

            // With no model bound, the edited text is dropped.
            railsJavaLangObjectNull = (rails) != (null);
            if (railsJavaLangObjectNull) {
                rails.setName(((String) (callbackArg0)));
            }
        }
    };
    /**
     * Bit 0x1 means rails changed and 0x4 means invalidateAll; the constructor replaces this
     * initial all-ones value.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final AppCompatImageView thumbnailView;

    public CurrentPlaylistRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private CurrentPlaylistRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes contentLayout. Slot 6 (id extraSpacing) becomes titleView and
        // slot 4 (id tv_desc) becomes subtitleView, while footerView is the tagged slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (GifImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        // The thumbnail view has no field in the parent, so this class is the only place that
        // holds it.
        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: both masks in executeBindings include 0x4, so this bit
                // alone reruns everything and no pending work is lost.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
    }
    @Override
    public void setRails(@Nullable ListRailsModel Rails) {
        this.rails = Rails;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 16 is the same variable id that setVariable routes to setRails.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 16 and 8 return false, so the caller knows this layout has no such
        // variable.
        if (16 == variableId) {
            setRails((ListRailsModel) variable);
        }
        else if (8 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setRails racing with this
            // pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // rails.thumbnail
        String railsThumbnail = null;
        // rails.name
        String railsName = null;
        // rails
        ListRailsModel rails = this.rails;

        // Example: after setRails(model) only 0x1 is set; 0x1 & 0x5 is nonzero, so the name and
        // thumbnail are read. With rails null, both stay null and null is pushed to the views.
        if ((dirtyFlags & 0x5L) != 0 && rails != null) {
            // read rails.thumbnail
            railsThumbnail = rails.getThumbnail();
            // read rails.name
            railsName = rails.getName();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.thumbnailView, railsThumbnail, false, true, null, 0, null, false, false, 0);
            TextViewBindingAdapter.setText(this.footerView, railsName);
        }
        // Only a full invalidate, which the constructor triggers, sets 0x4, so the watcher is not
        // reattached on every setRails.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.footerView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInverseListener);
        }
    }
}
