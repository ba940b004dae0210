/*
 * Binds an EPGView to the EPG layout: the model's showZoomIn field chooses the zoom-in or zoom-out
 * drawable for logoImage, and two click listeners forward clicks from logoImage and retryButton to
 * the EPGView. setEpgView and the showZoomIn listener set bits in dirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, re-registers on showZoomIn and updates the
 * drawable. The listeners are built once in the constructor and attached only on a full rebind,
 * and onClick routes each click by the source id its listener was created with.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;

import com.norretra.ios.R;
import com.norretra.ios.epg.view.EPGView;

public class EpgLayoutBindingImpl extends EpgLayoutBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener zoomInClickListener;
    @Nullable
    private final View.OnClickListener zoomOutClickListener;
    @NonNull
    private final RelativeLayout root;
    /**
     * Bit 1 is the showZoomIn field, bit 2 a new EPGView and bit 4 a full rebind; the value starts
     * as all ones until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;


    static {
        // Ids map to slots 3 to 8; slots 0 to 2, the root, logoImage and retryButton, are found
        // through binding tags.
        sViewsWithIds.put(R.id.timeline_recycler_view, 3);
        sViewsWithIds.put(R.id.epg_recycler_view, 4);
        sViewsWithIds.put(R.id.epg_now_line, 5);
        sViewsWithIds.put(R.id.epg_now_indicator, 6);
        sViewsWithIds.put(R.id.channels_recycler_view, 7);
        sViewsWithIds.put(R.id.current_time, 8);
    }

    public EpgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EpgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only slot 0, the showZoomIn observable.
        super(bindingComponent, root, 1, (RecyclerView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (View) bindings[5], (RecyclerView) bindings[4], (Button) bindings[2], (RecyclerView) bindings[3], (ImageView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.setRootTag(root);
        // Ids 1 and 2 are the source ids that onClick switches on, and the listeners are built
        // before invalidateAll so they exist for the first bind.
        this.zoomInClickListener = new ClickHandler(this, 1);
        this.zoomOutClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    private boolean onZoomChanged(ObservableField<Boolean> observableField, int index) {
        // Only fieldId 0 counts as a change of the Boolean held in showZoomIn.
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setEpgView(@Nullable EPGView epgView) {
        this.epg = epgView;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // This uses id 26, the same id that setVariable routes here.
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable zoomFieldGetDrawable = null;
        Boolean zoomFieldGetRes = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock, so bits set during this pass survive
            // to the next.
            this.dirtyFlags = 0L;
        }
        EPGView epg = this.epg;
        boolean zoomInIcon = false;
        // Mask 7 is all three bits, so the drawable is recomputed after a new EPGView, a
        // showZoomIn change or a full rebind.
        long BINDING0 = dirtyFlags & 7L;

        if (BINDING0 != 0L) {
            ObservableField zoomField = epg != null ? epg.showZoomIn : null;
            // Slot 0 is re-registered on the current EPGView's field; a null epg gives a null
            // field and clears the slot.
            updateRegistration(0, (ObservableField) zoomField);

            boolean BINDING1 = zoomField != null;

            if (BINDING1) {
                zoomFieldGetRes = (Boolean) zoomField.get();
            }

            // safeUnbox maps null to false. For example, showZoomIn holding true selects
            // ic_zoom_in, while false, null or no EPGView selects ic_zoom_out.
            zoomInIcon = ViewDataBinding.safeUnbox((Boolean) zoomFieldGetRes);

            if (dirtyFlags != 0L) {
                dirtyFlags |= zoomInIcon ? 16L : 8L;
            }

            Context context2;
            int drawableResId = 0;
            if (zoomInIcon) {
                context2 = this.logoImage.getContext();
                drawableResId = R.drawable.ic_zoom_in;
            } else {
                context2 = this.logoImage.getContext();
                drawableResId = R.drawable.ic_zoom_out;
            }

            // The chosen drawable is loaded through AppCompatResources with logoImage's own
            // context.
            zoomFieldGetDrawable = AppCompatResources.getDrawable(context2, drawableResId);
        }

        // Only the full-rebind bit attaches the listeners, since they are final and never
        // replaced: retryButton gets the id 2 listener and logoImage the id 1 listener.
        if ((dirtyFlags & 4L) != 0L) {
            this.retryButton.setOnClickListener(this.zoomOutClickListener);
            this.logoImage.setOnClickListener(this.zoomInClickListener);
        }

        if (BINDING0 != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, zoomFieldGetDrawable);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean Variable = true;

        if (26 == variableId) {
            // Only id 26 is accepted; any other id returns false without changing the binding.
            this.setEpgView((EPGView) variable);
        } else {
            Variable = false;
        }
        return Variable;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 4 replaces the all-ones starting value, and bit 4 is the only bit that
            // also attaches the click listeners.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId == 0) {
            return this.onZoomChanged((ObservableField) observable, fieldId);
        } else {
            return false;
        }
    }


    @Override
    public final void onClick(int sourceId, View clickView) {
        // Case 1 comes from logoImage's listener and calls onZoomClick; case 2 comes from
        // retryButton's listener and calls onRetryClick.
        switch (sourceId) {
            case 1: {
                // A click that arrives before any EPGView is set, or after it is set to null, is
                // ignored.
                boolean epgNotNull = this.epg != null;
                if (epgNotNull) {    // epg != null
                    this.epg.onZoomClick();
                }
                break;
            }
            case 2: {
                boolean epgNotNull = this.epg != null;
                if (epgNotNull) {    // epg != null
                    this.epg.onRetryClick();
                }
                break;
            }
        }
    }
}
