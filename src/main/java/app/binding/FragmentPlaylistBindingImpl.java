/*
 * Binds the playlist screen to PlaylistDetailViewModel through a dirty-bit mask, so a rebind
 * touches only the views whose inputs changed. Observable callbacks, setViewModel and
 * invalidateAll set bits under the object's lock and request a rebind. executeBindings then takes
 * and clears the mask, re-reads and re-registers only the uiState fields whose bits are set, and
 * pushes visibility and text to the views. Four ClickHandler instances carry source ids back into
 * _internalCallbackOnClick, which forwards each click to the viewModel current at click time. The
 * constructor must end with invalidateAll so the first pass attaches those listeners.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

import app.handlers.ClickHandler;
import app.onboarding.PlaylistEditModel;
import app.viewmodel3.PlaylistDetailViewModel;

/**
 * Binds PlaylistDetailViewModel.uiState to the player controls and sends four clicks back to the
 * viewModel. Bits 0x1 to 0x200 follow registrations 0 to 9: title, repeat, durationMs, isFavorite,
 * shuffle, count, isFollowing, isRefreshing, isError, isLoading. 0x400 is viewModel and 0x800 is
 * full invalidate. 0x1000 to 0x8000 are set only on the local copy inside executeBindings.
 */
public class FragmentPlaylistBindingImpl extends FragmentPlaylistBinding implements ClickHandler.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // replyLayout is the only view found by id rather than by tag. mapBindings stores it in
        // slot 15, and the constructor passes that slot on as replyLayout.
        sViewsWithIds.put(R.id.linearLayout11, 15);
    }
    // views
    @NonNull
    private final LinearLayout favoriteLayout;
    @NonNull
    private final LinearLayout shareLayout;
    @NonNull
    private final TextView countText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    // listeners
    @Nullable
    private final View.OnClickListener addClickListener;
    @Nullable
    private final View.OnClickListener playClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener shareClickListener;

    /**
     * mapBindings walks the root and fills a 16-slot array, with views found by layout tag and by
     * sViewsWithIds.
     */
    public FragmentPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are matched to fields by index. bindings[0] is the root LinearLayout, and slots 5 to 8
     * go to the fields kept only in this class.
     */
    private FragmentPlaylistBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 10 observable fields use registration ids 0 to 9. Slot 15 comes from the id lookup
        // above; the other slots of the 16 come from layout tags.
        super(bindingComponent, root, 10
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[13]
            , (RelativeLayout) bindings[3]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[11]
            , (GifImageView) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            );
        // The tags used to locate views are cleared once mapping is done. replyLayout, found by
        // id, is not touched.
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.bubbleLayout.setTag(null);
        this.menuButton.setTag(null);
        this.messageList.setTag(null);
        this.favoriteLayout = (LinearLayout) bindings[5];
        this.favoriteLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[6];
        this.shareLayout.setTag(null);
        this.countText = (TextView) bindings[8];
        this.countText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.gifView.setTag(null);
        this.statusLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        addClickListener = new ClickHandler(this, 2);
        playClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 4);
        shareClickListener = new ClickHandler(this, 1);
        // invalidateAll runs after every listener field is assigned, because the pass it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is in every mask and is the only bit that attaches the click listeners, so
                // a full invalidate must set it.
                dirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones initial value before the
        // constructor's invalidateAll replaces it. The check holds the same lock as every writer.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller knows the value was not taken.
        boolean variableSet = true;
        // 26 is the binding id of the viewModel variable
        if (26 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((PlaylistDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlaylistDetailViewModel viewModel) {
        // The reference is stored before the bit is set, so the pass triggered by 0x400 reads the
        // new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every field mask but differs from 0x800. A new viewModel therefore
            // re-reads all state without reattaching listeners.
            dirtyFlags |= 0x400L;
        }
        // This notifies callbacks observing this binding's viewModel property, separately from the
        // rebind below.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bit follows the local field id, whatever the handler is named: id n sets 1 << n, so
        // id 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                // Each cast matches the type registered under that slot in executeBindings, so a
                // slot's registration and its cast must change together.
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onDurationChanged((ObservableField<Long>) object, fieldId);
            case 3 :
                return onFavoriteChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onShuffleChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onDownloadedChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onPlayingChanged((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onRepeatChanged((ObservableField<Boolean>) object, fieldId);
        }
        // Ids outside 0 to 9 set no bit and request no rebind.
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. Any other property id returns false, and
     * returning true lets the base class schedule the rebind.
     */
    private boolean onTitleChanged(ObservableField<String> TitleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean EnabledObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(ObservableField<Long> DurationObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFavoriteChanged(ObservableField<Boolean> FavoriteObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShuffleChanged(ObservableBoolean ShuffleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableField<Integer> CountObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadedChanged(ObservableBoolean DownloadedObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableField<Boolean> LoadingObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayingChanged(ObservableField<Boolean> PlayingObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onRepeatChanged(ObservableField<Boolean> RepeatObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes made during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading this.viewModel once keeps every group in this pass on the same model, even if
        // setViewModel runs meanwhile.
        PlaylistDetailViewModel viewModel = this.viewModel;
        // Each local is assigned on every path below, so each view step gets a definite value for
        // its group.
        String uiStateTitleGet;
        boolean uiStateRepeatGet;
        Long uiStateDurationMsGet;
        boolean hasMultipleSongs;
        Boolean uiStateIsFavoriteGet;
        boolean uiStateShuffleGet;
        boolean uiStateIsFollowingGet;
        boolean notFollowing;
        Boolean uiStateIsErrorGet;
        Boolean uiStateIsLoadingGet;
        Boolean uiStateIsRefreshingGet;
        int uiStateCountGet;

        // 0xfff covers every stored bit. uiState is read once and shared by all groups. A null
        // viewModel or uiState leaves each value at its null, false or 0 default.
        if ((dirtyFlags & 0xfffL) != 0) {
            PlaylistEditModel uiState;
            if (viewModel != null) {
                // read viewModel.uiState
                uiState = viewModel.uiState;
            } else {
                uiState = null;
            }
            // Each group mask is the field's own bit plus 0x400 and 0x800. For example, 0xc01
            // re-reads title on a title change, a new model or a full invalidate.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> uiStateTitle;
                if (uiState != null) {
                    uiStateTitle = uiState.title;
                } else {
                    uiStateTitle = null;
                }
                // Registering null removes the listener from the previous uiState's field.
                updateRegistration(0, uiStateTitle);
                if (uiStateTitle != null) {
                    uiStateTitleGet = uiStateTitle.get();
                } else {
                    uiStateTitleGet = null;
                }
            } else {
                uiStateTitleGet = null;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableBoolean uiStateRepeat;
                if (uiState != null) {
                    uiStateRepeat = uiState.repeat;
                } else {
                    uiStateRepeat = null;
                }
                updateRegistration(1, uiStateRepeat);
                if (uiStateRepeat != null) {
                    uiStateRepeatGet = uiStateRepeat.get();
                } else {
                    uiStateRepeatGet = false;
                }
            } else {
                uiStateRepeatGet = false;
            }
            // 0xc04 is durationMs's 0x4 plus the shared bits, and both candidate strings for
            // countText are derived from this group.
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<Long> uiStateDurationMs;
                if (uiState != null) {
                    uiStateDurationMs = uiState.durationMs;
                } else {
                    uiStateDurationMs = null;
                }
                updateRegistration(2, uiStateDurationMs);
                if (uiStateDurationMs != null) {
                    uiStateDurationMsGet = uiStateDurationMs.get();
                } else {
                    uiStateDurationMsGet = null;
                }
                // Example: durationMs 3 gives true and local bit 0x2000, so countText gets
                // generic_songs formatted with 3. A value of 1 or 0, or null unboxed to 0, gives
                // 0x1000 and generic_song. These bits are set after this.dirtyFlags was cleared
                // and only steer this pass.
                hasMultipleSongs = ViewDataBinding.safeUnbox(uiStateDurationMsGet) > 1L;
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (hasMultipleSongs) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                uiStateDurationMsGet = null;
                hasMultipleSongs = false;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Boolean> uiStateIsFavorite;
                if (uiState != null) {
                    uiStateIsFavorite = uiState.isFavorite;
                } else {
                    uiStateIsFavorite = null;
                }
                updateRegistration(3, uiStateIsFavorite);
                if (uiStateIsFavorite != null) {
                    uiStateIsFavoriteGet = uiStateIsFavorite.get();
                } else {
                    uiStateIsFavoriteGet = null;
                }
            } else {
                uiStateIsFavoriteGet = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableBoolean uiStateShuffle;
                if (uiState != null) {
                    uiStateShuffle = uiState.shuffle;
                } else {
                    uiStateShuffle = null;
                }
                updateRegistration(4, uiStateShuffle);
                if (uiStateShuffle != null) {
                    uiStateShuffleGet = uiStateShuffle.get();
                } else {
                    uiStateShuffleGet = false;
                }
            } else {
                uiStateShuffleGet = false;
            }
            // count feeds only the text of timeText; its visibility comes from isError.
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<Integer> uiStateCount;
                if (uiState != null) {
                    uiStateCount = uiState.count;
                } else {
                    uiStateCount = null;
                }
                updateRegistration(5, uiStateCount);
                // A null count field or null value unboxes to 0.
                uiStateCountGet = ViewDataBinding.safeUnbox(uiStateCount != null ? uiStateCount.get() : null);
            } else {
                uiStateCountGet = 0;
            }
            // isFollowing is the only group that yields two values, because messageList and
            // gifView need opposite visibilities.
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableBoolean uiStateIsFollowing;
                if (uiState != null) {
                    uiStateIsFollowing = uiState.isFollowing;
                } else {
                    uiStateIsFollowing = null;
                }
                updateRegistration(6, uiStateIsFollowing);
                if (uiStateIsFollowing != null) {
                    uiStateIsFollowingGet = uiStateIsFollowing.get();
                } else {
                    uiStateIsFollowingGet = false;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= uiStateIsFollowingGet ? 0x8000L : 0x4000L;
                }
                // messageList is shown when not following and gifView when following.
                notFollowing = !uiStateIsFollowingGet;
            } else {
                notFollowing = false;
                uiStateIsFollowingGet = false;
            }
            // 0xc80 is isRefreshing's 0x80 plus the shared bits; the value later drives nameText's
            // visibility.
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<Boolean> uiStateIsRefreshing;
                if (uiState != null) {
                    uiStateIsRefreshing = uiState.isRefreshing;
                } else {
                    uiStateIsRefreshing = null;
                }
                updateRegistration(7, uiStateIsRefreshing);
                if (uiStateIsRefreshing != null) {
                    uiStateIsRefreshingGet = uiStateIsRefreshing.get();
                } else {
                    uiStateIsRefreshingGet = null;
                }
            } else {
                uiStateIsRefreshingGet = null;
            }
            // 0xd00 is isError's 0x100 plus the shared bits, and 0xe00 below is isLoading's 0x200
            // plus the same bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<Boolean> uiStateIsError;
                if (uiState != null) {
                    uiStateIsError = uiState.isError;
                } else {
                    uiStateIsError = null;
                }
                updateRegistration(8, uiStateIsError);
                if (uiStateIsError != null) {
                    uiStateIsErrorGet = uiStateIsError.get();
                } else {
                    uiStateIsErrorGet = null;
                }
            } else {
                uiStateIsErrorGet = null;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<Boolean> uiStateIsLoading;
                if (uiState != null) {
                    uiStateIsLoading = uiState.isLoading;
                } else {
                    uiStateIsLoading = null;
                }
                updateRegistration(9, uiStateIsLoading);
                if (uiStateIsLoading != null) {
                    uiStateIsLoadingGet = uiStateIsLoading.get();
                } else {
                    uiStateIsLoadingGet = null;
                }
            } else {
                uiStateIsLoadingGet = null;
            }
        } else {
            uiStateIsLoadingGet = null;
            uiStateIsRefreshingGet = null;
            uiStateIsErrorGet = null;
            uiStateTitleGet = null;
            uiStateDurationMsGet = null;
            uiStateIsFavoriteGet = null;
            uiStateRepeatGet = false;
            uiStateShuffleGet = false;
            uiStateCountGet = 0;
            notFollowing = false;
            uiStateIsFollowingGet = false;
            hasMultipleSongs = false;
        }
        // Only one of the two format calls runs in a pass, because the derive step sets just one
        // of 0x2000 and 0x1000.
        String songsString;
        if ((dirtyFlags & 0x2000L) != 0) {
            // At most one of 0x2000 and 0x1000 is set in a pass, so only the chosen string is
            // formatted. The format argument is the boxed durationMs and may be null.
            songsString = this.countText.getResources().getString(R.string.generic_songs, uiStateDurationMsGet);
        } else {
            songsString = null;
        }
        String songString = (dirtyFlags & 0x1000L) != 0 ? this.countText.getResources().getString(R.string.generic_song, uiStateDurationMsGet) : null;
        long durationDirty = dirtyFlags & 0xc04L;
        // When 0xc04 is set, hasMultipleSongs picks the one non-null string. For durationMs 3 that
        // is songsString; otherwise countString is null and countText is left alone.
        String countString = durationDirty != 0 ? (hasMultipleSongs ? songsString : songString) : null;
        // Only a full invalidate attaches listeners, since they do not depend on viewModel data.
        if ((dirtyFlags & 0x800L) != 0) {
            // avatarImage opens the add dialog, menuButton the share screen, statusLayout plays
            // and footerLayout closes the player, through the ids given to each ClickHandler.
            this.avatarImage.setOnClickListener(addClickListener);
            this.menuButton.setOnClickListener(shareClickListener);
            this.statusLayout.setOnClickListener(playClickListener);
            this.footerLayout.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // shuffle sets the visibility of both avatarImage and favoriteLayout. A null uiState
            // or field gives false.
            BindingAdapters.setVisibilityBinding(this.avatarImage, uiStateShuffleGet);
            BindingAdapters.setVisibilityBinding(this.favoriteLayout, uiStateShuffleGet);
        }
        // A single isError value drives both badgeImage and timeText.
        if ((dirtyFlags & 0xd00L) != 0) {
            BindingAdapters.setVisibilityBinding(this.badgeImage, uiStateIsErrorGet);
            BindingAdapters.setVisibilityBinding(this.timeText, uiStateIsErrorGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // repeat alone sets bubbleLayout's visibility, defaulting to false when uiState or the
            // field is null.
            BindingAdapters.setVisibilityBinding(this.bubbleLayout, uiStateRepeatGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            BindingAdapters.setVisibilityBinding(this.messageList, notFollowing);
            BindingAdapters.setVisibilityBinding(this.gifView, uiStateIsFollowingGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // isFavorite is passed boxed, so a null field or value reaches the adapter as null.
            BindingAdapters.setVisibilityBinding(this.shareLayout, uiStateIsFavoriteGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The same title goes to both titleText and nameText. nameText's visibility comes
            // separately from isRefreshing.
            TextViewBindingAdapter.setText(this.titleText, uiStateTitleGet);
            TextViewBindingAdapter.setText(this.nameText, uiStateTitleGet);
        }
        // durationDirty reuses the 0xc04 test from the derive step, so countText changes only when
        // countString was recomputed.
        if (durationDirty != 0) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
        // isLoading sets the visibility of statusLayout, which is also the view carrying the play
        // click.
        if ((dirtyFlags & 0xe00L) != 0) {
            BindingAdapters.setVisibilityBinding(this.statusLayout, uiStateIsLoadingGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // timeText also takes the count from registration 5, separately from its isError
            // visibility.
            BindingAdapters.setCountText(this.timeText, uiStateCountGet);
        }
        // nameText is shown or hidden by isRefreshing, passed as a possibly null Boolean.
        if ((dirtyFlags & 0xc80L) != 0) {
            BindingAdapters.setVisibilityBinding(this.nameText, uiStateIsRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the ClickHandler constructors: 1 share, 2 add, 3 play, 4 close.
        // Copying viewModel to a local keeps the null check and the call on the same reference.
        // With no viewModel, a click does nothing.
        switch(sourceId) {
            // The four cases differ only in the viewModel method they call. A new source id needs
            // a matching ClickHandler in the constructor and a case here.
            case 1: {
                PlaylistDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSharePlaylist();
                }
                break;
            }
            case 2: {
                PlaylistDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openAddDialog();
                }
                break;
            }
            case 3: {
                PlaylistDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemPlayed();
                }
                break;
            }
            case 4: {
                PlaylistDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClosePlayer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
