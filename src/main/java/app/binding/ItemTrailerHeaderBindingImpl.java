/*
 * Keeps an episode card in step with a SeasonEpisodeViewModel whose fields are each an observable
 * watched in its own slot. Setters and observable callbacks only OR bits into dirtyFlags.
 * executeBindings snapshots those bits, re-reads and re-registers just the fields whose own bit,
 * the viewModel bit or the full bit is set, then pushes the values to the views. The label
 * thumbnail's visibility depends on two fields at once, so the branch taken is recorded in extra
 * bits for that pass only. Taps on the thumbnail are forwarded to the view model's onPlayClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SeasonEpisodeViewModel;
import app.handlers.ClickHandler;

/**
 * Binds a SeasonEpisodeViewModel to an episode card. The dirty bits are 0x1 synopsis, 0x2 thumbnail,
 * 0x4 labelThumbnail, 0x8 placeholderRes, 0x10 hasLabel, 0x20 title and 0x40 showTrailerBadge,
 * which are local fields 0 to 6. 0x80 is the viewModel itself and 0x100 is a full rebind. 0x200
 * and 0x400 record which hasLabel branch was taken.
 */
public class ItemTrailerHeaderBindingImpl extends ItemTrailerHeaderBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout1;
    /**
     * Created once in the constructor with source id 1; it is attached to thumbnail only on a full
     * rebind, since the listener object never changes.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x100.
     */
    private long dirtyFlags = -1L;

    public ItemTrailerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                includedLayouts, viewsWithIds));
    }

    private ItemTrailerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, 0 to 6, one per view model field.
        super(bindingComponent, root, 7
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.thumbnail.setTag(null);
        this.labelThumbnail.setTag(null);
        this.rootLayout1 = (ConstraintLayout) bindings[0];
        this.rootLayout1.setTag(null);
        this.trailerBadge.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Runs last so that every view and clickListener are set before the first binding pass
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone passes every mask below, so a full rebind re-reads all seven fields and
            // reattaches the click listener.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the generated id for viewModel; other ids return false and change nothing.
        if (26 == variableId) {
            setViewModel((SeasonEpisodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SeasonEpisodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every field mask, so a new view model re-reads and re-registers all
            // seven fields, but the click listener is left as it is.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case maps a slot to its
        // bit; slot 5, for example, ends up setting 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelCaption((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // ObservableField and ObservableInt report a change with field id 0, and any other id is
        // ignored; the same test guards each handler below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaption(androidx.databinding.ObservableField<java.lang.String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step lets a change made during this pass
            // set fresh bits for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelEnabledGet = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.Boolean viewModelVisibleGet = null;
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        SeasonEpisodeViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaption = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.String viewModelCaptionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        int viewModelCountGet = 0;

        // 0x1ff covers the seven field bits plus the viewModel and full-rebind bits. Each inner
        // block adds 0x180 to its own field bit, so a title change, 0x20, passes only the 0x1a0
        // block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.synopsis
                    viewModelLabel = viewModel.synopsis;
                }
                // Re-registering even when viewModel is null drops the old observable, so a
                // discarded view model can no longer dirty this card.
                updateRegistration(0, viewModelLabel);

                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnail
                    viewModelSubtitle = viewModel.thumbnail;
                }
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.labelThumbnail
                    viewModelCaption = viewModel.labelThumbnail;
                }
                updateRegistration(2, viewModelCaption);

                if (viewModelCaption != null) {
                    viewModelCaptionGet = viewModelCaption.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.placeholderRes
                    viewModelCount = viewModel.placeholderRes;
                }
                updateRegistration(3, viewModelCount);

                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }
            }
            // 0x1d0 adds 0x40 to the hasLabel bit because the label thumbnail's visibility also
            // depends on showTrailerBadge; a change to either field must redo this branch.
            if ((dirtyFlags & 0x1d0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasLabel
                    viewModelVisible = viewModel.hasLabel;
                }
                updateRegistration(4, viewModelVisible);

                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing hasLabel is treated as
                // no label.
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGet);
                // showTrailerBadge is only read below when hasLabel is true
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) {
                    // The branch bits are set only on this local copy and not on the field, so
                    // they last for this pass alone.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelHint = viewModel.title;
                }
                updateRegistration(5, viewModelHint);

                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTrailerBadge
                    viewModelEnabled = viewModel.showTrailerBadge;
                }
                updateRegistration(6, viewModelEnabled);

                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
        }
        // showTrailerBadge is read and unboxed here only when hasLabel is true; when hasLabel is
        // false the unboxed value stays false and no read is needed.
        if ((dirtyFlags & 0x400L) != 0) {

            if (viewModel != null) {
                // read viewModel.showTrailerBadge
                viewModelEnabled = viewModel.showTrailerBadge;
            }
            updateRegistration(6, viewModelEnabled);

            if (viewModelEnabled != null) {
                viewModelEnabledGet = viewModelEnabled.get();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTrailerBadge.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGet);
        }

        // True only if hasLabel and showTrailerBadge are both true; for example, hasLabel true
        // with showTrailerBadge null unboxes to false and gives false. Outside the 0x1d0 case the
        // value is not used.
        boolean visibleAndEnabled = ((dirtyFlags & 0x1d0L) != 0) ? ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet) : (false)) : false;

        if ((dirtyFlags & 0x100L) != 0) {

            // Set only on a full rebind; a new view model does not need it because onClick reads
            // the current viewModel at tap time.
            this.thumbnail.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // placeholderRes is an ObservableInt read as a plain int, which is 0 when the field or
            // the view model is missing.
            BindingAdapters.setImageResourceId(this.thumbnail, viewModelCountGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The four calls get the boxed showTrailerBadge value as read, which may be null when
            // the field or the view model is missing.
            BindingAdapters.setVisibilityBinding(this.thumbnail, viewModelEnabledGet);
            BindingAdapters.setVisibilityBinding(this.trailerBadge, viewModelEnabledGet);
            BindingAdapters.setVisibilityBinding(this.titleText, viewModelEnabledGet);
            BindingAdapters.setVisibilityBinding(this.labelText, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Apart from the view and the url, the two loadImage calls differ only in their third
            // argument.
            BindingAdapters.loadImage(this.thumbnail, viewModelSubtitleGet, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            // Runs on the same mask as the hasLabel block, so visibleAndEnabled was computed in
            // this same pass.
            BindingAdapters.setVisibleOrGone(this.labelThumbnail, visibleAndEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            BindingAdapters.loadImage(this.labelThumbnail, viewModelCaptionGet, true, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // title goes to titleText and synopsis to labelText, each only when its own bit, the
            // viewModel bit or the full bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabelGet);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final SeasonEpisodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The field is first copied to a final local, so a setViewModel call on another thread
        // cannot null it between this check and the call; sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPlayClick();
        }
    }

}
