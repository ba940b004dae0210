/*
 * Renders an ImageRailItemViewModel into a rail card. Each of the thirteen observables registers
 * in its own slot. Their handlers and setModel only set bits in dirtyFlags under the lock and
 * request a rebind, while executeBindings takes and clears those bits and updates only the views
 * those bits feed. Most views map one observable to one adapter call. The price label instead
 * combines the plain fields lifeCycle and railItemType with hasTicket, through staged branches on
 * extra bits in the local copy. One ClickHandler, attached to the inner container on a full
 * rebind, forwards clicks to whichever model is current at click time.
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
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.handlers.ClickHandler;
import app.viewmodel2.ImageRailItemViewModel;

/**
 * Binds one ImageRailItemViewModel to the concert card. Each observable owns the bit 1 << its
 * registration id, from hasTicket 0 → 0x1 to isLimited 12 → 0x1000. 0x2000 marks a new model and
 * 0x4000 a full invalidation. Bits from 0x8000 up exist only in the local copy inside
 * executeBindings, where they pick branches.
 */
public class FragmentImageRailBindingImpl extends FragmentImageRailBinding implements ClickHandler.Listener {

    /**
     * Null: the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag, mapped to their slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The view with id loading lands at bindings[10], the ProgressBar passed to the superclass
        // constructor.
        viewIds.put(R.id.loading, 10);
    }

    /**
     * Found at bindings[3]; a full rebind gives it the click listener.
     */
    @NonNull
    private final LinearLayout container;
    /**
     * Its visibility follows isLocked (0x40).
     */
    @NonNull
    private final AppCompatImageView coverImage;
    /**
     * Takes its text, text colour, background and visibility from lifeCycle, hasTicket and
     * railItemType.
     */
    @NonNull
    private final AppCompatTextView priceText;
    /**
     * Its visibility follows isLimited (0x1000).
     */
    @NonNull
    private final AppCompatImageView badgeImage;
    /**
     * Shows the title; its visibility follows isPortrait.
     */
    @NonNull
    private final ReadMoreThreeDotsTextView descriptionText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * All bits start set, so the binding reports pending work until the first pass clears them.
     */
    private long dirtyFlags = -1;

    public FragmentImageRailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns eleven entries: ten tagged views and the loading view found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewIds));
    }

    private FragmentImageRailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 13 observable slots, numbered 0 to 12 to match the onFieldChange cases.
        super(bindingComponent, view, 13
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[10]
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[4]
                , (android.view.View) bindings[5]
        );
        // Clears each tag after mapBindings has used it to find the view.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[6];
        this.coverImage.setTag(null);
        this.priceText = (AppCompatTextView) bindings[7];
        this.priceText.setTag(null);
        this.badgeImage = (AppCompatImageView) bindings[8];
        this.badgeImage.setTag(null);
        this.descriptionText = (ReadMoreThreeDotsTextView) bindings[9];
        this.descriptionText.setTag(null);
        this.buttonsLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from it.
        setRootTag(view);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. Every mask in executeBindings
            // contains 0x4000 (0x6xxx, 0x7000 and 0x4000 itself), so any field bits dropped here
            // are still refreshed.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that guards every write.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type fails the
        // cast.
        if (26 == variableId) {
            setModel((ImageRailItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ImageRailItemViewModel Model) {
        // Assigned before the bit is set so the next pass reads the new model. 0x2000 is in every
        // mask except the listener-only 0x4000, so all slots re-register and every view is
        // refreshed.
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handlers below appear in a different order from these cases. What must agree is the
        // case number n, the bit 1 << n each handler sets, and the slot passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0:
                return onHasTicketChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onIsHighlightedChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onHasLabelChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onHasProgressChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onLabelImageUrlChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onIsLockedChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onProgressChanged((ObservableField<Integer>) object, fieldId);
            case 8:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onImageResIdChanged((ObservableInt) object, fieldId);
            case 10:
                return onIsPortraitChanged((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onIsCircularChanged((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onIsLimitedChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> model, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Other ids return
        // false, so no rebind follows; every handler below works the same way.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsLimitedChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsPortraitChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsLockedChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasTicketChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsCircularChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasLabelChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<String> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelImageUrlChanged(ObservableField<String> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasProgressChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * imageResId is an ObservableInt rather than an ObservableField, but it uses the same fieldId
     * 0 check and sets bit 0x200 for slot 9.
     */
    private boolean onImageResIdChanged(ObservableInt model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsHighlightedChanged(ObservableField<Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(ObservableField<Integer> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the model once, so every branch in this pass uses the same object.
        ImageRailItemViewModel model = this.model;
        java.lang.String modelTitle = null;
        boolean isHighlighted = false;
        boolean isCircular = false;
        boolean isPortrait = false;
        java.lang.Boolean modelIsPortrait = null;
        java.lang.Boolean modelHasLabel = null;
        java.lang.Boolean modelHasProgress = null;
        java.lang.String modelLabelImageUrl = null;
        java.lang.Boolean modelIsLocked = null;
        // These defaults hold when a branch is skipped. For example, modelLifeCycle stays 0 when
        // neither 0x1 nor 0x6000 is set, and the price text then goes unchanged, because its own
        // mask 0x6001 is also clear.
        long modelLifeCycle = 0;
        boolean isLive = false;
        int priceTextColor = 0;
        int modelProgress = 0;
        java.lang.String modelImageUrl = null;
        int modelImageResId = 0;
        boolean isRailItemType45 = false;
        java.lang.Boolean modelIsLimited = null;

        // 0x7fff covers bits 0 to 14; the derived bits from 0x8000 up can only be set inside this
        // block.
        if ((dirtyFlags & 0x7fffL) != 0) {

            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<java.lang.String> title = null;
                if (model != null) {
                    // read model.title
                    title = model.title;
                }
                updateRegistration(1, title);
                if (title != null) {
                    modelTitle = title.get();
                }
            }
            // 0x6d24 is the union of the two image-load masks, 0x6d04 and 0x6c24. The three flags
            // are re-read whenever either URL or any of the flags changes, so both loadImage calls
            // get current values.
            if ((dirtyFlags & 0x6d24L) != 0) {
                ObservableField<java.lang.Boolean> isHighlightedField = null;
                ObservableField<java.lang.Boolean> isPortraitField = null;
                ObservableField<java.lang.Boolean> isCircularField = null;
                if (model != null) {
                    // read model.isHighlighted, model.isPortrait and model.isCircular
                    isHighlightedField = model.isHighlighted;
                    isPortraitField = model.isPortrait;
                    isCircularField = model.isCircular;
                }
                updateRegistration(2, isHighlightedField);
                updateRegistration(10, isPortraitField);
                updateRegistration(11, isCircularField);
                // A missing field gives null, and safeUnbox below turns null into false.
                java.lang.Boolean modelIsHighlighted = isHighlightedField != null ? isHighlightedField.get() : null;
                if (isPortraitField != null) {
                    modelIsPortrait = isPortraitField.get();
                }
                java.lang.Boolean modelIsCircular = isCircularField != null ? isCircularField.get() : null;
                isHighlighted = ViewDataBinding.safeUnbox(modelIsHighlighted);
                isPortrait = ViewDataBinding.safeUnbox(modelIsPortrait);
                isCircular = ViewDataBinding.safeUnbox(modelIsCircular);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<java.lang.Boolean> hasLabel = null;
                if (model != null) {
                    // read model.hasLabel
                    hasLabel = model.hasLabel;
                }
                updateRegistration(3, hasLabel);
                if (hasLabel != null) {
                    modelHasLabel = hasLabel.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<java.lang.Boolean> hasProgress = null;
                if (model != null) {
                    // read model.hasProgress
                    hasProgress = model.hasProgress;
                }
                updateRegistration(4, hasProgress);
                if (hasProgress != null) {
                    modelHasProgress = hasProgress.get();
                }
            }
            // This mask is wider than labelImageUrl's own bit 0x20. A change to isHighlighted,
            // isPortrait or isCircular also re-reads this URL and reloads rightImage.
            if ((dirtyFlags & 0x6c24L) != 0) {
                ObservableField<java.lang.String> labelImageUrl = null;
                if (model != null) {
                    // read model.labelImageUrl
                    labelImageUrl = model.labelImageUrl;
                }
                updateRegistration(5, labelImageUrl);
                if (labelImageUrl != null) {
                    modelLabelImageUrl = labelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<java.lang.Boolean> isLocked = null;
                if (model != null) {
                    // read model.isLocked
                    isLocked = model.isLocked;
                }
                updateRegistration(6, isLocked);
                if (isLocked != null) {
                    modelIsLocked = isLocked.get();
                }
            }

            // lifeCycle is a plain field, not an observable. It is re-read only for a new model, a
            // full rebind, or a hasTicket change (0x1); changing it on the model alone does not
            // refresh the card.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (model != null) {
                    // read model.lifeCycle
                    modelLifeCycle = model.lifeCycle;
                }

                // lifeCycle 3 shows the live label
                isLive = modelLifeCycle == 3L;

                // 0x20000 marks the not-live case, which later picks the label. For example,
                // lifeCycle 2 gives isLive false and sets 0x20000.
                dirtyFlags |= isLive ? 0x40000L : 0x20000L;
                // Colour and background depend only on the model's plain fields, so they are
                // worked out only for a new model or a full rebind, never for a hasTicket change
                // alone.
                if ((dirtyFlags & 0x6000L) != 0) {
                    // 0x80000 means not live and a background still to be chosen, which is the
                    // condition checked below.
                    dirtyFlags |= isLive ? 0x100000L : 0x80000L;

                    boolean isLifeCycleOne = modelLifeCycle == 1L;
                    // For example, lifeCycle 1 gives colorPrimaryDark, while 2 or 3 gives white.
                    dirtyFlags |= isLifeCycleOne ? 0x400000L : 0x200000L;
                    if (isLifeCycleOne) {
                        // getColorFromResource resolves the colour through priceText's context.
                        priceTextColor = getColorFromResource(this.priceText, R.color.colorPrimaryDark);
                    } else {
                        priceTextColor = getColorFromResource(this.priceText, R.color.white);
                    }
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<java.lang.Integer> progress = null;
                if (model != null) {
                    // read model.progress
                    progress = model.progress;
                }
                updateRegistration(7, progress);
                // A null progress becomes 0 before it reaches setViewWidth.
                modelProgress = ViewDataBinding.safeUnbox(progress != null ? progress.get() : null);
            }
            if ((dirtyFlags & 0x6d04L) != 0) {
                ObservableField<java.lang.String> imageUrl = null;
                if (model != null) {
                    // read model.imageUrl
                    imageUrl = model.imageUrl;
                }
                updateRegistration(8, imageUrl);
                if (imageUrl != null) {
                    modelImageUrl = imageUrl.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableInt imageResId = null;
                if (model != null) {
                    // read model.imageResId
                    imageResId = model.imageResId;
                }
                updateRegistration(9, imageResId);
                if (imageResId != null) {
                    modelImageResId = imageResId.get();
                }
            }
            // railItemType is a plain field read only on a new model or full rebind; 45 makes this
            // true, and any other value or a null model makes it false.
            isRailItemType45 = (dirtyFlags & 0x6000L) != 0 && (model != null ? model.railItemType : 0L) == 45L;
            // 0x7000 is isLimited's bit 0x1000 plus the two rebind bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<java.lang.Boolean> isLimited = null;
                if (model != null) {
                    // read model.isLimited
                    isLimited = model.isLimited;
                }
                updateRegistration(12, isLimited);
                if (isLimited != null) {
                    modelIsLimited = isLimited.get();
                }
            }
        }

        boolean isOnSale = false;
        Drawable priceTextBackground = null;
        // 0xa0000 covers both not-live bits, 0x20000 and 0x80000. When live, isOnSale stays false
        // and neither branch below runs.
        if ((dirtyFlags & 0xa0000L) != 0) {
            isOnSale = modelLifeCycle == 2L;

            // Among non-live cases, lifeCycle 2 sets 0x10000, which later selects the text based
            // on hasTicket.
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= isOnSale ? 0x10000L : 0x8000L;
            }
            // Non-live background: lifeCycle 2 gives buy_corner_shape, and any other non-live
            // value gives soon_corner_shape.
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= isOnSale ? 0x4000000L : 0x2000000L;
                if (isOnSale) {
                    priceTextBackground = AppCompatResources.getDrawable(this.priceText.getContext(), R.drawable.buy_corner_shape);
                } else {
                    priceTextBackground = AppCompatResources.getDrawable(this.priceText.getContext(), R.drawable.soon_corner_shape);
                }
            }
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Live overrides the branch above; for example, a new model with lifeCycle 3 gets
            // live_corner_shape.
            if (isLive) {
                priceTextBackground = AppCompatResources.getDrawable(this.priceText.getContext(), R.drawable.live_corner_shape);
            }
        } else {
            priceTextBackground = null;
        }

        java.lang.String priceLabel = null;
        // Runs only when the card is not live and lifeCycle is 2. hasTicket is registered in slot
        // 0 only on this path.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableField<java.lang.Boolean> hasTicket = null;
            if (model != null) {
                // read model.hasTicket
                hasTicket = model.hasTicket;
            }
            updateRegistration(0, hasTicket);
            boolean modelHasTicket = ViewDataBinding.safeUnbox(hasTicket != null ? hasTicket.get() : null);

            // For example, hasTicket true gives ticket_purchased, while false or null gives
            // buy_concert.
            dirtyFlags |= modelHasTicket ? 0x1000000L : 0x800000L;

            Resources resources = this.priceText.getResources();
            if (modelHasTicket) {
                priceLabel = resources.getString(R.string.ticket_purchased);
            } else {
                priceLabel = resources.getString(R.string.buy_concert);
            }
        }
        // Not live: lifeCycle 2 keeps the hasTicket text, and any other value gets soon_concert.
        // When live, the label is cleared here and replaced just below.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (!isOnSale) {
                priceLabel = this.priceText.getResources().getString(R.string.soon_concert);
            }
        } else {
            priceLabel = null;
        }

        // Same mask as the lifeCycle read. For example, lifeCycle 3 gives live_concert, lifeCycle
        // 2 without a ticket gives buy_concert, and lifeCycle 0 gives soon_concert.
        long priceLabelFlags = dirtyFlags & 0x6001L;
        java.lang.String priceTextValue = null;
        if (priceLabelFlags != 0) {
            priceTextValue = isLive ? this.priceText.getResources().getString(R.string.live_concert) : priceLabel;
        }

        if ((dirtyFlags & 0x6200L) != 0) {
            // When both bits are set, the resource is applied before the URL load on the same
            // view.
            BindingAdapters.setImageResourceId(this.leftImage, modelImageResId);
        }
        if ((dirtyFlags & 0x6d04L) != 0) {
            // The flags isCircular, isHighlighted and isPortrait come from the 0x6d24 block, which
            // always runs when this mask is set.
            BindingAdapters.loadImage(this.leftImage, modelImageUrl, isCircular, isHighlighted, this.spinner, 0, null, false, isPortrait, 0);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            BindingAdapters.setVisibleOrGone(this.rightImage, modelHasLabel);
        }
        if ((dirtyFlags & 0x6c24L) != 0) {
            BindingAdapters.loadImage(this.rightImage, modelLabelImageUrl, isCircular, isHighlighted, null, 0, null, false, isPortrait, 0);
        }
        // Only a full rebind attaches the listener; a new model does not need it again, because
        // onClick reads this.model when the click happens.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.setVisibleOrGone(this.coverImage, modelIsLocked);
        }
        // Background, colour and visibility change only for a new model or a full rebind. The text
        // is set separately under 0x6001, so a hasTicket change updates the words without
        // resolving the drawable again.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapter.setBackground(this.priceText, priceTextBackground);
            this.priceText.setTextColor(priceTextColor);
            BindingAdapters.setVisibilityBinding(this.priceText, isRailItemType45);
        }
        if (priceLabelFlags != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.badgeImage, modelIsLimited);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, modelTitle);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // modelIsPortrait was read in the 0x6d24 block, which covers this mask.
            BindingAdapters.setVisibilityBinding(this.descriptionText, modelIsPortrait);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            BindingAdapters.setVisibleOrGone(this.frameContainer, modelHasProgress);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // The width comes from progress, and is 0 when there is no model or no value.
            BindingAdapters.setViewWidth(this.divider, modelProgress);
        }
    }

    /**
     * eventid is not checked, so any id calls onClick; with no model bound, the click is dropped.
     */
    @Override
    public final void onClick(int eventid, android.view.View mainView) {
        ImageRailItemViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClick();
        }
    }
}
