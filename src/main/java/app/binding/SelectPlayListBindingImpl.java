/*
 * Pushes a PlaylistDialogViewModel into the dialog's views and keeps them in step with two of its
 * observable fields. Changes are recorded as bits in mDirtyFlags: setItem, invalidateAll and the
 * field observers set bits and request a rebind. executeBindings later takes and clears the bits
 * under a lock, reads only the model values whose bits are set and updates only the affected
 * views. updateRegistration ties observer slots 0 and 1 to the current item's fields, so their
 * changes come back through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.rails.PlaylistAdapter;
import app.viewmodel3.PlaylistDialogViewModel;

import pl.droidsonroids.gif.GifImageView;

public class SelectPlayListBindingImpl extends SelectPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by layout tag; the toolbar goes to slot 7 of the bindings
     * array, which the constructor hands on as footerLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.toolbar, 7);

    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;

    /**
     * Listener objects created once and re-pointed at each new item through setValue instead of
     * being allocated on every rebind.
     */
    private CreatePlaylistClickListener mViewModelCreatePlaylistAndroidViewViewOnClickListener;
    private BackClickListener mViewModelClickBackAndroidViewViewOnClickListener;

    // status bit map field
    private long mDirtyFlags = -1L;

    public SelectPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Eight slots: 0 root layout, 1 image, 2 and 4 the text views, 3 headerLayout, 5
        // recyclerView, 6 gifView, 7 footerLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private SelectPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the two observer slots used for addNewPlayList and
        // progressPlayList.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (GifImageView) bindings[6]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[7]
        );
        this.image.setTag(null);
        this.headerLayout.setTag(null);
        this.gifView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit; every mask tested in executeBindings includes it, so
            // the next pass rereads and rebinds all values.
            mDirtyFlags = 0x8L;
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
        // 26 is the id of the item variable; any other id leaves the binding unchanged and returns
        // false.
        if (26 == variableId) {
            setItem((PlaylistDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PlaylistDialogViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x4 marks the item itself as replaced and is part of all three update masks, so
            // listeners, adapter, text and progress are all reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for addNewPlayList, 1 for
        // progressPlayList.
        switch (localFieldId) {
            case 0 :
                return onChangeAddNewPlaylist((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeProgressPlaylist((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddNewPlaylist(ObservableField<String> ItemAddNewPlaylist, int fieldId) {
        // Only fieldId 0, the whole-value change of the observable, sets a bit; anything else
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressPlaylist(ObservableBoolean ItemProgressPlaylist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock the setters use, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addNewPlaylistGet = null;
        PlaylistAdapter playlistAdapterGet = null;
        boolean progressPlayListGet = false;
        app.binding.SelectPlayListBindingImpl.CreatePlaylistClickListener viewModelCreatePlaylistAndroidViewViewOnClickListener = null;
        app.binding.SelectPlayListBindingImpl.BackClickListener viewModelClickBackAndroidViewViewOnClickListener = null;
        app.viewmodel3.PlaylistDialogViewModel item = this.item;
        ObservableField<java.lang.String> addNewPlaylist = null;
        ObservableBoolean progressPlayList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers an addNewPlayList change, a new item or a full refresh. Example: only the
            // text field fired, flags 0x1, so 0x1 & 0xd is nonzero and this group runs while the
            // 0xc and 0xe groups are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read Item.addNewPlayList
                        addNewPlaylist = item.addNewPlayList;
                    }
                    // Registering with null when there is no item drops the observer from the
                    // previous item's field, so the old model stops marking this binding dirty.
                    updateRegistration(0, addNewPlaylist);


                    if (addNewPlaylist != null) {
                        // read Item.addNewPlayList.get()
                        addNewPlaylistGet = addNewPlaylist.get();
                    }
            }
            // 0xc holds no observer bit: the adapter and click targets are plain fields, refreshed
            // only on a new item or a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null item both listeners stay null, so the views below lose their
                    // click handlers and the list gets a null adapter.
                    if (item != null) {
                        // read Item.playlistAdapter
                        playlistAdapterGet = item.playlistAdapter;
                        // read Item::createPlaylist
                        viewModelCreatePlaylistAndroidViewViewOnClickListener = (((mViewModelCreatePlaylistAndroidViewViewOnClickListener == null) ? (mViewModelCreatePlaylistAndroidViewViewOnClickListener = new CreatePlaylistClickListener()) : mViewModelCreatePlaylistAndroidViewViewOnClickListener).setValue(item));
                        // read Item::clickBack
                        viewModelClickBackAndroidViewViewOnClickListener = (((mViewModelClickBackAndroidViewViewOnClickListener == null) ? (mViewModelClickBackAndroidViewViewOnClickListener = new BackClickListener()) : mViewModelClickBackAndroidViewViewOnClickListener).setValue(item));
                    }
            }
            // 0xe covers a progressPlayList change, a new item or a full refresh; with no item the
            // flag stays false.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read Item.progressPlayList
                        progressPlayList = item.progressPlayList;
                    }
                    updateRegistration(1, progressPlayList);


                    if (progressPlayList != null) {
                        // read Item.progressPlayList.get()
                        progressPlayListGet = progressPlayList.get();
                    }
            }
        }
        // Each apply block uses the same mask as its read block, so a view is set only from values
        // just read; the back listener goes on both image and mboundView2.
        if ((dirtyFlags & 0xcL) != 0) {

            this.image.setOnClickListener(viewModelClickBackAndroidViewViewOnClickListener);
            this.headerLayout.setOnClickListener(viewModelCreatePlaylistAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelClickBackAndroidViewViewOnClickListener);
            BindingAdapters.setPlaylistAdapter(this.recyclerView, playlistAdapterGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setVisibilityBinding(this.gifView, progressPlayListGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, addNewPlaylistGet);
        }
    }
    // Listener Stub Implementations
    public static class CreatePlaylistClickListener implements android.view.View.OnClickListener{
        private PlaylistDialogViewModel value;
        /**
         * Returns null for a null model, so a view gets no listener rather than one with nothing
         * to call.
         */
        public CreatePlaylistClickListener setValue(PlaylistDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.createPlaylist(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private PlaylistDialogViewModel value;
        /**
         * Same rule as CreatePlaylistClickListener.setValue: null in, null out.
         */
        public BackClickListener setValue(PlaylistDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBack(arg0);
        }
    }
    // dirty flag
     /* flag mapping
        flag 0 (0x1L): Item.addNewPlayList
        flag 1 (0x2L): Item.progressPlayList
        flag 2 (0x4L): Item
        flag 3 (0x8L): null
        flag mapping end*/
}
