/*
 * Binds a ContentDetailViewModel, mostly through its contentState object, to the views of a detail
 * layout, covering their texts, images, visibility and clicks. Changes flow through one bit set,
 * dirtyFlags. Field callbacks (onFieldChange and its onFieldNChanged helpers), setMediaItem and
 * invalidateAll each set bits under the object's lock and ask for a rebind. executeBindings later
 * takes and clears the bits, rereads only the matching values, moves the field registrations and
 * writes only the matching views. Input flows back the other way: twelve ClickHandler objects call
 * handleClick with a fixed sourceId that picks a view model method, and five text watchers copy
 * edited text into contentState; both are attached only on the full-rebind pass that the
 * constructor's invalidateAll schedules.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.onboarding.ExpandableTextViewModel;
import app.viewmodel.ContentDetailViewModel;
import app.handlers.ClickHandler;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor can hand its
 * clicks back to handleClick. The superclass supplies the view fields passed up from the private
 * constructor and the viewModel field that the watchers, handleClick and executeBindings all read.
 */
public class ActivityMovieSerieDetailBindingImpl extends ActivityMovieSerieDetailBinding implements ClickHandler.Listener {

    // Views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 10 of the bindings array. Its visibility follows contentState.showDetails through dirty
     * bit 0, switching between VISIBLE and INVISIBLE.
     */
    private @NonNull final RelativeLayout headerLayout;
    /**
     * Slot 11. It has no value binding, only playCallback, so a tap reaches handleClick with
     * sourceId 4 and calls onPlayClick.
     */
    private @NonNull final ImageView playButton2;
    /**
     * Slot 15. It is shown or hidden by the raw Boolean in viewModel.isVisible, the only value in
     * this class read from the view model itself rather than from contentState.
     */
    private @NonNull final LinearLayout progressContainer;
    /**
     * Slot 20. Its visibility follows the ObservableBoolean contentState.active, registered at
     * index 4.
     */
    private @NonNull final LinearLayout favoriteContainer;
    /**
     * Slot 23. Its visibility follows the ObservableBoolean contentState.ready, registered at
     * index 17.
     */
    private @NonNull final LinearLayout watchedContainer;
    /**
     * Slot 27. Its drawable depends on contentState.expanded and its visibility on
     * contentState.isDescriptionLong, and a tap goes through descriptionCallback to
     * onDescriptionClick.
     */
    private @NonNull final ImageView descriptionIcon;
    /**
     * Slot 30. It is visible only while showPlay is true and enabled is false or null, a pair
     * worked out near the end of executeBindings.
     */
    private @NonNull final LinearLayout pinnedContainer;
    /**
     * Slot 33. It receives the negation of viewModel.isVisible, with null counted as false, so it
     * shows whenever isVisible is null or false.
     */
    private @NonNull final LinearLayout emptyContainer;
    /**
     * Slot 34. It is only a click target, wired to actionCallback with sourceId 11.
     */
    private @NonNull final FrameLayout actionFrame;
    /**
     * Slot 36. It shows contentState.albumName, registered at index 9.
     */
    private @NonNull final AppCompatTextView titleText4;
    /**
     * Slot 37. It shows a string loaded from generic_song or generic_songs, chosen by
     * contentState.songCount.
     */
    private @NonNull final AppCompatTextView songCountText;
    /**
     * Slot 38. Its visibility follows contentState.bookmarked, registered at index 21.
     */
    private @NonNull final Button shareButton;
    /**
     * Slot 39. It is wired to playAllCallback, sourceId 12, which shares the onTogglePlayClick
     * branch with ids 9 and 10.
     */
    private @NonNull final Button playAllButton;
    /**
     * Slot 5. It is made visible or gone by contentState.pending, a plain boolean with no
     * registration, so it changes only on bit 27 or 28.
     */
    private @NonNull final FrameLayout tabFrame;
    /**
     * Slot 7. It is wired to nextCallback, sourceId 3, which calls onNextClick.
     */
    private @NonNull final FrameLayout nextFrame;
    /**
     * Slot 9. Two separate bindings touch it: coverVisible sets its visibility and
     * labelIndicatorThumbnail sets its image, each on its own dirty bit.
     */
    private @NonNull final ImageView coverImage;
    // Callback
    @Nullable
    private final android.view.View.OnClickListener seasonCallback;
    /**
     * Each callback is a ClickHandler whose sourceId picks the handleClick branch. likeCallback
     * has id 9, is set on playButton and reaches onTogglePlayClick. seasonCallback, declared just
     * above, has id 5, is set on closeIcon and reaches onSeasonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener likeCallback;
    /**
     * Id 6, set on favoriteIcon; it calls onDislikeClick.
     */
    @Nullable
    private final android.view.View.OnClickListener dislikeCallback;
    /**
     * Id 10, set on pauseButton; it calls onTogglePlayClick, like ids 9 and 12.
     */
    @Nullable
    private final android.view.View.OnClickListener shareCallback;
    /**
     * Id 3, set on nextFrame; it calls onNextClick.
     */
    @Nullable
    private final android.view.View.OnClickListener nextCallback;
    /**
     * Id 4, set on playButton2; it calls onPlayClick.
     */
    @Nullable
    private final android.view.View.OnClickListener playCallback;
    /**
     * Id 8, set on shareIcon; it calls onWatchClick.
     */
    @Nullable
    private final android.view.View.OnClickListener watchCallback;
    /**
     * Id 1, set on nextButton; it calls onMenuClick.
     */
    @Nullable
    private final android.view.View.OnClickListener menuCallback;
    /**
     * Id 2, set on previousButton; it calls onCloseClick.
     */
    @Nullable
    private final android.view.View.OnClickListener closeCallback;
    /**
     * Id 7, set on descriptionIcon; it calls onDescriptionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener descriptionCallback;
    /**
     * Id 11, set on actionFrame; it calls onActionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener actionCallback;
    /**
     * Id 12, set on playAllButton; it calls onTogglePlayClick.
     */
    @Nullable
    private final android.view.View.OnClickListener playAllCallback;

    /**
     * Copies titleText's current text into contentState.extra. If the view model, contentState or
     * extra is null, the edit is dropped without error.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        // onChange runs after the watched text changes. That can come from typing, or from a
        // setText call in executeBindings once the watcher has been attached during the
        // full-rebind pass.
        @Override
        public void onChange() {
            // The text is read fresh from the view on each change, not taken from any value the
            // binding last wrote.
            String titleTextString = TextViewBindingAdapter.getTextString(titleText);
            // this.viewModel is read at call time, so after setMediaItem the same watcher writes
            // into the new view model without being reattached.
            ContentDetailViewModel viewModel = ActivityMovieSerieDetailBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ExpandableTextViewModel contentStateGetValue = viewModel.contentState;
                boolean contentStateGetValueJavaLangObjectNull = (contentStateGetValue) != (null);
                if (contentStateGetValueJavaLangObjectNull) {
                    ObservableField<String> extra = contentStateGetValue.extra;
                    boolean extraJavaLangObjectNull = (extra) != (null);
                    if (extraJavaLangObjectNull) {
                        // titleText is filled from contentState.directors, so a bound text change
                        // that alters titleText is also copied here into extra. No registration
                        // index in executeBindings names contentState.extra, so this set does not
                        // itself mark a dirty bit in this binding.
                        extra.set(titleTextString);
                    }
                }
            }
        }
    };
    /**
     * Copies subtitleText's text into contentState.tag. Any null link along the way drops the
     * edit.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionTextString = TextViewBindingAdapter.getTextString(subtitleText);
            ContentDetailViewModel viewModel = ActivityMovieSerieDetailBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ExpandableTextViewModel contentStateGetValue = viewModel.contentState;
                boolean contentStateGetValueJavaLangObjectNull = (contentStateGetValue) != (null);
                if (contentStateGetValueJavaLangObjectNull) {
                    ObservableField<String> tag = contentStateGetValue.tag;
                    boolean tagJavaLangObjectNull = (tag) != (null);
                    if (tagJavaLangObjectNull) {
                        // subtitleText is filled from contentState.directorLabel, so a bound
                        // update that changes its text is also copied into tag.
                        tag.set(descriptionTextString);
                    }
                }
            }
        }
    };
    /**
     * Copies viewCountText's text into contentState.note. Any null link along the way drops the
     * edit.
     */
    private InverseBindingListener genreWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String genreTextString = TextViewBindingAdapter.getTextString(viewCountText);
            ContentDetailViewModel viewModel = ActivityMovieSerieDetailBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ExpandableTextViewModel contentStateGetValue = viewModel.contentState;
                boolean contentStateGetValueJavaLangObjectNull = (contentStateGetValue) != (null);
                if (contentStateGetValueJavaLangObjectNull) {
                    ObservableField<String> note = contentStateGetValue.note;
                    boolean noteJavaLangObjectNull = (note) != (null);
                    if (noteJavaLangObjectNull) {
                        // viewCountText is filled from contentState.starring, so a bound update
                        // that changes its text is also copied into note.
                        note.set(genreTextString);
                    }
                }
            }
        }
    };
    /**
     * Copies likeCountText's text into contentState.code. Any null link along the way drops the
     * edit.
     */
    private InverseBindingListener artistWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String artistTextString = TextViewBindingAdapter.getTextString(likeCountText);
            ContentDetailViewModel viewModel = ActivityMovieSerieDetailBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ExpandableTextViewModel contentStateGetValue = viewModel.contentState;
                boolean contentStateGetValueJavaLangObjectNull = (contentStateGetValue) != (null);
                if (contentStateGetValueJavaLangObjectNull) {
                    ObservableField<String> code = contentStateGetValue.code;
                    boolean codeJavaLangObjectNull = (code) != (null);
                    if (codeJavaLangObjectNull) {
                        // likeCountText is filled from contentState.starringLabel, so a bound
                        // update that changes its text is also copied into code.
                        code.set(artistTextString);
                    }
                }
            }
        }
    };
    /**
     * Copies tagText's text into contentState.url. Any null link along the way drops the edit.
     */
    private InverseBindingListener notesWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String notesTextString = TextViewBindingAdapter.getTextString(tagText);
            ContentDetailViewModel viewModel = ActivityMovieSerieDetailBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ExpandableTextViewModel contentStateGetValue = viewModel.contentState;
                boolean contentStateGetValueJavaLangObjectNull = (contentStateGetValue) != (null);
                if (contentStateGetValueJavaLangObjectNull) {
                    ObservableField<String> url = contentStateGetValue.url;
                    boolean urlJavaLangObjectNull = (url) != (null);
                    if (urlJavaLangObjectNull) {
                        // tagText is filled from contentState.title, so a bound update is also
                        // copied into url. tagText can be GONE while hasLogo is true, but its text
                        // and watcher still update.
                        url.set(notesTextString);
                    }
                }
            }
        }
    };
    // Bits 0-26 mark observed fields, bit 27 the view model variable, bit 28 a full rebind
    private long dirtyFlags = -1L;

    // Properties
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to array slots for views reached only by id. The static block fills it once,
     * before any instance is built.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. The slots must not overlap 0 to 39 and
        // must stay below the 57 passed to mapBindings.
        viewIndexes.put(R.id.layoutToolbar, 40);
        // mapBindings walks the inflated tree and stores each view whose id appears here at the
        // mapped slot. The private constructor then casts that slot, so slot 41 must hold a
        // ProgressBar and slot 40 a ConstraintLayout.
        viewIndexes.put(R.id.loading, 41);
        viewIndexes.put(R.id.playerViewContanier, 42);
        viewIndexes.put(R.id.loadingBar, 43);
        viewIndexes.put(R.id.tvSeason, 44);
        viewIndexes.put(R.id.rvSeasons, 45);
        viewIndexes.put(R.id.tvCategoryTitle, 46);
        viewIndexes.put(R.id.rv_episodes, 47);
        viewIndexes.put(R.id.rvSimilar, 48);
        viewIndexes.put(R.id.loading2, 49);
        viewIndexes.put(R.id.lvSongs, 50);
        viewIndexes.put(R.id.imagecontainer, 51);
        viewIndexes.put(R.id.player_view_full_linear, 52);
        viewIndexes.put(R.id.playerViewFullScreen, 53);
        viewIndexes.put(R.id.loader, 54);
        viewIndexes.put(R.id.watermark, 55);
        // Slot 56 is the last index that a 57-entry array can hold.
        viewIndexes.put(R.id.youtube_overlay, 56);
    }

    // Constructor
    public ActivityMovieSerieDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the total view count. Indexes 0 to 39 are views with binding expressions; 40 to 56
        // come from viewIndexes for views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, includedLayouts, viewIndexes));
    }
    /**
     * Each slot is cast to the type that the superclass parameter in that position expects. If the
     * layout holds a view of another type at that slot, construction fails with
     * ClassCastException. Together with the fields assigned below, the slots passed up here cover
     * each index from 0 to 39 exactly once.
     */
    private ActivityMovieSerieDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of observable fields this binding can register. It matches localFieldId
        // 0 to 26 and dirty bits 0 to 26.
        super(bindingComponent, root, 27
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.Button) bindings[29]
                , (android.widget.Button) bindings[31]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[8]
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[51]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (pl.droidsonroids.gif.GifImageView) bindings[54]
                , (android.widget.ProgressBar) bindings[41]
                , (android.widget.ProgressBar) bindings[49]
                , (android.widget.ProgressBar) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[50]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.FrameLayout) bindings[52]
                , (com.github.vkay94.dtpv.DoubleTapPlayerView) bindings[53]
                , (android.widget.ImageView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[47]
                , (androidx.recyclerview.widget.RecyclerView) bindings[45]
                , (androidx.recyclerview.widget.RecyclerView) bindings[48]
                , (pl.droidsonroids.gif.GifImageView) bindings[1]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[3]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
                , (com.github.vkay94.dtpv.youtube.YouTubeOverlay) bindings[56]
        );
        // Clears the tags the layout used to index these views during mapping.
        this.thumbnail.setTag(null);
        this.background.setTag(null);
        this.playButton.setTag(null);
        this.pauseButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.forwardIcon.setTag(null);
        this.rewindIcon.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.shareIcon.setTag(null);


        // Slot 0 is the top ConstraintLayout. It is kept as a field, but no step in
        // executeBindings touches it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Slots 5, 7, 9, 10, 11, 15, 20, 23, 27, 30, 33, 34 and 36 to 39 are views with bindings
        // or click handlers that the superclass does not hold, so this class keeps them as final
        // fields.
        this.headerLayout = (RelativeLayout) bindings[10];
        this.headerLayout.setTag(null);

        this.playButton2 = (android.widget.ImageView) bindings[11];
        this.playButton2.setTag(null);

        this.progressContainer = (android.widget.LinearLayout) bindings[15];
        this.progressContainer.setTag(null);

        this.favoriteContainer = (android.widget.LinearLayout) bindings[20];
        this.favoriteContainer.setTag(null);

        this.watchedContainer = (android.widget.LinearLayout) bindings[23];
        this.watchedContainer.setTag(null);

        this.descriptionIcon = (android.widget.ImageView) bindings[27];
        this.descriptionIcon.setTag(null);

        this.pinnedContainer = (android.widget.LinearLayout) bindings[30];
        this.pinnedContainer.setTag(null);

        this.emptyContainer = (android.widget.LinearLayout) bindings[33];
        this.emptyContainer.setTag(null);

        this.actionFrame = (FrameLayout) bindings[34];
        this.actionFrame.setTag(null);

        this.titleText4 = (AppCompatTextView) bindings[36];
        this.titleText4.setTag(null);

        this.songCountText = (AppCompatTextView) bindings[37];
        this.songCountText.setTag(null);

        this.shareButton = (Button) bindings[38];
        this.shareButton.setTag(null);

        this.playAllButton = (Button) bindings[39];
        this.playAllButton.setTag(null);

        this.tabFrame = (FrameLayout) bindings[5];
        this.tabFrame.setTag(null);

        this.nextFrame = (FrameLayout) bindings[7];
        this.nextFrame.setTag(null);

        this.coverImage = (ImageView) bindings[9];
        this.coverImage.setTag(null);

        // Counting this group, the first group and the sixteen field views, forty views have their
        // tag reset, one for each slot from 0 to 39.
        this.closeIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.posterGif.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.remainingText.setTag(null);
        this.authorText.setTag(null);
        this.viewCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.categoryText.setTag(null);
        this.tagText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Callback
        this.seasonCallback = new ClickHandler(this, 5);
        this.likeCallback = new ClickHandler(this, 9);
        this.dislikeCallback = new ClickHandler(this, 6);
        this.shareCallback = new ClickHandler(this, 10);
        this.nextCallback = new ClickHandler(this, 3);
        this.playCallback = new ClickHandler(this, 4);
        this.watchCallback = new ClickHandler(this, 8);
        this.menuCallback = new ClickHandler(this, 1);
        this.closeCallback = new ClickHandler(this, 2);
        this.descriptionCallback = new ClickHandler(this, 7);
        this.actionCallback = new ClickHandler(this, 11);
        this.playAllCallback = new ClickHandler(this, 12);
        // Replaces the initial -1 with only the full-rebind bit. The first pass then binds every
        // view and attaches all listeners.
        invalidateAll();
    }

    // Invalidate
    @Override
    public void invalidateAll() {
        // This is the same lock that every onFieldNChanged, setMediaItem and executeBindings take,
        // so the assignment cannot interleave with their read-modify-write of dirtyFlags.
        // Assigning instead of OR-ing drops other pending bits, and nothing is lost because bit 28
        // reruns every block.
        synchronized (this) {
            // Bit 28 alone is enough, because every block's mask includes 0x10000000. Every value
            // is reread and every view is set.
            this.dirtyFlags = 0x10000000L;
        }
        // Only schedules the pass; views change when executeBindings runs.
        this.requestRebind();
    }

    /**
     * Reports whether changes are waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even a field change that ends up setting the same
            // value.
            if (this.dirtyFlags != 0) {
                // Stays true until executeBindings clears the flags. Right after construction the
                // flags hold bit 28, so a new binding reports pending until its first pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 26 is the only variable id this layout accepts; any other returns false and leaves the
        // binding untouched. A value that is not a ContentDetailViewModel throws
        // ClassCastException on the cast.
        if (26 == variableId) {
            // Casting null succeeds, so setVariable(26, null) clears the view model; later clicks
            // and watcher edits are then dropped by their null checks.
            setMediaItem((ContentDetailViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        // The result tells the caller whether this layout knows the variable id, not whether the
        // value changed.
        return variableSet;
    }

    // Field change
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n matches the n given to updateRegistration and sets dirty bit 1 << n. An
        // id outside 0 to 26 returns false and schedules nothing.
        switch (localFieldId) {
            // Index 0 is contentState.showDetails. Each case casts to the type registered at that
            // index in executeBindings, so the two lists must stay in the same order.
            case 0 :
                return onField0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                // Indexes 4 and 17 hold ObservableBoolean instead of ObservableField<Boolean>;
                // their get returns a primitive.
                return onField4Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onField7Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                // Index 8 holds the Integer rating and index 16 the Long songCount. They are the
                // only fields here that are neither String nor Boolean.
                return onField8Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onField9Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onField10Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onField11Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onField12Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onField13Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onField14Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onField15Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onField16Changed((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 17 :
                return onField17Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onField18Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onField19Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onField20Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onField21Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onField22Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onField23Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onField24Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onField25Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onField26Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id with no case falls through to false, so the base class schedules no rebind for it.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField reports from set, marks the
     * field dirty. Other ids return false. The methods below follow the same rule with bit 1 << N;
     * for example, field 16 sets 0x10000.
     */
    private boolean onField0Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateIsVisibleGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Each helper ORs one bit under the lock. Changes to several fields between
                    // two passes accumulate and are handled together in one executeBindings.
                    dirtyFlags |= 0x1L;
                }
                // A true result makes the base class request a rebind. The false result for any
                // other fieldId leaves nothing scheduled.
                return true;
            }
        }
        return false;
    }
    /**
     * Index 1, contentState.directorLabel; bit 0x2 reruns the block that sets subtitleText.
     */
    private boolean onField1Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentUrlGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 2, contentState.directors; bit 0x4 drives titleText.
     */
    private boolean onField2Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentImageUrlGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 3, contentState.enabled. Bit 0x8 reruns both the remainingText block and the showPlay
     * block, because mask 0x18001008 includes it.
     */
    private boolean onField3Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowRatingGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 4 is registered with contentState.active, whatever the parameter name says.
     */
    private boolean onField4Changed(androidx.databinding.ObservableBoolean ViewModelContentStateReady, int fieldId) {
        // Bit 0x10 reruns only the favoriteContainer block.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 5, contentState.thumbnail. Bit 0x20 reloads both the blurred background and
     * rewindIcon.
     */
    private boolean onField5Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateSkuGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 6, contentState.showShare; bit 0x40 sets categoryText's visibility.
     */
    private boolean onField6Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowShare, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 7, contentState.starringLabel; bit 0x80 sets likeCountText.
     */
    private boolean onField7Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateCodeGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 8, contentState.rating; bit 0x100 resets descriptionText through setTextRes.
     */
    private boolean onField8Changed(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentStateRating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 9, contentState.albumName; bit 0x200 sets titleText4.
     */
    private boolean onField9Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 10, contentState.hasLogo. Bit 0x400 flips the thumbnail and tagText visibility
     * together.
     */
    private boolean onField10Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateExpandable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 11, contentState.title; bit 0x800 sets tagText.
     */
    private boolean onField11Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 12, contentState.showPlay; bit 0x1000 recomputes pinnedContainer.
     */
    private boolean onField12Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowPlay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 13, contentState.shortDescription; bit 0x2000 sets durationText.
     */
    private boolean onField13Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateImageUrlGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 14, contentState.showRating; bit 0x4000 sets scrollContainer and posterGif.
     */
    private boolean onField14Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateShowRatingGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 15 is the one field registered on the view model rather than on contentState.
     */
    private boolean onField15Changed(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVisible, int fieldId) {
        // Bit 0x8000 is the one field bit left out of mask 0x1fff7fff, so this change alone reads
        // no contentState field.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 16, contentState.songCount; bit 0x10000 reloads the count string into songCountText.
     */
    private boolean onField16Changed(androidx.databinding.ObservableField<java.lang.Long> ViewModelContentStateDurationGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 17 is registered with contentState.ready.
     */
    private boolean onField17Changed(androidx.databinding.ObservableBoolean ViewModelContentStateReady, int fieldId) {
        // Bit 0x20000 reruns only the watchedContainer block.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 18, contentState.coverVisible. Bit 0x40000 sets coverImage's visibility but not its
     * image.
     */
    private boolean onField18Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateCoverVisibleGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 19, contentState.isDescriptionLong; bit 0x80000 sets descriptionIcon's visibility.
     */
    private boolean onField19Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateTruncated, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 20, contentState.expanded; bit 0x100000 swaps descriptionIcon's drawable.
     */
    private boolean onField20Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateExpandedGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 21, contentState.bookmarked; bit 0x200000 sets shareButton's visibility.
     */
    private boolean onField21Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContentStateBookmarked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 22, contentState.albumThumbnail; bit 0x400000 loads forwardIcon.
     */
    private boolean onField22Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateDescriptionGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 23, contentState.logoThumbnail; bit 0x800000 loads the image of the thumbnail view.
     */
    private boolean onField23Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateLabelGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 24, contentState.starring. Bit 0x1000000 sets viewCountText under the block mask
     * 0x19000000.
     */
    private boolean onField24Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateNoteGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 25, contentState.labelIndicatorThumbnail. Bit 0x2000000 loads coverImage's image under
     * the mask 0x1a000000.
     */
    private boolean onField25Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateSubtitleGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 26, contentState.infoText. Bit 0x4000000 is the highest field bit and sets authorText
     * under the mask 0x1c000000.
     */
    private boolean onField26Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStateDisplayTextGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * setVariable routes variable id 26 here as well, so both entry points share this path.
     */
    @Override
    public void setMediaItem(@Nullable ContentDetailViewModel mediaItem) {
        // The view model is stored before its bit is set, so the pass that follows reads the new
        // object. Bit 27 makes every block reread and re-register its field.
        this.viewModel = mediaItem;
        synchronized (this) {
            // Bit 27 is ORed in, not assigned, so field bits already pending survive. It leaves
            // out bit 28, so click handlers and watchers stay as attached.
            dirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that variable 26 changed.
        notifyPropertyChanged(26);
        // requestRebind only schedules the pass. Several setMediaItem calls before it runs
        // collapse into one pass that reads the last view model stored.
        super.requestRebind();
    }

    /**
     * Maps each ClickHandler sourceId to a view model action. Ids other than 1 to 12 fall to the
     * default and are ignored.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        // The view model is read when the click happens, so a click while it is null does nothing.
        ContentDetailViewModel viewModel = this.viewModel;
        // A sourceId is fixed when its ClickHandler is built, so each branch serves exactly one
        // view, apart from the branch shared by 9, 10 and 12.
        switch (sourceId) {
            case 1:
                // Branch 1 comes from nextButton through menuCallback.
                if (viewModel != null) {
                    viewModel.onMenuClick();
                }
                return;
            case 2:
                // Branch 2 comes from previousButton through closeCallback.
                if (viewModel != null) {
                    viewModel.onCloseClick();
                }
                return;
            case 3:
                // Branch 3 comes from nextFrame.
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                return;
            case 4:
                // Branch 4 comes from playButton2.
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                return;
            case 5:
                // Branch 5 comes from closeIcon through seasonCallback.
                if (viewModel != null) {
                    viewModel.onSeasonClick();
                }
                return;
            case 6:
                // Branch 6 comes from favoriteIcon through dislikeCallback.
                if (viewModel != null) {
                    viewModel.onDislikeClick();
                }
                return;
            case 7:
                // Branch 7 comes from descriptionIcon.
                if (viewModel != null) {
                    viewModel.onDescriptionClick();
                }
                return;
            case 8:
                // Branch 8 comes from shareIcon through watchCallback.
                if (viewModel != null) {
                    viewModel.onWatchClick();
                }
                return;
            case 9:
            case 10:
            case 12:
                // play, pause and play-all buttons share one handler
                if (viewModel != null) {
                    // The view argument is not passed on, so the view model cannot tell which of
                    // playButton, pauseButton or playAllButton was tapped.
                    viewModel.onTogglePlayClick();
                }
                return;
            case 11:
                if (viewModel != null) {
                    // Branch 11 comes from actionFrame.
                    viewModel.onActionClick();
                }
                return;
            default:
                // An unknown id ends here with no effect.
                return;
        }
    }

    @Override
    protected void executeBindings() {
        // A local copy of the flags. Bits above 28 are added only to this copy during the pass.
        // They record which side of a conditional was taken and never reach the field. For
        // example, 0x40000000 means "more than one song" and 0x20000000 means "one or none".
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A field change that arrives while
        // views are being updated sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized (this) {
            // For example, after songCount is set to 3, only 0x10000 is copied here. The pass runs
            // just the songCount block, adds 0x40000000, loads generic_songs and sets
            // songCountText, and every other setter is skipped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel is read once, outside the lock. A setMediaItem call during the pass sets bit
        // 27 again, so the next pass picks up the new object.
        ContentDetailViewModel viewModel = this.viewModel;
        // Locals start at defaults and are filled only when their block runs. Each setter below
        // checks the same mask as the block that filled its value, so a default is never written
        // in place of a value that was not computed.
        ExpandableTextViewModel contentState = null;
        boolean contentStatePending = false;
        boolean contentStateSelected = false;
        boolean contentStateNotSelected = false;
        // 0 equals View.VISIBLE, but it is written only after the showDetails block has replaced
        // it.
        int headerLayoutVisibility = 0;
        String contentStateTagGet = null;
        String contentStateExtraGet = null;
        ObservableField<Boolean> contentStateEnabled = null;
        Boolean contentStateEnabledGet = null;
        int remainingTextVisibility = 0;
        // ObservableBoolean values are primitives, so a missing active or ready field leaves false
        // here rather than null.
        boolean contentStateActiveGet = false;
        String contentStateSkuGet = null;
        Boolean contentStateShowShareGet = null;
        String contentStateCodeGet = null;
        int contentStateRatingValue = 0;
        String contentStateSummaryGet = null;
        int thumbnailVisibility = 0;
        int tagTextVisibility = 0;
        String contentStateUrlGet = null;
        boolean contentStateShowPlayValue = false;
        String contentStateImageUrlGet = null;
        boolean contentStateShowRatingValue = false;
        boolean contentStateNotShowRating = false;
        Long contentStateDurationGet = null;
        boolean hasSeveralSongs = false;
        boolean contentStateReadyGet = false;
        Boolean contentStateCoverVisibleGet = null;
        Boolean contentStateTruncatedGet = null;
        Drawable descriptionIconDrawable = null;
        Boolean contentStateBookmarkedGet = null;
        String contentStateDescriptionGet = null;
        String contentStateLabelGet = null;
        String contentStateNoteGet = null;
        String contentStateSubtitleGet = null;
        String contentStateDisplayTextGet = null;
        // Stays null when isVisible is missing or holds no value; progressContainer then receives
        // null.
        Boolean viewModelIsVisibleGet = null;
        boolean viewModelNotVisible = false;
        // 0x1fffffff covers bits 0 to 28. When none is set, no value is read here.
        if ((dirtyFlags & 0x1fffffffL) != 0) {
            // Bit 15 is left out of this mask because isVisible hangs off the view model itself,
            // not off contentState. A change to isVisible alone skips every contentState read.
            if ((dirtyFlags & 0x1fff7fffL) != 0) {
                // contentState is a plain field of the view model and is not observed. Replacing
                // it shows only after setMediaItem or invalidateAll, which also move the
                // registrations to the new object's fields.
                if (viewModel != null) {
                    contentState = viewModel.contentState;
                }
                // pending and selected are plain booleans with no registration. Changes to them
                // appear only after bit 27 or 28 is set.
                if ((dirtyFlags & 0x18000000L) != 0) {
                    if (contentState != null) {
                        // pending feeds tabFrame, and selected feeds playButton and pauseButton.
                        contentStatePending = contentState.pending;
                        contentStateSelected = contentState.selected;
                    }
                    // playButton and pauseButton get opposite values. With no contentState,
                    // selected stays false and playButton is given true.
                    contentStateNotSelected = !contentStateSelected;
                }
                if ((dirtyFlags & 0x18000001L) != 0) {
                    ObservableField<Boolean> contentStateShowDetails = null;
                    if (contentState != null) {
                        contentStateShowDetails = contentState.showDetails;
                    }
                    // updateRegistration(n, ...) moves listener n onto the object given, or drops
                    // it when that is null. n must equal the localFieldId that onFieldChange turns
                    // into bit 1 << n; here that is bit 0 (0x1).
                    updateRegistration(0, contentStateShowDetails);
                    // safeUnbox turns a null field or null value into false, so a missing flag
                    // hides the header.
                    boolean contentStateShowDetailsValue = ViewDataBinding.safeUnbox(contentStateShowDetails != null ? contentStateShowDetails.get() : null);
                    if ((dirtyFlags & 0x18000001L) != 0) {
                        dirtyFlags |= contentStateShowDetailsValue ? 0x10000000000L : 0x8000000000L;
                    }
                    // INVISIBLE rather than GONE keeps the header's space in the layout while it
                    // is hidden.
                    headerLayoutVisibility = contentStateShowDetailsValue ? View.VISIBLE : View.INVISIBLE;
                }
                // Each block pairs its own field bit with 0x18000000 (bits 27 and 28). It reruns
                // when that field changes, when a new view model is set, or on a full rebind. For
                // example, 0x18000002 is field 1, contentState.directorLabel.
                if ((dirtyFlags & 0x18000002L) != 0) {
                    ObservableField<String> contentStateTag = null;
                    if (contentState != null) {
                        contentStateTag = contentState.directorLabel;
                    }
                    // Each run of this block moves index 1 to whatever directorLabel object
                    // contentState now holds. A set on the current object sets bit 1, while a
                    // replaced object is noticed only on bit 27 or 28.
                    updateRegistration(1, contentStateTag);
                    if (contentStateTag != null) {
                        contentStateTagGet = contentStateTag.get();
                    }
                }
                if ((dirtyFlags & 0x18000004L) != 0) {
                    ObservableField<String> contentStateExtra = null;
                    if (contentState != null) {
                        contentStateExtra = contentState.directors;
                    }
                    updateRegistration(2, contentStateExtra);
                    if (contentStateExtra != null) {
                        contentStateExtraGet = contentStateExtra.get();
                    }
                }
                if ((dirtyFlags & 0x18000008L) != 0) {
                    if (contentState != null) {
                        contentStateEnabled = contentState.enabled;
                    }
                    // Index 3 is registered here and may be registered again in the showPlay step
                    // further down. Both calls use the same index, so enabled has one listener.
                    updateRegistration(3, contentStateEnabled);
                    if (contentStateEnabled != null) {
                        contentStateEnabledGet = contentStateEnabled.get();
                    }
                    boolean contentStateEnabledValue = ViewDataBinding.safeUnbox(contentStateEnabledGet);
                    if ((dirtyFlags & 0x18000008L) != 0) {
                        dirtyFlags |= contentStateEnabledValue ? 0x1000000000L : 0x800000000L;
                    }
                    // remainingText is removed from the layout, not just hidden, when enabled is
                    // null or false.
                    remainingTextVisibility = contentStateEnabledValue ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x18000010L) != 0) {
                    ObservableBoolean contentStateActive = null;
                    if (contentState != null) {
                        contentStateActive = contentState.active;
                    }
                    updateRegistration(4, contentStateActive);
                    if (contentStateActive != null) {
                        // get on an ObservableBoolean returns a primitive, so no unboxing is
                        // needed.
                        contentStateActiveGet = contentStateActive.get();
                    }
                }
                if ((dirtyFlags & 0x18000020L) != 0) {
                    ObservableField<String> contentStateSku = null;
                    if (contentState != null) {
                        // The field named thumbnail feeds the blurred background and rewindIcon,
                        // not the view named thumbnail.
                        contentStateSku = contentState.thumbnail;
                    }
                    updateRegistration(5, contentStateSku);
                    if (contentStateSku != null) {
                        contentStateSkuGet = contentStateSku.get();
                    }
                }
                if ((dirtyFlags & 0x18000040L) != 0) {
                    ObservableField<Boolean> contentStateShowShare = null;
                    if (contentState != null) {
                        contentStateShowShare = contentState.showShare;
                    }
                    updateRegistration(6, contentStateShowShare);
                    if (contentStateShowShare != null) {
                        contentStateShowShareGet = contentStateShowShare.get();
                    }
                }
                if ((dirtyFlags & 0x18000080L) != 0) {
                    ObservableField<String> contentStateCode = null;
                    if (contentState != null) {
                        contentStateCode = contentState.starringLabel;
                    }
                    updateRegistration(7, contentStateCode);
                    if (contentStateCode != null) {
                        contentStateCodeGet = contentStateCode.get();
                    }
                }
                if ((dirtyFlags & 0x18000100L) != 0) {
                    ObservableField<Integer> contentStateRating = null;
                    if (contentState != null) {
                        contentStateRating = contentState.rating;
                    }
                    updateRegistration(8, contentStateRating);
                    // A null field or value becomes 0 before reaching setTextRes.
                    contentStateRatingValue = ViewDataBinding.safeUnbox(contentStateRating != null ? contentStateRating.get() : null);
                }
                if ((dirtyFlags & 0x18000200L) != 0) {
                    ObservableField<String> contentStateSummary = null;
                    if (contentState != null) {
                        contentStateSummary = contentState.albumName;
                    }
                    updateRegistration(9, contentStateSummary);
                    if (contentStateSummary != null) {
                        contentStateSummaryGet = contentStateSummary.get();
                    }
                }
                if ((dirtyFlags & 0x18000400L) != 0) {
                    ObservableField<Boolean> contentStateExpandable = null;
                    if (contentState != null) {
                        // hasLogo is read through the local named contentStateExpandable; a null
                        // field or value counts as false.
                        contentStateExpandable = contentState.hasLogo;
                    }
                    updateRegistration(10, contentStateExpandable);
                    boolean contentStateExpandableValue = ViewDataBinding.safeUnbox(contentStateExpandable != null ? contentStateExpandable.get() : null);
                    if ((dirtyFlags & 0x18000400L) != 0) {
                        if (contentStateExpandableValue) {
                            dirtyFlags = dirtyFlags | 0x4000000000L | 0x40000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x2000000000L | 0x20000000000L;
                        }
                    }
                    // thumbnail (the logo) and tagText (the title) exclude each other. When hasLogo is
                    // true, thumbnail shows and tagText is removed; when it is false or null, the reverse happens.
                    thumbnailVisibility = contentStateExpandableValue ? View.VISIBLE : View.GONE;
                    tagTextVisibility = contentStateExpandableValue ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x18000800L) != 0) {
                    ObservableField<String> contentStateUrl = null;
                    if (contentState != null) {
                        // contentState.title feeds tagText, which hasLogo may remove from the
                        // layout.
                        contentStateUrl = contentState.title;
                    }
                    updateRegistration(11, contentStateUrl);
                    if (contentStateUrl != null) {
                        contentStateUrlGet = contentStateUrl.get();
                    }
                }
                // The mask holds bit 3 (enabled) as well as bit 12 (showPlay) because
                // pinnedContainer depends on both. A change to either reruns this block.
                if ((dirtyFlags & 0x18001008L) != 0) {
                    ObservableField<Boolean> contentStateShowPlay = null;
                    if (contentState != null) {
                        contentStateShowPlay = contentState.showPlay;
                    }
                    updateRegistration(12, contentStateShowPlay);
                    // A null showPlay counts as false, and that later forces pinnedContainer
                    // hidden.
                    contentStateShowPlayValue = ViewDataBinding.safeUnbox(contentStateShowPlay != null ? contentStateShowPlay.get() : null);
                    if ((dirtyFlags & 0x18001008L) != 0) {
                        // 0x400000000 is set only when showPlay is true. It gates the second read
                        // of enabled further down.
                        dirtyFlags |= contentStateShowPlayValue ? 0x400000000L : 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x18002000L) != 0) {
                    ObservableField<String> contentStateImageUrl = null;
                    if (contentState != null) {
                        // contentState.shortDescription feeds durationText.
                        contentStateImageUrl = contentState.shortDescription;
                    }
                    updateRegistration(13, contentStateImageUrl);
                    if (contentStateImageUrl != null) {
                        contentStateImageUrlGet = contentStateImageUrl.get();
                    }
                }
                if ((dirtyFlags & 0x18004000L) != 0) {
                    ObservableField<Boolean> contentStateShowRating = null;
                    if (contentState != null) {
                        contentStateShowRating = contentState.showRating;
                    }
                    updateRegistration(14, contentStateShowRating);
                    contentStateShowRatingValue = ViewDataBinding.safeUnbox(contentStateShowRating != null ? contentStateShowRating.get() : null);
                    // scrollContainer and posterGif get opposite values; a null showRating counts
                    // as false.
                    contentStateNotShowRating = !contentStateShowRatingValue;
                }
                if ((dirtyFlags & 0x18010000L) != 0) {
                    ObservableField<Long> contentStateDuration = null;
                    if (contentState != null) {
                        contentStateDuration = contentState.songCount;
                    }
                    updateRegistration(16, contentStateDuration);
                    if (contentStateDuration != null) {
                        contentStateDurationGet = contentStateDuration.get();
                    }
                    // A null duration unboxes to 0, so only 2 or more picks the plural string. For
                    // example, 3 gives generic_songs, while 1 or 0 gives generic_song, each
                    // formatted with the boxed duration.
                    hasSeveralSongs = ViewDataBinding.safeUnbox(contentStateDurationGet) > 1L;
                    // With a null songCount the value unboxes to 0, so 0x20000000 is set and the
                    // singular string is chosen.
                    if ((dirtyFlags & 0x18010000L) != 0) {
                        // These two bits pick which string is loaded below, so at most one
                        // getString call runs per pass.
                        dirtyFlags |= hasSeveralSongs ? 0x40000000L : 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x18020000L) != 0) {
                    ObservableBoolean contentStateReady = null;
                    if (contentState != null) {
                        contentStateReady = contentState.ready;
                    }
                    updateRegistration(17, contentStateReady);
                    if (contentStateReady != null) {
                        contentStateReadyGet = contentStateReady.get();
                    }
                }
                if ((dirtyFlags & 0x18040000L) != 0) {
                    ObservableField<Boolean> contentStateCoverVisible = null;
                    if (contentState != null) {
                        contentStateCoverVisible = contentState.coverVisible;
                    }
                    updateRegistration(18, contentStateCoverVisible);
                    if (contentStateCoverVisible != null) {
                        contentStateCoverVisibleGet = contentStateCoverVisible.get();
                    }
                }
                if ((dirtyFlags & 0x18080000L) != 0) {
                    ObservableField<Boolean> contentStateTruncated = null;
                    if (contentState != null) {
                        contentStateTruncated = contentState.isDescriptionLong;
                    }
                    updateRegistration(19, contentStateTruncated);
                    if (contentStateTruncated != null) {
                        contentStateTruncatedGet = contentStateTruncated.get();
                    }
                }
                if ((dirtyFlags & 0x18100000L) != 0) {
                    ObservableField<Boolean> contentStateExpanded = null;
                    if (contentState != null) {
                        contentStateExpanded = contentState.expanded;
                    }
                    updateRegistration(20, contentStateExpanded);
                    boolean contentStateExpandedValue = ViewDataBinding.safeUnbox(contentStateExpanded != null ? contentStateExpanded.get() : null);
                    if ((dirtyFlags & 0x18100000L) != 0) {
                        dirtyFlags |= contentStateExpandedValue ? 0x100000000L : 0x80000000L;
                    }
                    // When expanded is true, the short-description drawable is used; when it is
                    // false or null, the full one is used. Both are loaded from descriptionIcon's
                    // own context.
                    descriptionIconDrawable = ((contentStateExpandedValue) ? (AppCompatResources.getDrawable(descriptionIcon.getContext(), R.drawable.ic_short_description)) : (AppCompatResources.getDrawable(descriptionIcon.getContext(), R.drawable.ic_full_description)));
                }
                if ((dirtyFlags & 0x18200000L) != 0) {
                    ObservableField<Boolean> contentStateBookmarked = null;
                    if (contentState != null) {
                        contentStateBookmarked = contentState.bookmarked;
                    }
                    updateRegistration(21, contentStateBookmarked);
                    if (contentStateBookmarked != null) {
                        contentStateBookmarkedGet = contentStateBookmarked.get();
                    }
                }
                if ((dirtyFlags & 0x18400000L) != 0) {
                    ObservableField<String> contentStateDescription = null;
                    if (contentState != null) {
                        // contentState.albumThumbnail feeds forwardIcon.
                        contentStateDescription = contentState.albumThumbnail;
                    }
                    updateRegistration(22, contentStateDescription);
                    if (contentStateDescription != null) {
                        contentStateDescriptionGet = contentStateDescription.get();
                    }
                }
                if ((dirtyFlags & 0x18800000L) != 0) {
                    ObservableField<String> contentStateLabel = null;
                    if (contentState != null) {
                        // contentState.logoThumbnail feeds the image of the thumbnail view.
                        contentStateLabel = contentState.logoThumbnail;
                    }
                    updateRegistration(23, contentStateLabel);
                    if (contentStateLabel != null) {
                        contentStateLabelGet = contentStateLabel.get();
                    }
                }
                // 0x19000000 is 0x18000000 plus bit 24 (0x1000000). The sum hides the 0x18 prefix
                // seen in the masks above.
                if ((dirtyFlags & 0x19000000L) != 0) {
                    ObservableField<String> contentStateNote = null;
                    if (contentState != null) {
                        contentStateNote = contentState.starring;
                    }
                    updateRegistration(24, contentStateNote);
                    if (contentStateNote != null) {
                        contentStateNoteGet = contentStateNote.get();
                    }
                }
                // 0x1a000000 is 0x18000000 plus bit 25 (0x2000000).
                if ((dirtyFlags & 0x1a000000L) != 0) {
                    ObservableField<String> contentStateSubtitle = null;
                    if (contentState != null) {
                        contentStateSubtitle = contentState.labelIndicatorThumbnail;
                    }
                    updateRegistration(25, contentStateSubtitle);
                    if (contentStateSubtitle != null) {
                        contentStateSubtitleGet = contentStateSubtitle.get();
                    }
                }
                // 0x1c000000 is 0x18000000 plus bit 26 (0x4000000).
                if ((dirtyFlags & 0x1c000000L) != 0) {
                    ObservableField<String> contentStateDisplayText = null;
                    if (contentState != null) {
                        contentStateDisplayText = contentState.infoText;
                    }
                    updateRegistration(26, contentStateDisplayText);
                    if (contentStateDisplayText != null) {
                        contentStateDisplayTextGet = contentStateDisplayText.get();
                    }
                }
            }
            // Sits outside the contentState test and reads from viewModel directly, so it runs
            // even when bit 15 is the only bit set.
            if ((dirtyFlags & 0x18008000L) != 0) {
                ObservableField<Boolean> viewModelIsVisible = null;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.isVisible;
                }
                // Index 15 is registered on the view model's own field, so replacing contentState
                // does not move it.
                updateRegistration(15, viewModelIsVisible);
                if (viewModelIsVisible != null) {
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }
                // A null or false isVisible makes this true. emptyContainer then gets true, while
                // progressContainer gets the raw, possibly null, value.
                viewModelNotVisible = !ViewDataBinding.safeUnbox(viewModelIsVisibleGet);
            }
        }
        // songsText and songText are loaded in separate steps, so only the string for the branch
        // taken is fetched.
        String songsText = null;
        // Runs only when the duration block chose the plural side.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // The plural side is chosen only when the count is above 1, so the argument here is
            // not null.
            songsText = songCountText.getResources().getString(R.string.generic_songs, contentStateDurationGet);
        }
        boolean pinnedContainerVisible = false;
        // enabled is read again only when showPlay is true. Registering index 3 again points the
        // same listener at the same field.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // For example, with showPlay true and enabled null the value below is false and
            // pinnedContainer shows; with showPlay true and enabled true it stays hidden.
            if (contentState != null) {
                contentStateEnabled = contentState.enabled;
            }
            updateRegistration(3, contentStateEnabled);
            // If the field is now null, the value read earlier in this pass is used. A null result
            // counts as false.
            boolean contentStateEnabledValue = ViewDataBinding.safeUnbox(contentStateEnabled != null ? contentStateEnabled.get() : contentStateEnabledGet);
            if ((dirtyFlags & 0x18000008L) != 0) {
                dirtyFlags |= contentStateEnabledValue ? 0x1000000000L : 0x800000000L;
            }
            // pinnedContainer shows only while showPlay is true and enabled is false or null.
            pinnedContainerVisible = !contentStateEnabledValue;
        }
        String songText = null;
        if ((dirtyFlags & 0x20000000L) != 0) {
            // With a null songCount this side runs and passes null as the format argument.
            songText = songCountText.getResources().getString(R.string.generic_song, contentStateDurationGet);
        }
        String songCountValue = null;
        // Assigned under the same mask as the setText that uses it, so a value not computed this
        // pass is never written.
        if ((dirtyFlags & 0x18010000L) != 0) {
            // For example, songCount 2 picks songsText and 1 picks songText; the local for the
            // other side stays null.
            songCountValue = hasSeveralSongs ? songsText : songText;
        }
        // Forces pinnedContainer hidden when showPlay is false or null, or when its block did not
        // run this pass. In the second case nothing is applied, because the setter below uses the
        // same mask.
        if ((dirtyFlags & 0x18001008L) == 0 || !contentStateShowPlayValue) {
            pinnedContainerVisible = false;
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            // Both views share one mask and take opposite values, so exactly one of thumbnail and
            // tagText is VISIBLE after this step.
            this.thumbnail.setVisibility(thumbnailVisibility);
            this.tagText.setVisibility(tagTextVisibility);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            // The thumbnail view's image updates on bit 23, apart from its visibility on bit 10,
            // so an image can load into a view that is GONE.
            BindingAdapters.loadImage(this.thumbnail, contentStateLabelGet, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            // thumbnail feeds both the blurred background and rewindIcon, so both update together.
            BindingAdapters.loadBlurImage(this.background, contentStateSkuGet);
            // rewindIcon gets the same string as background, plus this.bufferProgress in a
            // position where the thumbnail view's call passes null.
            BindingAdapters.loadImage(this.rewindIcon, contentStateSkuGet, false, false, this.bufferProgress, 0, null, false, false, 0);
        }
        // Click listeners and text watchers are attached only on a full rebind (bit 28). A new
        // view model needs none of them reattached, because handleClick and the watchers read
        // this.viewModel when they fire.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Listener names do not follow their views. What a click does is decided by the
            // sourceId each handler was built with.
            this.playButton.setOnClickListener(likeCallback);
            this.pauseButton.setOnClickListener(shareCallback);
            // nextButton gets menuCallback (id 1, onMenuClick) and previousButton gets
            // closeCallback (id 2, onCloseClick).
            this.nextButton.setOnClickListener(menuCallback);
            this.previousButton.setOnClickListener(closeCallback);
            // shareIcon gets watchCallback (id 8), which calls onWatchClick.
            this.shareIcon.setOnClickListener(watchCallback);
            this.playButton2.setOnClickListener(playCallback);
            this.descriptionIcon.setOnClickListener(descriptionCallback);
            this.actionFrame.setOnClickListener(actionCallback);
            this.playAllButton.setOnClickListener(playAllCallback);
            this.nextFrame.setOnClickListener(nextCallback);
            // closeIcon gets seasonCallback (id 5, onSeasonClick) and favoriteIcon gets
            // dislikeCallback (id 6, onDislikeClick).
            this.closeIcon.setOnClickListener(seasonCallback);
            this.favoriteIcon.setOnClickListener(dislikeCallback);
            // Each watcher copies typed text back into contentState, into fields the setText calls
            // below do not read. The pairs are titleText with extra, subtitleText with tag,
            // viewCountText with note, likeCountText with code, and tagText with url.
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleWatcher);
            // The three nulls install no before, on or after text callback, so only the
            // attribute-change listener is added to each view.
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.viewCountText, null, null, null, genreWatcher);
            TextViewBindingAdapter.setTextWatcher(this.likeCountText, null, null, null, artistWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tagText, null, null, null, notesWatcher);
        }
        // This block runs only on bit 27 or 28, because pending and selected have no registration
        // of their own.
        if ((dirtyFlags & 0x18000000L) != 0) {
            // With no contentState both booleans stay false, so contentStateNotSelected is true
            // here.
            BindingAdapters.setVisibilityBinding(this.playButton, contentStateNotSelected);
            BindingAdapters.setVisibilityBinding(this.pauseButton, contentStateSelected);
            // tabFrame follows pending, which is read only when bit 27 or 28 is set.
            BindingAdapters.setVisibleOrGone(this.tabFrame, contentStatePending);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            // scrollContainer takes showRating and posterGif its negation, so a null showRating
            // passes false and true.
            BindingAdapters.setVisibilityBinding(this.scrollContainer, contentStateShowRatingValue);
            BindingAdapters.setVisibilityBinding(this.posterGif, contentStateNotShowRating);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            // forwardIcon's call passes true and 20 where the other image loads pass false and 0,
            // along with this.seekProgress.
            BindingAdapters.loadImage(this.forwardIcon, contentStateDescriptionGet, false, true, this.seekProgress, 20, null, false, false, 0);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            // headerLayout gets setVisibility directly instead of a binding adapter, because the
            // value was already mapped to VISIBLE or INVISIBLE.
            headerLayout.setVisibility(headerLayoutVisibility);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            // progressContainer receives a Boolean that may be null, while emptyContainer receives
            // a primitive.
            BindingAdapters.setVisibilityBinding(this.progressContainer, viewModelIsVisibleGet);
            BindingAdapters.setVisibilityBinding(this.emptyContainer, viewModelNotVisible);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            BindingAdapters.setVisibilityBinding(this.favoriteContainer, contentStateActiveGet);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            BindingAdapters.setVisibilityBinding(this.watchedContainer, contentStateReadyGet);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            // Only the drawable picked by expanded is set; the visibility step that follows uses a
            // different field.
            ImageViewBindingAdapter.setImageDrawable(this.descriptionIcon, descriptionIconDrawable);
        }
        // descriptionIcon's drawable follows expanded, but its visibility follows truncated. The
        // two update independently.
        if ((dirtyFlags & 0x18080000L) != 0) {
            BindingAdapters.setVisibilityBinding(this.descriptionIcon, contentStateTruncatedGet);
        }
        if ((dirtyFlags & 0x18001008L) != 0) {
            // The value here is false unless showPlay was true in this pass and enabled was false
            // or null.
            BindingAdapters.setVisibilityBinding(this.pinnedContainer, pinnedContainerVisible);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            TextViewBindingAdapter.setText(this.titleText4, contentStateSummaryGet);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            // Under this mask songCountValue holds whichever string the songCount block picked.
            TextViewBindingAdapter.setText(this.songCountText, songCountValue);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            BindingAdapters.setVisibilityBinding(this.shareButton, contentStateBookmarkedGet);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            // coverImage takes its visibility from coverVisible and its image from the label
            // indicator. Each updates only on its own bit.
            BindingAdapters.setVisibleOrGone(this.coverImage, contentStateCoverVisibleGet);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {
            // coverImage's image comes from labelIndicatorThumbnail, on bit 25.
            BindingAdapters.loadImage(this.coverImage, contentStateSubtitleGet, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            // setTextRes receives the rating as an int; a null rating arrives as 0.
            BindingAdapters.setTextRes(this.descriptionText, contentStateRatingValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            // titleText shows directors, and titleWatcher then copies any changed text into extra.
            TextViewBindingAdapter.setText(this.titleText, contentStateExtraGet);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            // subtitleText shows directorLabel, and descriptionWatcher copies any changed text
            // into tag.
            TextViewBindingAdapter.setText(this.subtitleText, contentStateTagGet);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, contentStateImageUrlGet);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {
            // Only remainingText's visibility is bound; its text is not set in this class.
            this.remainingText.setVisibility(remainingTextVisibility);
        }
        if ((dirtyFlags & 0x1c000000L) != 0) {
            // authorText uses TextView.setText directly, so unlike TextViewBindingAdapter.setText
            // it does not skip a value equal to the current text.
            this.authorText.setText(contentStateDisplayTextGet);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            // viewCountText shows starring, and genreWatcher copies any changed text into note.
            TextViewBindingAdapter.setText(this.viewCountText, contentStateNoteGet);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            // likeCountText shows starringLabel, and artistWatcher copies any changed text into
            // code.
            TextViewBindingAdapter.setText(this.likeCountText, contentStateCodeGet);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            // Only categoryText's visibility is bound here, from showShare.
            BindingAdapters.setVisibilityBinding(this.categoryText, contentStateShowShareGet);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            // tagText shows title, and notesWatcher copies any changed text into url.
            TextViewBindingAdapter.setText(this.tagText, contentStateUrlGet);
        }
    }
}
