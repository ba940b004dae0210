/*
 * Binds a full-screen audio player layout to a MusicDetailViewModel held in playerState, including
 * a nested audio-control layout whose binding is kept in stateHolder. Setters and observable
 * callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later snapshots and clears those bits, walks playerState through its player
 * controller to the controller's view model, and updates only the views whose bits are set. The
 * nested binding shares this binding's lifecycle owner, pending state and invalidation, and it is
 * executed at the end of each pass after it has been given the current model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.MusicDetailViewModel;

import com.norretra.ios.R;

public class AudioFullScreenPlayerBindingImpl extends AudioFullScreenPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots: 0 to 3 come from tagged views, 4 holds the nested control layout,
        // and 5 to 7 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The nested control layout sits inside the view in slot 3, and its binding fills slot 4;
        // mapBindings pairs these arrays by position.
        sIncludes.setIncludes(3, 
            new String[] {"custome_audio_control"},
            new int[] {4},
            new int[] {com.norretra.ios.R.layout.custome_audio_control});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view_full, 5);
        sViewsWithIds.put(R.id.watermark, 6);
        sViewsWithIds.put(R.id.youtube_overlay, 7);
    }

    public AudioFullScreenPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array that the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AudioFullScreenPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks, matching localFieldId 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (app.binding.CustomeAudioControlBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.github.vkay94.dtpv.DoubleTapPlayerView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.github.vkay94.dtpv.youtube.YouTubeOverlay) bindings[7]
            );
        // Marks the nested binding as contained in this one, so this binding drives its rebinds.
        setContainedBinding(this.stateHolder);
        this.controlsLayout.setTag(null);
        this.playerGif.setTag(null);
        this.rewindIcon.setTag(null);
        this.playerFrame.setTag(null);
        setRootTag(root);
        // Starts with every view stale, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone falls inside every mask that executeBindings
        // tests, so every binding reruns.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        stateHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings that are pending only inside the nested layout also count as pending here.
        if (stateHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id changes nothing and returns false.
        if (26 == variableId) {
            setPlayerState((MusicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable MusicDetailViewModel PlayerState) {
        this.playerState = PlayerState;
        synchronized(this) {
            // Flag 0x8 falls inside the image, visibility and nested-model masks. With only 0x8
            // set, 0x8 & 0x1a, 0x8 & 0x1c and 0x8 & 0x18 are all nonzero, so the image, the gif
            // visibility and stateHolder's model are all refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observables bound inside the nested layout follow the same lifecycle.
        stateHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the nested binding, 1 is the string field registered in executeBindings and 2
        // is the visibility int; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onAudioControlChanged((app.binding.CustomeAudioControlBinding) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onAudioControlChanged(app.binding.CustomeAudioControlBinding AudioControl, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit; any other property id returns
        // false. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set marks new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt playerViewModelProgressVisibility = null;
        app.analytics.PlayerController playerController = null;
        androidx.databinding.ObservableField<java.lang.String> playerViewModelTitle = null;
        java.lang.String playerViewModelTitleGet = null;
        app.onboarding.PlayerViewModel playerViewModel = null;
        app.viewmodel.MusicDetailViewModel player = this.playerState;
        int playerViewModelProgressVisibilityGet = 0;

        // 0x1e covers flags 1 to 4, so a change to the nested binding alone (0x1) skips the model
        // reads. Any null link in the chain below leaves the later locals null or 0.
        if ((dirtyFlags & 0x1eL) != 0) {


            if (player != null) {
                // read player.playerController
                playerController = player.playerController;
            }


            if (playerController != null) {
                // read player.playerController.playerViewModel
                playerViewModel = playerController.playerViewModel;
            }


            // Mask 0x1a is the string field's bit plus the player and invalidate bits. A
            // visibility-only change (0x4) gives 0x4 & 0x1a == 0, so the image is not reloaded.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (playerViewModel != null) {
                        // read player.playerController.playerViewModel.imageUrl (the cover)
                        playerViewModelTitle = playerViewModel.imageUrl;
                    }
                    // Registers the current imageUrl field in slot 1 so that its changes reach
                    // onTitleChanged; null is passed when the chain is broken.
                    updateRegistration(1, playerViewModelTitle);


                if (playerViewModelTitle != null) {
                    // read player.playerController.playerViewModel.title.get()
                    playerViewModelTitleGet = playerViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (playerViewModel != null) {
                        // read player.playerController.playerViewModel.progressVisibility
                        playerViewModelProgressVisibility = playerViewModel.progressVisibility;
                    }
                    // Slot 2 follows progressVisibility in the same way, through
                    // onVisibilityChanged.
                    updateRegistration(2, playerViewModelProgressVisibility);


                // If the field is missing, the visibility stays 0, and setVisibility below applies
                // that value as it is.
                if (playerViewModelProgressVisibility != null) {
                    // read player.playerController.playerViewModel.progressVisibility.get()
                    playerViewModelProgressVisibilityGet = playerViewModelProgressVisibility.get();
                }
            }
        }
        // The nested binding gets a new model only when playerState was set or everything was
        // invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.stateHolder.setModel(player);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.playerGif.setVisibility(playerViewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Loads the string read from imageUrl into rewindIcon; a null string is passed to
            // loadImage unchanged.
            app.binding.BindingAdapters.loadImage(this.rewindIcon, playerViewModelTitleGet, false, false, null, 0, null, false, false, 0);
        }
        // Runs the nested binding's pending work in this same pass, after setModel above, so it
        // binds against the current player.
        executeBindingsOn(stateHolder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateHolder
        flag 1 (0x2L): player.playerController.playerViewModel.title
        flag 2 (0x4L): player.playerController.playerViewModel.progressVisibility
        flag 3 (0x8L): player
        flag 4 (0x10L): invalidateAll
      flag mapping end*/
}
