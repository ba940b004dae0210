/*
 * Connects one inflated layout to a LiveStreamViewModel. The binding resolves its views once,
 * watches sixteen observable fields, and pushes their values into visibility, image, text and
 * progress setters. Each observed field owns one bit of dirtyFlags, bit 0x10000 marks a new view
 * model, and bit 0x20000 marks a full rebind. Change callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears all bits under the lock, re-reads just the fields whose
 * bits are set, re-registers those observables and updates the views tied to them. Clicks return
 * through _internalCallbackOnClick, and edits to captionText flow back into the view state through
 * an inverse listener.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.onboarding.DescriptionViewModel;
import app.viewmodel.LiveStreamViewModel;

/**
 * The ClickHandler objects built in the constructor each receive this instance and a source id
 * from 1 to 6. Those ids match the cases handled in _internalCallbackOnClick.
 */
public class ActivityLiveStreamingDetailsBindingImpl extends ActivityLiveStreamingDetailsBinding implements app.handlers.ClickHandler.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by resource id to fixed slots 23 to 31 of the array that
     * mapBindings fills. The constructor takes every other view from slots 0 to 22.
     */
    @Nullable
    private static final SparseIntArray sViewIdMap;

    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        // For example, layoutToolbar lands in slot 23, which the constructor passes to the parent
        // as rootLayout. Likewise imgBack in slot 24 becomes playButton.
        sViewIdMap.put(R.id.layoutToolbar, 23);
        sViewIdMap.put(R.id.imgBack, 24);
        sViewIdMap.put(R.id.textViewTitle, 25);
        sViewIdMap.put(R.id.loading, 26);
        sViewIdMap.put(R.id.ivShare, 27);
        sViewIdMap.put(R.id.loading2, 28);
        sViewIdMap.put(R.id.rvLive, 29);
        sViewIdMap.put(R.id.rvRelated, 30);
        sViewIdMap.put(R.id.imagecontainer, 31);
    }

    // two-way binding: writes the caption text back into viewModel.viewState.subtitleText
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each link is null-checked in turn: viewModel, then viewState, then its title field.
            // If any link is null, the edited text is dropped rather than stored.
            String captionTextString = TextViewBindingAdapter.getTextString(captionText);
            app.viewmodel.LiveStreamViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            app.onboarding.DescriptionViewModel viewModelViewState = null;
            // viewModel.viewState != null
            boolean viewModelViewStateJavaLangObjectNull1 = false;
            boolean viewModelViewStateSubtitleTextJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelViewStateSubtitleText = null;

            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {
                viewModelViewState = viewModel.viewState;

                viewModelViewStateJavaLangObjectNull1 = (viewModelViewState) != (null);
                if (viewModelViewStateJavaLangObjectNull1) {
                    viewModelViewStateSubtitleText = viewModelViewState.title;

                    viewModelViewStateSubtitleTextJavaLangObjectNull = (viewModelViewStateSubtitleText) != (null);
                    if (viewModelViewStateSubtitleTextJavaLangObjectNull) {
                        // The value goes into viewState.title, which executeBindings registers
                        // under local id 1. Setting it therefore sets bit 0x2 and schedules a
                        // rebind, and that rebind feeds the same string back into captionText.
                        viewModelViewStateSubtitleText.set(captionTextString);
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;
    @NonNull
    private final android.widget.LinearLayout layoutActions;
    @NonNull
    private final android.widget.FrameLayout frameImage;
    @NonNull
    private final android.view.View viewDivider;
    @NonNull
    private final android.widget.ImageButton buttonBack;
    @NonNull
    private final android.widget.LinearLayout layoutDescription;
    @NonNull
    private final android.widget.TextView textTitle;
    @NonNull
    private final android.widget.TextView textSubtitle;
    @NonNull
    private final android.view.View viewLine;
    @NonNull
    private final android.widget.LinearLayout layoutFooter;
    @NonNull
    private final android.widget.Button buttonRetry;
    /**
     * Attached to frameContainer with source id 2, so a tap calls openLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallbackImage;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.ImageButton buttonShare;
    @NonNull
    private final android.widget.ImageView imageIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallbackBack;
    /**
     * Attached to buttonBack with source id 5, which calls openLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallbackRetry;
    /**
     * Attached to buttonRetry with source id 6, which calls openSignUp.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallbackShare;
    /**
     * Attached to buttonShare with source id 3, which calls openLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallbackPlay;
    /**
     * Attached to nextButton with source id 1, which calls openContactSupport.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallbackDescription;
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns a 32-slot array, with slots 23 to 31 placed
     * through sViewIdMap. The private constructor below then unpacks that array.
     */
    public ActivityLiveStreamingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewIdMap));
    }

    /**
     * Passes 16 as the local field count, one for each observable id 0 to 15 that
     * updateRegistration and onFieldChange use. Each public view is handed to the parent by its
     * slot, for example loaderGif from slot 1 and captionText from slot 7.
     */
    private ActivityLiveStreamingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] nbind) {
        super(bindingComponent, root_, 16
                , (androidx.core.widget.NestedScrollView) nbind[3]
                , (android.widget.ImageView) nbind[5]
                , (android.widget.ImageView) nbind[12]
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) nbind[31]
                , (android.widget.ImageButton) nbind[24]
                , (android.widget.ImageButton) nbind[2]
                , (android.widget.ImageView) nbind[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) nbind[23]
                , (android.widget.ProgressBar) nbind[26]
                , (android.widget.ProgressBar) nbind[28]
                , (android.widget.ProgressBar) nbind[18]
                , (androidx.recyclerview.widget.RecyclerView) nbind[29]
                , (androidx.recyclerview.widget.RecyclerView) nbind[30]
                , (pl.droidsonroids.gif.GifImageView) nbind[1]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) nbind[25]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) nbind[17]
                , (android.widget.TextView) nbind[8]
                , (android.widget.TextView) nbind[7]
        );
        // Clears the tag on every view taken from slots 0 to 22. The views from slots 23 to 31
        // keep their tags.
        this.scrollView.setTag(null);
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) nbind[0];
        this.rootLayout8.setTag(null);
        this.layoutActions = (android.widget.LinearLayout) nbind[10];
        this.layoutActions.setTag(null);
        this.frameImage = (android.widget.FrameLayout) nbind[11];
        this.frameImage.setTag(null);
        this.viewDivider = (android.view.View) nbind[13];
        this.viewDivider.setTag(null);
        this.buttonBack = (android.widget.ImageButton) nbind[14];
        this.buttonBack.setTag(null);
        this.layoutDescription = (android.widget.LinearLayout) nbind[15];
        this.layoutDescription.setTag(null);
        this.textTitle = (android.widget.TextView) nbind[16];
        this.textTitle.setTag(null);
        this.textSubtitle = (android.widget.TextView) nbind[19];
        this.textSubtitle.setTag(null);
        this.viewLine = (android.view.View) nbind[20];
        this.viewLine.setTag(null);
        this.layoutFooter = (android.widget.LinearLayout) nbind[21];
        this.layoutFooter.setTag(null);
        this.buttonRetry = (android.widget.Button) nbind[22];
        this.buttonRetry.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) nbind[4];
        this.frameContainer.setTag(null);
        this.buttonShare = (android.widget.ImageButton) nbind[6];
        this.buttonShare.setTag(null);
        this.imageIcon = (android.widget.ImageView) nbind[9];
        this.imageIcon.setTag(null);
        this.footerProgress.setTag(null);
        this.loaderGif.setTag(null);
        this.summaryText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root_);
        // listeners
        clickCallbackImage = new app.handlers.ClickHandler(this, 2);
        clickCallbackBack = new app.handlers.ClickHandler(this, 5);
        clickCallbackRetry = new app.handlers.ClickHandler(this, 6);
        clickCallbackShare = new app.handlers.ClickHandler(this, 3);
        clickCallbackPlay = new app.handlers.ClickHandler(this, 1);
        clickCallbackDescription = new app.handlers.ClickHandler(this, 4);
        // Sets only bit 0x20000 and schedules the first pass. Every mask tested in executeBindings
        // includes that bit, so the first pass reads all fields and attaches all listeners.
        invalidateAll();
    }

    /**
     * Bits 0x1 through 0x8000 belong to observed fields 0 to 15, where local id n owns bit 1<<n.
     * Bit 0x10000 belongs to the view model and 0x20000 to a full rebind. Assigning rather than
     * OR-ing drops other pending bits, which loses nothing because 0x20000 alone selects every
     * update in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, meaning after a change callback, setViewModel or
     * invalidateAll and before the next executeBindings clears the bits. The read holds the same
     * lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 26 is handled, the same id that setViewModel reports through
     * notifyPropertyChanged. Any other id returns false, so the caller knows the value was not
     * applied. A value of another type passed under id 26 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((app.viewmodel.LiveStreamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.LiveStreamViewModel ViewModel) {
        // The model is stored before bit 0x10000 is set, so the rebind sees the new reference.
        // That bit is in every field mask, so each observable is re-read from the new model and
        // re-registered, which moves the listeners off the old model's fields. Click listeners are
        // not re-attached, because that needs bit 0x20000, but they read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Called for a registered observable with the local id it was given by updateRegistration in
     * executeBindings. An id outside 0 to 15 returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewStateHeadline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelViewStateSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelViewStateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelViewStateFavorite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelViewStateExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelViewStatePosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeViewModelViewStateVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelViewStateEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelViewStateLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelViewStateDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelViewStateSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelViewStateSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onChangeViewModelViewStateProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13:
                return onChangeViewModelViewStateDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelIsTablet((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeViewModelViewStatePlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below has this shape. Only a whole-object change, BR._all, which
     * ObservableField.set reports, sets the field's bit. Returning true makes the base class
     * schedule a rebind, and any other field id is ignored. Here id 0 sets 0x1 for
     * viewState.genre, which feeds loadImage on backImage.
     */
    private boolean onChangeViewModelViewStateHeadline(androidx.databinding.ObservableField<java.lang.String> ViewModelViewStateHeadline, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1, bit 0x2: viewState.title, which is shown in captionText and written back by
     * inverseTextListener.
     */
    private boolean onChangeViewModelViewStateSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelViewStateSubtitleText, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2, bit 0x4: viewState.shortText, which is set on subtitleText.
     */
    private boolean onChangeViewModelViewStateTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelViewStateTitle, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3, bit 0x8: viewState.showMore, which drives the visibility of imageIcon.
     */
    private boolean onChangeViewModelViewStateFavorite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewStateFavorite, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4, bit 0x10: viewState.expanded, which chooses the drawable of imageIcon.
     */
    private boolean onChangeViewModelViewStateExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewStateExpanded, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5, bit 0x20: viewState.count, which becomes the progress of footerProgress.
     */
    private boolean onChangeViewModelViewStatePosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatePosition, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6, bit 0x40: viewState.visible, which drives the visibility of layoutActions.
     */
    private boolean onChangeViewModelViewStateVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewStateVisible, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7, bit 0x80: viewState.showFullText, which after negation drives scrollView and
     * loaderGif.
     */
    private boolean onChangeViewModelViewStateEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewStateEmpty, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8, bit 0x100: viewState.enabled, which drives the visibility of five views.
     */
    private boolean onChangeViewModelViewStateLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewStateLoading, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9, bit 0x200: viewState.description, which is shown in summaryText.
     */
    private boolean onChangeViewModelViewStateDate(androidx.databinding.ObservableField<java.lang.String> ViewModelViewStateDate, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 10, bit 0x400: viewState.subtitle, which is shown in textTitle.
     */
    private boolean onChangeViewModelViewStateSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelViewStateSubtitle, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11, bit 0x800: viewState.summary, which feeds loadImage on closeImage.
     */
    private boolean onChangeViewModelViewStateSummary(androidx.databinding.ObservableField<java.lang.String> ViewModelViewStateSummary, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12, bit 0x1000: viewState.index, which becomes the maximum of footerProgress.
     */
    private boolean onChangeViewModelViewStateProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStateProgress, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13, bit 0x2000: viewState.description again, this time shown in textSubtitle.
     */
    private boolean onChangeViewModelViewStateDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelViewStateDescription, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 14, bit 0x4000: isTablet, read from the model itself rather than from viewState. It
     * drives viewDivider.
     */
    private boolean onChangeViewModelIsTablet(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTablet, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 15, bit 0x8000: viewState.hasError, which drives the visibility of layoutFooter.
     */
    private boolean onChangeViewModelViewStatePlaying(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewStatePlaying, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock. A bit set by a callback while this pass runs
     * therefore survives for the next pass instead of being lost. Each observable is read only
     * when its own bit, 0x10000 or 0x20000 is set, and each view setter uses the same mask, so a
     * value is only pushed when it was just read. For example, a change to viewState.summary sets
     * 0x800; 0x800 & 0x30800 is nonzero, so only closeImage is reloaded.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works from a single model reference.
        LiveStreamViewModel viewModel = mViewModel;
        String viewModelViewStateDateGet = null;
        Boolean viewModelViewStateVisibleGet = null;
        Drawable viewModelViewStateExpandedDrawable = null;
        Boolean viewModelViewStateFavoriteGet = null;
        Boolean viewModelViewStatePlayingGet = null;
        Boolean viewModelViewStateLoadingGet = null;
        String viewModelViewStateDescriptionGet = null;
        boolean viewModelIsTabletNotGet = false;
        String viewModelViewStateSummaryGet = null;
        int viewModelViewStateProgressGet = 0;
        boolean viewModelViewStateEmptyNotGet = false;
        int viewModelViewStatePositionGet = 0;
        String viewModelViewStateHeadlineGet = null;
        String viewModelViewStateSubtitleGet = null;
        String viewModelViewStateSubtitleTextGet = null;
        String viewModelViewStateTitleGet = null;

        // The outer test covers every defined bit. The inner 0x3bfff test leaves out only 0x4000,
        // so a change to isTablet alone skips fetching viewState.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x3bfffL) != 0) {
                DescriptionViewModel viewModelViewState = null;
                // viewState stays null when there is no model. Each field lookup below then yields
                // null and its registration is removed.
                if (viewModel != null) {
                    viewModelViewState = viewModel.viewState;
                }
                if ((dirtyFlags & 0x30001L) != 0) {
                    ObservableField<String> viewModelViewStateHeadline = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateHeadline = viewModelViewState.genre;
                    }
                    // Registers a listener on the current genre field under id 0, or removes the
                    // old one when the field is null. Later changes to this field reach
                    // onFieldChange case 0 through this registration, and every block below does
                    // the same under its own id.
                    updateRegistration(0, viewModelViewStateHeadline);
                    if (viewModelViewStateHeadline != null) {
                        viewModelViewStateHeadlineGet = viewModelViewStateHeadline.get();
                    }
                }
                if ((dirtyFlags & 0x30002L) != 0) {
                    ObservableField<String> viewModelViewStateSubtitleText = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateSubtitleText = viewModelViewState.title;
                    }
                    updateRegistration(1, viewModelViewStateSubtitleText);
                    if (viewModelViewStateSubtitleText != null) {
                        viewModelViewStateSubtitleTextGet = viewModelViewStateSubtitleText.get();
                    }
                }
                if ((dirtyFlags & 0x30004L) != 0) {
                    ObservableField<String> viewModelViewStateTitle = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateTitle = viewModelViewState.shortText;
                    }
                    updateRegistration(2, viewModelViewStateTitle);
                    if (viewModelViewStateTitle != null) {
                        viewModelViewStateTitleGet = viewModelViewStateTitle.get();
                    }
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                    ObservableField<Boolean> viewModelViewStateFavorite = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateFavorite = viewModelViewState.showMore;
                    }
                    updateRegistration(3, viewModelViewStateFavorite);
                    if (viewModelViewStateFavorite != null) {
                        viewModelViewStateFavoriteGet = viewModelViewStateFavorite.get();
                    }
                }
                if ((dirtyFlags & 0x30010L) != 0) {
                    ObservableField<Boolean> viewModelViewStateExpanded = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateExpanded = viewModelViewState.expanded;
                    }
                    updateRegistration(4, viewModelViewStateExpanded);
                    // safeUnbox turns a null Boolean into false, so a missing expanded field shows
                    // the full-description icon.
                    boolean viewModelViewStateExpandedGet = ViewDataBinding.safeUnbox(viewModelViewStateExpanded != null ? viewModelViewStateExpanded.get() : null);
                    dirtyFlags |= viewModelViewStateExpandedGet ? 0x80000L : 0x40000L;
                    Context context;
                    int drawableId;
                    // expanded text shows the "short" icon, collapsed text the "full" icon
                    if (viewModelViewStateExpandedGet) {
                        context = imageIcon.getContext();
                        drawableId = R.drawable.ic_short_description;
                    } else {
                        context = imageIcon.getContext();
                        drawableId = R.drawable.ic_full_description;
                    }
                    viewModelViewStateExpandedDrawable = AppCompatResources.getDrawable(context, drawableId);
                }
                if ((dirtyFlags & 0x30020L) != 0) {
                    ObservableField<Integer> viewModelViewStatePosition = null;
                    if (viewModelViewState != null) {
                        viewModelViewStatePosition = viewModelViewState.count;
                    }
                    updateRegistration(5, viewModelViewStatePosition);
                    // A null count becomes 0 through safeUnbox.
                    viewModelViewStatePositionGet = ViewDataBinding.safeUnbox(viewModelViewStatePosition != null ? viewModelViewStatePosition.get() : null);
                }
                if ((dirtyFlags & 0x30040L) != 0) {
                    ObservableField<Boolean> viewModelViewStateVisible = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateVisible = viewModelViewState.visible;
                    }
                    updateRegistration(6, viewModelViewStateVisible);
                    if (viewModelViewStateVisible != null) {
                        // Left boxed, so a null visible field reaches the visibility setter as
                        // null rather than false. The same holds for enabled, showMore and
                        // hasError.
                        viewModelViewStateVisibleGet = viewModelViewStateVisible.get();
                    }
                }
                if ((dirtyFlags & 0x30080L) != 0) {
                    ObservableField<Boolean> viewModelViewStateEmpty = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateEmpty = viewModelViewState.showFullText;
                    }
                    updateRegistration(7, viewModelViewStateEmpty);
                    // Negated after unboxing. showFullText true gives false, while false or null
                    // gives true.
                    viewModelViewStateEmptyNotGet = !ViewDataBinding.safeUnbox(viewModelViewStateEmpty != null ? viewModelViewStateEmpty.get() : null);
                }
                if ((dirtyFlags & 0x30100L) != 0) {
                    ObservableField<Boolean> viewModelViewStateLoading = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateLoading = viewModelViewState.enabled;
                    }
                    updateRegistration(8, viewModelViewStateLoading);
                    if (viewModelViewStateLoading != null) {
                        viewModelViewStateLoadingGet = viewModelViewStateLoading.get();
                    }
                }
                if ((dirtyFlags & 0x30200L) != 0) {
                    ObservableField<String> viewModelViewStateDate = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateDate = viewModelViewState.description;
                    }
                    updateRegistration(9, viewModelViewStateDate);
                    if (viewModelViewStateDate != null) {
                        viewModelViewStateDateGet = viewModelViewStateDate.get();
                    }
                }
                if ((dirtyFlags & 0x30400L) != 0) {
                    ObservableField<String> viewModelViewStateSubtitle = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateSubtitle = viewModelViewState.subtitle;
                    }
                    updateRegistration(10, viewModelViewStateSubtitle);
                    if (viewModelViewStateSubtitle != null) {
                        viewModelViewStateSubtitleGet = viewModelViewStateSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0x30800L) != 0) {
                    ObservableField<String> viewModelViewStateSummary = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateSummary = viewModelViewState.summary;
                    }
                    updateRegistration(11, viewModelViewStateSummary);
                    if (viewModelViewStateSummary != null) {
                        viewModelViewStateSummaryGet = viewModelViewStateSummary.get();
                    }
                }
                if ((dirtyFlags & 0x31000L) != 0) {
                    ObservableField<Integer> viewModelViewStateProgress = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateProgress = viewModelViewState.index;
                    }
                    updateRegistration(12, viewModelViewStateProgress);
                    // A null index becomes 0 and is passed as the maximum of the bar.
                    viewModelViewStateProgressGet = ViewDataBinding.safeUnbox(viewModelViewStateProgress != null ? viewModelViewStateProgress.get() : null);
                }
                if ((dirtyFlags & 0x32000L) != 0) {
                    ObservableField<String> viewModelViewStateDescription = null;
                    if (viewModelViewState != null) {
                        // Reads the same viewState.description as the id 9 block and registers it
                        // again under id 13. One change to it therefore sets both 0x200 and 0x2000
                        // and updates both summaryText and textSubtitle.
                        viewModelViewStateDescription = viewModelViewState.description;
                    }
                    updateRegistration(13, viewModelViewStateDescription);
                    if (viewModelViewStateDescription != null) {
                        viewModelViewStateDescriptionGet = viewModelViewStateDescription.get();
                    }
                }
                if ((dirtyFlags & 0x38000L) != 0) {
                    ObservableField<Boolean> viewModelViewStatePlaying = null;
                    if (viewModelViewState != null) {
                        viewModelViewStatePlaying = viewModelViewState.hasError;
                    }
                    updateRegistration(15, viewModelViewStatePlaying);
                    if (viewModelViewStatePlaying != null) {
                        viewModelViewStatePlayingGet = viewModelViewStatePlaying.get();
                    }
                }
            }
            // Sits outside the viewState block because isTablet belongs to the model, and it is
            // tested with mask 0x34000.
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<Boolean> viewModelIsTablet = null;
                if (viewModel != null) {
                    viewModelIsTablet = viewModel.isTablet;
                }
                updateRegistration(14, viewModelIsTablet);
                // Negated, so viewDivider receives true when isTablet is false or null.
                viewModelIsTabletNotGet = !ViewDataBinding.safeUnbox(viewModelIsTablet != null ? viewModelIsTablet.get() : null);
            }
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // Both views receive the same negated showFullText value.
            BindingAdapters.setVisibility(this.scrollView, viewModelViewStateEmptyNotGet);
            BindingAdapters.setVisibility(this.loaderGif, viewModelViewStateEmptyNotGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // backImage loads from the genre string with loadingBar passed along. closeImage below
            // does the same with the summary string and pageProgress.
            BindingAdapters.loadImage(this.backImage, viewModelViewStateHeadlineGet, false, false, this.loadingBar, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            BindingAdapters.loadImage(this.closeImage, viewModelViewStateSummaryGet, false, false, this.pageProgress, 0, null, false, false, 0);
        }
        // Only the 0x20000 pass attaches the click listeners and the caption text watcher. Because
        // the callbacks read mViewModel when clicked, they follow a model swapped in by
        // setViewModel without being attached again.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.nextButton.setOnClickListener(clickCallbackPlay);
            this.buttonBack.setOnClickListener(clickCallbackBack);
            this.buttonRetry.setOnClickListener(clickCallbackRetry);
            this.frameContainer.setOnClickListener(clickCallbackImage);
            this.buttonShare.setOnClickListener(clickCallbackShare);
            this.imageIcon.setOnClickListener(clickCallbackDescription);
            // inverse methods for two-way binding
            TextViewBindingAdapter.setTextWatcher(this.captionText, null, null, null, inverseTextListener);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            BindingAdapters.setVisibility(this.layoutActions, viewModelViewStateVisibleGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // One enabled value drives five views at once, and footerProgress is among them.
            BindingAdapters.setVisibility(this.frameImage, viewModelViewStateLoadingGet);
            BindingAdapters.setVisibility(this.layoutDescription, viewModelViewStateLoadingGet);
            BindingAdapters.setVisibility(this.textSubtitle, viewModelViewStateLoadingGet);
            BindingAdapters.setVisibility(this.viewLine, viewModelViewStateLoadingGet);
            BindingAdapters.setVisibility(this.footerProgress, viewModelViewStateLoadingGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.viewDivider, viewModelIsTabletNotGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelViewStateSubtitleGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, viewModelViewStateDescriptionGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            BindingAdapters.setVisibility(this.layoutFooter, viewModelViewStatePlayingGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // imageIcon takes its drawable from expanded under mask 0x30010 and its visibility
            // from showMore under mask 0x30008. The two are updated independently of each other.
            ImageViewBindingAdapter.setImageDrawable(this.imageIcon, viewModelViewStateExpandedDrawable);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            BindingAdapters.setVisibility(this.imageIcon, viewModelViewStateFavoriteGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // The maximum comes from index and is applied before setProgress with count in the
            // same pass. For example, index 10 and count 4 give a bar with maximum 10 and progress
            // 4.
            BindingAdapters.setProgressMax(this.footerProgress, viewModelViewStateProgressGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.footerProgress.setProgress(viewModelViewStatePositionGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelViewStateDateGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // Calls setText directly, so the text is written even when it is unchanged. The other
            // text views go through TextViewBindingAdapter instead.
            this.subtitleText.setText(viewModelViewStateTitleGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so the rebind after an edit does not rewrite what was just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, viewModelViewStateSubtitleTextGet);
        }
    }

    /**
     * Dispatches by the source id held by each ClickHandler. Every case calls the model only when
     * one is set, so a click without a model does nothing. Ids 2, 3 and 5 (frameContainer,
     * buttonShare and buttonBack) all call openLogin. Id 1 (nextButton) calls openContactSupport,
     * id 4 (imageIcon) calls retryPlayback and id 6 (buttonRetry) calls openSignUp. An unknown id
     * falls through the switch and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.viewmodel.LiveStreamViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openContactSupport();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLogin();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLogin();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.retryPlayback();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLogin();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSignUp();
                }
                break;
            }
        }
    }
}
