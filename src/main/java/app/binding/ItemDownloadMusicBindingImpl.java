/*
 * Keeps one download row's views in step with a SongDownloadViewModel. Setting the model, or a
 * change in any of its nine observed fields, ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock. It then re-reads only the
 * affected fields, moves its change listeners onto them, derives visibilities from the download
 * state and the lock flag, and writes only the views whose masks match. Two ClickHandler callbacks
 * send taps on the card and on the more icon back to the model, and invalidateAll must run before
 * the first pass so that every block runs once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.DownloadButtonProgress;

import app.handlers.ClickHandler;
import app.viewmodel2.SongDownloadViewModel;

/**
 * Binds one SongDownloadViewModel to a download row. Each watched field of the model owns one
 * bit in dirtyFlags, and executeBindings updates only the views whose bits are set.
 */
public class ItemDownloadMusicBindingImpl extends ItemDownloadMusicBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings resolves only the tagged views plus the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 14 to 19 of the bindings array,
     * which the constructor hands to the superclass as plain view fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(com.hbb20.R.id.title, 15);
        sViewsWithIds.put(R.id.sizeLayout, 16);
        sViewsWithIds.put(R.id.buttons, 17);
        sViewsWithIds.put(R.id.imageView5, 18);
        sViewsWithIds.put(R.id.spertator, 19);
    }

    /**
     * Root view in slot 0; it carries the card click listener.
     */
    @NonNull
    private final LinearLayout cardLayout;

    /**
     * Slot 1; shows the image loaded from the model's thumbnailUrl.
     */
    @NonNull
    private final ImageView thumbImage;

    // callback impls
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mCallback1 calls model.onPlayClicked on a card tap and mCallback2 calls model.removeDownload
     * on a more-icon tap; both reach _internalCallbackOnClick through their source id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Bits 0x1 to 0x100 stand for the nine observed fields (slots 0 to 8), 0x200 for the model
     * itself and 0x400 for a full invalidation. Higher bits are only ever written into the local
     * copy inside executeBindings. The -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public ItemDownloadMusicBindingImpl(@Nullable
                                DataBindingComponent bindingComponent, @NonNull
                                                                       View root) {
        // 20 is the total slot count: 0 to 13 for tagged views plus 14 to 19 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemDownloadMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching local field ids 0 to 8 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 9
                , (LinearLayout) bindings[17], (AppCompatCheckBox) bindings[10], (TextView) bindings[5], (DownloadButtonProgress) bindings[8], (TextView) bindings[4], (CardView) bindings[14], (ImageView) bindings[18], (ImageView) bindings[7], (ImageView) bindings[9], (LinearLayout) bindings[11], (TextView) bindings[6], (ProgressBar) bindings[13], (TextView) bindings[12], (LinearLayout) bindings[16], (View) bindings[19], (TextView) bindings[3]
                , (LinearLayout) bindings[15], (TextView) bindings[2]);
        // Clears the layout tags that mapBindings used to find each bound view.
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.progressButton.setTag(null);
        this.durationText.setTag(null);
        this.playIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.actionsLayout.setTag(null);
        this.cardLayout = (LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.artistText.setTag(null);
        this.badgeText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Must come last: it sets 0x400, which every mask in executeBindings contains, so the
        // first pass writes all views and registers every field listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone is enough because every tested mask includes it; any earlier bits are
            // replaced rather than ORed in.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x200 from setModel, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable
    Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows nothing was applied.
        if (26 == variableId) {
            setModel((SongDownloadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable
                         SongDownloadViewModel Model) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.model = Model;
        synchronized (this) {
            // 0x200 is in every mask that reads the model, so a new model re-reads every field and
            // moves each registration onto the new model's observables.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 downloadState, 1 durationText, 2
        // speedText, 3 nameText, 4 totalSizeText, 5 isSelected, 6 isLocked, 7 thumbnailUrl, 8
        // singersText. The handler names do not match these fields; the slot decides the bit.
        switch (localFieldId) {
            case 0:
                return onChangeCountField((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeLabelField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeCaptionField((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVisibleField((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeFlagField((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeStatusField((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeNameField((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }

    /**
     * Slot 1, durationText: sets 0x2. ObservableField reports its changes with property id 0, so
     * only that id marks the row dirty, and returning true makes the base class schedule a rebind.
     */
    private boolean onChangeLabelField(ObservableField<String> ModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, speedText: sets 0x4, which refreshes artistText.
     */
    private boolean onChangeSubtitleField(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, thumbnailUrl: sets 0x80, which reloads the thumbnail.
     */
    private boolean onChangeStatusField(ObservableField<String> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, isLocked: sets 0x40, which falls inside the 0x641 mask and so recomputes the lock,
     * progress and icon visibilities.
     */
    private boolean onChangeFlagField(ObservableField<Boolean> ModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, totalSizeText: sets 0x10, which refreshes subtitleText.
     */
    private boolean onChangeCaptionField(ObservableField<String> ModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, downloadState: sets 0x1, the bit that drives progress, completion and icon
     * visibility.
     */
    private boolean onChangeCountField(ObservableField<Integer> ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, isSelected: sets 0x20 for the check box state.
     */
    private boolean onChangeVisibleField(ObservableField<Boolean> ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, singersText: sets 0x100 for badgeText.
     */
    private boolean onChangeNameField(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, nameText: sets 0x8 for countText.
     */
    private boolean onChangeTitleField(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them under the lock, so a change that arrives during
        // the pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the model once into a local, so one pass sees a single model even if setModel runs
        // meanwhile.
        SongDownloadViewModel model = this.model;
        String modelEpisodeTitle = null;
        Boolean modelIsLockedGet;
        int progressValue;
        boolean hasProgress;
        boolean notLocked;
        boolean isComplete;
        String durationValue;
        String totalSizeValue;
        DownloadButtonProgress.ButtonClickListener buttonListener;
        String thumbnailUrlValue;
        int completedVisibility;
        boolean checkedValue;
        String nameValue;
        int progressBarVisibility;
        String speedValue;

        // 0x7ff covers all eleven pending bits; when none is set, every derived value falls back
        // to its default in the else branch.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x641 means downloadState, isLocked, the model or a full invalidation changed; each
            // of these needs fresh state and lock values.
            long progressFlags = dirtyFlags & 0x641L;
            if (progressFlags != 0L) {
                ObservableField<Integer> modelDownloadState;
                ObservableField<Boolean> modelIsLocked;
                if (model != null) {
                    modelDownloadState = model.downloadState;
                    modelIsLocked = model.isLocked;
                } else {
                    modelIsLocked = null;
                    modelDownloadState = null;
                }
                // Passing null drops the listener from an old model's field; otherwise the row
                // starts watching this model's field under that slot.
                updateRegistration(0, modelDownloadState);
                updateRegistration(6, modelIsLocked);
                Integer modelDownloadStateGet = modelDownloadState != null ? modelDownloadState.get() : null;
                if (modelIsLocked != null) {
                    modelIsLockedGet = modelIsLocked.get();
                } else {
                    modelIsLockedGet = null;
                }
                // safeUnbox turns a null state into 0 and a null lock into false, so a missing
                // model reads as state 0, unlocked.
                progressValue = ViewDataBinding.safeUnbox(modelDownloadStateGet);
                boolean lockedValue = ViewDataBinding.safeUnbox(modelIsLockedGet);
                // -1 is the only state treated as having no progress; it later hides the more
                // icon.
                hasProgress = progressValue != -1;
                notLocked = !lockedValue;
                // Bits set from here on live only in the local copy and record which branch was
                // taken. Later steps test 0x40000 (state not -1), 0x400000 (unlocked), 0x80000
                // (not complete) and 0x4000000.
                if (progressFlags != 0L) {
                    if (hasProgress) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x641L) != 0L) {
                    if (notLocked) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x601L) != 0L) {
                    // Example: state 100 gives progressBarVisibility GONE and completedVisibility
                    // VISIBLE; state 40 gives VISIBLE and INVISIBLE.
                    isComplete = progressValue == 100;
                    if ((dirtyFlags & 0x1601L) != 0L) {
                        if (isComplete) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x601L) != 0L) {
                        if (isComplete) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    progressBarVisibility = isComplete ? View.GONE : View.VISIBLE;
                    completedVisibility = isComplete ? View.VISIBLE : View.INVISIBLE;
                } else {
                    // When only isLocked changed, these stay 0 (View.VISIBLE) here; the 0x1000
                    // step below rebuilds progressBarVisibility for unlocked rows.
                    isComplete = false;
                    progressBarVisibility = 0;
                    completedVisibility = 0;
                }
            } else {
                modelIsLockedGet = null;
                isComplete = false;
                progressValue = 0;
                hasProgress = false;
                notLocked = false;
                progressBarVisibility = 0;
                completedVisibility = 0;
            }
            // Each text block below re-registers its slot and re-reads its field only when that
            // field's bit, 0x200 or 0x400 is set.
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField<String> modelDurationText = null;
                if (model != null) {
                    modelDurationText = model.durationText;
                }
                updateRegistration(1, modelDurationText);
                durationValue = modelDurationText != null ? modelDurationText.get() : null;
            } else {
                durationValue = null;
            }
            speedValue = null;
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField<String> modelSpeedText = null;
                if (model != null) {
                    modelSpeedText = model.speedText;
                }
                updateRegistration(2, modelSpeedText);
                if (modelSpeedText != null) {
                    speedValue = modelSpeedText.get();
                }
            }
            nameValue = null;
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<String> modelNameText = null;
                if (model != null) {
                    modelNameText = model.nameText;
                }
                updateRegistration(3, modelNameText);
                if (modelNameText != null) {
                    nameValue = modelNameText.get();
                }
            }
            totalSizeValue = null;
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<String> modelTotalSizeText = null;
                if (model != null) {
                    modelTotalSizeText = model.totalSizeText;
                }
                updateRegistration(4, modelTotalSizeText);
                if (modelTotalSizeText != null) {
                    totalSizeValue = modelTotalSizeText.get();
                }
            }
            // buttonListener is a plain field, not an observable, so it refreshes only on setModel
            // or invalidateAll.
            buttonListener = (dirtyFlags & 0x600L) != 0L && model != null ? model.buttonListener : null;
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField<Boolean> modelChecked = null;
                if (model != null) {
                    modelChecked = model.isSelected;
                }
                updateRegistration(5, modelChecked);
                // A null isSelected or a missing model unboxes to false, leaving the box
                // unchecked.
                checkedValue = ViewDataBinding.safeUnbox(modelChecked != null ? modelChecked.get() : null);
            } else {
                checkedValue = false;
            }
            thumbnailUrlValue = null;
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<String> modelThumbnailUrl = null;
                if (model != null) {
                    modelThumbnailUrl = model.thumbnailUrl;
                }
                updateRegistration(7, modelThumbnailUrl);
                if (modelThumbnailUrl != null) {
                    thumbnailUrlValue = modelThumbnailUrl.get();
                }
            }
            // singersText feeds badgeText; the local keeps the name modelEpisodeTitle.
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField<String> modelEpisodeTitleField = null;
                if (model != null) {
                    modelEpisodeTitleField = model.singersText;
                }
                updateRegistration(8, modelEpisodeTitleField);
                if (modelEpisodeTitleField != null) {
                    modelEpisodeTitle = modelEpisodeTitleField.get();
                }
            }
        } else {
            modelEpisodeTitle = null;
            durationValue = null;
            speedValue = null;
            modelIsLockedGet = null;
            buttonListener = null;
            nameValue = null;
            totalSizeValue = null;
            thumbnailUrlValue = null;
            checkedValue = false;
            completedVisibility = 0;
            isComplete = false;
            progressValue = 0;
            hasProgress = false;
            notLocked = false;
            progressBarVisibility = 0;
        }
        // 0x1000 was set above only for unlocked rows. Recomputing isComplete and
        // progressBarVisibility here fills them in when isLocked changed alone, because
        // actionsVisibility reuses progressBarVisibility.
        if ((dirtyFlags & 0x1000L) != 0L) {
            isComplete = progressValue == 100;
            if ((dirtyFlags & 0x1601L) != 0L) {
                dirtyFlags |= isComplete ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x601L) != 0L) {
                if (isComplete) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            progressBarVisibility = isComplete ? View.GONE : View.VISIBLE;
        }
        // Each flag needs both its recorded branch bit and the state test. Example: an unlocked
        // row with state -3 gives isErrorState true and notErrorState false; state 40 gives the
        // reverse.
        boolean notErrorState = (dirtyFlags & 0x40000L) != 0L && progressValue != -3;
        boolean isErrorState = (dirtyFlags & 0x400000L) != 0L && progressValue == -3;
        long lockedFlags = dirtyFlags & 0x641L;
        int actionsVisibility;
        if (lockedFlags != 0L) {
            // Locked rows always hide actionsLayout; unlocked rows follow the progress bar, so it
            // goes once the state reaches 100.
            actionsVisibility = notLocked ? progressBarVisibility : View.GONE;
            if (!hasProgress) {
                notErrorState = false;
            }
            if (!notLocked) {
                isErrorState = false;
            }
            if (lockedFlags != 0L) {
                // 0x4000000 records notErrorState for the more-icon test that follows.
                if (notErrorState) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            isErrorState = false;
            actionsVisibility = 0;
            notErrorState = false;
        }
        // Together with the checks below, the more icon shows only for unlocked rows whose state
        // is not -1, -3 or 100; for example, state 40 shows it.
        boolean showMoreIcon = (dirtyFlags & 0x4000000L) != 0L && progressValue != 100;
        long pendingFlags = dirtyFlags & 0x80000L;
        int pendingArtistVisibility;
        // 0x80000 is set only when the state is not 100. Example: state 40 makes artistText
        // VISIBLE, state -1 makes it INVISIBLE.
        if (pendingFlags != 0L) {
            boolean nonNegative = progressValue >= 0;
            if (pendingFlags != 0L) {
                dirtyFlags |= nonNegative ? 0x1000000L : 0x800000L;
            }
            pendingArtistVisibility = nonNegative ? View.VISIBLE : View.INVISIBLE;
        } else {
            pendingArtistVisibility = 0;
        }
        // Completed rows hide artistText but keep its space; the 0 fallback equals View.VISIBLE
        // and is written only when 0x601 is set.
        int artistVisibility = (dirtyFlags & 0x601L) != 0L ? (isComplete ? View.INVISIBLE : pendingArtistVisibility) : 0;
        long moreIconFlags = dirtyFlags & 0x641L;
        if (moreIconFlags != 0L) {
            if (!notErrorState) {
                showMoreIcon = false;
            }
            if (moreIconFlags != 0L) {
                dirtyFlags |= showMoreIcon ? 0x10000L : 0x8000L;
            }
        } else {
            showMoreIcon = false;
        }
        long iconFlags = dirtyFlags & 0x641L;
        // iconFlags uses the 0x641 mask, so the icon writes below run on the same triggers as the
        // state and lock reads.
        boolean moreIconVisible = iconFlags != 0L && showMoreIcon ? notLocked : false;

        if ((dirtyFlags & 0x620L) != 0L) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
        }
        // checkBox follows the raw isLocked value and progressButton follows its negation.
        if ((dirtyFlags & 0x640L) != 0L) {
            // api target 1

            BindingAdapters.setVisibleOrGone(this.checkBox, modelIsLockedGet);
            BindingAdapters.setVisibleOrGone(this.progressButton, notLocked);
        }
        // The state drives the progress button and bar directly; titleText and subtitleText become
        // visible only at state 100.
        if ((dirtyFlags & 0x601L) != 0L) {
            // api target 1

            this.titleText.setVisibility(completedVisibility);
            BindingAdapters.setDownloadProgress(this.progressButton, progressValue);
            this.subtitleText.setVisibility(completedVisibility);
            this.progressBar.setProgress(progressValue);
            this.progressBar.setVisibility(progressBarVisibility);
            this.artistText.setVisibility(artistVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // api target 1

            BindingAdapters.setButtonClickListener(this.progressButton, buttonListener);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // api target 1

            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
        if (iconFlags != 0L) {
            // api target 1

            BindingAdapters.setVisibleOrGone(this.playIcon, isErrorState);
            BindingAdapters.setVisibleOrGone(this.moreIcon, moreIconVisible);
            this.actionsLayout.setVisibility(actionsVisibility);
        }
        // Click listeners are attached only on a full invalidation, since each click reads
        // whatever model is current at that moment.
        if ((dirtyFlags & 0x400L) != 0L) {
            // api target 1

            this.moreIcon.setOnClickListener(mCallback2);
            this.cardLayout.setOnClickListener(mCallback1);
        }
        // The thumbnail reloads when thumbnailUrl or the model changes; a null URL is passed
        // through unchanged.
        if ((dirtyFlags & 0x680L) != 0L) {
            // api target 1

            BindingAdapters.loadImage(this.thumbImage, thumbnailUrlValue, false, true, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // api target 1

            TextViewBindingAdapter.setText(this.subtitleText, totalSizeValue);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // api target 1

            TextViewBindingAdapter.setText(this.artistText, speedValue);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // api target 1

            TextViewBindingAdapter.setText(this.badgeText, modelEpisodeTitle);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // api target 1

            TextViewBindingAdapter.setText(this.countText, nameValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean modelNotNull;

        // sourceId is the id given to ClickHandler in the constructor: 1 for the card, 2 for the
        // more icon. A tap with no model bound does nothing.
        switch (sourceId) {
            case 1: {
                SongDownloadViewModel model = this.model;
                modelNotNull = (model) != (null);
                if (modelNotNull) {
                    model.onPlayClicked();
                }
                break;
            }
            case 2: {
                SongDownloadViewModel model = this.model;
                modelNotNull = (model) != (null);
                if (modelNotNull) {
                    model.removeDownload();
                }
                break;
            }
        }
    }

}
