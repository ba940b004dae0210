/*
 * Keeps a rail row's views in step with a RailItemViewModel. Observable-field callbacks and
 * setProgressState only set bits in mDirtyFlags and ask the base class for a rebind.
 * executeBindings later takes those bits and re-reads and re-registers just the affected fields.
 * It then derives the status label, colour and corner background from the status and purchased
 * values and pushes the results into the views through BindingAdapters. A click on the status
 * container travels through ClickHandler to onClick, which calls the current model's onClick.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.viewmodel2.RailItemViewModel;

/**
 * Binds a RailItemViewModel, kept in mProgressState, to a rail row: main and secondary images,
 * status label, badge, icons and divider width. Bits 0x1 to 0x800 in mDirtyFlags are the twelve
 * observed fields, 0x1000 is a new view model, and 0x2000 is a full rebind. Bits above 0x3FFF are
 * set only on the local copy inside executeBindings to pick branches.
 */
public class ItemImageSearchRailBindingImpl extends ItemImageSearchRailBinding implements ClickHandler.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag; here that
     * is only the progress bar, which lands in slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Receives mCallback on a full rebind.
     */
    @NonNull
    private final LinearLayout statusContainer;
    /**
     * Shown or hidden from the featured field.
     */
    @NonNull
    private final AppCompatImageView mboundView6;
    /**
     * Shown or hidden from the showTicketLock field.
     */
    @NonNull
    private final AppCompatImageView mboundView7;
    /**
     * Takes the status label, colour, background and visibility, and supplies the context and
     * resources for every drawable and string looked up in executeBindings.
     */
    @NonNull
    private final AppCompatTextView statusText;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor with source id 1 and attached to statusContainer on a full
     * rebind; it forwards to onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * mapBindings walks root into a 10-slot array: slots 0 to 8 come from tagged views and slot 9
     * from sViewsWithIds, matching the indexes the private constructor casts.
     */
    public ItemImageSearchRailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10 ,sIncludes, sViewsWithIds));
    }

    private ItemImageSearchRailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable-field slots, 0 to 11, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 12
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[9]
                , (FrameLayout) bindings[4]
                , (View) bindings[5]
        );
        // The tags cleared here are the ones mapBindings used to locate each view.
        this.imageView.setTag(null);
        this.secondaryImageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusContainer = (LinearLayout) bindings[3];
        this.statusContainer.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.statusText = (AppCompatTextView) bindings[8];
        this.statusText.setTag(null);
        this.frameContainer.setTag(null);
        this.divider.setTag(null);
        // Links root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Schedules the first pass with the full-rebind bit, so every view is filled and the click
        // listener attached before the row shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x2000 is in every field mask tested
            // in executeBindings, so any bits already pending are covered.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use; any set bit, whether for a field, the model or
        // a full rebind, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id this binding takes; any other id returns false and leaves
        // state untouched, so the caller learns the layout lacks that variable.
        if (26 == variableId) {
            setProgressState((RailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressState(@Nullable RailItemViewModel ViewModel) {
        // The view model is held in the inherited mProgressState field. 0x1000 sits in every field
        // mask, so swapping models re-reads and re-registers every field, including a switch to
        // null.
        this.mProgressState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Lets observers of the binding itself see the variable change; the view updates wait for
        // the rebind requested next.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 purchased, 1
        // available, 2 soldOut, 3 badge, 4 featured, 5 status, 6 count, 7 thumbnail, 8
        // labelThumbnail, 9 index, 10 display, 11 showTicketLock. Each handler sets bit 1 shifted
        // left by the slot; true makes the base class request a rebind, while an unknown slot
        // returns false and nothing is redone.
        switch (localFieldId) {
            case 0 :
                return onPurchasedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onAvailableChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSoldOutChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onBadgeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFeaturedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onDisplayChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onDiscountChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPurchasedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ProgressViewModelPurchased, int fieldId) {
        // fieldId 0 is what an ObservableField or ObservableInt reports when its value is set; any
        // other id is ignored and triggers no rebind. The same rule holds for every handler below.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAvailableChanged(androidx.databinding.ObservableField<java.lang.Boolean> ProgressViewModelAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSoldOutChanged(androidx.databinding.ObservableField<java.lang.Boolean> ProgressViewModelSoldOut, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBadgeChanged(androidx.databinding.ObservableField<java.lang.Boolean> ProgressViewModelBadge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFeaturedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ProgressViewModelFeatured, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.Integer> ProgressViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ProgressViewModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPriceChanged(androidx.databinding.ObservableField<java.lang.String> ProgressViewModelPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ProgressViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIndexChanged(androidx.databinding.ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDisplayChanged(androidx.databinding.ObservableField<java.lang.Boolean> ProgressViewModelDisplay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDiscountChanged(androidx.databinding.ObservableField<java.lang.Boolean> ProgressViewModelDiscount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a field that changes mid-pass sets a new bit
            // and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass uses one model even if setProgressState runs meanwhile.
        RailItemViewModel progressState = this.mProgressState;
        String emptyText = null;
        Boolean soldOut;
        int status;
        boolean showStatus;
        boolean display;
        boolean available;
        int isLive;
        String labelThumbnail;
        String thumbnail;
        int index;
        Boolean showTicketLock;
        Boolean badge;
        Boolean featured;
        int statusColor;
        int count;
        // 0x3fff holds every field, model and rebind bit; with none set, every value keeps the
        // default below and every view block is skipped.
        if ((0x3fffL & dirtyFlags) != 0L) {
            // 0x3582 joins available, thumbnail, labelThumbnail and display with the model and
            // rebind bits, because both loadImage calls need available and display whenever either
            // image is redone.
            if ((dirtyFlags & 0x3582L) != 0L) {
                ObservableField<Boolean> availableField;
                ObservableField<Boolean> displayField;
                if (progressState != null) {
                    availableField = progressState.available;
                    displayField = progressState.display;
                } else {
                    availableField = null;
                    displayField = null;
                }
                // Moves the observers in slots 1 and 10 to the current model's fields; a null
                // field drops that slot's registration.
                updateRegistration(1, availableField);
                updateRegistration(10, displayField);
                Boolean availableValue = availableField != null ? availableField.get() : null;
                Boolean displayValue = displayField != null ? displayField.get() : null;
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // binds as false.
                available = ViewDataBinding.safeUnbox(availableValue);
                display = ViewDataBinding.safeUnbox(displayValue);
            } else {
                available = false;
                display = false;
            }
            // soldOut drives the visibility of secondaryImageView and stays boxed, so a null value
            // reaches setVisibleOrGone as is.
            if ((dirtyFlags & 0x3004L) != 0L) {
                ObservableField<Boolean> soldOutField;
                if (progressState != null) {
                    soldOutField = progressState.soldOut;
                } else {
                    soldOutField = null;
                }
                updateRegistration(2, soldOutField);
                if (soldOutField != null) {
                    soldOut = soldOutField.get();
                } else {
                    soldOut = null;
                }
            } else {
                soldOut = null;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                ObservableField<Boolean> badgeField;
                if (progressState != null) {
                    badgeField = progressState.badge;
                } else {
                    badgeField = null;
                }
                updateRegistration(3, badgeField);
                if (badgeField != null) {
                    badge = badgeField.get();
                } else {
                    badge = null;
                }
            } else {
                badge = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                ObservableField<Boolean> featuredField;
                if (progressState != null) {
                    featuredField = progressState.featured;
                } else {
                    featuredField = null;
                }
                updateRegistration(4, featuredField);
                if (featuredField != null) {
                    featured = featuredField.get();
                } else {
                    featured = null;
                }
            } else {
                featured = null;
            }
            // Status is also re-read when purchased changes (bit 0x1) because the label text
            // depends on both values.
            if ((dirtyFlags & 0x3021L) != 0L) {
                ObservableField<Integer> statusField;
                if (progressState != null) {
                    statusField = progressState.status;
                } else {
                    statusField = null;
                }
                updateRegistration(5, statusField);
                status = ViewDataBinding.safeUnbox(statusField != null ? statusField.get() : null);
                // Status 3 selects the live label and live background.
                if (status == 3) {
                    isLive = 1;
                } else {
                    isLive = 0;
                }
                // Bits 0x20000 and 0x10000 record live or not live for a status change; 0x10000
                // later enables the buy-or-soon corner drawable.
                if ((dirtyFlags & 0x3020L) != 0L) {
                    if (isLive != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Bits 0x80000 and 0x40000 record the same for a status or purchased change;
                // 0x40000 later enables the buy-or-soon text.
                if ((dirtyFlags & 0x3021L) != 0L) {
                    if (isLive != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                long statusDirty = dirtyFlags & 0x3020L;
                // Visibility and text colour are worked out only on a status or model change: any
                // nonzero status shows the label, status 1 gets colorPrimaryDark, and every other
                // status gets white.
                if (statusDirty != 0L) {
                    if (status != 0) {
                        showStatus = true;
                    } else {
                        showStatus = false;
                    }
                    int isPrimary;
                    if (status == 1) {
                        isPrimary = 1;
                    } else {
                        isPrimary = 0;
                    }
                    if (statusDirty != 0L) {
                        dirtyFlags |= isPrimary != 0 ? 33554432L : 16777216L;
                    }
                    if (isPrimary != 0) {
                        statusColor = getColorFromResource(statusText, R.color.colorPrimaryDark);
                    } else {
                        statusColor = getColorFromResource(statusText, R.color.white);
                    }
                } else {
                    // These defaults are never applied, since the view block that uses them tests
                    // the same status bits.
                    statusColor = 0;
                    showStatus = false;
                }
            } else {
                isLive = 0;
                statusColor = 0;
                status = 0;
                showStatus = false;
            }
            // count becomes the divider width through setViewWidth.
            if ((dirtyFlags & 0x3040L) != 0L) {
                ObservableField<Integer> countField;
                if (progressState != null) {
                    countField = progressState.count;
                } else {
                    countField = null;
                }
                updateRegistration(6, countField);
                count = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
            } else {
                count = 0;
            }
            if ((dirtyFlags & 0x3482L) != 0L) {
                ObservableField<String> thumbnailField;
                if (progressState != null) {
                    thumbnailField = progressState.thumbnail;
                } else {
                    thumbnailField = null;
                }
                updateRegistration(7, thumbnailField);
                if (thumbnailField != null) {
                    thumbnail = thumbnailField.get();
                } else {
                    thumbnail = null;
                }
            } else {
                thumbnail = null;
            }
            if ((dirtyFlags & 0x3502L) != 0L) {
                ObservableField<String> labelThumbnailField;
                if (progressState != null) {
                    labelThumbnailField = progressState.labelThumbnail;
                } else {
                    labelThumbnailField = null;
                }
                updateRegistration(8, labelThumbnailField);
                if (labelThumbnailField != null) {
                    labelThumbnail = labelThumbnailField.get();
                } else {
                    labelThumbnail = null;
                }
            } else {
                labelThumbnail = null;
            }
            // index is handed to setImageResourceId for the main image.
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableInt indexField;
                if (progressState != null) {
                    indexField = progressState.index;
                } else {
                    indexField = null;
                }
                updateRegistration(9, indexField);
                if (indexField != null) {
                    index = indexField.get();
                } else {
                    index = 0;
                }
            } else {
                index = 0;
            }
            // showTicketLock, in slot 11, drives the visibility of mboundView7.
            if ((dirtyFlags & 0x3800L) != 0L) {
                ObservableField<Boolean> showTicketLockField;
                if (progressState != null) {
                    showTicketLockField = progressState.showTicketLock;
                } else {
                    showTicketLockField = null;
                }
                updateRegistration(11, showTicketLockField);
                if (showTicketLockField != null) {
                    showTicketLock = showTicketLockField.get();
                } else {
                    showTicketLock = null;
                }
            } else {
                showTicketLock = null;
            }
        } else {
            showTicketLock = null;
            labelThumbnail = null;
            soldOut = null;
            badge = null;
            featured = null;
            thumbnail = null;
            index = 0;
            isLive = 0;
            display = false;
            available = false;
            status = 0;
            statusColor = 0;
            count = 0;
            showStatus = false;
        }
        int isBuy;
        Drawable cornerDrawable;
        // Entered only for a non-live status with status or purchased dirty; status 2 picks the
        // buy branch and any other status picks the soon branch.
        if ((dirtyFlags & 0x50000L) != 0L) {
            if (status == 2) {
                isBuy = 1;
            } else {
                isBuy = 0;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= isBuy != 0 ? 2097152L : 1048576L;
            }
            // 0x800000 means status 2 needs the buy text, so purchased must be read; 0x400000
            // means the soon text applies.
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (isBuy != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Computed only on a status change: status 2 gives buy_corner_shape and other statuses
            // give soon_corner_shape. A live status never gets here, since 0x10000 needs isLive 0.
            cornerDrawable = (dirtyFlags & 0x10000L) != 0L
                    ? AppCompatResources.getDrawable(statusText.getContext(),
                    isBuy != 0 ? R.drawable.buy_corner_shape : R.drawable.soon_corner_shape) : null;
        } else {
            cornerDrawable = null;
            isBuy = 0;
        }
        Drawable statusBackground;
        // A live status wins with live_corner_shape; otherwise the corner drawable from above is
        // used, so status 1 gets soon_corner_shape.
        if ((dirtyFlags & 0x3020L) != 0L) {
            statusBackground = isLive != 0 ? AppCompatResources.getDrawable(statusText.getContext(), R.drawable.live_corner_shape)
                    : cornerDrawable;
        } else {
            statusBackground = null;
        }
        // Set only when status or purchased changed and the status is 2, so purchased is read and
        // registered in slot 0 only on this path.
        long buyDirty = dirtyFlags & 0x800000L;
        String buyText;
        if (buyDirty != 0L) {
            ObservableField<Boolean> purchasedField;
            if (progressState != null) {
                purchasedField = progressState.purchased;
            } else {
                purchasedField = null;
            }
            updateRegistration(0, purchasedField);
            boolean purchased = ViewDataBinding.safeUnbox(purchasedField != null ? purchasedField.get() : null);
            if (buyDirty != 0L) {
                dirtyFlags |= purchased ? 32768L : 16384L;
            }
            Resources resources;
            int textId;
            // purchased true gives ticket_purchased; false or null gives buy_concert.
            if (purchased) {
                resources = statusText.getResources();
                textId = R.string.ticket_purchased;
            } else {
                resources = statusText.getResources();
                textId = R.string.buy_concert;
            }
            buyText = resources.getString(textId);
        } else {
            buyText = null;
        }
        // For a non-live status other than 2 the text becomes soon_concert, while status 2 keeps
        // the buy text from above. Without 0x40000 the text is dropped, which covers the live
        // case.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (isBuy == 0) {
                buyText = statusText.getResources().getString(R.string.soon_concert);
            }
        } else {
            buyText = null;
        }
        long textDirty = dirtyFlags & 0x3021L;
        // Worked example: status 2 with purchased true gives ticket_purchased, status 3 gives
        // live_concert, and status 1 gives soon_concert. emptyText applies only when status and
        // purchased are both clean, and then setText below is skipped.
        String statusLabel = textDirty != 0L ? isLive != 0 ? statusText.getResources().getString(R.string.live_concert) : buyText : emptyText;
        if ((0x3200L & dirtyFlags) != 0L) {
            // Runs before the loadImage call below on the same view whenever both are dirty, such
            // as on a full rebind.
            BindingAdapters.setImageResourceId(this.imageView, index);
        }
        if ((0x3482L & dirtyFlags) != 0L) {
            // The main image load is given progressBar; the secondary load below passes null in
            // that position.
            BindingAdapters.loadImage(this.imageView, thumbnail, display, available, this.progressBar,
                    0, null, false,
                    false, 0);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.secondaryImageView, soldOut);
        }
        if ((0x3502L & dirtyFlags) != 0L) {
            BindingAdapters.loadImage(this.secondaryImageView, labelThumbnail, display, available,
                    null, 0, null, false,
                    false, 0);
        }
        if ((0x2000L & dirtyFlags) != 0L) {
            // Attached only on a full rebind; mCallback never changes, so swapping the model needs
            // no reattachment.
            this.statusContainer.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.mboundView6, featured);
        }
        if ((0x3800L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.mboundView7, showTicketLock);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // Background, colour and visibility change together only on a status or model change;
            // a purchased-only change updates just the text below.
            ViewBindingAdapter.setBackground(this.statusText, statusBackground);
            this.statusText.setTextColor(statusColor);
            BindingAdapters.setViewVisibility(this.statusText, showStatus);
        }
        if (textDirty != 0L) {
            // Status 0 still gets the soon_concert text and soon corner background, but false is
            // passed to setViewVisibility.
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // badge toggles frameContainer visibility.
            BindingAdapters.setVisibleOrGone(this.frameContainer, badge);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            BindingAdapters.setViewWidth(this.divider, count);
        }
    }

    // forwards clicks on the status container to the view model
    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the model at click time, so clicks after a model swap reach the new model, and
        // with no model the click is dropped. sourceId isn't checked because the single
        // ClickHandler uses id 1.
        RailItemViewModel progressViewModel = mProgressState;
        if (progressViewModel != null) {
            progressViewModel.onClick();
        }
    }
}
