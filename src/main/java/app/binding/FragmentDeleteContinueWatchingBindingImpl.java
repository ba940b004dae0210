/*
 * Binds a RailViewModel item to a layout with a selection check box, an action button, a menu
 * button tinted by selection state and a clickable panel. Four observed fields of the item (count,
 * checked, panelVisibility and title) each own an observer slot and a dirty bit. executeBindings
 * snapshots and clears the bits, then for each mask reads only the values it covers and writes
 * only the matching views. Three click handlers are made once in the constructor and attached only
 * on a full invalidation. They route clicks by id to the current item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;
import app.viewmodel3.RailViewModel;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentDeleteContinueWatchingBindingImpl extends FragmentDeleteContinueWatchingBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill slots 9 to 11 of the twelve-slot bindings array; slots 0 to 8
        // come from tags in the layout.
        sViewsWithIds.put(R.id.emptyTv, 9);
        sViewsWithIds.put(R.id.toolbarLayout, 10);
        sViewsWithIds.put(R.id.rvViewAll, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout9;
    @NonNull
    private final ImageButton actionButton;
    @NonNull
    private final RelativeLayout toolbarLayout;
    @NonNull
    private final LinearLayout panelLayout;
    // listeners
    @Nullable
    private final View.OnClickListener panelClickListener;
    /**
     * Listener ids route clicks: 1 for the action button, 2 for the menu button, 3 for the panel
     * layout.
     */
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;

    public FragmentDeleteContinueWatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteContinueWatchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, one per observed field: 0 count, 1 checked, 2 panelVisibility, 3
        // title. The casts follow the base constructor's parameter order, so slot 10 becomes
        // rootLayout and slot 2 becomes rowLayout.
        super(bindingComponent, root, 4
            , (AppCompatCheckBox) bindings[7]
            , (ImageButton) bindings[5]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (GifImageView) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.menuButton.setTag(null);
        this.rowLayout.setTag(null);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.actionButton = (ImageButton) bindings[3];
        this.actionButton.setTag(null);
        this.toolbarLayout = (RelativeLayout) bindings[6];
        this.toolbarLayout.setTag(null);
        this.panelLayout = (LinearLayout) bindings[8];
        this.panelLayout.setTag(null);
        this.loaderGif.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        this.panelClickListener = new ClickHandler(this, 3);
        this.actionClickListener = new ClickHandler(this, 1);
        this.backClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so the first pass reads every value
                // and also attaches the three listeners.
                mDirtyFlags = 0x20L;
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
        // Only variable id 26 is accepted; other ids return false.
        if (26 == variableId) {
            setItem((RailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RailViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // 0x10 is in every value mask but does not reattach listeners. The listeners read
            // this.mItem at click time, so a new item takes effect without rebinding them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onPanelVisibilityChanged((ObservableInt) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt item, int fieldId) {
        // Only field id 0 marks the value dirty; any other id returns false and requests no
        // rebind. The three handlers below follow the same rule, each with its own bit.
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
    private boolean onPanelVisibilityChanged(ObservableInt item, int fieldId) {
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
    private boolean onCheckedChanged(ObservableField<Boolean> item, int fieldId) {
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
    private boolean onTitleChanged(ObservableField<String> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkBoxCheckedGet = false;
        int itemCheckedGetColorAccentIntColorWhiteInt = 0;
        ObservableField<Boolean> itemChecked = null;
        Boolean itemCheckedGet = null;
        ObservableInt itemCount = null;
        RailViewModel item = this.mItem;
        boolean itemCheckedGetColorAccentIntColorWhite = false;
        ObservableInt itemPanelVisibility = null;
        ObservableField<String> itemTitle = null;
        String itemTitleGet = null;
        int itemPanelVisibilityGet = 0;
        int itemCountGet = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // checkBoxChecked() is a method call, not an observed field. So the check box is
            // refreshed only when the item is replaced or everything is invalidated, never by the
            // field callbacks.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (item != null) {
                        // read item.checkBoxChecked()
                        checkBoxCheckedGet = ViewDataBinding.safeUnbox(item.checkBoxChecked());
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {



                    if (item != null) {
                        // read item.count
                        itemCount = item.count;
                    }
                    // Re-registered each pass, so slot 0 follows the current item's count; a null
                    // item or field drops the observer, and the value stays 0.
                    updateRegistration(0, itemCount);


                    if (itemCount != null) {
                        // read item.count.get()
                        itemCountGet = itemCount.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (item != null) {
                        // read item.checked
                        itemChecked = item.checked;
                    }
                    // Slot 1 now observes item.checked; a null value unboxes to false and selects
                    // white.
                    updateRegistration(1, itemChecked);


                    if (itemChecked != null) {
                        // read item.checked.get()
                        itemCheckedGet = itemChecked.get();
                    }


                    // read safeUnbox(item.checked.get())
                    itemCheckedGetColorAccentIntColorWhite = ViewDataBinding.safeUnbox(itemCheckedGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(itemCheckedGetColorAccentIntColorWhite) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(item.checked.get()) ? @color/colorAccent : @color/colorWhite
                itemCheckedGetColorAccentIntColorWhiteInt = ViewDataBinding.getColorFromResource(this.menuButton, itemCheckedGetColorAccentIntColorWhite ? R.color.colorAccent : R.color.colorWhite);
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (item != null) {
                        // read item.panelVisibility
                        itemPanelVisibility = item.panelVisibility;
                    }
                    updateRegistration(2, itemPanelVisibility);


                    if (itemPanelVisibility != null) {
                        // read item.panelVisibility.get()
                        itemPanelVisibilityGet = itemPanelVisibility.get();
                    }
            }
            // A title change sets only 0x8, so on that pass just this block and the countText
            // write run; the check box, tint and visibility views are left alone.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    updateRegistration(3, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The check box state comes from checkBoxChecked(), not from item.checked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxCheckedGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The tint is applied only on API 21 or later, where setImageTintList exists. The
            // toolbar visibility call runs on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) { this.menuButton.setImageTintList(Converters.convertColorToColorStateList(itemCheckedGetColorAccentIntColorWhiteInt)); }
            BindingAdapters.setVisibleOrGone(this.toolbarLayout, itemCheckedGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Menu button clicks go to onBackClicked, action button clicks to onActionClicked and
            // panel clicks to onPanelClicked.
            this.menuButton.setOnClickListener(this.backClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.panelLayout.setOnClickListener(this.panelClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The integer in panelVisibility is passed straight to setVisibility; with no item or
            // field, 0 (View.VISIBLE) is passed.
            this.rowLayout.setVisibility(itemPanelVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The integer in item.count is passed directly as the loader's visibility; with no
            // item or field, it is 0.
            this.loaderGif.setVisibility(itemCountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The item's title is written to the view held in countText.
            TextViewBindingAdapter.setText(this.countText, itemTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mItem at click time and does nothing when it is null; an unknown
        // sourceId matches no case and has no effect.
        switch(sourceId) {
            case 3: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                RailViewModel item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onPanelClicked();
                }
                break;
            }
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                RailViewModel item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onActionClicked();
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                RailViewModel item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onBackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.count
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): item.panelVisibility
        flag 3 (0x8L): item.title
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): item.checked ? @color/colorAccent : @color/colorWhite
        flag 7 (0x80L): item.checked ? @color/colorAccent : @color/colorWhite
    flag mapping end*/
}
