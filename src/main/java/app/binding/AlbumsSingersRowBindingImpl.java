/*
 * Keeps a card's views in step with a RailCardViewModel by observing its ten ObservableField
 * members. A change from any field reaches onFieldChange, which sets that field's dirty bit and
 * asks for a rebind. executeBindings then snapshots and clears the bits, re-reads and re-registers
 * only the fields whose masks match, and pushes their values into the views. Bit 1024 (a new
 * model) and bit 2048 (invalidateAll) appear in every field mask, so either forces a full pass.
 * Clicks on the root and on iconImage go through ClickHandler ids 1 and 2 to the model's onClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel2.RailCardViewModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds one RailCardViewModel to a card layout. Views 1, 2 and 6 to 9 are AlbumsSingersRowBinding fields,
 * and 0 and 3 to 5 are held here. Each of the model's ten observable fields has its own dirty bit,
 * so a change rebinds only the views that read it.
 */
public class AlbumsSingersRowBindingImpl extends AlbumsSingersRowBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to a slot in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener wraps this binding with a fixed source id, so onClick can tell the root card
     * (1) from iconImage (2).
     */
    @Nullable
    private final View.OnClickListener rootClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatTextView countText;
    @NonNull
    private final AppCompatTextView detailText;
    /**
     * Bits 1 to 512 mark the ten fields in registration order, 1024 a new model and 2048 a full
     * invalidate. It starts with every bit set and is read and written only under this object's
     * lock.
     */
    private long dirtyFlags = -1L;


    static {
        // R.id.loading lands in slot 9, which the constructor casts to ProgressBar.
        sViewsWithIds.put(R.id.loading, 9);
    }

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array, one slot per located view,
     * which the private constructor unpacks.
     */
    public AlbumsSingersRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AlbumsSingersRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are fixed by position: 1 root layout, 2 icon, 6 overlay, 7 message, 8 GIF, 9
        // progress bar. A view that lands in a different slot would get the wrong reference or
        // fail its cast.
        super(bindingComponent, root, 10, (ConstraintLayout) bindings[1], (TextView) bindings[7], (AppCompatImageView) bindings[2], (ProgressBar) bindings[9], (GifImageView) bindings[8], (View) bindings[6]);
        // Clears the tags that mapBindings used to locate each view.
        this.rootLayout.setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag((Object) null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag((Object) null);
        this.countText = (AppCompatTextView) bindings[4];
        this.countText.setTag((Object) null);
        this.detailText = (AppCompatTextView) bindings[5];
        this.detailText.setTag((Object) null);
        this.gifView.setTag((Object) null);
        this.overlayView.setTag((Object) null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.rootClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        // Both listeners must exist before the first pass, because bit 2048 makes executeBindings
        // attach secondaryClickListener.
        this.invalidateAll();
    }

    /**
     * Callback for registration slot 9 (detail). ObservableField reports a whole-field change as
     * index 0. That index sets bit 512 and returns true, so a rebind follows; any other index is
     * ignored.
     */
    private boolean onSubtitleChanged(ObservableField<String> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 (clickable): sets bit 256.
     */
    private boolean onFocusableChanged(ObservableField<Boolean> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 (iconRes): sets bit 8.
     */
    private boolean onProgressChanged(ObservableField<Integer> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 (imageUrl): sets bit 32.
     */
    private boolean onTitleChanged(ObservableField<String> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 (showContent): sets bit 4.
     */
    private boolean onIconChanged(ObservableField<Boolean> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 (showMessage): sets bit 1.
     */
    private boolean onPrimaryFlagChanged(ObservableField<Boolean> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 (showGif): sets bit 16.
     */
    private boolean onSecondaryChanged(ObservableField<Boolean> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 (songCount): sets bit 64.
     */
    private boolean onCountChanged(ObservableField<Long> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 (title): sets bit 128.
     */
    private boolean onDetailChanged(ObservableField<String> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 (showOverlay): sets bit 2.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * True while any bit is set, including the initial -1 before the constructor's invalidateAll
     * replaces it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Runs one binding pass. Each block tests the snapshot against its field bit plus 3072 (1024
     * and 2048), and reads the field only when that mask hits. The later writes touch only views
     * whose block ran; locals of skipped blocks keep their defaults and are never written.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String subtitleFieldGet = null;
        int progressFieldGetSafeUnbox = 0;
        String titleFieldGet = null;
        String detailFieldGet = null;
        String POSTFIX1 = null;
        Boolean secondaryFieldGet = null;
        Boolean primaryFlagFieldGet = null;
        Boolean enabledFieldGet = null;
        Boolean focusableFieldGet = null;
        Long countFieldGet = null;
        String POSTFIX0 = null;
        Boolean iconFieldGet = null;

        synchronized (this) {
            // The flags are copied and cleared under the lock. A field that changes while views
            // are being written therefore sets a fresh bit and gets another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once into a local, so every block sees the same model even if
        // setLoadingModel runs during the pass.
        RailCardViewModel loadingModel = this.loadingModel;
        // 3073 = 2048 + 1024 + 1, so showMessage is rebound on its own change, on a new model, or
        // on a full invalidate.
        long BINDING0 = dirtyFlags & 3073L;

        if (BINDING0 != 0L) {
            ObservableField primaryFlagField = loadingModel != null ? loadingModel.showMessage : null;
            // Registering on each hit moves slot 0's listener from the old model's field to the
            // current one; a null model leaves the slot unregistered.
            updateRegistration(0, (ObservableField) primaryFlagField);

            if (primaryFlagField != null) {
                primaryFlagFieldGet = (Boolean) primaryFlagField.get();
            }
        }

        long BINDING1 = dirtyFlags & 3074L;

        if (BINDING1 != 0L) {
            ObservableField enabledField = loadingModel != null ? loadingModel.showOverlay : null;
            updateRegistration(1, (ObservableField) enabledField);

            if (enabledField != null) {
                enabledFieldGet = (Boolean) enabledField.get();
            }
        }

        long BINDING2 = dirtyFlags & 3076L;
        if (BINDING2 != 0L) {
            ObservableField secondaryField = loadingModel != null ? loadingModel.showContent : null;
            updateRegistration(2, (ObservableField) secondaryField);

            if (secondaryField != null) {
                secondaryFieldGet = (Boolean) secondaryField.get();
            }
        }

        long BINDING3 = dirtyFlags & 3080L;
        if (BINDING3 != 0L) {
            ObservableField progressField = loadingModel != null ? loadingModel.iconRes : null;
            updateRegistration(3, (ObservableField) progressField);

            if (progressField != null) {
                // safeUnbox turns a null iconRes into 0 before it reaches setSrcCompat.
                progressFieldGetSafeUnbox = ViewDataBinding.safeUnbox((Integer) progressField.get());
            }
        }

        if ((dirtyFlags & 3088L) != 0L) {
            ObservableField loadingField = loadingModel != null ? loadingModel.showGif : null;
            updateRegistration(4, (ObservableField) loadingField);

            if (loadingField != null) {
                iconFieldGet = (Boolean) loadingField.get();
            }
        }

        long BINDING5 = dirtyFlags & 3104L;
        if (BINDING5 != 0L) {
            ObservableField bindField = loadingModel != null ? loadingModel.imageUrl : null;
            updateRegistration(5, (ObservableField) bindField);

            if (bindField != null) {
                subtitleFieldGet = (String) bindField.get();
            }
        }

        long BINDING6 = dirtyFlags & 3136L;
        boolean countAboveOne = false;

        if (BINDING6 != 0L) {
            ObservableField countField = loadingModel != null ? loadingModel.songCount : null;
            updateRegistration(6, (ObservableField) countField);

            if (countField != null) {
                countFieldGet = (Long) countField.get();
            }

            // A null count unboxes to 0 and takes the singular branch. For example, 3 picks
            // generic_songs, while 1 or 0 picks generic_song.
            countAboveOne = ViewDataBinding.safeUnbox((Long) countFieldGet) > 1L;

            // marks whether the plural or the singular song label is needed
            if ((dirtyFlags & 3136L) != 0L) {
                dirtyFlags |= countAboveOne ? 8192L : 4096L;
            }
        }

        long BINDING8 = dirtyFlags & 3200L;
        if (BINDING8 != 0L) {
            ObservableField titleField = loadingModel != null ? loadingModel.title : null;
            updateRegistration(7, (ObservableField) titleField);

            if (titleField != null) {
                titleFieldGet = (String) titleField.get();
            }
        }

        long BINDING9 = dirtyFlags & 3328L;
        boolean focusable = false;
        if (BINDING9 != 0L) {
            ObservableField focusableField = loadingModel != null ? loadingModel.clickable : null;
            updateRegistration(8, (ObservableField) focusableField);

            if (focusableField != null) {
                focusableFieldGet = (Boolean) focusableField.get();
            }

            // A null clickable becomes false, which turns off both focus and clicks on the root
            // below.
            focusable = ViewDataBinding.safeUnbox((Boolean) focusableFieldGet);
        }

        long BINDING10 = dirtyFlags & 3584L;
        if (BINDING10 != 0L) {
            ObservableField detailField = loadingModel != null ? loadingModel.detail : null;
            updateRegistration(9, (ObservableField) detailField);

            if (detailField != null) {
                detailFieldGet = (String) detailField.get();
            }
        }

        if (BINDING6 != 0L) {
            if (countAboveOne) {
                // The boxed count, possibly null, is passed as the format argument of whichever
                // string was chosen.
                POSTFIX1 = this.countText.getResources().getString(R.string.generic_songs, countFieldGet);
            } else {
                POSTFIX0 = this.countText.getResources().getString(R.string.generic_song, countFieldGet);
            }
        }

        String joinOperator = null;

        if (BINDING6 != 0L) {
            joinOperator = countAboveOne ? POSTFIX1 : POSTFIX0;
        }

        if (BINDING2 != 0L) {
            BindingAdapters.setVisibilityBinding(this.rootLayout, secondaryFieldGet);
        }

        if (BINDING0 != 0L) {
            BindingAdapters.setVisibilityBinding(this.messageText, primaryFlagFieldGet);
        }

        // The listener never changes, so it is attached only on a full invalidate (bit 2048), not
        // on each model change.
        if ((dirtyFlags & 2048L) != 0L) {
            this.iconImage.setOnClickListener(secondaryClickListener);
        }

        if (BINDING3 != 0L) {
            // Both this block and the imageUrl block below target iconImage. On a full pass
            // setSrcCompat runs first and loadImage second.
            BindingAdapters.setSrcCompat(this.iconImage, progressFieldGetSafeUnbox);
        }

        if (BINDING5 != 0L) {
            // Hands imageUrl and progressBar to loadImage together with fixed literal options.
            BindingAdapters.loadImage(this.iconImage, subtitleFieldGet, false, true, this.progressBar, 20,
                    null, false, false, 0);
        }

        if (BINDING9 != 0L) {
            this.root.setFocusable(focusable);
            // setOnClick attaches rootClickListener and sets clickable from the same flag, so the
            // root's focusable and clickable states always match.
            ViewBindingAdapter.setOnClick(this.root, this.rootClickListener, focusable);
        }

        if (BINDING8 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
        }

        if (BINDING6 != 0L) {
            TextViewBindingAdapter.setText(this.countText, joinOperator);
        }

        if (BINDING10 != 0L) {
            TextViewBindingAdapter.setText(this.detailText, detailFieldGet);
        }

        if ((dirtyFlags & 3088L) != 0L) {
            // Reuses the 3088 mask (showGif bit 16 plus 3072) computed above, instead of a stored
            // local.
            BindingAdapters.setVisibilityBinding(this.gifView, iconFieldGet);
        }

        if (BINDING1 != 0L) {
            BindingAdapters.setVisibilityBinding(this.overlayView, enabledFieldGet);
        }
    }

    /**
     * Generic setter used by the framework. Only id 26 is handled here; any other id returns
     * false, so the caller knows the variable was not consumed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean Variable = true;
        if (26 == variableId) {
            this.setLoadingModel((RailCardViewModel) variable);
        } else {
            Variable = false;
        }

        return Variable;
    }

    /**
     * The model is stored before the bit is set, so the pass requested below reads the new model.
     */
    @Override
    public void setLoadingModel(@Nullable RailCardViewModel newLoadingModel) {
        this.loadingModel = newLoadingModel;
        synchronized (this) {
            // Bit 1024 is part of every field mask, so all ten fields are re-read and
            // re-registered against the new model.
            this.dirtyFlags |= 1024L;
        }

        // Notifies observers of this binding using the same id that setVariable accepts, then
        // schedules executeBindings.
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 2048 alone already hits every field mask and also
            // re-attaches the icon listener.
            this.dirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    /**
     * Dispatch from a registered observable. localFieldId is the slot given to updateRegistration
     * in executeBindings, and fieldId is forwarded as the index each handler checks. Unknown slots
     * return false and request no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onPrimaryFlagChanged((ObservableField) observable, fieldId);
            case 1:
                return this.onEnabledChanged((ObservableField) observable, fieldId);
            case 2:
                return this.onIconChanged((ObservableField) observable, fieldId);
            case 3:
                return this.onProgressChanged((ObservableField) observable, fieldId);
            case 4:
                return this.onSecondaryChanged((ObservableField) observable, fieldId);
            case 5:
                return this.onTitleChanged((ObservableField) observable, fieldId);
            case 6:
                return this.onCountChanged((ObservableField) observable, fieldId);
            case 7:
                return this.onDetailChanged((ObservableField) observable, fieldId);
            case 8:
                return this.onFocusableChanged((ObservableField) observable, fieldId);
            case 9:
                return this.onSubtitleChanged((ObservableField) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Both ids end in the same model call, and a null model makes either click a no-op. Ids other
     * than 1 and 2 do nothing.
     */
    @Override
    public final void onClick(int sourceId, View clickView) {
        boolean rootModelNotNull;
        RailCardViewModel rootModel;
        boolean iconModelNotNull;
        RailCardViewModel iconModel;

        if (sourceId != 1) {
            if (sourceId == 2) {
                iconModel = this.loadingModel;
                iconModelNotNull = iconModel != null;

                if (iconModelNotNull) {    // model != null
                    iconModel.onClick();
                }
            }
        } else {
            rootModel = this.loadingModel;
            rootModelNotNull = rootModel != null;

            if (rootModelNotNull) {    // model != null
                rootModel.onClick();
            }
        }
    }
}
