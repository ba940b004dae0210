/*
 * Keeps a layout in step with a ProgramGuideViewModel. It watches eight observables on the model's
 * viewState, records which ones changed as bits in dirtyFlags, and lets executeBindings read only
 * the changed values. Those values are pushed into text, visibility, focus background, font and
 * clickable state. Five ClickHandler listeners, each carrying an id, route taps back through
 * onClick to view model actions. Change callbacks, setViewModel and invalidateAll only set bits
 * and request a rebind; all view work happens in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;

import app.onboarding.ProgramGuideTabState;
import app.viewmodel3.ProgramGuideViewModel;
import app.handlers.ClickHandler;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the player controls layout to ProgramGuideViewModel. Each of the eight observable fields on
 * the view model's ProgramGuideTabState owns one dirty bit: 1, 2, 4 and so on up to 128, for
 * registration ids 0–7. Bit 256 marks a new view model and bit 512 a full rebind. Every binding
 * mask includes 256 and 512, so either one refreshes all views.
 */
public class FragmentProgramGuideBindingImpl extends FragmentProgramGuideBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the four views found by resource id to slots 9 to 12 of the binds array; slots 0 to 8
     * hold the layout's other bound views.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * The -1 is overwritten with 512 by the constructor's invalidateAll before any pass runs.
     * Every read and write of this field happens under this object's lock.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final Button playButton;
    @NonNull
    private final Button pauseButton;
    @NonNull
    private final Button stopButton;
    @NonNull
    private final RelativeLayout controlsLayout;
    /**
     * All five listeners are created once in the constructor. Listeners 1 and 2 are attached only
     * on a full rebind; 3, 4 and 5 are reattached together with a clickable flag whenever their
     * model field changes.
     */
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener2;

    static {
        viewIndexMap.put(R.id.relativeLayout3, 9);
        viewIndexMap.put(R.id.linearLayout_filtration, 10);
        viewIndexMap.put(R.id.view10, 11);
        viewIndexMap.put(R.id.temp, 12);
    }

    public FragmentProgramGuideBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Asks for 13 slots, indices 0 to 12, which covers index 12, the highest one in
        // viewIndexMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewIndexMap));
    }

    private FragmentProgramGuideBindingImpl(DataBindingComponent component, View view, Object[] binds) {
        // Passes 8 as the local field count, one per registration id 0 to 7 used in
        // executeBindings.
        super(component, view, 8, (FrameLayout) binds[8], (LinearLayout) binds[10], (EditText) binds[2], (RelativeLayout) binds[9], (GifImageView) binds[12], (View) binds[11]);
        // Clears the tags only on views this class binds; clearLayout, searchBox, loadingGif and
        // divider keep theirs.
        this.container.setTag((Object) null);
        this.queryField.setTag((Object) null);
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag((Object) null);
        this.closeButton = (ImageButton) binds[1];
        this.closeButton.setTag((Object) null);
        this.titleText = (TextView) binds[3];
        this.titleText.setTag((Object) null);
        this.playButton = (Button) binds[4];
        this.playButton.setTag((Object) null);
        this.pauseButton = (Button) binds[5];
        this.pauseButton.setTag((Object) null);
        this.stopButton = (Button) binds[6];
        this.stopButton.setTag((Object) null);
        this.controlsLayout = (RelativeLayout) binds[7];
        this.controlsLayout.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // These ids are the cases onClick switches on: 5 stopButton, 3 playButton, 1 closeButton,
        // 4 pauseButton, 2 titleText.
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener2 = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a change or a new model has not yet reached the
        // views.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 requests a full rebind, including the static click listeners
            this.dirtyFlags = 512;
        }

        this.requestRebind();
    }

    /**
     * id is the slot passed to updateRegistration, so slot n goes to markDirty n. Slot 6 holds an
     * ObservableBoolean and the others hold ObservableFields. Returning true asks for a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int id, Object obj, int index) {
        switch (id) {
            case 0:
                return this.markDirty0((ObservableField) obj, index);
            case 1:
                return this.markDirty1((ObservableField) obj, index);
            case 2:
                return this.markDirty2((ObservableField) obj, index);
            case 3:
                return this.markDirty3((ObservableField) obj, index);
            case 4:
                return this.markDirty4((ObservableField) obj, index);
            case 5:
                return this.markDirty5((ObservableField) obj, index);
            case 6:
                return this.markDirty6((ObservableBoolean) obj, index);
            case 7:
                return this.markDirty7((ObservableField) obj, index);
            default:
                return false;
        }
    }

    /**
     * Slot 7, isAllClickable, sets bit 128. In every markDirty method only change index 0 marks
     * the bit; any other index returns false.
     */
    private boolean markDirty7(ObservableField<Boolean> obsField, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0, label, uses bit 1, which drives the text of queryField and titleText.
     */
    private boolean markDirty0(ObservableField<String> obsField, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1, isAllSelected, uses bit 2 for playButton's background and font.
     */
    private boolean markDirty1(ObservableField<Boolean> obsField, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 5, isRadioSelected, uses bit 32 for stopButton's background and font.
     */
    private boolean markDirty5(ObservableField<Boolean> obsField, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 3, isRadioClickable, uses bit 8 for stopButton's clickable flag.
     */
    private boolean markDirty3(ObservableField<Boolean> obsField, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 2, isTvSelected, uses bit 4 for pauseButton's background and font.
     */
    private boolean markDirty2(ObservableField<Boolean> obsField, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 4, isTvClickable, uses bit 16 for pauseButton's clickable flag.
     */
    private boolean markDirty4(ObservableField<Boolean> obsField, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 6, isRefreshing, uses bit 64 for the container and controlsLayout flags.
     */
    private boolean markDirty6(ObservableBoolean obsBoolean, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Example: a change to isTvSelected leaves flags at 4. Then 1023 & 4 and 772 & 4 are nonzero,
     * while every other mask gives 0, so only pauseButton's background and font are rewritten.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Takes the bits and zeroes them in one locked step. A change that arrives while views are
        // being updated therefore sets fresh bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ProgramGuideViewModel viewModel = this.viewModel;
        String controlName = null;
        // Kept outside the blocks below because the focus-background calls take the observable
        // field itself, not just its value.
        ObservableField<Boolean> prevControlObsField = null;
        boolean prev = false;
        ObservableField<Boolean> notPendingPanelObsField = null;
        boolean notPending = false;
        boolean completed = false;
        boolean pending = false;
        ObservableField<Boolean> skipPanel = null;
        boolean skip = false;
        boolean finished = false;
        boolean notFinished = false;
        boolean playClickable = false;
        // 1023 covers every bit from 1 to 512, so the state is read whenever anything is dirty.
        if ((1023L & flags) != 0L) {
            ProgramGuideTabState playbackControlModel = null;
            if (viewModel != null) {
                // With a null model the state stays null. Each block that runs then registers
                // null, dropping the observable watched before, and falls back to null text or
                // false.
                playbackControlModel = viewModel.viewState;
            }

            if ((flags & 769L) != 0L) {
                ObservableField<String> controlNameObsField = null;
                if (playbackControlModel != null) {
                    controlNameObsField = playbackControlModel.label;
                }

                // Replaces whatever slot 0 watched with the current label field, so a later change
                // to it reaches onFieldChange with id 0.
                this.updateRegistration(0, controlNameObsField);
                if (controlNameObsField != null) {
                    controlName = controlNameObsField.get();
                }
            }

            if ((flags & 770L) != 0L) {
                if (playbackControlModel != null) {
                    prevControlObsField = playbackControlModel.isAllSelected;
                }

                this.updateRegistration(1, prevControlObsField);
                Boolean prevControl = null;
                if (prevControlObsField != null) {
                    prevControl = prevControlObsField.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing field leaves the flag
                // false.
                prev = ViewDataBinding.safeUnbox(prevControl);
            }

            if ((flags & 772L) != 0L) {
                if (playbackControlModel != null) {
                    notPendingPanelObsField = playbackControlModel.isTvSelected;
                }

                this.updateRegistration(2, notPendingPanelObsField);
                Boolean notPendingPanel = null;
                if (notPendingPanelObsField != null) {
                    notPendingPanel = notPendingPanelObsField.get();
                }

                notPending = ViewDataBinding.safeUnbox(notPendingPanel);
            }

            if ((flags & 776L) != 0L) {
                ObservableField<Boolean> completedPanelObsField = null;
                if (playbackControlModel != null) {
                    completedPanelObsField = playbackControlModel.isRadioClickable;
                }

                this.updateRegistration(3, completedPanelObsField);
                Boolean completedPanel = null;
                if (completedPanelObsField != null) {
                    completedPanel = completedPanelObsField.get();
                }

                completed = ViewDataBinding.safeUnbox(completedPanel);
            }

            if ((flags & 784L) != 0L) {
                ObservableField<Boolean> pausePanelObsField = null;
                if (playbackControlModel != null) {
                    pausePanelObsField = playbackControlModel.isTvClickable;
                }

                this.updateRegistration(4, pausePanelObsField);
                Boolean pausePanel = null;
                if (pausePanelObsField != null) {
                    pausePanel = pausePanelObsField.get();
                }

                pending = ViewDataBinding.safeUnbox(pausePanel);
            }

            if ((flags & 800L) != 0L) {
                if (playbackControlModel != null) {
                    skipPanel = playbackControlModel.isRadioSelected;
                }

                this.updateRegistration(5, skipPanel);
                Boolean skipValue = null;
                if (skipPanel != null) {
                    skipValue = skipPanel.get();
                }

                skip = ViewDataBinding.safeUnbox(skipValue);
            }

            if ((flags & 832L) != 0L) {
                ObservableBoolean finishedPanelObsField = null;
                if (playbackControlModel != null) {
                    finishedPanelObsField = playbackControlModel.isRefreshing;
                }

                this.updateRegistration(6, finishedPanelObsField);
                if (finishedPanelObsField != null) {
                    finished = finishedPanelObsField.get();
                }

                // With a null model, finished stays false and notFinished becomes true.
                notFinished = !finished;
            }

            if ((flags & 896L) != 0L) {
                ObservableField<Boolean> notFinishedPanelObsField = null;
                if (playbackControlModel != null) {
                    notFinishedPanelObsField = playbackControlModel.isAllClickable;
                }

                this.updateRegistration(7, notFinishedPanelObsField);
                Boolean notFinishedPanel = null;
                if (notFinishedPanelObsField != null) {
                    notFinishedPanel = notFinishedPanelObsField.get();
                }

                playClickable = ViewDataBinding.safeUnbox(notFinishedPanel);
            }
        }

        // The container gets notFinished and controlsLayout gets finished, so the two views
        // receive opposite flags.
        if ((flags & 832L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.container, notFinished);
            BindingAdapters.setVisibilityBinding(this.controlsLayout, finished);
        }

        if ((flags & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.queryField, controlName);
            TextViewBindingAdapter.setText(this.titleText, controlName);
        }

        // Only bit 512 reaches here. A new view model, bit 256, does not reattach these two
        // listeners, which carry no model value.
        if ((flags & 512L) != 0L) {
            this.closeButton.setOnClickListener(this.clickListener1);
            this.titleText.setOnClickListener(this.clickListener2);
        }

        if ((flags & 770L) != 0L) {
            // The background adapter receives the observable field, which may be null; the font
            // adapter receives the unboxed flag.
            BindingAdapters.setFocusBackground(this.playButton, prevControlObsField);
            BindingAdapters.setButtonFont(this.playButton, prev);
        }

        if ((flags & 896L) != 0L) {
            // Attaches clickListener3 and sets playButton's clickable state from isAllClickable in
            // one call.
            ViewBindingAdapter.setOnClick(this.playButton, this.clickListener3, playClickable);
        }

        if ((flags & 772L) != 0L) {
            BindingAdapters.setFocusBackground(this.pauseButton, notPendingPanelObsField);
            BindingAdapters.setButtonFont(this.pauseButton, notPending);
        }

        if ((flags & 784L) != 0L) {
            ViewBindingAdapter.setOnClick(this.pauseButton, this.clickListener4, pending);
        }

        if ((flags & 800L) != 0L) {
            BindingAdapters.setFocusBackground(this.stopButton, skipPanel);
            BindingAdapters.setButtonFont(this.stopButton, skip);
        }

        if ((flags & 776L) != 0L) {
            ViewBindingAdapter.setOnClick(this.stopButton, this.clickListener5, completed);
        }

    }

    /**
     * viewId is the id given to the ClickHandler in the constructor. Each case reads the model at
     * tap time and does nothing when none is set.
     */
    @Override
    public final void onClick(int viewId, View view) {
        boolean viewModelNonNull;
        ProgramGuideViewModel viewModel;
        switch (viewId) {
            case 1:
                viewModel = this.viewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // Id 1, from closeButton.
                    viewModel.goBack();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // Id 2, from titleText.
                    viewModel.showLoading();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // Id 3, from playButton.
                    viewModel.loadNextDay();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // Id 4, from pauseButton.
                    viewModel.loadToday();
                }
                break;
            case 5:
                viewModel = this.viewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // Id 5, from stopButton.
                    viewModel.loadPreviousDay();
                }
                break;
        }

    }

    /**
     * Marks bit 256, so every field block re-reads and re-registers against the new model on the
     * next pass; a null model clears what was bound from the old one. Then it notifies property 26
     * and requests the rebind.
     */
    @Override
    public void setViewModel(@Nullable ProgramGuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the view model's variable id, the same one setViewModel notifies; any other id
        // returns false and changes nothing.
        if (26 == variableId) {
            this.setViewModel((ProgramGuideViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
