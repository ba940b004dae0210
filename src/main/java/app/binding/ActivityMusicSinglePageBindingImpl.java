/*
 * Keeps the music page views in step with a MusicSinglePageViewModel held as feed. Each of the
 * feed's six observable fields owns one bit in mDirtyFlags. A new feed sets 0x40 and invalidateAll
 * sets 0x80. onFieldChange sets a field's bit when that field reports a change. executeBindings
 * then takes the bits under the lock, re-reads only the fields whose masks hit, re-registers their
 * observers and pushes the values into text, visibility and image adapters. Clicks on the
 * previous, next and second buttons come back through _internalCallbackOnClick and reach the feed
 * only while one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.handlers.ClickHandler;
import app.viewmodel.MusicSinglePageViewModel;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ClickHandler.Listener so the three ClickHandler instances built in the constructor
 * can hand their clicks back to this binding.
 */
public class ActivityMusicSinglePageBindingImpl extends ActivityMusicSinglePageBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by resource id and placed in slots 11 to 15
        // of the 16-slot bindings array. The constructor's casts depend on these slot numbers, so
        // a new entry here must also be cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 11);
        sViewsWithIds.put(R.id.loading2, 12);
        sViewsWithIds.put(R.id.artists_rv, 13);
        sViewsWithIds.put(R.id.lvSongs, 14);
        sViewsWithIds.put(R.id.plansContainer, 15);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatTextView subtitleText;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button secondButton;
    @Nullable
    private final View.OnClickListener onClickListener2;
    @Nullable
    private final View.OnClickListener onClickListener3;
    @Nullable
    private final View.OnClickListener onClickListener1;
    /**
     * Starts with every bit set, so a binding is pending from the moment of construction. The
     * constructor's invalidateAll then narrows this to 0x80 alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityMusicSinglePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns 16 slots, which the private constructor
        // casts to the view types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityMusicSinglePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, one for each field that executeBindings
        // registers under ids 0 to 5.
        super(bindingComponent, root, 6
                , (RecyclerView) bindings[13]
                , (NestedScrollView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[3]
                , (ConstraintLayout) bindings[11]
                , (ProgressBar) bindings[12]
                , (RecyclerView) bindings[14]
                , (DiscreteScrollView) bindings[15]
                , (GifImageView) bindings[10]
                , (ReadMoreThreeDotsTextView) bindings[2]
        );
        // Clears the tags the bound views carried for lookup, now that each view is held in a
        // field.
        this.scrollContainer.setTag(null);
        this.imageView.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[6];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[7];
        this.subtitleText.setTag(null);
        this.firstButton = (Button) bindings[8];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[9];
        this.secondButton.setTag(null);
        this.gifView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The number given to each handler matches a case in _internalCallbackOnClick: 1 previous,
        // 2 next, 3 the second button.
        onClickListener2 = new ClickHandler(this, 2);
        onClickListener3 = new ClickHandler(this, 3);
        onClickListener1 = new ClickHandler(this, 1);
        // Schedules the first full bind. Until it runs, no text, visibility or click listener has
        // been set on any view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. This includes the initial -1 if
        // invalidateAll had not yet run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable was not taken.
        if (26 == variableId) {
            setFeed((MusicSinglePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeed(@Nullable MusicSinglePageViewModel Feed) {
        // Setting the feed marks 0x40, which every field mask in executeBindings includes. All six
        // fields are then re-read and re-registered against the new feed, or cleared to null, 0 or
        // false when it is null.
        this.feed = Feed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags. 0x80 alone is enough because every mask tested
            // in executeBindings contains it, so the next pass refreshes every view and
            // re-attaches the click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used by updateRegistration in executeBindings. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return markCountDirty((ObservableField<Integer>) object, fieldId);
            case 1 :
                return markSubtitleDirty((ObservableField<String>) object, fieldId);
            case 2 :
                return markImageUrlDirty((ObservableField<String>) object, fieldId);
            case 3 :
                return markButtonVisibleDirty((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return markContentVisibleDirty((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return markTitleDirty((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean markCountDirty(ObservableField<Integer> localFieldObj, int fieldId) {
        boolean result = false;
        // ObservableField reports a change of its own value with id 0. Only that id marks the bit
        // and asks for a rebind; any other id returns false.
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markSubtitleDirty(ObservableField<String> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markImageUrlDirty(ObservableField<String> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markButtonVisibleDirty(ObservableField<Boolean> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markContentVisibleDirty(ObservableField<Boolean> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return result;
    }

    private boolean markTitleDirty(ObservableField<String> localFieldObj, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A field that changes while this pass
            // runs sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicSinglePageViewModel feed = this.feed;
        int feedCountGet;
        Boolean feedButtonVisibleGet;
        boolean feedContentVisibleGetNot;
        String feedImageUrlGet;
        String feedTitleGet;
        String feedSubtitleGet;
        boolean feedContentVisibleGet;

        // 0xff covers all eight bits in use. With none set, every value falls back to null, 0 or
        // false, and none of the view blocks below run either.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is a field's own bit plus 0x40 and 0x80. For example, a count change sets
            // 0x1: 0x1 & 0xc1 is nonzero but 0x1 & 0xc2 is zero. So only the count is read and
            // only descriptionText is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> feedCount = null;
                if (feed != null) {
                    feedCount = feed.count;
                }
                // Points observer slot 0 at the current feed's count field, replacing whatever it
                // watched before, so a swapped-out feed stops driving this view.
                updateRegistration(0, feedCount);
                // safeUnbox turns a missing feed, field or value into 0.
                feedCountGet = safeUnbox(feedCount != null ? feedCount.get() : null);
            } else {
                feedCountGet = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> feedSubtitle = null;
                if (feed != null) {
                    feedSubtitle = feed.subtitle;
                }
                updateRegistration(1, feedSubtitle);
                if (feedSubtitle != null) {
                    feedSubtitleGet = feedSubtitle.get();
                } else {
                    feedSubtitleGet = null;
                }
            } else {
                feedSubtitleGet = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> feedImageUrl = null;
                if (feed != null) {
                    feedImageUrl = feed.imageUrl;
                }
                updateRegistration(2, feedImageUrl);
                if (feedImageUrl != null) {
                    feedImageUrlGet = feedImageUrl.get();
                } else {
                    feedImageUrlGet = null;
                }
            } else {
                feedImageUrlGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> feedButtonVisible = null;
                if (feed != null) {
                    feedButtonVisible = feed.buttonVisible;
                }
                updateRegistration(3, feedButtonVisible);
                if (feedButtonVisible != null) {
                    feedButtonVisibleGet = feedButtonVisible.get();
                } else {
                    feedButtonVisibleGet = null;
                }
            } else {
                feedButtonVisibleGet = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Boolean> feedContentVisible = null;
                if (feed != null) {
                    feedContentVisible = feed.contentVisible;
                }
                updateRegistration(4, feedContentVisible);
                // A missing feed, field or value reads as false, which hides the scroll container
                // and shows the gif view. The two views always receive opposite values.
                feedContentVisibleGet = safeUnbox(feedContentVisible != null ? feedContentVisible.get() : null);
                feedContentVisibleGetNot = !feedContentVisibleGet;
            } else {
                feedContentVisibleGetNot = false;
                feedContentVisibleGet = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> feedTitle = null;
                if (feed != null) {
                    feedTitle = feed.title;
                }
                updateRegistration(5, feedTitle);
                if (feedTitle != null) {
                    feedTitleGet = feedTitle.get();
                } else {
                    feedTitleGet = null;
                }
            } else {
                feedTitleGet = null;
            }
        } else {
            feedSubtitleGet = null;
            feedCountGet = 0;
            feedButtonVisibleGet = null;
            feedContentVisibleGet = false;
            feedTitleGet = null;
            feedContentVisibleGetNot = false;
            feedImageUrlGet = null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisibilityBinding(this.scrollContainer, feedContentVisibleGet);
            BindingAdapters.setVisibilityBinding(this.gifView, feedContentVisibleGetNot);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The image view and the progress bar are handed to loadImage together with the URL,
            // which is null when there is no feed. The remaining arguments are fixed constants.
            BindingAdapters.loadImage(this.imageView, feedImageUrlGet, false, true, this.progressBar, 20, null, false, false, 0);
        }
        // Listeners are attached only on a pass that carries 0x80, which invalidateAll sets.
        // setFeed does not re-attach them, and need not, because each handler reads this.feed at
        // click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.nextButton.setOnClickListener(onClickListener2);
            this.prevButton.setOnClickListener(onClickListener1);
            this.secondButton.setOnClickListener(onClickListener3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, feedTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, feedSubtitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // firstButton has only its visibility bound; it gets no click listener here.
            BindingAdapters.setVisibilityBinding(this.firstButton, feedButtonVisibleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The count reaches descriptionText as a plain int, 0 when the feed or field is
            // missing.
            BindingAdapters.setTextRes(this.descriptionText, feedCountGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads feed at click time and does nothing while it is null. Clicks before
        // setFeed, or after it is set to null, are dropped.
        switch(sourceId) {
            case 2: {
                boolean feedJavaLangObjectNull = false;
                MusicSinglePageViewModel feed = this.feed;
                feedJavaLangObjectNull = (feed) != (null);
                if (feedJavaLangObjectNull) {
                    feed.onNextClicked();
                }
                break;
            }
            case 3: {
                boolean feedJavaLangObjectNull = false;
                MusicSinglePageViewModel feed = this.feed;
                feedJavaLangObjectNull = (feed) != (null);
                if (feedJavaLangObjectNull) {
                    feed.onSecondButtonClicked();
                }
                break;
            }
            case 1: {
                MusicSinglePageViewModel feed = this.feed;
                boolean feedJavaLangObjectNull = false;
                feedJavaLangObjectNull = (feed) != (null);
                if (feedJavaLangObjectNull) {
                    feed.onPrevClicked();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): feed.count
        flag 1 (0x2L): feed.subtitle
        flag 2 (0x4L): feed.imageUrl
        flag 3 (0x8L): feed.buttonVisible
        flag 4 (0x10L): feed.contentVisible
        flag 5 (0x20L): feed.title
        flag 6 (0x40L): feed
        flag 7 (0x80L): null
    flag mapping end*/
}
