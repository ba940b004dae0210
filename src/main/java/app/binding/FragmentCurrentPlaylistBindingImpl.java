/*
 * Binds a LibraryViewModel to the current playlist layout. The model's title string goes to the
 * empty-state text view. A pluralized count label goes to the title text view; it uses channel
 * wording when itemType is 7 and song wording otherwise. setViewModel and changes to the observed
 * itemCount and title fields set dirty bits and request a rebind. executeBindings snapshots those
 * bits, reads only the values they cover and writes only the views they affect. The back button's
 * listener is attached on a full invalidation and calls enableCellularData on the model when
 * clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.viewmodel3.LibraryViewModel;
import app.handlers.ClickHandler;

public class FragmentCurrentPlaylistBindingImpl extends FragmentCurrentPlaylistBinding implements ClickHandler.Listener  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with handler id 1. It is attached to the back button only
     * when the full-rebind bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 4 and 5 of the six-slot bindings array; slots 0 to 3 come
        // from tags in the layout.
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.lvMusic, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final ImageButton mBackButton;
    @NonNull
    private final AppCompatTextView mTitleText;
    private long mDirtyFlags = -1L;

    public FragmentCurrentPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching the cases in onFieldChange: 0 for itemCount and 1 for
        // title.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBackButton = (android.widget.ImageButton) bindings[1];
        this.mBackButton.setTag(null);
        this.mTitleText = (AppCompatTextView) bindings[3];
        this.mTitleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // invalidate each variable for the first time
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((app.viewmodel3.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable LibraryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both value masks, 0xd and 0xe, so a new model re-reads item type, count
            // and title. It is not in the listener mask 0x8, so the listener is not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountField((ObservableField<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountField(ObservableField<java.lang.Long> LibraryViewModel, int fieldId) {
        // Only field id 0 marks the count dirty; other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<java.lang.String> LibraryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough for the first pass: it lies in both value masks and in the
            // listener mask, so every view is filled.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Long countField = null;
        java.lang.String titleField = null;
        ObservableField<java.lang.Long> countField_ = null;
        java.lang.String emptyText2 = null;
        boolean viewModelItemTypeChannelPodcast = false;
        ObservableField<java.lang.String> titleField_ = null;
        boolean countFieldGt1 = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LibraryViewModel viewModel = this.viewModel;
        int viewModelItemType = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        titleField_ = viewModel.title;
                    }
                    // Re-registers slot 1 each pass, so the observer follows the current model's
                    // title; a null model or field unregisters it.
                    updateRegistration(1, titleField_);
                    if (titleField_ != null) {
                        // read viewModel.title.get()
                        titleField = titleField_.get();
                    }
            }

            // 0xd includes the count bit 0x1 because the count label is built only after item type
            // picks the channel or song branch. Without it, a count change alone would set neither
            // 0x10 nor 0x20, and the label would not be rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemType
                        viewModelItemType = viewModel.itemType;
                    }


                    // read viewModel.itemType == 7
                    viewModelItemTypeChannelPodcast = (viewModelItemType) == (7);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelItemTypeChannelPodcast) {
                            // 0x20 selects channel wording and 0x10 song wording; these derived
                            // bits exist only in the local copy of the flags.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // Count is read only after a branch bit is set above, so this block runs exactly when the
        // count label must be rebuilt.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemCount
                    countField_ = viewModel.itemCount;
                }
                updateRegistration(0, countField_);
                if (countField_ != null) {
                    // read viewModel.itemCount.get()
                    countField = countField_.get();
                }


                // read viewModel.itemCount.get() > 1
                countFieldGt1 = safeUnbox(countField) > (1);
            if((dirtyFlags & 0x10L) != 0) {
                if(countFieldGt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(countFieldGt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // batch finished
        java.lang.String emptyText4 = null;
        // Each of the four strings is formatted only if its bit was set above. Formatting uses the
        // title view's resources, with the boxed count as the format argument.
        if ((dirtyFlags & 0x100L) != 0) {
            android.content.res.Resources m_mTitleText_ = this.mTitleText.getResources();
            emptyText4 = m_mTitleText_.getString(R.string.generic_channel, countField);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            android.content.res.Resources m_mTitleText_ = this.mTitleText.getResources();
            emptyText2 = m_mTitleText_.getString(R.string.generic_songs, countField);
        }
        java.lang.String emptyText1 = null;
        if ((dirtyFlags & 0x40L) != 0) {
            android.content.res.Resources m_mTitleText_ = this.mTitleText.getResources();
            emptyText1 = m_mTitleText_.getString(R.string.generic_song, countField);
        }
        java.lang.String emptyText3 = null;
        if ((dirtyFlags & 0x200L) != 0) {
            android.content.res.Resources m_mTitleText_ = this.mTitleText.getResources();
            emptyText3 = m_mTitleText_.getString(R.string.generic_channels, countField);
        }
        // Picks the plural or singular song text; outside the song branch the value is null.
        if ((dirtyFlags & 0x10L) != 0) {

                // read viewModel.itemCount.get() > 1 ? @string/generic_songs : @string/generic_song
                emptyText2 = ((countFieldGt1) ? (emptyText2) : (emptyText1));
        }
        else {
                emptyText2 = null;
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read viewModel.itemCount.get() > 1 ? @string/generic_channels : @string/generic_channel
                emptyText4 = ((countFieldGt1) ? (emptyText3) : (emptyText4));
        }
        else {
                emptyText4 = null;
        }
        java.lang.String isChannelEmptyText1 = null;
        // Example: itemType 7 and count 3 set 0x20 and then 0x200. So generic_channels formatted
        // with 3 arrives here and is written to the title view.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.itemType == 7 ? channel text : song text
                isChannelEmptyText1 = ((viewModelItemTypeChannelPodcast) ? (emptyText4) : (emptyText2));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The handler reads the model at click time, so a later setViewModel needs no
            // reattachment.
            this.mBackButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, isChannelEmptyText1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The model's title string, not the count label, is written to the empty-state text
            // view.
            TextViewBindingAdapter.setText(this.emptyText, titleField);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int handlerId, android.view.View callbackArg_0) {
    		// data getValue
    		LibraryViewModel viewModel = this.viewModel;
    		// data getValue
    		boolean ifOrNot = false;

                // The handler id is not checked because this binding creates only one handler;
                // with no model the click does nothing.
                ifOrNot = viewModel != null;
        if (ifOrNot) {
            viewModel.enableCellularData();
        }
    }
}
