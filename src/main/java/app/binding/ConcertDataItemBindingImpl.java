/*
 * Binds a LiveItemViewModel to a concert card: the superclass holds card, content and gif, and
 * this class holds six more views found by id. setGifCardModel or invalidateAll sets the single
 * dirty bit and requests a rebind, and a change reported by the observed isLiked or isDisliked
 * field reaches the same bit through onFieldChange. executeBindings clears the bit, re-registers
 * those two fields against the current model, then either hides content or fills the texts,
 * selection states and click listeners. Other model fields are read but not observed, so changing
 * only them leaves the card stale until the next rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.viewmodel2.LiveItemViewModel;

/**
 * Binds concert_data_item to a LiveItemViewModel: its views are found by id (slot 0 is the root).
 * A concert row shows the name, the start date (or the length, for a ticket holder's list) and
 * the singers; a tap opens it (onWatchClick), the like, dislike and share icons report to the
 * model. The row after the last concert (no name) shows no content. Local fields: 0 isLiked, 1
 * isDisliked.
 */
public class ConcertDataItemBindingImpl extends ConcertDataItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9. The first three feed the superclass and the rest feed the
     * private fields below. The 10 passed to mapBindings adds slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.gif, 3);
        sViewsWithIds.put(R.id.concertName, 4);
        sViewsWithIds.put(R.id.concertDate, 5);
        sViewsWithIds.put(R.id.concertSingers, 6);
        sViewsWithIds.put(R.id.concertLike, 7);
        sViewsWithIds.put(R.id.concertDislike, 8);
        sViewsWithIds.put(R.id.concertShare, 9);
    }

    @NonNull
    private final android.widget.TextView concertName;
    @NonNull
    private final android.widget.TextView concertDate;
    @NonNull
    private final android.widget.TextView concertSingers;
    @NonNull
    private final android.widget.ImageView concertLike;
    @NonNull
    private final android.widget.ImageView concertDislike;
    @NonNull
    private final android.widget.ImageView concertShare;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ConcertDataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConcertDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field slots 0 and 1, which executeBindings fills with isLiked and
        // isDisliked through updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
        );
        this.concertName = (android.widget.TextView) bindings[4];
        this.concertDate = (android.widget.TextView) bindings[5];
        this.concertSingers = (android.widget.TextView) bindings[6];
        this.concertLike = (android.widget.ImageView) bindings[7];
        this.concertDislike = (android.widget.ImageView) bindings[8];
        this.concertShare = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (26 == variableId) {
            setGifCardModel((LiveItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGifCardModel(@Nullable LiveItemViewModel value) {
        this.gifCardModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Besides scheduling the rebind, listeners observing this binding are told that property
        // 26 changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported with field id 0 marks the binding dirty, whichever of the two local
        // fields sent it. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LiveItemViewModel model = gifCardModel;
        // Re-registering on every bind moves the listeners from a previous model's fields to the
        // current one's, and passing null drops them when there is no model.
        updateRegistration(0, model != null ? model.isLiked : null);
        updateRegistration(1, model != null ? model.isDisliked : null);
        // A card counts as a concert only when a model exists and its name is non-null. For
        // example, a model whose name is null hides content and detaches the root's click
        // listener, leaving the texts and icon listeners from any earlier bind.
        boolean concert = model != null && model.name.get() != null;
        BindingAdapters.setVisibleOrGone(content, concert);
        if (!concert) {
            root().setOnClickListener(null);
            return;
        }
        TextViewBindingAdapter.setText(concertName, model.name.get());
        // With isLiveNow TRUE and a duration D, a start date S shows as "S - D". If either
        // condition fails, only S is shown. A null S with a duration gives "null - D" through
        // string concatenation.
        TextViewBindingAdapter.setText(concertDate, Boolean.TRUE.equals(model.isLiveNow.get()) && model.durationText.get() != null
                ? model.startDate.get() + " - " + model.durationText.get() : model.startDate.get());
        TextViewBindingAdapter.setText(concertSingers, model.singers.get());
        // Selection mirrors the observed flags, and a null flag counts as not selected.
        concertLike.setSelected(Boolean.TRUE.equals(model.isLiked.get()));
        concertDislike.setSelected(Boolean.TRUE.equals(model.isDisliked.get()));
        // Each listener captures this model, so a tap reaches the model bound at the last rebind
        // even if a newer one is pending.
        root().setOnClickListener(v -> model.onWatchClick());
        // The model's onDislikeClick toggles the like (and onLikeClick the dislike).
        concertLike.setOnClickListener(v -> model.onDislikeClick());
        concertDislike.setOnClickListener(v -> model.onLikeClick());
        concertShare.setOnClickListener(v -> model.onCancelClick());
    }

    /**
     * Shortcut for getRoot(), the root view that carries the card-wide click listener.
     */
    private View root() {
        return getRoot();
    }
}
