/*
 * Binds the playlist options sheet, five text rows plus a divider under a LinearLayout, to a
 * PlaylistOptionsViewModel. Setting the model, or any change of its six observable fields, ORs a
 * bit into mDirtyFlags and requests a rebind; executeBindings takes the bits, re-reads and
 * re-registers only the fields whose masks match, and writes just those views. The rows show the
 * download, edit, rename, delete and cancel labels, and the visible field drives the first row and
 * the divider. Each row's click goes through a numbered ClickHandler to _internalCallbackOnClick,
 * which calls one PlaybackEvents method on viewModel.listener when both exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.PlaybackEvents;
import app.ui2.PlaylistOptionsViewModel;

import app.handlers.ClickHandler;

public class MenuBottomPlaylistSheetBindingImpl extends MenuBottomPlaylistSheetBinding implements ClickHandler.Handler {

    @Nullable 
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable 
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull 
    private final TextView titleText;
    @Nullable 
    private final android.view.View.OnClickListener rewindListener;
    @NonNull 
    private final TextView artistText;
    @Nullable 
    private final android.view.View.OnClickListener pauseListener;
    @NonNull 
    private final View divider;
    @Nullable 
    private final android.view.View.OnClickListener playListener;
    @NonNull 
    private final LinearLayout controlsLayout;
    @Nullable 
    private final android.view.View.OnClickListener stopListener;
    @NonNull 
    private final TextView elapsedText;
    @Nullable 
    private final android.view.View.OnClickListener skipListener;
    @NonNull 
    private final TextView durationText;
    @NonNull 
    private final TextView actionText;

    public MenuBottomPlaylistSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout and six tagged children, indexed as assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MenuBottomPlaylistSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, 0 to 5, one for each ObservableField that executeBindings
        // registers.
        super(bindingComponent, root, 6);
        // Slots follow the layout's tag order, 0 the root and 1 to 6 the rows and divider; each
        // view's binding tag is cleared once it is captured.
        this.controlsLayout = (LinearLayout) bindings[0];
        this.controlsLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.artistText = (TextView) bindings[3];
        this.artistText.setTag(null);
        this.durationText = (TextView) bindings[4];
        this.durationText.setTag(null);
        this.elapsedText = (TextView) bindings[5];
        this.elapsedText.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.rewindListener = new ClickHandler(this, 5);
        this.playListener = new ClickHandler(this, 3);
        this.pauseListener = new ClickHandler(this, 4);
        this.stopListener = new ClickHandler(this, 1);
        this.skipListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit; every mask in executeBindings includes it, so
                // the next pass reads every field and attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // 26 is the variable id for viewModel; any other id is rejected with false.
        if (26 == variableId) {
            setViewModel((PlaylistOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlaylistOptionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 appears in every label and visibility mask but is not 0x80, so a new model
            // re-reads and re-registers all six fields without reattaching listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 editLabel, 1 visible,
        // 2 renameLabel, 3 deleteLabel, 4 cancelLabel, 5 downloadLabel. Each handler sets the bit
        // whose mask rebinds that field's view.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFavorite((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDuration((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeElapsed((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAction((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; returning true
        // lets the base class schedule a rebind. Bit 0x1 selects only the 0xc1 branch, the edit
        // label on artistText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavorite(ObservableField<Boolean> Favorite, int fieldId) {
        // Bit 0x2 matches only the 0xc2 mask, so a visible change touches the first row's and
        // divider's visibility and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        // Bit 0x4 rebinds only the rename label on durationText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(ObservableField<String> Duration, int fieldId) {
        // Bit 0x8 rebinds only the delete label on elapsedText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElapsed(ObservableField<String> elapsed, int fieldId) {
        // Bit 0x10 rebinds only the cancel label on actionText; for example a cancelLabel.set call
        // arrives here through slot 4, and the next pass matches only the 0xd0 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAction(ObservableField<String> Action, int fieldId) {
        // Bit 0x20 rebinds only the download label on titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving during the pass set new bits and
            // cause another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelDownloadLabel = null;
        ObservableField<java.lang.String> viewModelEditLabel = null;
        ObservableField<java.lang.String> viewModelRenameLabel = null;
        ObservableField<java.lang.String> viewModelDeleteLabel = null;
        ObservableField<java.lang.String> viewModelCancelLabel = null;
        ObservableField<java.lang.Boolean> viewModelVisible = null;
        PlaylistOptionsViewModel viewModel = mViewModel;
        java.lang.String viewModelDownloadLabelGetValue = null;
        java.lang.String viewModelEditLabelGetValue = null;
        java.lang.String viewModelRenameLabelGetValue = null;
        java.lang.String viewModelDeleteLabelGetValue = null;
        java.lang.String viewModelCancelLabelGetValue = null;
        java.lang.Boolean viewModelVisibleGetValue = null;

        // 0xff is the union of all eight bits, so this outer check passes whenever anything is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xe0L) != 0) {

                // With a null model every field stays null, and the registration below then passes
                // null for this slot.
                if (viewModel != null) {
                    // read viewModel.downloadLabel
                    viewModelDownloadLabel = viewModel.downloadLabel;
                }
                // Re-registering on each pass follows a swapped model: slot 5 then watches the new
                // model's downloadLabel.
                updateRegistration(5, viewModelDownloadLabel);


                if (viewModelDownloadLabel != null) {
                    // read viewModel.downloadLabel.get()
                    viewModelDownloadLabelGetValue = viewModelDownloadLabel.get();
                }
            }
            // 0xc1 combines bit 0x1 from slot 0 with the model and full-invalidation bits; the
            // other blocks follow the same pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editLabel
                    viewModelEditLabel = viewModel.editLabel;
                }
                updateRegistration(0, viewModelEditLabel);


                if (viewModelEditLabel != null) {
                    // read viewModel.editLabel.get()
                    viewModelEditLabelGetValue = viewModelEditLabel.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.renameLabel
                    viewModelRenameLabel = viewModel.renameLabel;
                }
                updateRegistration(2, viewModelRenameLabel);


                if (viewModelRenameLabel != null) {
                    // read viewModel.renameLabel.get()
                    viewModelRenameLabelGetValue = viewModelRenameLabel.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deleteLabel
                    viewModelDeleteLabel = viewModel.deleteLabel;
                }
                updateRegistration(3, viewModelDeleteLabel);


                if (viewModelDeleteLabel != null) {
                    // read viewModel.deleteLabel.get()
                    viewModelDeleteLabelGetValue = viewModelDeleteLabel.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelLabel
                    viewModelCancelLabel = viewModel.cancelLabel;
                }
                // Changes of this slot arrive through onChangeElapsed with bit 0x10.
                updateRegistration(4, viewModelCancelLabel);


                if (viewModelCancelLabel != null) {
                    // read viewModel.cancelLabel.get()
                    viewModelCancelLabelGetValue = viewModelCancelLabel.get();
                }
            }
            // visible is an ObservableField<Boolean>, so its value may be null; it is passed to
            // setVisibleOrGone unchanged.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                // Changes of slot 1 arrive through onChangeFavorite with bit 0x2.
                updateRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGetValue = viewModelVisible.get();
                }
            }
        }
        // Uses the same 0xc2 mask as the read above, so the value written was read in this same
        // pass; when the mask misses, these views keep their last state.
        if ((dirtyFlags & 0xc2L) != 0) {
            // The first row and the divider share one visibility value.
            BindingAdapters.setVisibleOrGone(this.titleText, viewModelVisibleGetValue);
            BindingAdapters.setVisibleOrGone(this.divider, viewModelVisibleGetValue);
        }
        // Listeners are attached only when 0x80 is set, that is after invalidateAll; they read
        // mViewModel at click time, so a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x80L) != 0) {
            // Each entry calls the action its label names: download (onPause), edit (onEnd),
            // rename (onStop), delete (onBuffer), cancel (onPlay).
            this.titleText.setOnClickListener(pauseListener);
            this.artistText.setOnClickListener(skipListener);
            this.durationText.setOnClickListener(stopListener);
            this.elapsedText.setOnClickListener(playListener);
            this.actionText.setOnClickListener(rewindListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null model or field gives null text here.
            TextViewBindingAdapter.setText(this.titleText, viewModelDownloadLabelGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.artistText, viewModelEditLabelGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelRenameLabelGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.elapsedText, viewModelDeleteLabelGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelCancelLabelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PlaylistOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.listener != null
        boolean viewModelListenerJavaLangObjectNull = false;
        // viewModel.listener
        PlaybackEvents viewModelListener_1 = null;



        // Each case re-reads mViewModel and its listener and skips the call if either is null, so
        // a click before a model or listener is set does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.listener
                    viewModelListener_1 = viewModel.listener;
                    // viewModel.listener != null
                    viewModelListenerJavaLangObjectNull = (viewModelListener_1) != (null);
                    if (viewModelListenerJavaLangObjectNull) {


                        viewModelListener_1.onPlay();
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.listener
                    viewModelListener_1 = viewModel.listener;
                    // viewModel.listener != null
                    viewModelListenerJavaLangObjectNull = (viewModelListener_1) != (null);
                    if (viewModelListenerJavaLangObjectNull) {


                        viewModelListener_1.onBuffer();
                    }
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.listener
                    viewModelListener_1 = viewModel.listener;
                    // viewModel.listener != null
                    viewModelListenerJavaLangObjectNull = (viewModelListener_1) != (null);
                    if (viewModelListenerJavaLangObjectNull) {


                        viewModelListener_1.onPause();
                    }
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.listener
                    viewModelListener_1 = viewModel.listener;
                    // viewModel.listener != null
                    viewModelListenerJavaLangObjectNull = (viewModelListener_1) != (null);
                    if (viewModelListenerJavaLangObjectNull) {


                        viewModelListener_1.onStop();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.listener
                    viewModelListener_1 = viewModel.listener;
                    // viewModel.listener != null
                    viewModelListenerJavaLangObjectNull = (viewModelListener_1) != (null);
                    if (viewModelListenerJavaLangObjectNull) {


                        viewModelListener_1.onEnd();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
