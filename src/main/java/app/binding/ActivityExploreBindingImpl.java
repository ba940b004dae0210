/*
 * Binds the explore screen layout. It caches the views and three included layouts found in the
 * inflated tree, watches observable fields of two variables, and on each bind pass writes text,
 * visibility, clickability and listeners into those views. Observers and setters only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the drawer model's fields, registers them by local id, and updates only the views
 * whose bits were set. The included bindings receive the models, share the lifecycle owner and
 * invalidation, and are bound after the parent's own views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.norretra.ios.view.custom.DownloadButtonProgress;

import app.analytics.PlayerController;
import app.handlers.ClickHandler;
import app.state.ControlState;
import app.onboarding.PlayerViewModel;
import app.viewmodel.MusicDetailViewModel;

/**
 * Passed as the listener to the two ClickHandler instances built in the constructor; the source
 * ids 1 and 2 they carry are the cases handled in _internalCallbackOnClick.
 */
public class ActivityExploreBindingImpl extends ActivityExploreBinding implements ClickHandler.Listener {

    /**
     * Maps each parent slot of the bindings array to the layout included there and to the slot
     * that holds its binding; the 36 must match the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding-array slots 14 to 35, where mapBindings stores the
     * matching views for the super constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 7 is the parent whose fragment_play child gets its binding in slot 11; likewise
        // slot 8 holds the binding in slot 12 and slot 10 the one in slot 13.
        sIncludes.setIncludes(7, new String[] {"fragment_play"}, new int[] {11},
                new int[] {com.norretra.ios.R.layout.fragment_play});
        sIncludes.setIncludes(8, new String[] {"custom_navigation"}, new int[] {12},
                new int[] {com.norretra.ios.R.layout.custom_navigation});
        sIncludes.setIncludes(10, new String[] {"audio_full_screen_player"}, new int[] {13},
                new int[] {com.norretra.ios.R.layout.audio_full_screen_player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norretra.ios.R.id.drawer_layout, 14);
        sViewsWithIds.put(com.norretra.ios.R.id.container, 15);
        sViewsWithIds.put(com.norretra.ios.R.id.sliding_layout, 16);
        sViewsWithIds.put(com.norretra.ios.R.id.toolbar, 17);
        sViewsWithIds.put(com.norretra.ios.R.id.toolbar_title, 18);
        sViewsWithIds.put(com.norretra.ios.R.id.action_edit, 19);
        sViewsWithIds.put(com.norretra.ios.R.id.fragment_container, 20);
        sViewsWithIds.put(com.norretra.ios.R.id.dragView, 21);
        sViewsWithIds.put(com.norretra.ios.R.id.barColor, 22);
        sViewsWithIds.put(com.norretra.ios.R.id.music_toolbar, 23);
        sViewsWithIds.put(com.norretra.ios.R.id.iv_back, 24);
        sViewsWithIds.put(com.norretra.ios.R.id.fl_play_bar, 25);
        sViewsWithIds.put(com.norretra.ios.R.id.bar_music_fl, 26);
        sViewsWithIds.put(com.norretra.ios.R.id.pb_play_bar, 27);
        sViewsWithIds.put(com.norretra.ios.R.id.iv_play_bar_cover, 28);
        sViewsWithIds.put(com.norretra.ios.R.id.tv_play_bar_title, 29);
        sViewsWithIds.put(com.norretra.ios.R.id.tv_play_bar_artist, 30);
        sViewsWithIds.put(com.norretra.ios.R.id.iv_playlist, 31);
        sViewsWithIds.put(com.norretra.ios.R.id.progress_play_bar, 32);
        sViewsWithIds.put(com.norretra.ios.R.id.iv_play_bar_next, 33);
        sViewsWithIds.put(com.norretra.ios.R.id.nav_view, 34);
        sViewsWithIds.put(com.norretra.ios.R.id.recyclerview, 35);
    }

    // one bit per observed field and variable; 0x2000 forces a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final AppCompatImageButton mboundView2;
    /**
     * Shown or hidden by the delete rule computed in executeBindings; clicks on it become source 2
     * in _internalCallbackOnClick.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Made clickable from drawerModel.playlistOn and shown only while the player is not expanded.
     */
    @NonNull
    private final FrameLayout mboundView5;
    /**
     * Binding of the layout included in slot 12; it gets the menu model through setGridState and
     * is bound after this binding's own views.
     */
    @Nullable
    private final CustomNavigationBinding flNavigation;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * mCallback4 goes on the view in slot 2 and mCallback5 on the view in slot 4; each is a
     * ClickHandler carrying source id 1 or 2.
     */
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * Lets mapBindings walk the inflated root once, filling a 36-slot array with tagged views, id
     * views and included bindings, and passes that array to the private constructor.
     */
    public ActivityExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable ids, 0 to 11, that onFieldChange dispatches on;
        // each slot cast here must match the positions in the static tables, or the cast fails at
        // inflation.
        super(bindingComponent, root, 12
            , (ImageView) bindings[19]
            , (AudioFullScreenPlayerBinding) bindings[13]
            , (FrameLayout) bindings[22]
            , (FrameLayout) bindings[26]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[15]
            , (FrameLayout) bindings[8]
            , (DownloadButtonProgress) bindings[3]
            , (LinearLayout) bindings[21]
            , (DrawerLayout) bindings[14]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[20]
            , (FragmentPlayBinding) bindings[11]
            , (ImageView) bindings[24]
            , (ImageView) bindings[28]
            , (ImageView) bindings[33]
            , (ImageButton) bindings[6]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[0]
            , (NavigationView) bindings[34]
            , (ProgressBar) bindings[27]
            , (LinearLayout) bindings[10]
            , (ProgressBar) bindings[32]
            , (RecyclerView) bindings[35]
            , (SlidingUpPanelLayout) bindings[16]
            , (Toolbar) bindings[17]
            , (TextView) bindings[18]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[9]
            );
        // Each include gets this binding as its containing binding, so it is tied to this one as
        // its parent.
        setContainedBinding(this.headerContent);
        // Clears the tag the layout used to mark views for binding lookup; the same is done for
        // every tagged view below.
        this.adContainer.setTag(null);
        this.progressContainer.setTag(null);
        this.downloadButton.setTag(null);
        setContainedBinding(this.playerInclude);
        this.playButton.setTag(null);
        // Slots 2, 4 and 5 are bound here but held as private fields of this class.
        this.mboundView2 = (AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.flNavigation = (CustomNavigationBinding) bindings[12];
        setContainedBinding(this.flNavigation);
        this.emptyStateLayout.setTag(null);
        this.panelLayout.setTag(null);
        this.subtitleLabel.setTag(null);
        this.statusLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Source ids 1 and 2 select the branch taken in _internalCallbackOnClick.
        mCallback5 = new ClickHandler(this, 2);
        // Runs last, after every field is assigned, to schedule the first full bind; invalidateAll
        // also touches all three includes, so they must already be set.
        invalidateAll();
    }

    /**
     * Marks a full rebind for this binding, invalidates each include, then requests a single
     * rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which loses nothing
                // because 0x2000 is in every mask executeBindings tests for fields and variables.
                mDirtyFlags = 0x2000L;
        }
        playerInclude.invalidateAll();
        flNavigation.invalidateAll();
        headerContent.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or any include still needs binding;
     * the own bits are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are asked only after the own flags are clear, and the first one with pending
        // work ends the check.
        if (playerInclude.hasPendingBindings()) {
            return true;
        }
        if (flNavigation.hasPendingBindings()) {
            return true;
        }
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Two variable ids are accepted: 3 sets the menu model and 26 the drawer model. Any other id
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setMenuModel((ControlState) variable);
        }
        else if (26 == variableId) {
            setDrawerModel((MusicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include so their observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        playerInclude.setLifecycleOwner(lifecycleOwner);
        flNavigation.setLifecycleOwner(lifecycleOwner);
        headerContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the id given to
     * updateRegistration and decides which dirty bit is set. Ids map as: 0 downloadState, 1
     * subtitle, 2 menu model, 3 endVisible, 4 playlistOn, 6 isLiked, 8 hideDownload, 9 artist, 10
     * isExpanded, 11 hideDownloadFlag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeTrackArtist((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((ControlState) object, fieldId);
            case 3 :
                return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeIsPlaying((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeBarBinding((AudioFullScreenPlayerBinding) object, fieldId);
            case 6 :
                return onChangeIsPlayable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeNavigationBinding((FragmentPlayBinding) object, fieldId);
            case 8 :
                return onChangeShowPlaylist((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeTrackTitle((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeIsDragging((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeIsExpanded((ObservableField<Boolean>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    /**
     * Handles local id 0, registered to drawerModel.downloadState, and marks bit 0x1, which drives
     * the progress value and the delete view.
     */
    private boolean onChangeProgress(ObservableField<Integer> ProgressObservableField, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField and ObservableBoolean
        // report from set, counts; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is drawerModel.subtitle; bit 0x2 rewrites statusLabel.
     */
    private boolean onChangeTrackArtist(ObservableField<String> TrackArtistObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is the menu model registered in setMenuModel; bit 0x4 reruns setGridState on the
     * navigation include.
     */
    private boolean onChangeViewModel(ControlState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is drawerModel.endVisible; bit 0x8 recomputes the progress container's
     * visibility.
     */
    private boolean onChangeIsLoading(ObservableField<Boolean> IsLoadingObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is drawerModel.playlistOn; bit 0x10 updates the clickability of the slot 5 view.
     */
    private boolean onChangeIsPlaying(ObservableBoolean IsPlayingObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarBinding(AudioFullScreenPlayerBinding BarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is the player view model's isLiked; bit 0x40 refreshes the liked state on
     * playButton.
     */
    private boolean onChangeIsPlayable(ObservableBoolean IsPlayableObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBinding(FragmentPlayBinding NavigationBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is drawerModel.hideDownload; bit 0x100 falls in mask 0x3d00, so the download
     * button visibility is recomputed.
     */
    private boolean onChangeShowPlaylist(ObservableField<Boolean> ShowPlaylistObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is the player view model's artist; bit 0x200 rewrites subtitleLabel.
     */
    private boolean onChangeTrackTitle(ObservableField<String> TrackTitleObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is the player view model's isExpanded; bit 0x400 is in both 0x3400 and 0x3d00,
     * so it updates the slot 5 view and the download button.
     */
    private boolean onChangeIsDragging(ObservableBoolean IsDraggingObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 is drawerModel.hideDownloadFlag; bit 0x800 recomputes whether the download
     * button may show at all.
     */
    private boolean onChangeIsExpanded(ObservableField<Boolean> IsExpandedObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the drawer model, the menu model object itself is registered under id 2, so its later
     * property changes also mark bit 0x4.
     */
    @Override
    public void setMenuModel(@Nullable ControlState ViewModel) {
        // Replacing the registration moves the listener off the previous model; a null model just
        // removes it.
        updateRegistration(2, ViewModel);
        this.menuModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 3 is the same variable id setVariable accepts, so property observers of this binding
        // hear about the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * The drawer model object is not registered; only its observable fields are, during
     * executeBindings. A plain field such as downloadListener is therefore reread only after
     * setDrawerModel is called again or everything is invalidated.
     */
    @Override
    public void setDrawerModel(@Nullable MusicDetailViewModel DrawerModel) {
        this.drawerModel = DrawerModel;
        synchronized(this) {
            // Bit 0x1000 is in every drawer-model mask, so a new model rereads and re-registers
            // all of its observable fields.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Runs one bind pass: reads the dirty bits once, recomputes only the values whose inputs
     * changed, applies them to views, then binds the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives mid-pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals so a setter on another thread cannot swap them
        // partway through the pass.
        ControlState viewModel = menuModel;
        MusicDetailViewModel drawerModel = this.drawerModel;
        boolean showDownload;
        boolean notExpanded;
        boolean endHidden;
        ObservableBoolean isExpandedField;
        boolean isExpanded;
        boolean hasDownloadState;
        String artistValue;
        DownloadButtonProgress.ButtonClickListener downloadListener;
        int downloadStateValue;
        String subtitleValue;
        boolean isLikedValue;
        boolean playlistOnValue;
        PlayerController playerController;
        PlayerViewModel playerViewModel;

        // 0x3f5b joins every bit that needs a drawer-model read; when none is set, the else branch
        // gives each derived value a default that the apply steps below skip.
        if ((dirtyFlags & 0x3f5bL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<Integer> downloadStateField;
                if (drawerModel != null) {
                    // read drawerModel.downloadState
                    downloadStateField = drawerModel.downloadState;
                } else {
                    downloadStateField = null;
                }
                // Re-registering on each read moves the listener to the current model's field, or
                // removes it when the model is null.
                updateRegistration(0, downloadStateField);
                // safeUnbox turns a null field or null value into 0, and 0 is not -1, so a missing
                // model still counts as having a download state.
                downloadStateValue = ViewDataBinding.safeUnbox(downloadStateField != null ? downloadStateField.get() : null);
                // -1 means no download state; the result is kept as bit 0x80000 (has state) or
                // 0x40000 (none) for the later steps of this pass.
                hasDownloadState = downloadStateValue != -1;
                if((dirtyFlags & 0x3001L) != 0) {
                    if(hasDownloadState) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                downloadStateValue = 0;
                hasDownloadState = false;
            }

            // 0x3640 covers the three values read through the player controller's view model:
            // isLiked, artist and isExpanded. A null link anywhere in that chain yields null
            // fields and default values.
            if ((dirtyFlags & 0x3640L) != 0) {
                if (drawerModel != null) {
                    // read drawerModel.playerController
                    playerController = drawerModel.playerController;
                } else {
                    playerController = null;
                }
                if (playerController != null) {
                    // read drawerModel.playerController.viewModel
                    playerViewModel = playerController.viewModel;
                } else {
                    playerViewModel = null;
                }

                // Each of the three reads below runs only when its own field bit or one of the
                // model bits is dirty.
                if ((dirtyFlags & 0x3040L) != 0) {
                    ObservableBoolean isLikedField;
                    if (playerViewModel != null) {
                        // read drawerModel.playerController.viewModel.isLiked
                        isLikedField = playerViewModel.isLiked;
                    } else {
                        isLikedField = null;
                    }
                    updateRegistration(6, isLikedField);
                    if (isLikedField != null) {
                        isLikedValue = isLikedField.get();
                    } else {
                        isLikedValue = false;
                    }
                } else {
                    isLikedValue = false;
                }

                if ((dirtyFlags & 0x3200L) != 0) {
                    ObservableField<String> artistField;
                    if (playerViewModel != null) {
                        // read drawerModel.playerController.viewModel.artist
                        artistField = playerViewModel.artist;
                    } else {
                        artistField = null;
                    }
                    updateRegistration(9, artistField);
                    if (artistField != null) {
                        artistValue = artistField.get();
                    } else {
                        artistValue = null;
                    }
                } else {
                    artistValue = null;
                }

                if ((dirtyFlags & 0x3400L) != 0) {
                    if (playerViewModel != null) {
                        // read drawerModel.playerController.viewModel.isExpanded
                        isExpandedField = playerViewModel.isExpanded;
                    } else {
                        isExpandedField = null;
                    }
                    updateRegistration(10, isExpandedField);
                    if (isExpandedField != null) {
                        isExpanded = isExpandedField.get();
                    } else {
                        isExpanded = false;
                    }
                    // notExpanded drives the slot 5 view's visibility and feeds the download
                    // button rule further down.
                    notExpanded = !isExpanded;
                    if((dirtyFlags & 0x8000L) != 0) {
                        if(notExpanded) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                } else {
                    isExpandedField = null;
                    isExpanded = false;
                    notExpanded = false;
                }
            } else {
                playerController = null;
                artistValue = null;
                isExpandedField = null;
                playerViewModel = null;
                isLikedValue = false;
                isExpanded = false;
                notExpanded = false;
            }

            // The subtitle text is read and registered under id 1; a null model or field leaves it
            // null.
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> subtitleField;
                if (drawerModel != null) {
                    // read drawerModel.subtitle
                    subtitleField = drawerModel.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = subtitleField.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<Boolean> endVisibleField;
                if (drawerModel != null) {
                    // read drawerModel.endVisible
                    endVisibleField = drawerModel.endVisible;
                } else {
                    endVisibleField = null;
                }
                // With no field or a null value, safeUnbox gives false, so endHidden becomes true.
                updateRegistration(3, endVisibleField);
                // read !safeUnbox(drawerModel.endVisible.get())
                endHidden = !ViewDataBinding.safeUnbox(endVisibleField != null ? endVisibleField.get() : null);
            } else {
                endHidden = false;
            }

            // A null model or field makes playlistOn false, so the slot 5 view turns unclickable.
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean playlistOnField;
                if (drawerModel != null) {
                    // read drawerModel.playlistOn
                    playlistOnField = drawerModel.playlistOn;
                } else {
                    playlistOnField = null;
                }
                updateRegistration(4, playlistOnField);
                if (playlistOnField != null) {
                    playlistOnValue = playlistOnField.get();
                } else {
                    playlistOnValue = false;
                }
            } else {
                playlistOnValue = false;
            }

            // downloadListener is a plain field, read only when the model is set or on a full
            // rebind and never observed.
            if ((dirtyFlags & 0x3000L) != 0 && drawerModel != null) {
                downloadListener = drawerModel.downloadListener;
            } else {
                downloadListener = null;
            }

            // 0x3d00 groups hideDownloadFlag, hideDownload, isExpanded and the two model bits,
            // which are every input of the download button visibility.
            if ((dirtyFlags & 0x3d00L) != 0) {
                ObservableField<Boolean> hideDownloadFlagField;
                if (drawerModel != null) {
                    // read drawerModel.hideDownloadFlag
                    hideDownloadFlagField = drawerModel.hideDownloadFlag;
                } else {
                    hideDownloadFlagField = null;
                }
                updateRegistration(11, hideDownloadFlagField);
                // read !safeUnbox(drawerModel.hideDownloadFlag.get())
                showDownload = !ViewDataBinding.safeUnbox(hideDownloadFlagField != null ? hideDownloadFlagField.get() : null);
                // The result is stored as 0x8000 (may show) or 0x4000 (hidden) so the later steps
                // can branch on it.
                if((dirtyFlags & 0x3d00L) != 0) {
                    if(showDownload) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                showDownload = false;
            }
        } else {
            subtitleValue = null;
            downloadListener = null;
            playerController = null;
            artistValue = null;
            isExpandedField = null;
            playerViewModel = null;
            endHidden = false;
            showDownload = false;
            playlistOnValue = false;
            downloadStateValue = 0;
            hasDownloadState = false;
            isLikedValue = false;
            isExpanded = false;
            notExpanded = false;
        }

        boolean validDownloadState;
        // First half of validDownloadState: a real state other than -3. For example, state 50 sets
        // 0x80000 and passes, state -3 fails, and state -1 never sets 0x80000.
        if ((dirtyFlags & 0x80000L) != 0 && downloadStateValue != -3) {
            validDownloadState = true;
        } else {
            validDownloadState = false;
        }

        // The isExpanded chain is read again because 0x8000 is only known after hideDownloadFlag
        // is read. This re-registers id 10 and refreshes notExpanded for the download rule.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (drawerModel != null) {
                // read drawerModel.playerController
                playerController = drawerModel.playerController;
            }
            if (playerController != null) {
                // read drawerModel.playerController.viewModel
                playerViewModel = playerController.viewModel;
            }
            if (playerViewModel != null) {
                // read drawerModel.playerController.viewModel.isExpanded
                isExpandedField = playerViewModel.isExpanded;
            }
            updateRegistration(10, isExpandedField);
            // When the chain ends in null, isExpanded still holds false from above, so notExpanded
            // becomes true.
            notExpanded = !(isExpandedField != null ? isExpandedField.get() : isExpanded);
            if((dirtyFlags & 0x8000L) != 0) {
                if(notExpanded) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

        // Second half: a missing state (-1) also makes it invalid, and the result is kept as
        // 0x200000 or 0x100000.
        if ((dirtyFlags & 0x3001L) != 0) {
            if (!hasDownloadState) {
                validDownloadState = false;
            }
            if((dirtyFlags & 0x3001L) != 0) {
                if(validDownloadState) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        } else {
            validDownloadState = false;
        }

        // deleteVisible starts true and is cleared by the checks below; downloadShown ends up true
        // only when the player is not expanded and hideDownload is false.
        boolean deleteVisible;
        boolean downloadShown;
        // 0x800000 means notExpanded was found true in this pass.
        if ((dirtyFlags & 0x800000L) != 0) {
            ObservableField<Boolean> hideDownloadField;
            if (drawerModel != null) {
                // read drawerModel.hideDownload
                hideDownloadField = drawerModel.hideDownload;
            } else {
                hideDownloadField = null;
            }
            updateRegistration(8, hideDownloadField);
            // read !safeUnbox(drawerModel.hideDownload.get())
            boolean hideDownloadValue = ViewDataBinding.safeUnbox(hideDownloadField != null ? hideDownloadField.get() : null);
            deleteVisible = true;
            downloadShown = !hideDownloadValue;
        } else {
            deleteVisible = true;
            downloadShown = false;
        }
        // Example: state 100 hides the delete view even though it is valid, while state 40 keeps
        // it visible.
        if ((dirtyFlags & 0x200000L) == 0 || downloadStateValue == 100) {
            deleteVisible = false;
        }
        // Also hidden when the download state was not read in this pass or is not valid.
        if ((dirtyFlags & 0x3001L) == 0 || !validDownloadState) {
            deleteVisible = false;
        }

        int downloadButtonVisibility;
        // Only when the button may show (0x8000) do the expanded state and hideDownload decide,
        // and an expanded player forces downloadShown to false.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (!notExpanded) {
                downloadShown = false;
            }
            if((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= downloadShown ? 0x20000L : 0x10000L;
            }
            // Example: hideDownloadFlag false, isExpanded false and hideDownload false give
            // VISIBLE; switching isExpanded to true gives GONE.
            if (!downloadShown) {
                downloadButtonVisibility = View.GONE;
            } else {
                downloadButtonVisibility = View.VISIBLE;
            }
        } else {
            downloadButtonVisibility = View.VISIBLE;
        }
        // hideDownloadFlag true (bit 0x4000) overrides the result above to GONE.
        if ((dirtyFlags & 0x3d00L) != 0) {
            if (!showDownload) {
                downloadButtonVisibility = View.GONE;
            }
        } else {
            downloadButtonVisibility = View.VISIBLE;
        }

        // A new drawer model or a full rebind passes the model into both includes and the listener
        // into the download button; the includes apply the model during their own bind at the end.
        if((dirtyFlags & 0x3000L) != 0) {
            this.headerContent.setPlayerState(drawerModel);
            BindingAdapters.setDownloadListener(this.downloadButton, downloadListener);
            this.playerInclude.setModel(drawerModel);
        }
        // progressContainer gets endHidden, the negation of drawerModel.endVisible.
        if((dirtyFlags & 0x3008L) != 0) {
            BindingAdapters.setVisible(this.progressContainer, endHidden);
        }
        // The progress value and the delete view's visibility both come from downloadState, so
        // they are updated together.
        if((dirtyFlags & 0x3001L) != 0) {
            BindingAdapters.setDownloadProgress(this.downloadButton, downloadStateValue);
            BindingAdapters.setVisible(this.mboundView4, deleteVisible);
        }
        // Applied whenever an input in 0x3d00 changed; a downloadState change on its own leaves
        // the button's visibility as it was.
        if((dirtyFlags & 0x3d00L) != 0) {
            this.downloadButton.setVisibility(downloadButtonVisibility);
        }
        // playButton takes the liked state, which is false when any link to isLiked is null.
        if((dirtyFlags & 0x3040L) != 0) {
            BindingAdapters.setLikedState(this.playButton, isLikedValue);
        }
        // Listeners are attached only on a full rebind. They read drawerModel at click time, so
        // swapping the model needs no re-attach.
        if((dirtyFlags & 0x2000L) != 0) {
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        // Clickability of the slot 5 view follows playlistOn.
        if((dirtyFlags & 0x3010L) != 0) {
            this.mboundView5.setClickable(playlistOnValue);
        }
        // The same view is shown only while the player is not expanded.
        if((dirtyFlags & 0x3400L) != 0) {
            BindingAdapters.setVisible(this.mboundView5, notExpanded);
        }
        // Reruns only for a new or changed menu model or a full rebind; drawer-model changes never
        // reach the navigation include.
        if((dirtyFlags & 0x2004L) != 0) {
            this.flNavigation.setGridState(viewModel);
        }
        // subtitleLabel shows the player's artist, while statusLabel shows the model's subtitle.
        if((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, artistValue);
        }
        if((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, subtitleValue);
        }
        // Includes bind last, after this pass has handed them their models, so they see the new
        // values in the same pass.
        executeBindingsOn(playerInclude);
        executeBindingsOn(flNavigation);
        executeBindingsOn(headerContent);
    }

    /**
     * Runs the action for the view that was clicked. The drawer model is read at that moment, and
     * a null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 comes from the slot 2 view and source 2 from the slot 4 view.
        switch(sourceId) {
            case 1: {
                // Copied to a local so the null check and the call use the same reference even if
                // setDrawerModel runs in between.
                MusicDetailViewModel drawerModel = this.drawerModel;
                // drawerModel != null
                boolean drawerModelJavaLangObjectNull = false;



                drawerModelJavaLangObjectNull = (drawerModel) != (null);
                if (drawerModelJavaLangObjectNull) {


                    drawerModel.checkDownloadOnClick();
                }
                break;
            }
            case 2: {
                MusicDetailViewModel drawerModel = this.drawerModel;
                // drawerModel != null
                boolean drawerModelJavaLangObjectNull = false;



                drawerModelJavaLangObjectNull = (drawerModel) != (null);
                if (drawerModelJavaLangObjectNull) {


                    // The view sending source 2 is visible only for a download state that is not
                    // -1, -3 or 100.
                    drawerModel.deleteCachedMusic();
                }
                break;
            }
        }
    }
}
