/*
 * Binds a rails model and seven row-state values to the artist row's views, and writes edits in
 * the subtitle and description back into the model. Every setter but setShowLoading stores its
 * value, sets one dirty bit, notifies listeners by id and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, derives each value whose inputs are dirty, then
 * pushes only those values to the views. The invalidate bit 0x100 is in every mask built from
 * setter bits, so the first pass after invalidateAll binds everything and also attaches the two
 * text watchers.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

public class ViewHolderArtistBindingImpl extends ViewHolderArtistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 are found by id. The constructor reads slot 9 as headerContainer, 8 as
        // footerContainer, 10 as titleText and 11 as gifImage; slots 0 to 7 are not in this table.
        sViewsWithIds.put(R.id.content_ll, 8);
        sViewsWithIds.put(com.hbb20.R.id.content, 9);
        sViewsWithIds.put(R.id.extraSpacing, 10);
        sViewsWithIds.put(R.id.pbMore, 11);
    }
    // views
    @NonNull
    private final AppCompatImageView mboundView0;
    // listeners
    private InverseBindingListener singersListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String singers = TextViewBindingAdapter.getTextString(subtitleText);
            // Inverse of the singers text
            ListRailsModel rails = ViewHolderArtistBindingImpl.this.rails;
            if ((rails != null)) {
                rails.setSingers(singers);
            }
        }
    };
    /**
     * Works the same way for descriptionText, copying its text into rails.setName.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(descriptionText);
            // Inverse of the name text
            ListRailsModel rails = ViewHolderArtistBindingImpl.this.rails;
            if ((rails != null)) {
                rails.setName(name);
            }
        }
    };
    // Stateful
    private long mDirtyFlags = -1;

    public ViewHolderArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewHolderArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0], (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3], (pl.droidsonroids.gif.GifImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]);
        this.headerContainer.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        // This view is not a field of the base class, so it is kept here, and its tag is cleared
        // like the others.
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView0.setTag(null);
        this.iconThree.setTag(null);
        this.checkIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Comes after every view is assigned, since it schedules the pass that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag layout: 0x1 position, 0x2 rails, 0x4 enabled, 0x10 selected, 0x20 count,
                // 0x40 visible, 0x80 focused, 0x100 invalidate all. Bits 0x200 to 0x1000 are set
                // only inside executeBindings. Plain assignment drops pending bits, since 0x100
                // alone satisfies every input mask.
                mDirtyFlags = 0x100L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and leaves every value unchanged.
        if (17 == variableId) {
            setPosition((Integer) variable);
        }
        else if (23 == variableId) {
            setRails((ListRailsModel) variable);
        }
        else if (10 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (4 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (5 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (2 == variableId) {
            setCount((Integer) variable);
        }
        else if (15 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (21 == variableId) {
            setFocused((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRails(@Nullable ListRailsModel Rails) {
        this.rails = Rails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setShowLoading(@Nullable Boolean ShowLoading) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.showLoading = ShowLoading;
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFocused(@Nullable Boolean Focused) {
        this.focused = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so one pass uses the same values throughout, even if a
        // setter runs during it.
        final java.lang.Integer count = this.count;
        final ListRailsModel rails = this.rails;
        java.lang.String singersMRails = null;
        Drawable iconTwoBackground = null;
        java.lang.String nameMRails = null;
        java.lang.Boolean railsGetCanWatchRailsCanWatchRails = null;
        final java.lang.Boolean visible = this.visible;
        final java.lang.Boolean enabled = this.enabled;
        final java.lang.Integer position = this.position;
        java.lang.String thumbnailMRails = null;
        final java.lang.Boolean focused = this.focused;
        final java.lang.Boolean selected = this.selected;
        boolean countNotPosition = false;
        boolean isRailsGetCanWatchRailsCanWatchRails = false;
        boolean notEnabled = false;
        boolean selectedUnboxed = false;

        // For example, count 5 and position 4 give true and a clickable header. Count 5 and
        // position 5, or both null, give false.
        if ((dirtyFlags & 0x121L) != 0) {
            // compares the boxed values by value
            countNotPosition = !java.util.Objects.equals(count, position);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // With null rails every text stays null, so the subtitle and description are cleared
            // and loadImage receives a null thumbnail.
            if (rails != null) {
                railsGetCanWatchRailsCanWatchRails = rails.getCanWatch();
                singersMRails = rails.getSingers();
                thumbnailMRails = rails.getThumbnail();
                nameMRails = rails.getName();
            }
            // a missing canWatch counts as false
            isRailsGetCanWatchRailsCanWatchRails = !ViewDataBinding.safeUnbox(railsGetCanWatchRailsCanWatchRails);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // A null enabled unboxes to false, so iconOne is passed true.
            notEnabled = !ViewDataBinding.safeUnbox(enabled);
        }
        // Splits on selected: 0x400 marks selected and 0x200 marks not selected. Only the 0x200
        // path reads focused.
        if ((dirtyFlags & 0x190L) != 0) {
            selectedUnboxed = ViewDataBinding.safeUnbox(selected);
            if (selectedUnboxed) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            boolean focusedUnboxed = ViewDataBinding.safeUnbox(focused);
            if (focusedUnboxed) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // An unselected row takes the video icon when focused and the music icon otherwise.
            iconTwoBackground = AppCompatResources.getDrawable(this.iconTwo.getContext(),
                    focusedUnboxed ? R.drawable.ic_item_video : R.drawable.ic_item_music);
        }
        // When none of selected, focused or invalidate is dirty, the drawable is reset to null.
        // The background is still left untouched, because the setBackground call below is guarded
        // by the same mask.
        if ((dirtyFlags & 0x190L) != 0) {
            // a selected item shows the downloaded icon instead
            if (selectedUnboxed) {
                iconTwoBackground = AppCompatResources.getDrawable(this.iconTwo.getContext(), R.drawable.ic_item_downloaded);
            }
        } else {
            iconTwoBackground = null;
        }

        if ((dirtyFlags & 0x121L) != 0) {
            this.headerContainer.setClickable(countNotPosition);
            this.headerContainer.setFocusable(countNotPosition);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            app.binding.BindingAdapters.setVisibilityBinding(this.iconOne, notEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconTwo, iconTwoBackground);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            app.binding.BindingAdapters.setVisibilityBinding(this.mboundView0, visible);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // iconThree gets the negated canWatch, so canWatch true passes false.
            app.binding.BindingAdapters.setVisibilityBinding(this.iconThree, isRailsGetCanWatchRailsCanWatchRails);
            // Only the thumbnail varies between passes here; the other loadImage arguments are
            // fixed.
            app.binding.BindingAdapters.loadImage(this.checkIcon, thumbnailMRails, false, true, null, 20, null, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, singersMRails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, nameMRails);
        }
        // The watchers are attached only on the invalidate-all pass, so rebinds triggered by
        // setters do not add them again. Each listener then fires on later text changes in its
        // view.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subtitleText
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , singersListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionText
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , nameListener);
        }
    }
}
