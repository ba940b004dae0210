/*
 * Keeps the drawer playlist views in step with a PlaylistViewModel. The uiState isVisible and
 * isEnabled observables and the model reference each own a dirty bit; a change sets its bit and
 * requests a rebind. executeBindings later consumes the bits and updates only the views they
 * affect. The constructor creates the click callbacks, clears layout tags and calls invalidateAll
 * before any binding runs. onClick dispatches on the id given to each ClickHandler and forwards
 * the click to the current model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.PlaylistViewModel;
import app.onboarding.ItemStateModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentDrawerPlayListBindingImpl extends FragmentDrawerPlayListBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.toolbar_title to slot 7 of the array that mapBindings fills, so that view is found
     * by its id; slots 0 to 6 come from binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 tracks uiState.isVisible, 0x2 uiState.isEnabled, 0x4 the view model and 0x8 a full
     * rebind. The starting -1 is replaced by 0x8 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutHeader;
    @NonNull
    private final LinearLayout layoutList;
    @NonNull
    private final TextView labelTitle;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener editClickListener;

    static {
        sViewsWithIds.put(R.id.toolbar_title, 7);
    }

    public FragmentDrawerPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDrawerPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding registers, matching local field ids 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[2]
                , (ImageButton) bindings[1]
                , (RecyclerView) bindings[3]
                , (GifImageView) bindings[4]
                , (TextView) bindings[7]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate each view;
        // the title at slot 7 was found by id and is not cleared.
        this.itemIcon.setTag(null);
        this.menuButton.setTag(null);
        this.itemList.setTag(null);
        this.layoutHeader = (LinearLayout) bindings[0];
        this.layoutHeader.setTag(null);
        this.layoutList = (LinearLayout) bindings[5];
        this.layoutList.setTag(null);
        this.labelTitle = (TextView) bindings[6];
        this.labelTitle.setTag(null);
        this.itemGif.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickHandler(this, 1);
        // Together with id 1 on backClickListener, id 2 lets onClick tell the two views apart: the
        // menu button calls dismissDialog and the icon calls startCreatingPlaylist.
        this.editClickListener = new ClickHandler(this, 2);
        // Sets only the full-rebind bit, so the first executeBindings attaches the listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change signalled during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean listVisible = false;
        java.lang.Boolean listItemStateUiStateIsVisibleGet = null;
        boolean gifVisible = false;
        ItemStateModel listItemStateUiState = null;
        PlaylistViewModel listItemState = FragmentDrawerPlayListBindingImpl.this.listItemState;
        boolean listItemStateUiStateIsEnabledGet = false;
        ObservableBoolean listItemStateUiStateIsEnabled = null;
        ObservableField<Boolean> listItemStateUiStateIsVisible = null;

        // 0xf is any of the four low bits; if none is set, nothing below needs to run.
        if ((dirtyFlags & 0xfL) != 0) {

            // A null model leaves every value at its default: the visibility Boolean stays null
            // and enabled stays false, so the list shows and the gif hides.
            if (listItemState != null) {
                // read listItemState.uiState
                listItemStateUiState = listItemState.uiState;
            }


            if ((dirtyFlags & 0xdL) != 0) {
                if (listItemStateUiState != null) {
                    // read listItemState.uiState.isVisible
                    listItemStateUiStateIsVisible = listItemStateUiState.isVisible;
                }
                // Registering under id 0 replaces any observable held in that slot, so a new
                // model's field is watched instead of the old one; passing null drops the watch.
                updateRegistration(0, listItemStateUiStateIsVisible);


                if (listItemStateUiStateIsVisible != null) {
                    // read listItemState.uiState.isVisible.get()
                    listItemStateUiStateIsVisibleGet = listItemStateUiStateIsVisible.get();
                }
            }
            // 0xe covers the enabled field, the model and a full rebind but not the visible field,
            // so a visibility change alone leaves the list and the gif untouched.
            long enabledDirtyFlags = dirtyFlags & 0xeL;
            if (enabledDirtyFlags != 0) {
                if (listItemStateUiState != null) {
                    // read listItemState.uiState.isEnabled
                    listItemStateUiStateIsEnabled = listItemStateUiState.isEnabled;
                }
                updateRegistration(1, listItemStateUiStateIsEnabled);


                if (listItemStateUiStateIsEnabled != null) {
                    // read listItemState.uiState.isEnabled.get()
                    listItemStateUiStateIsEnabledGet = listItemStateUiStateIsEnabled.get();
                }
                if (enabledDirtyFlags != 0) {
                    dirtyFlags |= listItemStateUiStateIsEnabledGet ? 32L : 16L;
                }


                // read !(listItemState.uiState.isEnabled.get())
                listVisible = !(listItemStateUiStateIsEnabledGet);
                // read listItemState.uiState.isEnabled.get()
                gifVisible = listItemStateUiStateIsEnabledGet;
            }
        }
        // Listeners are attached only on a full rebind, because the two click handlers are fixed
        // for the life of the binding.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemIcon.setOnClickListener(editClickListener);
            this.menuButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list and the gif never show together: enabled true shows the gif and hides the
            // list, and enabled false does the reverse.
            BindingAdapters.setVisibilityBinding(this.itemList, listVisible);
            BindingAdapters.setVisibilityBinding(this.itemGif, gifVisible);
        }
        // The list container and the title label follow the same isVisible value, which is null
        // when the model, uiState or the field is null.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisibilityBinding(this.layoutList, listItemStateUiStateIsVisibleGet);
            BindingAdapters.setVisibilityBinding(this.labelTitle, listItemStateUiStateIsVisibleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the full-rebind bit, means a rebind is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 is uiState.isVisible and 1 is
        // uiState.isEnabled. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibleFlag(androidx.databinding.ObservableField<java.lang.Boolean> VisibleFlag, int fieldId) {
        // Field id 0 is what an observable reports when its whole value changes. Only that case
        // marks 0x1; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like onChangeVisibleFlag but marks 0x2, which the enabled block reads through mask
     * 0xe.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (26 == variableId) {
            setListItemState((app.viewmodel3.PlaylistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListItemState(@Nullable app.viewmodel3.PlaylistViewModel ListItemState) {
        this.listItemState = ListItemState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings, where the 0x4 bit makes every model value be read again.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internalCallbackNumInContext, android.view.View callbackArg_0) {
        switch (_internalCallbackNumInContext) {
            case 1: {
                // localize variables for thread safety
                // listItemState
                app.viewmodel3.PlaylistViewModel listItemState = FragmentDrawerPlayListBindingImpl.this.listItemState;
                // listItemState != null
                boolean listItemStateJavaLangObjectNull = false;



                // The model is read once into a local, so the null check and the call use the same
                // reference even if setListItemState runs in between. A null model makes the click
                // do nothing.
                listItemStateJavaLangObjectNull = (listItemState) != (null);
                if (listItemStateJavaLangObjectNull) {



                    listItemState.dismissDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listItemState != null
                boolean listItemStateJavaLangObjectNull = false;
                // listItemState
                app.viewmodel3.PlaylistViewModel listItemState = FragmentDrawerPlayListBindingImpl.this.listItemState;


                // Same null guard as case 1; here the click calls startCreatingPlaylist on the
                // model.
                listItemStateJavaLangObjectNull = (listItemState) != (null);
                if (listItemStateJavaLangObjectNull) {



                    listItemState.startCreatingPlaylist();
                }
                break;
            }
        }
    }
}
