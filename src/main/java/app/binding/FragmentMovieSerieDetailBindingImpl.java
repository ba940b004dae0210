/*
 * Keeps the views of a content detail screen in step with a ContentDetailViewModel and the
 * contentState object it holds. Each observed field reports a change through onFieldChange, which
 * sets that field's bit in dirtyFlags under the object lock. executeBindings later takes and
 * clears those bits, re-reads only the dirty fields, registers for their next change, and writes
 * only the views whose masks are dirty. Five text watchers copy edited text from input views back
 * into contentState, and fifteen ClickHandlers pass clicks by number to view-model actions. The
 * constructor ends with invalidateAll, so the first pass reads every field and attaches all
 * listeners, while setViewModel later makes every field be re-read.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.DownloadButtonProgress;

import app.handlers.ClickHandler;
import app.onboarding.ExpandableTextViewModel;
import app.viewmodel.ContentDetailViewModel;

/**
 * Binds a ContentDetailViewModel to the content detail layout. It tracks pending updates in the
 * dirtyFlags bit set. It receives clicks from ClickHandler instances through
 * _internalCallbackOnClick, keyed by the number each handler was created with.
 */
public class FragmentMovieSerieDetailBindingImpl extends FragmentMovieSerieDetailBinding implements ClickHandler.Listener {

    /**
     * Left null, so mapBindings walks the layout without handling any included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the array that mapBindings fills. Only the
     * public constructor reads this map, and the static block below builds it once when the class
     * is loaded.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression. They take slots 44–60, after the bound
        // views in slots 0–43, and mapBindings finds them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.layoutToolbar lands in slot 44, which the private constructor casts to
        // ConstraintLayout and passes to the superclass. A new id here needs a free slot below the
        // count of 61 given to mapBindings.
        sViewsWithIds.put(R.id.layoutToolbar, 44);
        sViewsWithIds.put(R.id.chrome_cast, 45);
        sViewsWithIds.put(R.id.frameLayout3, 46);
        sViewsWithIds.put(R.id.loading, 47);
        sViewsWithIds.put(R.id.playerViewContanier, 48);
        sViewsWithIds.put(R.id.loadingBar, 49);
        sViewsWithIds.put(R.id.view2, 50);
        sViewsWithIds.put(R.id.tvSeason, 51);
        sViewsWithIds.put(R.id.rvSeasons, 52);
        sViewsWithIds.put(R.id.tvCategoryTitle, 53);
        sViewsWithIds.put(R.id.rv_episodes, 54);
        sViewsWithIds.put(R.id.rvSimilar, 55);
        sViewsWithIds.put(R.id.player_view_full_linear, 56);
        sViewsWithIds.put(R.id.playerViewFullScreen, 57);
        sViewsWithIds.put(R.id.loader, 58);
        sViewsWithIds.put(R.id.watermark, 59);
        sViewsWithIds.put(R.id.youtube_overlay, 60);
    }

    /**
     * Copies headlineInput's text into contentState.headline. Nothing happens when viewModel,
     * contentState or headline is null, so text typed before a view model is bound is not stored.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        // Runs from the TextWatcher that executeBindings installs on headlineInput during a full
        // rebind. It fires once for each text change, including changes the binding makes itself
        // with setText. Until that first pass has run, no watcher is attached at all.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentState.headline.get()
            //         is viewModel.contentState.headline.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(headlineInput);
            // localize variables for thread safety
            // viewModel.contentState.headline != null
            boolean viewModelContentStateHeadlineJavaLangObjectNull = false;
            // viewModel
            ContentDetailViewModel viewModel = mViewModel;

            // mViewModel is read once into viewModel, so every check and the final set use the
            // same object even if setViewModel runs during the callback. Each check guards one
            // step of the chain viewModel, contentState, headline, and a null at any step ends the
            // call without an exception.
            viewModelContentStateHeadlineJavaLangObjectNull = (viewModel != null);
            if (viewModelContentStateHeadlineJavaLangObjectNull) {

                viewModelContentStateHeadlineJavaLangObjectNull = (((viewModel) != null) && ((viewModel.contentState) != null));
                if (viewModelContentStateHeadlineJavaLangObjectNull) {

                    viewModelContentStateHeadlineJavaLangObjectNull = (viewModel.contentState.headline) != null;
                    // ObservableField.set stores the text and notifies the field's listeners when
                    // the new String is not the same object as the stored one. The text was taken
                    // before any check, so it is read even when it is then dropped.
                    if (viewModelContentStateHeadlineJavaLangObjectNull) {
                        // viewModel.contentState.headline.set((java.lang.String) callbackArg_0)
                        viewModel.contentState.headline.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies tagInput's text into contentState.tag. It does nothing if viewModel, contentState or
     * tag is null.
     */
    private InverseBindingListener subtitleWatcher = new InverseBindingListener() {
        // Attached to tagInput during a full rebind. The text it stores goes to contentState.tag,
        // while tagInput's displayed text is read in executeBindings from contentState.directors
        // through slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentState.tag.get()
            //         is viewModel.contentState.tag.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tagInput);
            // localize variables for thread safety
            // viewModel.contentState.tag != null
            boolean viewModelContentStateTagJavaLangObjectNull = false;
            // viewModel
            ContentDetailViewModel viewModel = mViewModel;

            // The same guarded chain as the headline watcher: viewModel, then contentState, then
            // tag, each tested before use, with mViewModel read only once.
            viewModelContentStateTagJavaLangObjectNull = (viewModel != null);
            if (viewModelContentStateTagJavaLangObjectNull) {

                viewModelContentStateTagJavaLangObjectNull = (((viewModel) != null) && ((viewModel.contentState) != null));
                if (viewModelContentStateTagJavaLangObjectNull) {

                    viewModelContentStateTagJavaLangObjectNull = (viewModel.contentState.tag) != null;
                    if (viewModelContentStateTagJavaLangObjectNull) {
                        // viewModel.contentState.tag.set((java.lang.String) callbackArg_0)
                        viewModel.contentState.tag.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies nameInput's text into contentState.name. It does nothing if viewModel, contentState
     * or name is null.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        // Attached to nameInput during a full rebind. It stores into contentState.name, while
        // nameInput's displayed text comes from contentState.starringLabel through slot 30.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentState.name.get()
            //         is viewModel.contentState.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel.contentState.name != null
            boolean viewModelContentStateNameJavaLangObjectNull = false;
            // viewModel
            ContentDetailViewModel viewModel = mViewModel;

            // A null viewModel, a null contentState or a null name field each end the call
            // silently. Typing into nameInput while no view model is bound therefore changes only
            // the view.
            viewModelContentStateNameJavaLangObjectNull = (viewModel != null);
            if (viewModelContentStateNameJavaLangObjectNull) {

                viewModelContentStateNameJavaLangObjectNull = (((viewModel) != null) && ((viewModel.contentState) != null));
                if (viewModelContentStateNameJavaLangObjectNull) {

                    viewModelContentStateNameJavaLangObjectNull = (viewModel.contentState.name) != null;
                    if (viewModelContentStateNameJavaLangObjectNull) {
                        // viewModel.contentState.name.set((java.lang.String) callbackArg_0)
                        viewModel.contentState.name.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies buttonTextInput's text into contentState.btnText. It does nothing if viewModel,
     * contentState or btnText is null.
     */
    private InverseBindingListener durationWatcher = new InverseBindingListener() {
        // Attached to buttonTextInput during a full rebind. It stores into contentState.btnText,
        // while buttonTextInput's displayed text comes from contentState.starring through slot 21.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentState.btnText.get()
            //         is viewModel.contentState.btnText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(buttonTextInput);
            // localize variables for thread safety
            // viewModel.contentState.btnText != null
            boolean viewModelContentStateBtnTextJavaLangObjectNull = false;
            // viewModel
            ContentDetailViewModel viewModel = mViewModel;

            // The three guards run in order, so no link of viewModel.contentState.btnText is
            // dereferenced before it is known to be non-null.
            viewModelContentStateBtnTextJavaLangObjectNull = (viewModel != null);
            if (viewModelContentStateBtnTextJavaLangObjectNull) {

                viewModelContentStateBtnTextJavaLangObjectNull = (((viewModel) != null) && ((viewModel.contentState) != null));
                if (viewModelContentStateBtnTextJavaLangObjectNull) {

                    viewModelContentStateBtnTextJavaLangObjectNull = (viewModel.contentState.btnText) != null;
                    if (viewModelContentStateBtnTextJavaLangObjectNull) {
                        // viewModel.contentState.btnText.set((java.lang.String) callbackArg_0)
                        viewModel.contentState.btnText.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies urlInput's text into contentState.url. It does nothing if viewModel, contentState or
     * url is null.
     */
    private InverseBindingListener episodeTitleWatcher = new InverseBindingListener() {
        // Attached to urlInput during a full rebind. It writes contentState.url, the same field
        // that slot 8 registers and that executeBindings reads for urlInput, as long as
        // contentState has not been replaced. A keystroke therefore sets bit 8 and a pass follows.
        // The setText under mask 0x300000100L then finds the text urlInput already shows.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentState.url.get()
            //         is viewModel.contentState.url.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(urlInput);
            // localize variables for thread safety
            // viewModel.contentState.url != null
            boolean viewModelContentStateUrlJavaLangObjectNull = false;
            // viewModel
            ContentDetailViewModel viewModel = mViewModel;

            // If viewModel, contentState or url is null, the typed text stays only in urlInput and
            // is stored nowhere else.
            viewModelContentStateUrlJavaLangObjectNull = (viewModel != null);
            if (viewModelContentStateUrlJavaLangObjectNull) {

                viewModelContentStateUrlJavaLangObjectNull = (((viewModel) != null) && ((viewModel.contentState) != null));
                if (viewModelContentStateUrlJavaLangObjectNull) {

                    viewModelContentStateUrlJavaLangObjectNull = (viewModel.contentState.url) != null;
                    if (viewModelContentStateUrlJavaLangObjectNull) {
                        // viewModel.contentState.url.set((java.lang.String) callbackArg_0)
                        viewModel.contentState.url.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * dirtyFlags holds the pending work as bits. Bits 0–31 mark a change in the observable with
     * that localFieldId, as 1L << n; for example 0x80000L is bit 19, headline. Bit 32
     * (0x100000000L) marks a replaced view model and bit 33 (0x200000000L) a full rebind. Bits
     * 34–63 are set in pairs on the local copy inside executeBindings, lower bit for false and
     * higher bit for true: 34/35 hasDownloadStatus, 36/37 showPlay, 38/39 showPrice, 40/41
     * showRelease, 42/43 showDetails, 44/45 downloadInProgress, 46/47 hideDetails, 48/49
     * showBadge, 50/51 enabled, 52/53 and 60/61 expandable, 54/55 truncated, 56/57 visible, 58/59
     * and 62/63 showRemove. Only bits 35, 37 and 45 are tested again afterwards. The start value
     * of -1 is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    /**
     * A second flag word. Within this class it is set to 0 by invalidateAll and executeBindings
     * and is read only by hasPendingBindings, which reports pending work while it is non-zero. Its
     * start value of -1 becomes 0 through the constructor's invalidateAll.
     */
    private long dirtyFlags_0 = -1;
    /**
     * The views from here to badgeImage are not handed to the superclass. The private constructor
     * casts each one from its slot, for example backButton from slot 10 and scrollView from slot
     * 4, and executeBindings writes them directly.
     */
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final android.widget.RelativeLayout overlayLayout;
    @NonNull
    private final android.widget.ImageView shareButton;
    @NonNull
    private final android.widget.RelativeLayout castLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout seasonLayout;
    @NonNull
    private final android.widget.Button playButton;
    @NonNull
    private final android.widget.LinearLayout loadingContainer;
    @NonNull
    private final android.widget.LinearLayout progressContainer;
    @NonNull
    private final android.widget.ImageView descriptionToggleIcon;
    @NonNull
    private final android.widget.ImageView favoriteIcon;
    @NonNull
    private final android.widget.ImageView nextIcon;
    @NonNull
    private final android.widget.ImageView trailerIcon;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout bookmarkContainer;
    @NonNull
    private final android.widget.FrameLayout overlayFrame;
    @NonNull
    private final android.widget.ImageView badgeImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each mCallbackN is a ClickHandler built in the constructor with this binding and the number
     * N. executeBindings attaches them only when bit 33 is set. Example: mCallback1 goes on
     * closeButton, and a click there reaches _internalCallbackOnClick with sourceId 1, which calls
     * onCloseClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root once and fills the slot array from the views that carry a binding tag
     * and from the ids listed in sViewsWithIds. The private constructor then takes that array.
     */
    public FragmentMovieSerieDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the slot count, one more than the highest index 60. It must grow if a view is
        // added to the layout map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    /**
     * The super call hands most views to the base class fields. The rest are assigned below, and
     * every mapped view has its tag cleared.
     */
    private FragmentMovieSerieDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 32 is the number of observable slots and must match the localFieldId cases 0–31 in
        // onFieldChange. The casts below fail with ClassCastException if a slot's view changes
        // type in the layout.
        super(bindingComponent, root, 32
              , (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[6]
              , (androidx.mediarouter.app.MediaRouteButton) bindings[45], (androidx.core.widget.NestedScrollView) bindings[15]
              , (com.norretra.ios.view.custom.DownloadButtonProgress) bindings[35], (android.widget.FrameLayout) bindings[46]
              , (android.widget.ImageView) bindings[8], (android.widget.ImageButton) bindings[2]
              , (android.widget.ImageView) bindings[37], (android.widget.ImageView) bindings[39]
              , (android.widget.ImageView) bindings[38], (android.widget.ImageView) bindings[40]
              , (android.widget.ImageView) bindings[41], (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
              , (pl.droidsonroids.gif.GifImageView) bindings[58], (android.widget.ProgressBar) bindings[47]
              , (android.widget.ProgressBar) bindings[49], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[48]
              , (android.widget.FrameLayout) bindings[56], (com.github.vkay94.dtpv.DoubleTapPlayerView) bindings[57]
              , (android.widget.ImageView) bindings[14], (androidx.recyclerview.widget.RecyclerView) bindings[54]
              , (androidx.recyclerview.widget.RecyclerView) bindings[52], (androidx.recyclerview.widget.RecyclerView) bindings[55]
              , (pl.droidsonroids.gif.GifImageView) bindings[1], (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[3]
              , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[27]
              , (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[22]
              , (android.widget.TextView) bindings[53], (android.widget.TextView) bindings[19]
              , (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[30]
              , (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[51]
              , (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[21]
              , (android.widget.FrameLayout) bindings[50], (android.view.View) bindings[17]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[59], (android.widget.FrameLayout) bindings[7]
              , (com.github.vkay94.dtpv.youtube.YouTubeOverlay) bindings[60]);
        // Tags are cleared once the views have been mapped, so the views end up with no tag of
        // their own.
        this.titleImage.setTag(null);
        this.backdropImage.setTag(null);
        this.detailsScroll.setTag(null);
        this.downloadButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.closeButton.setTag(null);
        this.releaseIcon.setTag(null);
        this.listIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.optionsIcon.setTag(null);
        this.addToListIcon.setTag(null);
        this.rootLayout.setTag(null);
        // The fields owned by this class are assigned and untagged in pairs. Each field is final,
        // so it must be set here and cannot be swapped later.
        this.backButton = (android.widget.ImageButton) bindings[10];
        this.backButton.setTag(null);
        this.overlayLayout = (android.widget.RelativeLayout) bindings[11];
        this.overlayLayout.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[12];
        this.shareButton.setTag(null);
        this.castLayout = (android.widget.RelativeLayout) bindings[16];
        this.castLayout.setTag(null);
        this.seasonLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.seasonLayout.setTag(null);
        this.playButton = (android.widget.Button) bindings[24];
        this.playButton.setTag(null);
        this.loadingContainer = (android.widget.LinearLayout) bindings[25];
        this.loadingContainer.setTag(null);
        this.progressContainer = (android.widget.LinearLayout) bindings[28];
        this.progressContainer.setTag(null);
        this.descriptionToggleIcon = (android.widget.ImageView) bindings[32];
        this.descriptionToggleIcon.setTag(null);
        this.favoriteIcon = (android.widget.ImageView) bindings[33];
        this.favoriteIcon.setTag(null);
        this.nextIcon = (android.widget.ImageView) bindings[34];
        this.nextIcon.setTag(null);
        this.trailerIcon = (android.widget.ImageView) bindings[36];
        this.trailerIcon.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.bookmarkContainer = (android.widget.LinearLayout) bindings[42];
        this.bookmarkContainer.setTag(null);
        this.overlayFrame = (android.widget.FrameLayout) bindings[5];
        this.overlayFrame.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[9];
        this.badgeImage.setTag(null);
        this.watchedButton.setTag(null);
        this.castIcon.setTag(null);
        this.collapsedView.setTag(null);
        this.ratingText.setTag(null);
        this.titleLabel.setTag(null);
        this.headlineInput.setTag(null);
        this.tagInput.setTag(null);
        this.imageUrlText.setTag(null);
        this.enabledLabel.setTag(null);
        this.infoLabel.setTag(null);
        this.nameInput.setTag(null);
        this.buttonTextInput.setTag(null);
        this.shareLabel.setTag(null);
        this.urlInput.setTag(null);
        this.countBar.setTag(null);
        this.detailsPlaceholder.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 7);
        // The number passed to each ClickHandler is the sourceId that _internalCallbackOnClick
        // switches on, and mCallbackN always uses N. Which view gets which handler is decided by
        // the setOnClickListener calls in executeBindings. The handlers are built before
        // invalidateAll, so the first pass has all of them to attach.
        mCallback13 = new ClickHandler(this, 13);
        mCallback8 = new ClickHandler(this, 8);
        mCallback14 = new ClickHandler(this, 14);
        mCallback10 = new ClickHandler(this, 10);
        mCallback11 = new ClickHandler(this, 11);
        mCallback5 = new ClickHandler(this, 5);
        mCallback12 = new ClickHandler(this, 12);
        mCallback15 = new ClickHandler(this, 15);
        mCallback9 = new ClickHandler(this, 9);
        mCallback1 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        // Sets bit 33, so the first pass reads everything and attaches the listeners and watchers.
        invalidateAll();
    }

    /**
     * Overwrites any pending field bits with bit 33 alone. That loses nothing, because bit 33 is
     * part of every mask. It also makes the next pass reattach all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x200000000L;
                dirtyFlags_0 = 0x0L;
        }
        // Several calls before the pass runs all leave the same value 0x200000000L, so they add no
        // extra work to that pass.
        requestRebind();
    }

    /**
     * Both words are read under the same lock that the change handlers and executeBindings use, so
     * the answer reflects one consistent state.
     */
    @Override
    public boolean hasPendingBindings() {
        // Both words count. A binding with any bit pending still needs executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 26 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing, so generic callers can try ids on any binding. A
        // value of another type for id 26 fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((app.viewmodel.ContentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.ContentDetailViewModel ViewModel) {
        // The field is assigned outside the lock. executeBindings reads it only after it has taken
        // its flag snapshot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 32 is in every field mask, so the next pass re-reads every field from the new
            // view model and moves all 32 registrations to it. A null view model gives null fields
            // and removes the registrations.
            dirtyFlags |= 0x100000000L;
        }
        // notifyPropertyChanged(26) informs this binding's property-change listeners, and
        // requestRebind schedules the pass that applies bit 32. The views themselves do not change
        // inside this call.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The base class calls this with the slot number given to updateRegistration, so case n must
     * accept the type that slot n registers. A true result makes the base class schedule a rebind.
     * An unknown slot returns false and records nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentStateShowRemove((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContentStateTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelContentStateShowMenu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelContentStateEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContentStateVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelContentStateSku((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelContentStateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelContentStateShowShare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelContentStateUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelContentStateShowPlay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelContentStateReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelContentStateShowRating((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelContentStateTruncated((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelContentStateLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelContentStateInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelContentStateShowPrice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelContentStateShowBadge((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelContentStateShowDetails((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelContentStateShowRelease((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelContentStateHeadline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelContentStateActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelContentStateBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelContentStateRating((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewModelContentStateCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelDownloadStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelContentStateExpandable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelContentStateImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelContentStateExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeViewModelContentStateBadgeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeViewModelContentStateExtra((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeViewModelContentStateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelContentStateDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with fieldId 0, meaning the whole value changed. Each handler
     * below sets bit n for slot n and ignores any other fieldId.
     */
    private boolean onChangeViewModelContentStateShowRemove(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowRemove, int fieldId) {
        // Bit 0 feeds mask 0x300000001L, so the next pass re-reads showRemove and redraws both
        // listIcon and addToListIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1, 0x2L: the next pass re-reads contentState.directors and rewrites tagInput.
     */
    private boolean onChangeViewModelContentStateTag(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2, 0x4L: the next pass re-reads contentState.showDownload and resets downloadButton's
     * visibility. No other view depends on it.
     */
    private boolean onChangeViewModelContentStateShowMenu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3, 0x8L, is part of two masks: the enabled block's 0x300000008L and showPlayDirty's
     * 0x300000208L. A change to enabled therefore updates listIcon, backButton, seasonLayout,
     * favoriteIcon's visibility and enabledLabel, and also bookmarkContainer.
     */
    private boolean onChangeViewModelContentStateEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4, 0x10L: the next pass re-reads visible and reloads favoriteIcon's drawable.
     */
    private boolean onChangeViewModelContentStateVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5, 0x20L: contentState.thumbnail is re-read, and both backdropImage and thumbnailImage
     * load it again.
     */
    private boolean onChangeViewModelContentStateSku(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6, 0x40L: title is re-read and titleLabel's text rewritten.
     */
    private boolean onChangeViewModelContentStateTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7, 0x80L: showShare is re-read and shareLabel's visibility reset.
     */
    private boolean onChangeViewModelContentStateShowShare(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowShare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8, 0x100L: url is re-read and urlInput's text rewritten. urlInput's own watcher also
     * sets this field, so typing lands here.
     */
    private boolean onChangeViewModelContentStateUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9, 0x200L, appears only in showPlayDirty. A change sets bit 37 or 36, and bit 37 leads
     * to enabled being read again after computeValues.
     */
    private boolean onChangeViewModelContentStateShowPlay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * ready is an ObservableBoolean rather than an ObservableField, but it is flagged the same way
     * in bit 10.
     */
    private boolean onChangeViewModelContentStateReady(androidx.databinding.ObservableBoolean ViewModelContentStateReady, int fieldId) {
        // Bit 10, 0x400L: ready is re-read and progressContainer's visibility reset.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11, 0x800L: contentState.isDescriptionLong is re-read and sets descriptionToggleIcon's
     * visibility.
     */
    private boolean onChangeViewModelContentStateShowRating(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12, 0x1000L: truncated is re-read and descriptionToggleIcon's drawable reloaded.
     */
    private boolean onChangeViewModelContentStateTruncated(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateTruncated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13, 0x2000L: loading is re-read and castLayout's visibility reset.
     */
    private boolean onChangeViewModelContentStateLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14, 0x4000L: infoText is re-read and written to infoLabel.
     */
    private boolean onChangeViewModelContentStateInfoText(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15, 0x8000L: contentState.isInProgress is re-read and picks playButton's text.
     */
    private boolean onChangeViewModelContentStateShowPrice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16, 0x10000L: showBadge is re-read and picks badgeIcon's drawable.
     */
    private boolean onChangeViewModelContentStateShowBadge(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17, 0x20000L: showDetails is re-read and sets both overlayLayout and detailsPlaceholder.
     */
    private boolean onChangeViewModelContentStateShowDetails(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18, 0x40000L: showRelease is re-read and picks releaseIcon's drawable.
     */
    private boolean onChangeViewModelContentStateShowRelease(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowRelease, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19, 0x80000L: contentState.directorLabel is re-read and written to headlineInput.
     */
    private boolean onChangeViewModelContentStateHeadline(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateHeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20, 0x100000L: the ObservableBoolean active is re-read and sets loadingContainer's
     * visibility.
     */
    private boolean onChangeViewModelContentStateActive(androidx.databinding.ObservableBoolean ViewModelContentStateActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21, 0x200000L: contentState.starring is re-read and written to buttonTextInput.
     */
    private boolean onChangeViewModelContentStateBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22, 0x400000L: rating is re-read and passed to setTextRes for ratingText.
     */
    private boolean onChangeViewModelContentStateRating(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentStateRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23, 0x800000L: count is re-read and passed to setViewWidth for countBar.
     */
    private boolean onChangeViewModelContentStateCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentStateCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * downloadStatus lives on the view model, not on contentState. Its bit 24 is the one left out
     * of the contentState mask in executeBindings.
     */
    private boolean onChangeViewModelDownloadStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDownloadStatus, int fieldId) {
        // Bit 24, 0x1000000L, when set alone, takes the downloadStatus-only path in
        // executeBindings. It updates downloadButton's progress and the visibility of nextIcon and
        // trailerIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25, 0x2000000L: expandable is re-read and sets titleImage and urlInput visibility
     * together.
     */
    private boolean onChangeViewModelContentStateExpandable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateExpandable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26, 0x4000000L: contentState.shortDescription is re-read and written to imageUrlText.
     */
    private boolean onChangeViewModelContentStateImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27, 0x8000000L: expanded is re-read and sets detailsScroll, scrollView and
     * collapsedView.
     */
    private boolean onChangeViewModelContentStateExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28, 0x10000000L: badgeVisible is re-read and sets badgeImage's visibility.
     */
    private boolean onChangeViewModelContentStateBadgeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateBadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29, 0x20000000L: contentState.logoThumbnail is re-read and loaded into titleImage.
     */
    private boolean onChangeViewModelContentStateExtra(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30, 0x40000000L: contentState.starringLabel is re-read and written to nameInput.
     */
    private boolean onChangeViewModelContentStateName(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31, 0x80000000L: labelIndicatorThumbnail is re-read and loaded into badgeImage. The L
     * suffix matters: as an int, 0x80000000 is negative and would sign-extend, setting bits 32–63
     * when or-ed into the long.
     */
    private boolean onChangeViewModelContentStateDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind fires. It first computes values for the dirty slots and
     * registers each slot again. It then derives the combined download and bookmark states, and
     * finally writes each view under its own mask.
     */
    @Override
    protected void executeBindings() {
        // This local shadows the field. From here on, every mask test and every branch bit uses
        // this copy.
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets bits on the field again and schedules another pass, so it is not lost. The
            // branch bits 34–63 exist only in this local copy and never persist between passes.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            this.dirtyFlags_0 = 0;
        }
        // mViewModel is read once, so every read in this pass uses the same view model. A
        // concurrent setViewModel sets bit 32 on the field, and that brings another pass.
        ContentDetailViewModel viewModel = mViewModel;
        // Every local is assigned on each path through computeValues before the setters read it. A
        // local's value matters only when the mask of its setter is dirty.
        boolean showPlay;
        boolean showOverlay;
        boolean active;
        boolean expanded;
        String name;
        Drawable addToListDrawable;
        Drawable listIconDrawable;
        String tag;
        Boolean showMenu;
        Boolean showShare;
        int enabledLabelVisibility;
        String title;
        int urlInputVisibility;
        String url;
        DownloadButtonProgress.ButtonClickListener downloadButtonListener;
        String infoText;
        Boolean contentLoading;
        int overlayVisibility;
        String btnText;
        int count;
        String headline;
        String imageUrl;
        String extra;
        boolean collapsed;
        int hasDownloadStatus;
        boolean downloadFailed;
        String sku;
        boolean ready;
        int titleImageVisibility;
        ExpandableTextViewModel contentState;
        boolean disabled;
        ObservableField<Boolean> enabledField;
        Boolean enabled;
        int rating;
        Boolean badgeVisible;
        Drawable favoriteDrawable;
        Boolean showRating;
        Drawable descriptionToggleDrawable;
        String playButtonText;
        int placeholderVisibility;
        Drawable badgeDrawable;
        String duration;
        int downloadStatus;
        Drawable releaseDrawable;
        // The block has three exits: the break out of the contentState branch, the
        // downloadStatus-only fallback, and the nothing-dirty fallback. Only the last two run the
        // five assignments at its end.
        computeValues: {
            // 0x3ffffffffL covers bits 0–33: every field bit plus the view-model and full-rebind
            // bits. With none of them set, nothing is read and every local takes its default from
            // the else branch.
            if ((0x3ffffffffL & dirtyFlags) != 0L) {
                // downloadButtonListener is a plain field and is not observed. It is re-read only
                // when the view model is replaced or everything is rebound (0x300000000L).
                if ((dirtyFlags & 0x300000000L) != 0L && viewModel != null) {
                    downloadButtonListener = viewModel.downloadButtonListener;
                } else {
                    downloadButtonListener = null;
                }
                // 0x301000000L is bit 24 (downloadStatus) or-ed with bits 32 and 33. Every field
                // below uses the same pattern of its own bit plus 0x300000000L, so a new view
                // model or a full rebind re-reads every field.
                long downloadStatusDirty = dirtyFlags & 0x301000000L;
                if (downloadStatusDirty != 0L) {
                    ObservableField<Integer> downloadStatusField;
                    if (viewModel != null) {
                        downloadStatusField = viewModel.downloadStatus;
                    } else {
                        downloadStatusField = null;
                    }
                    // Slot 24 must match case 24 in onFieldChange. updateRegistration moves the
                    // listener to the current field, and a null field removes the listener from
                    // the slot.
                    updateRegistration(24, downloadStatusField);
                    // safeUnbox turns a null status into 0. Because 0 is not -1, a missing status
                    // counts as having a status. Being neither -3 nor 100, it then shows
                    // trailerIcon, the cancel icon.
                    downloadStatus = ViewDataBinding.safeUnbox(downloadStatusField != null ? downloadStatusField.get() : null);
                    // Example: status 42 gives hasDownloadStatus 1 and downloadFailed false, -3
                    // gives 1 and true, and -1 gives 0 and false.
                    if (downloadStatus != -1) {
                        hasDownloadStatus = 1;
                    } else {
                        hasDownloadStatus = 0;
                    }
                    if (downloadStatus == -3) {
                        downloadFailed = true;
                    } else {
                        downloadFailed = false;
                    }
                    if (downloadStatusDirty != 0L) {
                        if (hasDownloadStatus != 0) {
                            // Bit 35 (0x800000000L) marks a status other than -1 and bit 34 marks
                            // -1. Only bit 35 is tested later, where downloadInProgress is
                            // derived.
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                } else {
                    // These zeros are used when only contentState fields are dirty. The download
                    // setters' mask 0x301000000L is then clear, so none of them is written.
                    downloadStatus = 0;
                    hasDownloadStatus = 0;
                    downloadFailed = false;
                }
                // 0x3feffffffL is 0x3ffffffffL with bit 24 removed. A change to downloadStatus
                // alone therefore skips every contentState read and drops to the defaults after
                // this block. Those defaults never reach a view, because each setter below is
                // gated by a mask that is not set in that case.
                if ((dirtyFlags & 0x3feffffffL) != 0L) {
                    if (viewModel != null) {
                        // contentState is re-read on every pass that gets here. Only the fields
                        // whose bits are dirty move their registration to a new contentState
                        // object; the rest stay on the old one until setViewModel or
                        // invalidateAll.
                        contentState = viewModel.contentState;
                    } else {
                        contentState = null;
                    }
                    // Bit 0 plus bits 32 and 33: showRemove is re-read, and both list icons are
                    // redrawn, when it changes or when the view model is replaced or fully
                    // rebound.
                    long showRemoveDirty = dirtyFlags & 0x300000001L;
                    if (showRemoveDirty != 0L) {
                        ObservableField<Boolean> showRemoveField;
                        if (contentState != null) {
                            showRemoveField = contentState.showRemove;
                        } else {
                            showRemoveField = null;
                        }
                        updateRegistration(0, showRemoveField);
                        // A null showRemove reads as false. It chooses the drawables for both
                        // addToListIcon and listIcon, so the two icons always switch together.
                        boolean showRemove = ViewDataBinding.safeUnbox(showRemoveField != null ? showRemoveField.get() : null);
                        if (showRemoveDirty != 0L) {
                            long withDrawableFlag;
                            long withIconFlag;
                            if (showRemove) {
                                // Bit 59 or 58, plus bit 63 (Long.MIN_VALUE) or bit 62
                                // (4611686018427387904L, which is 1L << 62), record the branch.
                                // Earlier bits are kept because withDrawableFlag starts from
                                // dirtyFlags.
                                withDrawableFlag = dirtyFlags | 0x800000000000000L;
                                withIconFlag = Long.MIN_VALUE;
                            } else {
                                withDrawableFlag = dirtyFlags | 0x400000000000000L;
                                withIconFlag = 4611686018427387904L;
                            }
                            dirtyFlags = withDrawableFlag | withIconFlag;
                        }
                        if (showRemove) {
                            // The true branch passes a numeric resource id and the false branch a
                            // named one. Both resolve through addToListIcon's context, so that
                            // view's theme applies.
                            addToListDrawable = AppCompatResources.getDrawable(this.addToListIcon.getContext(), 2131231353);
                        } else {
                            addToListDrawable = AppCompatResources.getDrawable(this.addToListIcon.getContext(),
                                    R.drawable.ic_add_to_list);
                        }
                        // listIcon's drawable is picked from the same showRemove value through a
                        // conditional id, using listIcon's own context.
                        listIconDrawable = AppCompatResources.getDrawable(this.listIcon.getContext(),
                                showRemove ? 2131231428 : 2131231427);
                    } else {
                        // These nulls are never applied: the icons are written only under
                        // 0x300000001L, the same mask that picks this branch.
                        addToListDrawable = null;
                        listIconDrawable = null;
                    }
                    // Slot 1 registers contentState.directors, and the String it holds becomes
                    // tagInput's text. A null field gives a null tag.
                    if ((dirtyFlags & 0x300000002L) != 0L) {
                        ObservableField<String> tagField;
                        if (contentState != null) {
                            tagField = contentState.directors;
                        } else {
                            tagField = null;
                        }
                        updateRegistration(1, tagField);
                        if (tagField != null) {
                            tag = tagField.get();
                        } else {
                            tag = null;
                        }
                    } else {
                        tag = null;
                    }
                    // showMenu reads contentState.showDownload and stays a nullable Boolean. It is
                    // handed as is to setVisibilityBinding for downloadButton, so a null value
                    // reaches that adapter as null.
                    if ((dirtyFlags & 0x300000004L) != 0L) {
                        ObservableField<Boolean> showMenuField;
                        if (contentState != null) {
                            showMenuField = contentState.showDownload;
                        } else {
                            showMenuField = null;
                        }
                        updateRegistration(2, showMenuField);
                        if (showMenuField != null) {
                            showMenu = showMenuField.get();
                        } else {
                            showMenu = null;
                        }
                    } else {
                        showMenu = null;
                    }
                    long enabledDirty = dirtyFlags & 0x300000008L;
                    if (enabledDirty != 0L) {
                        if (contentState != null) {
                            enabledField = contentState.enabled;
                        } else {
                            enabledField = null;
                        }
                        // Slot 3 is registered here and again after computeValues when showPlay is
                        // true. Within one pass both calls name the same field of the same
                        // contentState.
                        updateRegistration(3, enabledField);
                        if (enabledField != null) {
                            enabled = enabledField.get();
                        } else {
                            enabled = null;
                        }
                        // enabled is kept as the raw Boolean for favoriteIcon's visibility. A null
                        // value counts as false here, which makes disabled true and enabledLabel
                        // GONE.
                        boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
                        if (enabledDirty != 0L) {
                            if (isEnabled) {
                                dirtyFlags |= 0x8000000000000L;
                            } else {
                                dirtyFlags |= 0x4000000000000L;
                            }
                        }
                        disabled = !isEnabled;
                        if (!isEnabled) {
                            // 8 is View.GONE and 0 is View.VISIBLE, so enabledLabel leaves the
                            // layout when not enabled.
                            enabledLabelVisibility = 8;
                        } else {
                            enabledLabelVisibility = 0;
                        }
                    } else {
                        // When only showPlay changed, the enabled block is skipped and these
                        // defaults apply. If showPlay is true, the re-read after computeValues
                        // replaces them, so showBookmarks still sees the current enabled value.
                        disabled = false;
                        enabled = null;
                        enabledField = null;
                        enabledLabelVisibility = 0;
                    }
                    // Slot 4 registers contentState.visible. A null field or value counts as false
                    // and picks the second drawable id.
                    long visibleDirty = dirtyFlags & 0x300000010L;
                    if (visibleDirty != 0L) {
                        ObservableField<Boolean> visibleField;
                        if (contentState != null) {
                            visibleField = contentState.visible;
                        } else {
                            visibleField = null;
                        }
                        updateRegistration(4, visibleField);
                        boolean visible = ViewDataBinding.safeUnbox(visibleField != null ? visibleField.get() : null);
                        if (visibleDirty != 0L) {
                            // Bit 57 is set when visible is true, bit 56 when false;
                            // 144115188075855872L is 1L << 57.
                            dirtyFlags |= visible ? 144115188075855872L : 72057594037927936L;
                        }
                        // visible chooses favoriteIcon's drawable, while favoriteIcon's visibility
                        // follows enabled.
                        if (visible) {
                            favoriteDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), 2131231669);
                        } else {
                            favoriteDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), 2131231670);
                        }
                    } else {
                        favoriteDrawable = null;
                    }
                    // sku is read from contentState.thumbnail through slot 5.
                    if ((dirtyFlags & 0x300000020L) != 0L) {
                        ObservableField<String> skuField;
                        if (contentState != null) {
                            skuField = contentState.thumbnail;
                        } else {
                            skuField = null;
                        }
                        updateRegistration(5, skuField);
                        if (skuField != null) {
                            sku = skuField.get();
                        } else {
                            sku = null;
                        }
                    } else {
                        sku = null;
                    }
                    // title goes unchanged to titleLabel. titleLabel has no watcher, so this text
                    // flows only from view model to view.
                    if ((dirtyFlags & 0x300000040L) != 0L) {
                        ObservableField<String> titleField;
                        if (contentState != null) {
                            titleField = contentState.title;
                        } else {
                            titleField = null;
                        }
                        updateRegistration(6, titleField);
                        if (titleField != null) {
                            title = titleField.get();
                        } else {
                            title = null;
                        }
                    } else {
                        title = null;
                    }
                    // showShare stays a nullable Boolean and is passed to setVisibilityBinding for
                    // shareLabel.
                    if ((dirtyFlags & 0x300000080L) != 0L) {
                        ObservableField<Boolean> showShareField;
                        if (contentState != null) {
                            showShareField = contentState.showShare;
                        } else {
                            showShareField = null;
                        }
                        updateRegistration(7, showShareField);
                        if (showShareField != null) {
                            showShare = showShareField.get();
                        } else {
                            showShare = null;
                        }
                    } else {
                        showShare = null;
                    }
                    // Slot 8 registers contentState.url, the same field that urlInput's watcher
                    // writes, so edits and view-model changes both arrive through bit 8.
                    if ((dirtyFlags & 0x300000100L) != 0L) {
                        ObservableField<String> urlField;
                        if (contentState != null) {
                            urlField = contentState.url;
                        } else {
                            urlField = null;
                        }
                        updateRegistration(8, urlField);
                        if (urlField != null) {
                            url = urlField.get();
                        } else {
                            url = null;
                        }
                    } else {
                        url = null;
                    }
                    // The mask holds bit 3 (enabled) as well as bit 9 (showPlay), because
                    // bookmarkContainer depends on both values.
                    long showPlayDirty = dirtyFlags & 0x300000208L;
                    if (showPlayDirty != 0L) {
                        ObservableField<Boolean> showPlayField;
                        if (contentState != null) {
                            showPlayField = contentState.showPlay;
                        } else {
                            showPlayField = null;
                        }
                        // Slot 9 registers contentState.showPlay. A null value counts as false,
                        // which later forces showBookmarks to false.
                        updateRegistration(9, showPlayField);
                        showPlay = ViewDataBinding.safeUnbox(showPlayField != null ? showPlayField.get() : null);
                        if (showPlayDirty != 0L) {
                            if (showPlay) {
                                dirtyFlags |= 0x2000000000L;
                            } else {
                                dirtyFlags |= 0x1000000000L;
                            }
                        }
                    } else {
                        // false keeps bit 37 clear, so the read of enabled after computeValues is
                        // skipped in this pass.
                        showPlay = false;
                    }
                    // ready drives progressContainer's visibility. When this branch is skipped,
                    // false is used, and no setter applies it because the setter shares this mask.
                    if ((dirtyFlags & 0x300000400L) != 0L) {
                        ObservableBoolean readyField;
                        if (contentState != null) {
                            readyField = contentState.ready;
                        } else {
                            readyField = null;
                        }
                        updateRegistration(10, readyField);
                        if (readyField != null) {
                            // ready is an ObservableBoolean and is read as a primitive; a null
                            // field gives false.
                            ready = readyField.get();
                        } else {
                            ready = false;
                        }
                    } else {
                        ready = false;
                    }
                    // Slot 11 reads contentState.isDescriptionLong into showRating, which sets
                    // descriptionToggleIcon's visibility. That icon's drawable comes separately
                    // from truncated in slot 12.
                    if ((dirtyFlags & 0x300000800L) != 0L) {
                        ObservableField<Boolean> showRatingField;
                        if (contentState != null) {
                            showRatingField = contentState.isDescriptionLong;
                        } else {
                            showRatingField = null;
                        }
                        updateRegistration(11, showRatingField);
                        if (showRatingField != null) {
                            showRating = showRatingField.get();
                        } else {
                            showRating = null;
                        }
                    } else {
                        showRating = null;
                    }
                    // Each value records bit 55 when true or 54 when false; 36028797018963968L is
                    // 1L << 55.
                    long truncatedDirty = dirtyFlags & 0x300001000L;
                    if (truncatedDirty != 0L) {
                        ObservableField<Boolean> truncatedField;
                        if (contentState != null) {
                            truncatedField = contentState.truncated;
                        } else {
                            truncatedField = null;
                        }
                        updateRegistration(12, truncatedField);
                        boolean truncated = ViewDataBinding.safeUnbox(truncatedField != null ? truncatedField.get() : null);
                        if (truncatedDirty != 0L) {
                            dirtyFlags |= truncated ? 36028797018963968L : 18014398509481984L;
                        }
                        Context context;
                        int drawableId;
                        // A null or false truncated value selects the full-description icon.
                        if (truncated) {
                            context = descriptionToggleIcon.getContext();
                            drawableId = R.drawable.ic_short_description;
                        } else {
                            context = descriptionToggleIcon.getContext();
                            drawableId = R.drawable.ic_full_description;
                        }
                        descriptionToggleDrawable = AppCompatResources.getDrawable(context, drawableId);
                    } else {
                        descriptionToggleDrawable = null;
                    }
                    // loading is kept as a nullable Boolean and passed to setVisibilityBinding for
                    // castLayout.
                    if ((0x300002000L & dirtyFlags) != 0L) {
                        ObservableField<Boolean> loadingField;
                        if (contentState != null) {
                            loadingField = contentState.loading;
                        } else {
                            loadingField = null;
                        }
                        updateRegistration(13, loadingField);
                        if (loadingField != null) {
                            contentLoading = loadingField.get();
                        } else {
                            contentLoading = null;
                        }
                    } else {
                        contentLoading = null;
                    }
                    // infoText goes to infoLabel through a plain TextView.setText call, which
                    // writes even when the text is unchanged.
                    if ((dirtyFlags & 0x300004000L) != 0L) {
                        ObservableField<String> infoTextField;
                        if (contentState != null) {
                            infoTextField = contentState.infoText;
                        } else {
                            infoTextField = null;
                        }
                        updateRegistration(14, infoTextField);
                        if (infoTextField != null) {
                            infoText = infoTextField.get();
                        } else {
                            infoText = null;
                        }
                    } else {
                        infoText = null;
                    }
                    // showPrice reads contentState.isInProgress through slot 15. Bit 39
                    // (549755813888L, 1L << 39) records true and bit 38 false.
                    long showPriceDirty = dirtyFlags & 0x300008000L;
                    if (showPriceDirty != 0L) {
                        ObservableField<Boolean> showPriceField;
                        if (contentState != null) {
                            showPriceField = contentState.isInProgress;
                        } else {
                            showPriceField = null;
                        }
                        updateRegistration(15, showPriceField);
                        boolean showPrice = ViewDataBinding.safeUnbox(showPriceField != null ? showPriceField.get() : null);
                        if (showPriceDirty != 0L) {
                            dirtyFlags |= showPrice ? 549755813888L : 274877906944L;
                        }
                        Resources resources;
                        int stringId;
                        // showPrice chooses the play button text from playButton's own resources:
                        // resume_playing when true, play_content otherwise, including null.
                        if (showPrice) {
                            resources = playButton.getResources();
                            stringId = R.string.resume_playing;
                        } else {
                            resources = playButton.getResources();
                            stringId = R.string.play_content;
                        }
                        // The string is looked up only when this mask is dirty, and playButton
                        // receives it under the same mask.
                        playButtonText = resources.getString(stringId);
                    } else {
                        playButtonText = null;
                    }
                    // showBadge picks between two numeric drawable ids for badgeIcon. Bit 49 marks
                    // true and bit 48 false.
                    long showBadgeDirty = 0x300010000L & dirtyFlags;
                    if (showBadgeDirty != 0L) {
                        ObservableField<Boolean> showBadgeField;
                        if (contentState != null) {
                            showBadgeField = contentState.showBadge;
                        } else {
                            showBadgeField = null;
                        }
                        updateRegistration(16, showBadgeField);
                        // A null showBadge counts as false and chooses the second badge icon.
                        boolean showBadge = ViewDataBinding.safeUnbox(showBadgeField != null ? showBadgeField.get() : null);
                        if (showBadgeDirty != 0L) {
                            dirtyFlags |= showBadge ? 562949953421312L : 281474976710656L;
                        }
                        Context context;
                        int drawableId;
                        if (showBadge) {
                            context = this.badgeIcon.getContext();
                            drawableId = 2131231479;
                        } else {
                            context = this.badgeIcon.getContext();
                            drawableId = 2131231480;
                        }
                        badgeDrawable = AppCompatResources.getDrawable(context, drawableId);
                    } else {
                        badgeDrawable = null;
                    }
                    // showOverlay is a plain boolean on contentState and is not observed. Changing
                    // it takes effect only after setViewModel or invalidateAll.
                    if ((dirtyFlags & 0x300000000L) != 0L && contentState != null) {
                        showOverlay = contentState.showOverlay;
                    } else {
                        showOverlay = false;
                    }
                    long showDetailsDirty = dirtyFlags & 0x300020000L;
                    if (showDetailsDirty != 0L) {
                        ObservableField<Boolean> showDetailsField;
                        if (contentState != null) {
                            showDetailsField = contentState.showDetails;
                        } else {
                            showDetailsField = null;
                        }
                        updateRegistration(17, showDetailsField);
                        boolean showDetails = ViewDataBinding.safeUnbox(showDetailsField != null ? showDetailsField.get() : null);
                        if (showDetailsDirty != 0L) {
                            dirtyFlags |= showDetails ? 8796093022208L : 4398046511104L;
                        }
                        if (showDetails) {
                            // 0 is View.VISIBLE and 4 is View.INVISIBLE. overlayLayout and
                            // detailsPlaceholder always take opposite values, so exactly one is
                            // shown while the other keeps its space. Example: showDetails true
                            // gives overlay 0 and placeholder 4.
                            overlayVisibility = 0;
                        } else {
                            overlayVisibility = 4;
                        }
                        // hideDetails gets its own branch bits, 47 for true and 46 for false, in
                        // the same pass as 43 and 42 for showDetails.
                        boolean hideDetails = !showDetails;
                        if ((dirtyFlags & 0x300020000L) != 0L) {
                            dirtyFlags |= hideDetails ? 140737488355328L : 70368744177664L;
                        }
                        placeholderVisibility = hideDetails ? 0 : 4;
                    } else {
                        // Zero is View.VISIBLE for both, but these defaults are not written, since
                        // both views share this block's mask.
                        placeholderVisibility = 0;
                        overlayVisibility = 0;
                    }
                    // Slot 18 registers contentState.showRelease, which picks releaseIcon's
                    // drawable. Bit 41 marks true and bit 40 false.
                    long showReleaseDirty = dirtyFlags & 0x300040000L;
                    if (showReleaseDirty != 0L) {
                        ObservableField<Boolean> showReleaseField;
                        if (contentState != null) {
                            showReleaseField = contentState.showRelease;
                        } else {
                            showReleaseField = null;
                        }
                        updateRegistration(18, showReleaseField);
                        // A null showRelease counts as false and chooses the second release icon.
                        boolean showRelease = ViewDataBinding.safeUnbox(showReleaseField != null ? showReleaseField.get() : null);
                        if (showReleaseDirty != 0L) {
                            dirtyFlags |= showRelease ? 2199023255552L : 1099511627776L;
                        }
                        Context context;
                        int drawableId;
                        if (showRelease) {
                            context = this.releaseIcon.getContext();
                            drawableId = 2131231412;
                        } else {
                            context = this.releaseIcon.getContext();
                            drawableId = 2131231413;
                        }
                        releaseDrawable = AppCompatResources.getDrawable(context, drawableId);
                    } else {
                        releaseDrawable = null;
                    }
                    // Slot 19 registers contentState.directorLabel, whose String becomes
                    // headlineInput's text. headlineInput's watcher writes to
                    // contentState.headline instead.
                    if ((0x300080000L & dirtyFlags) != 0L) {
                        ObservableField<String> headlineField;
                        if (contentState != null) {
                            headlineField = contentState.directorLabel;
                        } else {
                            headlineField = null;
                        }
                        updateRegistration(19, headlineField);
                        if (headlineField != null) {
                            headline = headlineField.get();
                        } else {
                            headline = null;
                        }
                    } else {
                        headline = null;
                    }
                    // active is an ObservableBoolean read as a primitive, so a missing field gives
                    // false. It sets loadingContainer's visibility.
                    if ((dirtyFlags & 0x300100000L) != 0L) {
                        ObservableBoolean activeField;
                        if (contentState != null) {
                            activeField = contentState.active;
                        } else {
                            activeField = null;
                        }
                        updateRegistration(20, activeField);
                        if (activeField != null) {
                            active = activeField.get();
                        } else {
                            active = false;
                        }
                    } else {
                        active = false;
                    }
                    // Slot 21 registers contentState.starring, and its String becomes
                    // buttonTextInput's text.
                    if ((dirtyFlags & 0x300200000L) != 0L) {
                        ObservableField<String> btnTextField;
                        if (contentState != null) {
                            btnTextField = contentState.starring;
                        } else {
                            btnTextField = null;
                        }
                        updateRegistration(21, btnTextField);
                        if (btnTextField != null) {
                            btnText = btnTextField.get();
                        } else {
                            btnText = null;
                        }
                    } else {
                        btnText = null;
                    }
                    // Slot 22 holds an Integer field. The unboxed value goes to setTextRes for
                    // ratingText.
                    if ((dirtyFlags & 0x300400000L) != 0L) {
                        ObservableField<Integer> ratingField;
                        if (contentState != null) {
                            ratingField = contentState.rating;
                        } else {
                            ratingField = null;
                        }
                        updateRegistration(22, ratingField);
                        // A null rating unboxes to 0, which is passed to setTextRes.
                        rating = ViewDataBinding.safeUnbox(ratingField != null ? ratingField.get() : null);
                    } else {
                        rating = 0;
                    }
                    if ((dirtyFlags & 0x300800000L) != 0L) {
                        ObservableField<Integer> countField;
                        if (contentState != null) {
                            countField = contentState.count;
                        } else {
                            countField = null;
                        }
                        updateRegistration(23, countField);
                        // A null count unboxes to 0, which is passed to setViewWidth.
                        count = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
                    } else {
                        count = 0;
                    }
                    // Slot 25's expandable value decides the visibility of titleImage and urlInput
                    // together.
                    long expandableDirty = dirtyFlags & 0x302000000L;
                    if (expandableDirty != 0L) {
                        ObservableField<Boolean> expandableField;
                        if (contentState != null) {
                            expandableField = contentState.expandable;
                        } else {
                            expandableField = null;
                        }
                        updateRegistration(25, expandableField);
                        boolean expandable = ViewDataBinding.safeUnbox(expandableField != null ? expandableField.get() : null);
                        if (expandableDirty != 0L) {
                            long withImageFlag;
                            long withInputFlag;
                            if (expandable) {
                                withImageFlag = dirtyFlags | 0x20000000000000L;
                                // 2305843009213693952L is 1L << 61 and 1152921504606846976L is 1L
                                // << 60. Together with bit 53 or 52, they record the branch taken.
                                withInputFlag = 2305843009213693952L;
                            } else {
                                withImageFlag = dirtyFlags | 0x10000000000000L;
                                withInputFlag = 1152921504606846976L;
                            }
                            dirtyFlags = withImageFlag | withInputFlag;
                        }
                        // When expandable, titleImage is shown and urlInput is GONE; otherwise it
                        // is the reverse. Both views are written together under the same mask.
                        if (expandable) {
                            titleImageVisibility = 0;
                        } else {
                            titleImageVisibility = 8;
                        }
                        if (expandable) {
                            urlInputVisibility = 8;
                        } else {
                            urlInputVisibility = 0;
                        }
                    } else {
                        titleImageVisibility = 0;
                        urlInputVisibility = 0;
                    }
                    // Slot 26 reads contentState.shortDescription, and the String becomes
                    // imageUrlText's text.
                    if ((dirtyFlags & 0x304000000L) != 0L) {
                        ObservableField<String> imageUrlField;
                        if (contentState != null) {
                            imageUrlField = contentState.shortDescription;
                        } else {
                            imageUrlField = null;
                        }
                        updateRegistration(26, imageUrlField);
                        if (imageUrlField != null) {
                            imageUrl = imageUrlField.get();
                        } else {
                            imageUrl = null;
                        }
                    } else {
                        imageUrl = null;
                    }
                    if ((dirtyFlags & 0x308000000L) != 0L) {
                        ObservableField<Boolean> expandedField;
                        if (contentState != null) {
                            expandedField = contentState.expanded;
                        } else {
                            expandedField = null;
                        }
                        updateRegistration(27, expandedField);
                        // A null expanded reads as false, which makes collapsed true.
                        // detailsScroll and scrollView therefore always switch opposite to
                        // collapsedView.
                        expanded = ViewDataBinding.safeUnbox(expandedField != null ? expandedField.get() : null);
                        collapsed = !expanded;
                    } else {
                        expanded = false;
                        collapsed = false;
                    }
                    // badgeVisible stays a nullable Boolean and goes to setVisibleOrGone for
                    // badgeImage, whose image instead comes from slot 31.
                    if ((dirtyFlags & 0x310000000L) != 0L) {
                        ObservableField<Boolean> badgeVisibleField;
                        if (contentState != null) {
                            badgeVisibleField = contentState.badgeVisible;
                        } else {
                            badgeVisibleField = null;
                        }
                        updateRegistration(28, badgeVisibleField);
                        if (badgeVisibleField != null) {
                            badgeVisible = badgeVisibleField.get();
                        } else {
                            badgeVisible = null;
                        }
                    } else {
                        badgeVisible = null;
                    }
                    // Slot 29 reads contentState.logoThumbnail into extra, which titleImage loads
                    // as its image.
                    if ((dirtyFlags & 0x320000000L) != 0L) {
                        ObservableField<String> extraField;
                        if (contentState != null) {
                            extraField = contentState.logoThumbnail;
                        } else {
                            extraField = null;
                        }
                        updateRegistration(29, extraField);
                        if (extraField != null) {
                            extra = extraField.get();
                        } else {
                            extra = null;
                        }
                    } else {
                        extra = null;
                    }
                    // Slot 30 reads contentState.starringLabel, and the String becomes nameInput's
                    // text.
                    if ((dirtyFlags & 0x340000000L) != 0L) {
                        ObservableField<String> nameField;
                        if (contentState != null) {
                            nameField = contentState.starringLabel;
                        } else {
                            nameField = null;
                        }
                        updateRegistration(30, nameField);
                        if (nameField != null) {
                            name = nameField.get();
                        } else {
                            name = null;
                        }
                    } else {
                        name = null;
                    }
                    // Slot 31 reads contentState.labelIndicatorThumbnail into duration, which
                    // badgeImage loads as its image.
                    if ((dirtyFlags & 0x380000000L) != 0L) {
                        ObservableField<String> durationField;
                        if (contentState != null) {
                            durationField = contentState.labelIndicatorThumbnail;
                        } else {
                            durationField = null;
                        }
                        updateRegistration(31, durationField);
                        if (durationField != null) {
                            duration = durationField.get();
                        } else {
                            duration = null;
                        }
                    } else {
                        duration = null;
                    }
                    // Leaving the labelled block skips both fallback sections below. Reaching them
                    // means no bit of 0x3feffffffL was set.
                    break computeValues;
                }
                // Only downloadStatus changed here. Its values computed above are kept, and
                // everything else defaults.
                contentState = null;
                sku = null;
                duration = null;
                titleImageVisibility = 0;
                extra = null;
                urlInputVisibility = 0;
                favoriteDrawable = null;
                showRating = null;
                descriptionToggleDrawable = null;
                playButtonText = null;
                placeholderVisibility = 0;
                badgeDrawable = null;
                ready = false;
                rating = 0;
                collapsed = false;
                releaseDrawable = null;
                disabled = false;
                enabled = null;
                showPlay = false;
                enabledField = null;
                badgeVisible = null;
                showOverlay = false;
                active = false;
                expanded = false;
                title = null;
                imageUrl = null;
                infoText = null;
                name = null;
                btnText = null;
                showShare = null;
                count = 0;
                overlayVisibility = 0;
                contentLoading = null;
                headline = null;
                url = null;
            } else {
                // No bit in 0–33 is dirty. Every local defaults, and since all setter masks are
                // drawn from those bits, nothing is written.
                contentState = null;
                sku = null;
                duration = null;
                titleImageVisibility = 0;
                extra = null;
                urlInputVisibility = 0;
                favoriteDrawable = null;
                showRating = null;
                descriptionToggleDrawable = null;
                playButtonText = null;
                placeholderVisibility = 0;
                badgeDrawable = null;
                downloadStatus = 0;
                ready = false;
                rating = 0;
                collapsed = false;
                releaseDrawable = null;
                disabled = false;
                enabled = null;
                hasDownloadStatus = 0;
                showPlay = false;
                enabledField = null;
                badgeVisible = null;
                showOverlay = false;
                downloadFailed = false;
                active = false;
                expanded = false;
                title = null;
                imageUrl = null;
                infoText = null;
                name = null;
                btnText = null;
                showShare = null;
                count = 0;
                overlayVisibility = 0;
                contentLoading = null;
                headline = null;
                url = null;
                downloadButtonListener = null;
            }
            // These five are only computed inside the contentState branch, so both fallback paths
            // need them assigned here.
            addToListDrawable = null;
            listIconDrawable = null;
            tag = null;
            showMenu = null;
            enabledLabelVisibility = 0;
        }
        // showPlay also depends on the enabled field, so it is read here when showPlay is set
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            // Bit 37 is set only inside the contentState branch when showPlay is true.
            // contentState here is therefore the value read in this pass, not one of the fallback
            // nulls.
            if (contentState != null) {
                enabledField = contentState.enabled;
            }
            // Registration is repeated here because the enabled block above may not have run in
            // this pass. This keeps slot 3 on the current enabledField.
            updateRegistration(3, enabledField);
            if (enabledField != null) {
                enabled = enabledField.get();
            }
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
            // The enabled branch bits are recorded only when enabled itself or the view model is
            // dirty, as in the enabled block above.
            if ((dirtyFlags & 0x300000008L) != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            // Example: enabled false gives disabled true, and with showPlay true that makes
            // showBookmarks true below.
            disabled = !isEnabled;
        }
        // status -1 means no download status, -3 a failed download, 100 a finished one
        int downloadInProgress;
        // Bit 35 is set above only when the status is not -1. Worked values: status 42 gives in
        // progress and showCancel true; 100 gives in progress but showCancel false; -3 gives
        // downloadFailed, so nextIcon shows and nothing is in progress; -1 shows neither icon.
        if ((dirtyFlags & 0x800000000L) != 0L && downloadStatus != -3) {
            downloadInProgress = 1;
        } else {
            downloadInProgress = 0;
        }
        // hasDownloadStatus and the status used here were computed in this pass only when this
        // same mask was dirty.
        long downloadDirty = dirtyFlags & 0x301000000L;
        if (downloadDirty != 0L) {
            // A status of -1 always clears downloadInProgress, whatever was decided above.
            if (hasDownloadStatus == 0) {
                downloadInProgress = 0;
            }
            if (downloadDirty != 0L) {
                if (downloadInProgress != 0) {
                    // Bit 45 (0x200000000000L) marks a download in progress and bit 44 marks none.
                    // showCancel tests bit 45 next.
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        } else {
            // No later step reads downloadInProgress unless this mask is dirty, so this zero
            // affects no view.
            downloadInProgress = 0;
        }
        long showPlayDirty = dirtyFlags & 0x300000208L;
        boolean showBookmarks;
        // showBookmarks is showPlay && !enabled, with a null enabled counted as false. Example:
        // showPlay true and enabled null shows bookmarkContainer; showPlay true and enabled true
        // hides it.
        if (showPlayDirty != 0L && showPlay) {
            showBookmarks = disabled;
        } else {
            showBookmarks = false;
        }
        boolean showCancel;
        // The cancel icon needs a download in progress (bit 45) and a status other than 100.
        if ((dirtyFlags & 0x200000000000L) != 0L && downloadStatus != 100) {
            showCancel = true;
        } else {
            showCancel = false;
        }
        long downloadViewsDirty = dirtyFlags & 0x301000000L;
        // Without a downloadStatus or view-model change, showCancel is forced false; it is then
        // not written, since its setter uses the same mask.
        if (downloadViewsDirty != 0L) {
            if (downloadInProgress == 0) {
                showCancel = false;
            }
        } else {
            showCancel = false;
        }
        // The setters below each test their own mask, so a view is written only when a value it
        // depends on was dirty.
        if ((dirtyFlags & 0x302000000L) != 0L) {
            this.titleImage.setVisibility(titleImageVisibility);
            this.urlInput.setVisibility(urlInputVisibility);
        }
        if ((dirtyFlags & 0x320000000L) != 0L) {
            // titleImage loads from extra, not imageUrl; imageUrl only becomes the text of
            // imageUrlText.
            BindingAdapters.loadImage(this.titleImage, extra, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x300000020L) != 0L) {
            BindingAdapters.setImageUrl(this.backdropImage, sku);
            // backdropImage and thumbnailImage both load sku. The thumbnail call also receives the
            // loading ProgressBar.
            BindingAdapters.loadImage(this.thumbnailImage, sku, false, false, this.loading, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x308000000L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.detailsScroll, expanded);
            BindingAdapters.setVisibilityBinding(this.scrollView, expanded);
            BindingAdapters.setVisibilityBinding(this.collapsedView, collapsed);
        }
        // The progress, failed icon (nextIcon) and cancel icon (trailerIcon) share one mask, so
        // they always update together from the same status.
        if (downloadViewsDirty != 0L) {
            BindingAdapters.setDownloadProgress(this.downloadButton, downloadStatus);
            BindingAdapters.setVisibleOrGone(this.nextIcon, downloadFailed);
            BindingAdapters.setVisibleOrGone(this.trailerIcon, showCancel);
        }
        // downloadButton is written under three masks: progress from the status, state from the
        // listener, and visibility from showMenu. Keep each call under its own mask.
        if ((dirtyFlags & 0x300000000L) != 0L) {
            BindingAdapters.setDownloadState(this.downloadButton, downloadButtonListener);
            BindingAdapters.setVisibleOrGone(this.overlayFrame, showOverlay);
        }
        // showMenu sets downloadButton's visibility, and it is the only setter tied to slot 2.
        if ((dirtyFlags & 0x300000004L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.downloadButton, showMenu);
        }
        // Click listeners and text watchers are attached only on a full rebind (bit 33), which the
        // constructor triggers. setViewModel does not need to reattach them, because the handlers
        // read mViewModel when they fire.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            this.closeButton.setOnClickListener(mCallback1);
            this.releaseIcon.setOnClickListener(mCallback11);
            this.listIcon.setOnClickListener(mCallback13);
            this.badgeIcon.setOnClickListener(mCallback12);
            this.optionsIcon.setOnClickListener(mCallback14);
            this.addToListIcon.setOnClickListener(mCallback15);
            this.backButton.setOnClickListener(mCallback2);
            this.shareButton.setOnClickListener(mCallback3);
            this.playButton.setOnClickListener(mCallback6);
            this.descriptionToggleIcon.setOnClickListener(mCallback7);
            this.favoriteIcon.setOnClickListener(mCallback8);
            this.nextIcon.setOnClickListener(mCallback9);
            this.trailerIcon.setOnClickListener(mCallback10);
            this.watchedButton.setOnClickListener(mCallback4);
            this.castIcon.setOnClickListener(mCallback5);
            // Each watcher writes view text back into the field that the matching setText below
            // reads: headlineInput and headline, tagInput and tag, nameInput and name,
            // buttonTextInput and btnText, urlInput and url.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.headlineInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subtitleWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, durationWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.urlInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, episodeTitleWatcher);
        }
        // releaseDrawable was loaded from releaseIcon's context in the showRelease block, which
        // ran under this same mask.
        if ((dirtyFlags & 0x300040000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.releaseIcon, releaseDrawable);
        }
        // listIcon also gets its visibility from disabled under the enabled mask, so its drawable
        // and its visibility can update in different passes.
        if ((dirtyFlags & 0x300000001L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.listIcon, listIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.addToListIcon, addToListDrawable);
        }
        if ((dirtyFlags & 0x300000008L) != 0L) {
            // disabled, with null counted as disabled, drives listIcon, backButton and
            // seasonLayout. favoriteIcon instead receives the raw enabled Boolean.
            BindingAdapters.setVisibilityBinding(this.listIcon, disabled);
            BindingAdapters.setVisibilityBinding(this.backButton, disabled);
            BindingAdapters.setVisibilityBinding(this.seasonLayout, disabled);
            BindingAdapters.setVisibleOrGone(this.favoriteIcon, enabled);
            this.enabledLabel.setVisibility(enabledLabelVisibility);
        }
        // badgeIcon's drawable is its only bound value. Its clicks go to mCallback12.
        if ((dirtyFlags & 0x300010000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, badgeDrawable);
        }
        // Example: showDetails false writes 4 to overlayLayout and 0 to detailsPlaceholder.
        if ((dirtyFlags & 0x300020000L) != 0L) {
            this.overlayLayout.setVisibility(overlayVisibility);
            this.detailsPlaceholder.setVisibility(placeholderVisibility);
        }
        // castLayout follows the nullable loading Boolean, and nothing else in this pass touches
        // it.
        if ((dirtyFlags & 0x300002000L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.castLayout, contentLoading);
        }
        // playButtonText was looked up from playButton's resources in the showPrice block, under
        // this same mask.
        if ((dirtyFlags & 0x300008000L) != 0L) {
            TextViewBindingAdapter.setText(this.playButton, playButtonText);
        }
        // active drives loadingContainer, and it is false when the field is missing.
        if ((dirtyFlags & 0x300100000L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.loadingContainer, active);
        }
        // ready drives progressContainer through setVisibilityBinding.
        if ((dirtyFlags & 0x300000400L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.progressContainer, ready);
        }
        // descriptionToggleIcon is written under two masks: its drawable follows slot 12 here, and
        // its visibility follows slot 11 just below.
        if ((dirtyFlags & 0x300001000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.descriptionToggleIcon, descriptionToggleDrawable);
        }
        if ((dirtyFlags & 0x300000800L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.descriptionToggleIcon, showRating);
        }
        // favoriteIcon's drawable follows slot 4, while its visibility was written under the
        // enabled mask above.
        if ((dirtyFlags & 0x300000010L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteDrawable);
        }
        // showPlayDirty was taken from the updated flags above, with bits 3, 9, 32 and 33.
        if (showPlayDirty != 0L) {
            BindingAdapters.setVisibilityBinding(this.bookmarkContainer, showBookmarks);
        }
        // badgeImage gets its visibility from slot 28 here and its image from slot 31 below, so
        // either can change without the other.
        if ((dirtyFlags & 0x310000000L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.badgeImage, badgeVisible);
        }
        if ((dirtyFlags & 0x380000000L) != 0L) {
            BindingAdapters.loadImage(this.badgeImage, duration, false, false, null, 0, null, false, false, 0);
        }
        // ratingText receives the unboxed rating, and 0 is passed when the field or its value is
        // null.
        if ((dirtyFlags & 0x300400000L) != 0L) {
            BindingAdapters.setTextRes(this.ratingText, rating);
        }
        // titleLabel is rewritten only when bit 6 or one of the view-model bits is dirty.
        if ((dirtyFlags & 0x300000040L) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, title);
        }
        if ((dirtyFlags & 0x300080000L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // Because of this, a value just written back by titleWatcher does not reset the cursor
            // or loop.
            TextViewBindingAdapter.setText(this.headlineInput, headline);
        }
        // tagInput shows contentState.directors, written only under slot 1's mask.
        if ((dirtyFlags & 0x300000002L) != 0L) {
            TextViewBindingAdapter.setText(this.tagInput, tag);
        }
        // imageUrlText shows contentState.shortDescription. It has no watcher, so edits to it are
        // not stored.
        if ((dirtyFlags & 0x304000000L) != 0L) {
            TextViewBindingAdapter.setText(this.imageUrlText, imageUrl);
        }
        if ((dirtyFlags & 0x300004000L) != 0L) {
            this.infoLabel.setText(infoText);
        }
        // nameInput shows contentState.starringLabel, while its watcher stores into
        // contentState.name.
        if ((dirtyFlags & 0x340000000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        // buttonTextInput shows contentState.starring, while its watcher stores into
        // contentState.btnText.
        if ((dirtyFlags & 0x300200000L) != 0L) {
            TextViewBindingAdapter.setText(this.buttonTextInput, btnText);
        }
        // shareLabel's visibility follows the nullable showShare from slot 7.
        if ((dirtyFlags & 0x300000080L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.shareLabel, showShare);
        }
        // urlInput is the one input whose displayed field and watched field are the same,
        // contentState.url.
        if ((dirtyFlags & 0x300000100L) != 0L) {
            TextViewBindingAdapter.setText(this.urlInput, url);
        }
        // countBar's width comes from slot 23, and 0 when count is missing.
        if ((dirtyFlags & 0x300800000L) != 0L) {
            BindingAdapters.setViewWidth(this.countBar, count);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.viewmodel.ContentDetailViewModel viewModel = mViewModel;


        // Every case checks the view model when the click happens, so a click with no view model
        // bound is dropped. Cases 2 and 6 both call onPlayerClick, 9 and 10 call
        // onDownloadActionClick, and 13 and 15 call toggleMyList.
        switch(sourceId) {
            // viewModel is the binding's view model at click time, not the one read in the last
            // pass. A click right after setViewModel therefore reaches the new model even before a
            // rebind.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 1 comes from closeButton.
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 2 comes from backButton, yet it runs the same action as playButton.
                    viewModel.onPlayerClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 3 comes from shareButton.
                    viewModel.onShareClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 4 comes from watchedButton.
                    viewModel.actionWatched();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 5 comes from castButton.
                    viewModel.processCastButton();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 6 comes from playButton, whose text is picked by showPrice.
                    viewModel.onPlayerClick();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 7 comes from descriptionToggleIcon, whose drawable follows truncated
                    // and whose visibility follows showRating.
                    viewModel.toggleDescription();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 8 comes from favoriteIcon, whose visibility follows enabled and whose
                    // drawable follows visible.
                    viewModel.toggleFavorite();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 9 comes from nextIcon, which is shown only for a status of -3.
                    viewModel.onDownloadActionClick();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 10 comes from trailerIcon, which is shown only while a download is in
                    // progress and the status is not 100.
                    viewModel.onDownloadActionClick();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 11 comes from releaseIcon.
                    viewModel.onReleaseClick();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 12 comes from badgeIcon.
                    viewModel.onBadgeClick();
                }
                break;
            }
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 13 comes from listIcon and case 15 from addToListIcon. Both run the
                    // same toggle, matching their shared showRemove drawables.
                    viewModel.toggleMyList();
                }
                break;
            }
            case 14: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 14 comes from optionsIcon.
                    viewModel.onOptionsClick();
                }
                break;
            }
            case 15: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleMyList();
                }
                break;
            }
        }
    }
}
