/*
 * Binds the livestream card layout, which has no variables and no observable fields. The
 * constructor maps the views into the fields of ItemLivestreamBinding and queues one pass. That
 * pass only starts loading the logo image, with a null source and the loading bar. After that,
 * only invalidateAll sets a dirty bit again.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

public class ItemLivestreamBindingImpl extends ItemLivestreamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 8 come from view ids, while slots 0 and 1 hold the container and the logo
        // image. The field names differ from the ids: name becomes statusText, tvStartTime becomes
        // actionText, progressGuide becomes uploadProgress, tvCurrentProgram becomes
        // descriptionText, tvEndTime becomes footerText and tvNextProgram becomes summaryText.
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.tvStartTime, 4);
        sViewsWithIds.put(R.id.tvCurrentProgram, 5);
        sViewsWithIds.put(R.id.progressGuide, 6);
        sViewsWithIds.put(R.id.tvEndTime, 7);
        sViewsWithIds.put(R.id.tvNextProgram, 8);
    }

    // Dirty Flag
    private long dirtyFlags = -1;

    public ItemLivestreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLivestreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.logoImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the layout binds no variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll, so the logo load runs once after construction and
        // again on each explicit invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.loadImage(this.logoImage, null, false, false, this.loadingBar, 0, null, false, false, 0);
        }
    }
}
