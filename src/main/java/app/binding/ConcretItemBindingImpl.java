/*
 * Binds one event row to a LiveEventViewModel. Nineteen observable fields of the item are
 * registered in slots 0–18, and a change in slot n sets bit n of a shared dirty-flag word; a new
 * item or a full invalidation sets a higher bit. executeBindings takes and clears that word under
 * the object lock, reads only the fields whose bits are set, derives visibility, labels, drawables
 * and colours from them, and writes only the views whose masks match. Six click listeners pass
 * taps by id through onClick to whatever item is current at that moment.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.handlers.ClickHandler;
import app.viewmodel2.LiveEventViewModel;

import com.norretra.ios.R;

public class ConcretItemBindingImpl extends ConcretItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // likeAndShare is found by its resource id rather than by a tag, and it lands at index 22,
        // the slot the constructor casts to leftLayout.
        sViewsWithIds.put(R.id.likeAndShare, 22);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView venueText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final LinearLayout expandedLayout;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final TextView detailsText;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final ImageView shareImage;
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final AppCompatTextView badgeText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final LinearLayout ticketLayout;

    // listeners
    @Nullable
    private final View.OnClickListener shareClickListener;
    @Nullable
    private final View.OnClickListener buyClickListener;
    @Nullable
    private final View.OnClickListener detailsClickListener;
    @Nullable
    private final View.OnClickListener soonClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener playClickListener;

    // pending binding flags
    private long dirtyFlags = -1L;

    /**
     * The array has 23 slots: 0–21 hold tagged views and 22 holds the id-mapped layout. Each cast
     * in the private constructor must keep its view's index, or it gets the wrong view or a
     * ClassCastException.
     */
    public ConcretItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludedLayouts, sViewsWithIds));
    }

    private ConcretItemBindingImpl(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // 19 is the number of observable slots (0–18) that updateRegistration and onFieldChange
        // use; the view arguments follow the parent constructor's order, not their array order.
        super(
            bindingComponent,
            root,
            19,
            (Button) bindings[13],
            (LinearLayout) bindings[22],
            (LinearLayout) bindings[5],
            (FrameLayout) bindings[20],
            (TextView) bindings[8],
            (View) bindings[21]);
        // Clears the tag of each bound view once it is captured; leftLayout, found by id, is not
        // in this list.
        actionButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        coverImage = (ImageView) bindings[1];
        coverImage.setTag(null);
        titleText = (TextView) bindings[10];
        titleText.setTag(null);
        venueText = (TextView) bindings[11];
        venueText.setTag(null);
        dateText = (TextView) bindings[12];
        dateText.setTag(null);
        expandedLayout = (LinearLayout) bindings[14];
        expandedLayout.setTag(null);
        actionText = (TextView) bindings[15];
        actionText.setTag(null);
        detailsText = (TextView) bindings[16];
        detailsText.setTag(null);
        arrowImage = (ImageView) bindings[17];
        arrowImage.setTag(null);
        iconImage = (ImageView) bindings[18];
        iconImage.setTag(null);
        shareImage = (ImageView) bindings[19];
        shareImage.setTag(null);
        badgeImage = (ImageView) bindings[2];
        badgeImage.setTag(null);
        badgeText = (AppCompatTextView) bindings[3];
        badgeText.setTag(null);
        priceText = (TextView) bindings[4];
        priceText.setTag(null);
        footerLayout = (LinearLayout) bindings[6];
        footerLayout.setTag(null);
        statusText = (TextView) bindings[7];
        statusText.setTag(null);
        ticketLayout = (LinearLayout) bindings[9];
        ticketLayout.setTag(null);
        rightLayout.setTag(null);
        frameContainer.setTag(null);
        labelText.setTag(null);
        divider.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        shareClickListener = new ClickHandler(this, 6);
        buyClickListener = new ClickHandler(this, 2);
        detailsClickListener = new ClickHandler(this, 4);
        soonClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 5);
        playClickListener = new ClickHandler(this, 1);
        // Runs last because the rebind it requests reads every view and listener field set above.
        invalidateAll();
    }

    /**
     * Reached from onFieldChange slot 2, the buttonEnabled field. Like every handler here, it
     * returns false for any change id other than 0; otherwise it sets the bit equal to its slot,
     * here 0x4, which the actionButton enabled-state mask 0x180004 tests.
     */
    private boolean onHasTicketsChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 15, actionAvailable: sets 0x8000, which is part of mask 0x188019, the mask that drives
     * the action text's visibility.
     */
    private boolean onIsLiveChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Slot 1, buttonText: sets 0x2, so mask 0x180002 rewrites the actionButton text.
     */
    private boolean onTitleChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 11, status: sets 0x800, so statusText is rewritten under mask 0x180800.
     */
    private boolean onSubtitleChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 12, date: sets 0x1000, which refreshes both the text and the visibility of dateText.
     */
    private boolean onDateChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 13, liked: sets 0x2000, which picks the drawable again and resets it on iconImage.
     */
    private boolean onIsExpandedChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 0, ticketPurchased: sets 0x1, which feeds the expanded layout, the action text and the
     * badge label masks.
     */
    private boolean onIsSelectedChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 3, ticketsHidden: sets 0x8, which reaches the ticket row, the frame, the badge
     * visibility, the action text and the expanded layout.
     */
    private boolean onIsSoldOutChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 14, detailsExpanded: sets 0x4000, which updates the detailsText label and the
     * rightLayout visibility.
     */
    private boolean onIsSharedChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 5, footerHidden: sets 0x20, which shows or hides footerLayout.
     */
    private boolean onIsOpenChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 4, state: sets 0x10, which reevaluates the badge text, background and colour, the
     * action text and the expanded layout.
     */
    private boolean onCountChanged(ObservableField<Integer> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 17, disliked: sets 0x20000, which resets the arrowImage drawable.
     */
    private boolean onIsVisibleChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Slot 6, priceLabel: sets 0x40, which rewrites priceText.
     */
    private boolean onVenueChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 10, title: sets 0x400, which rewrites titleText.
     */
    private boolean onStatusChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 7, barWidth: sets 0x80, which resizes the divider and rechecks the frame visibility.
     */
    private boolean onLevelChanged(ObservableField<Integer> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8, venue: sets 0x100, which rewrites venueText and its visibility.
     */
    private boolean onImageUrlChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 18, imageUrl: sets 0x40000, which reloads both the cover image and the badge image.
     */
    private boolean onPriceChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Slot 9, badgeEnabled: sets 0x200, which rechecks whether badgeText is visible.
     */
    private boolean onIsActiveChanged(ObservableField<Boolean> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 16, label: sets 0x10000, which rewrites labelText.
     */
    private boolean onBadgeChanged(ObservableField<String> p0, int p1) {
        if (p1 != 0) {
            return false;
        }
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // The item is read at click time, so listeners built once in the constructor follow
        // whatever setItem last stored, and with no item a tap does nothing. arrowImage (id 4)
        // shows the disliked drawable and iconImage (id 5) the liked one, which matches the
        // crossed pairing noted below.
        final boolean dynamic = mItem != null;

        switch (sourceId) {
            case 1:
                if (dynamic) mItem.onReminderClick();
                break;
            case 2:
                if (dynamic) mItem.onPlayClick();
                break;
            case 3:
                if (dynamic) mItem.toggleExpanded();
                break;
            // The model's onLikeClick toggles the dislike and its onDislikeClick the like.
            case 4:
                if (dynamic) mItem.onLikeClick();
                break;
            case 5:
                if (dynamic) mItem.onDislikeClick();
                break;
            case 6:
                if (dynamic) mItem.onInfoClick();
                break;
        }
    }

    @Override
    public void setItem(@Nullable final LiveEventViewModel item) {
        // Sets bit 19, which every view mask except the click-listener one includes, so the next
        // pass rereads all fields of the new item and moves each registration onto its
        // observables. notifyPropertyChanged uses the same id that setVariable matches.
        this.mItem = item;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            this.dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Runs in stages. It reads each observable whose bit is set into locals, and sets branch bits
     * so later blocks read only what the chosen side of a ternary needs. It then combines values
     * such as state and ticketPurchased into visibilities and labels, and finally writes each view
     * whose mask matches.
     */
    @Override
    protected void executeBindings() {
        // Bits 0-18 mark changed observable fields, bit 19 a new item, bit 20 a full rebind;
        // the higher bits record which branches of the expressions have to be evaluated.
        long dirtyFlags;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // Taking and resetting the word under the lock means a field change that arrives
            // mid-evaluation sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final LiveEventViewModel item = this.mItem;
        String badgeLabel = null;
        Boolean buttonEnabled;
        boolean footerVisible;
        String date;
        boolean badgeEnabled;
        Integer stateValue;
        String buttonText;
        String priceLabel;
        String label;
        boolean isSoon;
        String title;
        Boolean ticketsHiddenValue;
        boolean dateVisible;
        boolean isLive;
        String status;
        Integer barWidthValue;
        String imageUrl;
        String venue;
        boolean venueVisible;
        Drawable likeDrawable;
        ObservableField<Boolean> ticketsHiddenField;
        Drawable dislikeDrawable;
        Boolean detailsExpanded;
        ObservableField<Integer> barWidthField;
        int barWidth;
        boolean ticketsVisible;
        String detailsLabel;
        ObservableField<Integer> stateField;
        int state;

        // 0x1fffff covers bits 0–20, the only bits set from outside; if none of them is set, every
        // local takes its null, false or 0 default from the else block.
        if ((dirtyFlags & 0x1fffffL) != 0L) {
            if ((dirtyFlags & 0x180002L) != 0L) {
                // A null item gives a null field and a null value; updateRegistration ties slot 1
                // to the field so a later set() on it calls onFieldChange(1).
                final ObservableField<String> buttonTextField = item != null ? item.buttonText : null;
                updateRegistration(1, buttonTextField);
                buttonText = buttonTextField != null ? buttonTextField.get() : null;
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                final ObservableField<Boolean> buttonEnabledField = item != null ? item.buttonEnabled : null;
                updateRegistration(2, buttonEnabledField);
                buttonEnabled = buttonEnabledField != null ? buttonEnabledField.get() : null;
            } else {
                buttonEnabled = null;
            }
            if ((dirtyFlags & 0x188099L) != 0L) {
                // safeUnbox makes a null ticketsHidden count as shown. The visible side sets
                // branch bits read further down: with ticketsHidden false and bit 3 dirty,
                // 0x400000 enables the actionAvailable read, 0x1000000 the bar-width block and
                // 0x4000000000 the ticketPurchased read.
                ticketsHiddenField = item != null ? item.ticketsHidden : null;
                updateRegistration(3, ticketsHiddenField);
                ticketsHiddenValue = ticketsHiddenField != null ? ticketsHiddenField.get() : null;
                ticketsVisible = !ViewDataBinding.safeUnbox(ticketsHiddenValue);
                if ((dirtyFlags & 0x188019L) != 0L)
                    dirtyFlags |= ticketsVisible
                            ? 0x400000L
                            : 0x200000L;
                if ((dirtyFlags & 0x180088L) != 0L)
                    dirtyFlags |= ticketsVisible
                            ? 0x1000000L
                            : 0x800000L;
                if ((dirtyFlags & 0x180019L) != 0L)
                    dirtyFlags |= ticketsVisible
                            ? 0x4000000000L
                            : 0x2000000000L;
            } else {
                ticketsHiddenField = null;
                ticketsHiddenValue = null;
                ticketsVisible = false;
            }
            if ((dirtyFlags & 0x180011L) != 0L) {
                stateField = item != null ? item.state : null;
                updateRegistration(4, stateField);
                stateValue = stateField != null ? stateField.get() : null;
                // A null state unboxes to 0, which matches none of the codes 1 to 4 compared in
                // this method. Code 1 sets isSoon and 3 sets isLive; when isLive is false, bits
                // 0x800000000000 and 0x200000000000000 later send the badge text and background
                // through the on-sale check.
                state = ViewDataBinding.safeUnbox(stateValue);
                if ((dirtyFlags & 0x180010L) != 0L) {
                    isSoon = state == 1;
                    if ((dirtyFlags & 0x8000000000L) != 0L)
                        dirtyFlags |= isSoon
                                ? 1125899906842624L
                                : 562949953421312L;
                    if ((dirtyFlags & 0x180010L) != 0L)
                        dirtyFlags |= isSoon
                                ? 18014398509481984L
                                : 9007199254740992L;
                } else {
                    isSoon = false;
                }
                isLive = state == 3;
                if ((dirtyFlags & 0x180011L) != 0L)
                    dirtyFlags |= isLive
                            ? 0x1000000000000L
                            : 0x800000000000L;
                if ((dirtyFlags & 0x180010L) != 0L)
                    dirtyFlags |= isLive
                            ? 0x400000000000000L
                            : 0x200000000000000L;
            } else {
                stateField = null;
                stateValue = null;
                state = 0;
                isSoon = false;
                isLive = false;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                final ObservableField<Boolean> footerHiddenField = item != null ? item.footerHidden : null;
                updateRegistration(5, footerHiddenField);
                // A null footerHidden unboxes to false, so the footer is shown unless the item
                // says it is hidden.
                footerVisible = !ViewDataBinding.safeUnbox(footerHiddenField != null ? footerHiddenField.get() : null);
            } else {
                footerVisible = false;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                final ObservableField<String> priceLabelField = item != null ? item.priceLabel : null;
                updateRegistration(6, priceLabelField);
                priceLabel = priceLabelField != null ? priceLabelField.get() : null;
            } else {
                priceLabel = null;
            }
            if ((dirtyFlags & 0x180080L) != 0L) {
                barWidthField = item != null ? item.barWidth : null;
                updateRegistration(7, barWidthField);
                barWidthValue = barWidthField != null ? barWidthField.get() : null;
                barWidth = ViewDataBinding.safeUnbox(barWidthValue);
            } else {
                barWidthField = null;
                barWidthValue = null;
                barWidth = 0;
            }
            if ((dirtyFlags & 0x180100L) != 0L) {
                final ObservableField<String> venueField = item != null ? item.venue : null;
                updateRegistration(8, venueField);
                venue = venueField != null ? venueField.get() : null;
                // Only an empty string hides the venue: a null venue still gives venueVisible
                // true.
                venueVisible = !(venue != null ? venue.isEmpty() : false);
            } else {
                venue = null;
                venueVisible = false;
            }
            if ((dirtyFlags & 0x180208L) != 0L) {
                final ObservableField<Boolean> badgeEnabledField = item != null ? item.badgeEnabled : null;
                updateRegistration(9, badgeEnabledField);
                // When true, bit 60 (0x1000000000000000) makes the block after this one reread
                // ticketsHidden for the badge visibility.
                badgeEnabled = ViewDataBinding.safeUnbox(badgeEnabledField != null ? badgeEnabledField.get() : null);
                if ((dirtyFlags & 0x180208L) != 0L)
                    dirtyFlags |= badgeEnabled
                            ? 0x1000000000000000L
                            : 0x800000000000000L;
            } else {
                badgeEnabled = false;
            }
            if ((dirtyFlags & 0x180400L) != 0L) {
                final ObservableField<String> titleField = item != null ? item.title : null;
                updateRegistration(10, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                final ObservableField<String> statusField = item != null ? item.status : null;
                updateRegistration(11, statusField);
                status = statusField != null ? statusField.get() : null;
            } else {
                status = null;
            }
            if ((dirtyFlags & 0x181000L) != 0L) {
                final ObservableField<String> dateField = item != null ? item.date : null;
                updateRegistration(12, dateField);
                date = dateField != null ? dateField.get() : null;
                dateVisible = !(date != null ? date.isEmpty() : false);
            } else {
                date = null;
                dateVisible = false;
            }
            if ((dirtyFlags & 0x182000L) != 0L) {
                final ObservableField<Boolean> likedField = item != null ? item.liked : null;
                updateRegistration(13, likedField);
                final boolean liked = ViewDataBinding.safeUnbox(likedField != null ? likedField.get() : null);
                if ((dirtyFlags & 0x182000L) != 0L)
                    dirtyFlags |= liked
                            ? 0x10000000L
                            : 0x8000000L;
                // Chooses between two drawable resources by the liked flag; the result goes to
                // iconImage.
                likeDrawable = AppCompatResources.getDrawable(iconImage.getContext(), liked ? 2131231412 : 2131231413);
            } else {
                likeDrawable = null;
            }
            if ((dirtyFlags & 0x184000L) != 0L) {
                final ObservableField<Boolean> detailsExpandedField = item != null ? item.detailsExpanded : null;
                updateRegistration(14, detailsExpandedField);
                detailsExpanded = detailsExpandedField != null ? detailsExpandedField.get() : null;
                final boolean expanded = ViewDataBinding.safeUnbox(detailsExpanded);
                if ((dirtyFlags & 0x184000L) != 0L)
                    dirtyFlags |= expanded
                            ? 0x1000000000L
                            : 0x800000000L;
                // The unboxed flag picks hide_details or more_details, while rightLayout below
                // receives the raw Boolean.
                detailsLabel = detailsText.getResources().getString(expanded ? R.string.hide_details : R.string.more_details);
            } else {
                detailsExpanded = null;
                detailsLabel = null;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                final ObservableField<String> labelField = item != null ? item.label : null;
                updateRegistration(16, labelField);
                label = labelField != null ? labelField.get() : null;
            } else {
                label = null;
            }
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                final ObservableField<Boolean> dislikedField = item != null ? item.disliked : null;
                updateRegistration(17, dislikedField);
                final boolean disliked = ViewDataBinding.safeUnbox(dislikedField != null ? dislikedField.get() : null);
                if ((dirtyFlags & 0x1a0000L) != 0L)
                    dirtyFlags |= disliked
                            ? 0x40000000L
                            : 0x20000000L;
                // Chooses between two drawable resources by the disliked flag; the result goes to
                // arrowImage.
                dislikeDrawable = AppCompatResources.getDrawable(arrowImage.getContext(), disliked ? 2131231479 : 2131231480);
            } else {
                dislikeDrawable = null;
            }
            if ((dirtyFlags & 0x1c0000L) != 0L) {
                final ObservableField<String> imageUrlField = item != null ? item.imageUrl : null;
                updateRegistration(18, imageUrlField);
                imageUrl = imageUrlField != null ? imageUrlField.get() : null;
            } else {
                imageUrl = null;
            }
        } else {
            // With no low bit set, every local gets its default, and no branch bit is set, so each
            // later block also falls to its default.
            title = null;
            venue = null;
            date = null;
            detailsExpanded = null;
            dislikeDrawable = null;
            likeDrawable = null;
            buttonText = null;
            buttonEnabled = null;
            imageUrl = null;
            detailsLabel = null;
            label = null;
            status = null;
            stateField = null;
            stateValue = null;
            ticketsHiddenField = null;
            barWidthField = null;
            ticketsHiddenValue = null;
            barWidthValue = null;
            priceLabel = null;
            venueVisible = false;
            dateVisible = false;
            isSoon = false;
            footerVisible = false;
            ticketsVisible = false;
            badgeEnabled = false;
            isLive = false;
            state = 0;
            barWidth = 0;
        }
        // Rereads ticketsHidden for the badge path, reusing the value read earlier when the item
        // has no field, and sets the same branch bits as the first read.
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (item != null) {
                ticketsHiddenField = item.ticketsHidden;
            }
            updateRegistration(3, ticketsHiddenField);
            ticketsVisible = !ViewDataBinding.safeUnbox(ticketsHiddenField != null ? ticketsHiddenField.get() : ticketsHiddenValue);
            if ((dirtyFlags & 0x188019L) != 0L)
                dirtyFlags |= ticketsVisible
                        ? 0x400000L
                        : 0x200000L;
            if ((dirtyFlags & 0x180088L) != 0L)
                dirtyFlags |= ticketsVisible
                        ? 0x1000000L
                        : 0x800000L;
            if ((dirtyFlags & 0x180019L) != 0L)
                dirtyFlags |= ticketsVisible
                        ? 0x4000000000L
                        : 0x2000000000L;
        }
        // The badge shows only when badgeEnabled is true and tickets are visible; for example
        // badgeEnabled true with ticketsHidden false gives true, and either flag the other way
        // gives false.
        final boolean badgeVisible = (dirtyFlags & 0x180208L) != 0L && badgeEnabled ? ticketsVisible : false;

        Boolean ticketPurchasedValue;
        int barVisibility;
        boolean actionAvailable;
        ObservableField<Boolean> ticketPurchasedField;
        boolean ticketPurchased;
        // The mask joins the three branch bits set by a visible ticket row: 0x4000000000 for
        // ticketPurchased, 0x1000000 for bar width and 0x400000 for actionAvailable. Each inner
        // block runs only if its own bit is set.
        if ((dirtyFlags & 0x4001400000L) != 0L) {
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                ticketPurchasedField = item != null ? item.ticketPurchased : null;
                updateRegistration(0, ticketPurchasedField);
                ticketPurchasedValue = ticketPurchasedField != null ? ticketPurchasedField.get() : null;
                ticketPurchased = ViewDataBinding.safeUnbox(ticketPurchasedValue);
                if ((dirtyFlags & 0x40000000000L) != 0L)
                    dirtyFlags |= ticketPurchased
                            ? 0x10000000000000L
                            : 0x8000000000000L;
                if ((dirtyFlags & 0x10000000000L) != 0L)
                    dirtyFlags |= ticketPurchased
                            ? 0x100000000000000L
                            : 0x80000000000000L;
            } else {
                ticketPurchasedValue = null;
                ticketPurchasedField = null;
                ticketPurchased = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (item != null) {
                    barWidthField = item.barWidth;
                }
                updateRegistration(7, barWidthField);
                barWidth = ViewDataBinding.safeUnbox(barWidthField != null ? barWidthField.get() : barWidthValue);
                final boolean hasWidth = barWidth > 0;
                if ((dirtyFlags & 0x1000000L) != 0L)
                    dirtyFlags |= hasWidth
                            ? 17592186044416L
                            : 8796093022208L;
                // 0 and 4 are View.VISIBLE and View.INVISIBLE; a width of 0 or less hides the
                // frame but keeps its space, and a width of 12 gives VISIBLE.
                barVisibility = hasWidth ? 0 : 4;
            } else {
                barVisibility = 0;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                final ObservableField<Boolean> actionAvailableField = item != null ? item.actionAvailable : null;
                updateRegistration(15, actionAvailableField);
                actionAvailable = ViewDataBinding.safeUnbox(actionAvailableField != null ? actionAvailableField.get() : null);
            } else {
                actionAvailable = false;
            }
        } else {
            ticketPurchasedField = null;
            ticketPurchasedValue = null;
            barVisibility = 0;
            actionAvailable = false;
            ticketPurchased = false;
        }
        if ((dirtyFlags & 0x188019L) != 0L) {
            if (!ticketsVisible) {
                // Hidden tickets override the item's actionAvailable; a true result sets bit 62 so
                // the state is reread for the live check.
                actionAvailable = false;
            }
            dirtyFlags |= actionAvailable
                    ? 0x4000000000000000L
                    : 0x2000000000000000L;
        } else {
            actionAvailable = false;
        }
        final int frameVisibility;
        if ((dirtyFlags & 0x180088L) != 0L) {
            // Hidden tickets force INVISIBLE, otherwise the bar width decides; visible tickets
            // with width 0 still give INVISIBLE.
            frameVisibility = !ticketsVisible ? 4 : barVisibility;
        } else {
            frameVisibility = 0;
        }
        boolean purchasedVisible;
        if ((dirtyFlags & 0x180019L) != 0L) {
            // True only for visible tickets that are purchased; true sets bit 32, which enables
            // the state != 4 test below.
            purchasedVisible = ticketsVisible ? ticketPurchased : false;
            dirtyFlags |= purchasedVisible
                    ? 4294967296L
                    : 2147483648L;
        } else {
            purchasedVisible = false;
        }
        boolean notFinished;
        if ((dirtyFlags & 0x4000000100000000L) != 0L) {
            if (item != null) {
                stateField = item.state;
            }
            updateRegistration(4, stateField);
            if (stateField != null) {
                stateValue = stateField.get();
            }
            state = ViewDataBinding.safeUnbox(stateValue);
            // True only when bit 32 is set and state is anything but 4; a null state unboxes to 0
            // and so passes.
            notFinished = (dirtyFlags & 0x100000000L) != 0L && state != 4;
            if ((dirtyFlags & 0x4000000000000000L) != 0L) {
                // Under bit 62 (actionAvailable true), isLive is recomputed from this fresh state
                // read and its branch bits are set again.
                isLive = state == 3;
                if ((dirtyFlags & 0x180011L) != 0L)
                    dirtyFlags |= isLive
                            ? 0x1000000000000L
                            : 0x800000000000L;
                if ((dirtyFlags & 0x180010L) != 0L)
                    dirtyFlags |= isLive
                            ? 0x400000000000000L
                            : 0x200000000000000L;
            }
        } else {
            notFinished = false;
        }
        if ((dirtyFlags & 0x180019L) != 0L) {
            // notFinished is kept only when purchasedVisible holds; true sets bit 34, which
            // enables the state != 3 test that becomes notLive.
            if (!purchasedVisible) {
                notFinished = false;
            }
            dirtyFlags |= notFinished
                    ? 17179869184L
                    : 8589934592L;
        } else {
            notFinished = false;
        }
        boolean liveActionAvailable;
        if ((dirtyFlags & 0x188019L) != 0L) {
            // True only when actionAvailable survived the ticket check and state is 3; true sets
            // bit 42, which rereads ticketPurchased for the action text.
            liveActionAvailable = actionAvailable ? isLive : false;
            dirtyFlags |= liveActionAvailable
                    ? 0x40000000000L
                    : 0x20000000000L;
        } else {
            liveActionAvailable = false;
        }
        boolean onSale;
        Drawable badgeBackground;
        boolean notLive;
        if ((dirtyFlags & 0x200840400000000L) != 0L) {
            // Under bit 42, ticketPurchased is read again; not purchased sets bit 51, which
            // enables the zero-price test further down.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                if (item != null) {
                    ticketPurchasedField = item.ticketPurchased;
                }
                updateRegistration(0, ticketPurchasedField);
                if (ticketPurchasedField != null) {
                    ticketPurchasedValue = ticketPurchasedField.get();
                }
                ticketPurchased = ViewDataBinding.safeUnbox(ticketPurchasedValue);
                if ((dirtyFlags & 0x40000000000L) != 0L)
                    dirtyFlags |= ticketPurchased
                            ? 0x10000000000000L
                            : 0x8000000000000L;
                if ((dirtyFlags & 0x10000000000L) != 0L)
                    dirtyFlags |= ticketPurchased
                            ? 0x100000000000000L
                            : 0x80000000000000L;
            }
            if ((dirtyFlags & 0x200800400000000L) != 0L) {
                if (item != null) {
                    stateField = item.state;
                }
                updateRegistration(4, stateField);
                state = ViewDataBinding.safeUnbox(stateField != null ? stateField.get() : stateValue);
                if ((dirtyFlags & 0x200800000000000L) != 0L) {
                    // Code 2 counts as on sale: on the not-live path, true sets bit 40 for the buy
                    // label and false sets bit 39 for the soon label.
                    onSale = state == 2;
                    if ((dirtyFlags & 0x800000000000L) != 0L)
                        dirtyFlags |= onSale
                                ? 0x10000000000L
                                : 0x8000000000L;
                    if ((dirtyFlags & 0x200000000000000L) != 0L)
                        dirtyFlags |= onSale
                                ? 70368744177664L
                                : 35184372088832L;
                    // Only on the not-live path (bit 57): state 2 gives the buy corner shape and
                    // any other state the soon corner shape.
                    badgeBackground = (dirtyFlags & 0x200000000000000L) != 0L
                        ? AppCompatResources.getDrawable(badgeText.getContext(),
                            onSale ? R.drawable.buy_corner_shape : R.drawable.soon_corner_shape)
                        : null;
                } else {
                    badgeBackground = null;
                    onSale = false;
                }
                // True only with bit 34 set and a state other than 3.
                notLive = (dirtyFlags & 0x400000000L) != 0L && state != 3;
            } else {
                badgeBackground = null;
                onSale = false;
                notLive = false;
            }
        } else {
            badgeBackground = null;
            onSale = false;
            notLive = false;
        }
        // notLive survives only when the whole chain held, so expandedLayout shows for visible,
        // purchased tickets with state 2, and hides for state 3 or 4 or when not purchased.
        if ((dirtyFlags & 0x180019L) == 0L || !notFinished) {
            notLive = false;
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            // State 3 replaces the background with the live corner shape; without a state-related
            // bit the background stays null and is not written.
            if (isLive) {
                badgeBackground = AppCompatResources.getDrawable(badgeText.getContext(), R.drawable.live_corner_shape);
            }
        } else {
            badgeBackground = null;
        }
        String buyLabel;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (item != null) {
                ticketPurchasedField = item.ticketPurchased;
            }
            updateRegistration(0, ticketPurchasedField);
            ticketPurchased = ViewDataBinding.safeUnbox(ticketPurchasedField != null ? ticketPurchasedField.get() : ticketPurchasedValue);
            if ((dirtyFlags & 0x40000000000L) != 0L)
                dirtyFlags |= ticketPurchased
                        ? 0x10000000000000L
                        : 0x8000000000000L;
            if ((dirtyFlags & 0x10000000000L) != 0L)
                dirtyFlags |= ticketPurchased
                        ? 0x100000000000000L
                        : 0x80000000000000L;
            // When on sale, purchased gives ticket_purchased and anything else gives buy_concert.
            buyLabel = ticketPurchased
                ? badgeText.getResources().getString(R.string.ticket_purchased)
                : badgeText.getResources().getString(R.string.buy_concert);
        } else {
            buyLabel = null;
        }
        String soonLabel;
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            isSoon = state == 1;
            dirtyFlags |= isSoon
                    ? 1125899906842624L
                    : 562949953421312L;
            if ((dirtyFlags & 0x180010L) != 0L)
                dirtyFlags |= isSoon
                        ? 18014398509481984L
                        : 9007199254740992L;
            // Reached when not on sale: state 1 gives soon_concert and any other state
            // concert_coming_soon.
            soonLabel = isSoon
                ? badgeText.getResources().getString(R.string.soon_concert)
                : badgeText.getResources().getString(R.string.concert_coming_soon);
        } else {
            soonLabel = null;
        }
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            // On the not-live path, an on-sale state replaces the soon text with the buy text.
            if (onSale) {
                soonLabel = buyLabel;
            }
        } else {
            soonLabel = null;
        }
        // Live wins, then on sale, then soon: state 3 gives live_concert, state 2 unpurchased
        // gives buy_concert, and state 0 gives concert_coming_soon.
        if ((dirtyFlags & 0x180011L) != 0L)
            badgeLabel = isLive
                ? badgeText.getResources().getString(R.string.live_concert)
                : soonLabel;
        // Evaluated only on the not-purchased side (bit 51): true when the item's price is exactly
        // 0.0, and a missing item also counts as 0.0.
        boolean freeOrPurchased = (dirtyFlags & 0x8000000000000L) != 0L
                && (item != null ? item.getPrice() : 0.0) == 0.0;
        boolean darkText = (dirtyFlags & 0x20000000000000L) != 0L && state == 4;
        // A purchase makes the action allowed whatever the price; without bit 42 the value is
        // cleared.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            if (ticketPurchased) {
                freeOrPurchased = true;
            }
        } else {
            freeOrPurchased = false;
        }
        final int badgeTextColor;
        // darkText starts true for state 4 on the not-soon side and is forced true for state 1, so
        // states 1 and 4 give colorPrimaryDark and every other state gives white.
        if ((dirtyFlags & 0x180010L) != 0L) {
            if (isSoon) {
                darkText = true;
            }
            dirtyFlags |= darkText
                    ? 67108864L
                    : 33554432L;
            badgeTextColor = getColorFromResource(badgeText,
                    darkText ? R.color.colorPrimaryDark : R.color.white);
        } else {
            badgeTextColor = 0;
        }
        // The action text shows only for a live, available action on visible tickets that is free
        // or purchased: state 3, price 0.0 and not purchased gives true, while price 10.0 gives
        // false.
        final boolean actionVisible = ((dirtyFlags & 0x188019L) != 0L && liveActionAvailable) ? freeOrPurchased : false;

        // common binding
        if ((dirtyFlags & 0x180004L) != 0L)
            BindingAdapters.setEnabledState(actionButton, buttonEnabled);
        // batch bindings
        if ((dirtyFlags & 0x100000L) != 0L) {
            // Attached only on a full invalidation (bit 20), not on a new item, because onClick
            // reads the current item itself.
            actionButton.setOnClickListener(playClickListener);
            actionText.setOnClickListener(buyClickListener);
            detailsText.setOnClickListener(soonClickListener);
            arrowImage.setOnClickListener(detailsClickListener);
            iconImage.setOnClickListener(closeClickListener);
            shareImage.setOnClickListener(shareClickListener);
        }

        // common binding
        if ((dirtyFlags & 0x180002L) != 0L)
            TextViewBindingAdapter.setText(actionButton, buttonText);
        // batch bindings
        if ((dirtyFlags & 0x1c0000L) != 0L) {
            // Both images load from the same URL; the badgeImage call passes fixed options to the
            // adapter.
            BindingAdapters.loadBlurImage(coverImage, imageUrl);
            BindingAdapters.loadImage(badgeImage, imageUrl, false, false, null, 0, null, false, false, 50);
        }
        // common binding
        if ((dirtyFlags & 0x180400L) != 0L)
            TextViewBindingAdapter.setText(titleText, title);
        // batch bindings
        if ((dirtyFlags & 0x180100L) != 0L) {
            // Text and visibility share mask 0x180100, so they always change together.
            BindingAdapters.setStyledText(venueText, venue);
            BindingAdapters.setVisibleOrGone(venueText, venueVisible);
        }
        // batch bindings
        if ((dirtyFlags & 0x181000L) != 0L) {
            BindingAdapters.setVisibleOrGone(dateText, dateVisible);
            TextViewBindingAdapter.setText(dateText, date);
        }
        // batch bindings
        if ((dirtyFlags & 0x180019L) != 0L)
            BindingAdapters.setVisibilityBinding(expandedLayout, notLive);
        // common binding
        if ((dirtyFlags & 0x188019L) != 0L)
            BindingAdapters.setVisibilityBinding(actionText, actionVisible);
        // batch bindings
        if ((dirtyFlags & 0x184000L) != 0L) {
            TextViewBindingAdapter.setText(detailsText, detailsLabel);
            BindingAdapters.setVisibleOrGone(rightLayout, detailsExpanded);
        }
        // common binding
        if ((dirtyFlags & 0x1a0000L) != 0L)
            ImageViewBindingAdapter.setImageDrawable(arrowImage, dislikeDrawable);
        // common binding
        if ((dirtyFlags & 0x182000L) != 0L)
            ImageViewBindingAdapter.setImageDrawable(iconImage, likeDrawable);
        // batch bindings
        if ((dirtyFlags & 0x180010L) != 0L) {
            // Background and text colour are written together whenever the state, the item or a
            // full rebind is dirty.
            ViewBindingAdapter.setBackground(badgeText, badgeBackground);
            badgeText.setTextColor(badgeTextColor);
        }
        // common binding
        if ((dirtyFlags & 0x180208L) != 0L)
            BindingAdapters.setVisibleOrGone(badgeText, badgeVisible);
        // common binding
        if ((dirtyFlags & 0x180011L) != 0L)
            TextViewBindingAdapter.setText(badgeText, badgeLabel);
        // common binding
        if ((dirtyFlags & 0x180040L) != 0L)
            TextViewBindingAdapter.setText(priceText, priceLabel);
        // common binding
        if ((dirtyFlags & 0x180020L) != 0L)
            BindingAdapters.setVisibleOrGone(footerLayout, footerVisible);
        // common binding
        if ((dirtyFlags & 0x180800L) != 0L)
            TextViewBindingAdapter.setText(statusText, status);
        // common binding
        if ((dirtyFlags & 0x180008L) != 0L)
            BindingAdapters.setVisibilityBinding(ticketLayout, ticketsVisible);
        // common binding
        if ((dirtyFlags & 0x180088L) != 0L)
            frameContainer.setVisibility(frameVisibility);
        // batch bindings
        if ((dirtyFlags & 0x190000L) != 0L)
            TextViewBindingAdapter.setText(labelText, label);
        // batch bindings
        if ((dirtyFlags & 0x180080L) != 0L)
            BindingAdapters.setViewWidth(divider, barWidth);
    }

    @Override
    public boolean hasPendingBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // True while any bit remains set; executeBindings clears the word at its start.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // Replaces the word rather than adding to it, leaving only bit 20; that bit is in
            // every view mask, so every view is rewritten and the listeners are attached again.
            this.dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId
    ) {
        // Slot n is the number executeBindings passes to updateRegistration for a field, and the
        // handler for it sets bit n; any slot outside 0–18 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onIsSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onHasTicketsChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onIsSoldOutChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return onIsOpenChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onVenueChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onLevelChanged((ObservableField<Integer>) object, fieldId);
            case 8:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onIsActiveChanged((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onDateChanged((ObservableField<String>) object, fieldId);
            case 13:
                return onIsExpandedChanged((ObservableField<Boolean>) object, fieldId);
            case 14:
                return onIsSharedChanged((ObservableField<Boolean>) object, fieldId);
            case 15:
                return onIsLiveChanged((ObservableField<Boolean>) object, fieldId);
            case 16:
                return onBadgeChanged((ObservableField<String>) object, fieldId);
            case 17:
                return onIsVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 18:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (26 == variableId) {
            setItem((LiveEventViewModel) variable);
            return true;
        }
        return false;
    }
}
