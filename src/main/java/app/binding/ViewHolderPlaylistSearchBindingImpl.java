/*
 * Binds one playlist search row: nameView shows the model's name, titleView a singular or plural
 * song count, and the divider follows the expanded flag. Setters mark dirty bits and request a
 * rebind, and executeBindings applies the bits it takes. The count's choice is first turned into
 * local bit 0x8 or 0x10, so only the string resource for that bit is read. Text typed into
 * nameView goes back into the model's name through the inverse listener, which a watcher added on
 * the full pass calls.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

public class ViewHolderPlaylistSearchBindingImpl extends ViewHolderPlaylistSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Gives the untagged arrow_or_menu view slot 4 of the bindings array.
        sViewsWithIds.put(R.id.arrow_or_menu, 4);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name
            //         is model.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameView);
            // localize variables for thread safety
            // model.setName((java.lang.String) callbackArg_0)
            boolean modelJavaLangObjectNull = false;
            // model
            com.norretra.ios.service.repository.model.resp.ListRailsModel model = mModel;


            // The text is stored only when a model is bound; with none, this listener drops the
            // edit.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ViewHolderPlaylistSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views, four by binding tag and one by id, for the private
        // constructor to cast.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHolderPlaylistSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the layout's binding tags once the views are held in fields.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, which every block below tests, so the first pass binds all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of masks 0x5 and 0x6, so this single bit reruns every block even
                // though any pending bits are overwritten.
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
        // 16 routes to the model and 4 to expanded. Other ids return false so the caller knows
        // this layout has no such variable.
        if (16 == variableId) {
            setModel((com.norretra.ios.service.repository.model.resp.ListRailsModel) variable);
        }
        else if (4 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norretra.ios.service.repository.model.resp.ListRailsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Only the divider block (mask 0x6) reads this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so changes inside the model show only after setModel is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter called meanwhile keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norretra.ios.service.repository.model.resp.ListRailsModel model = mModel;
        boolean modelTotalLong1 = false;
        java.lang.String stringPluralsGenericSongsModelTotal = null;
        java.lang.String stringPluralsGenericSongModelTotal = null;
        java.lang.Boolean expanded = mExpanded;
        // Stays 0 when no model is bound, which selects the singular string.
        long modelTotal = 0L;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.total
                    modelTotal = model.getTotal();
                    // read model.name
                    modelName = model.getName();
                }


                // read model.total > 1
                modelTotalLong1 = (modelTotal) > (1);
            // Example: a total of 4 gives 4 > 1, so bit 0x10 is set and generic_songs is read with
            // 4. A total of 1 sets 0x8 and reads generic_song. These bits live only in the local
            // copy, never in mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTotalLong1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read @string/generic_songs
                stringPluralsGenericSongsModelTotal = ((dirtyFlags & 0x10L) != 0) ? titleView.getResources().getString(R.string.generic_songs, java.lang.Long.valueOf(modelTotal)) : null;
                // read @string/generic_song
                stringPluralsGenericSongModelTotal = ((dirtyFlags & 0x8L) != 0) ? titleView.getResources().getString(R.string.generic_song, java.lang.Long.valueOf(modelTotal)) : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same test picks which string to show; the other one stays null because its
            // resource was never read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, (modelTotalLong1) ? stringPluralsGenericSongsModelTotal : stringPluralsGenericSongModelTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full pass, which links nameView's edits to the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when expanded changes or on a full pass; the value goes to the adapter even
            // when null.
            BindingAdapters.setVisibilityBinding(this.divider, expanded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): expanded
        flag 2 (0x4L): null
        flag 3 (0x8L): @string/generic_song
        flag 4 (0x10L): @string/generic_songs
    flag mapping end*/
}
