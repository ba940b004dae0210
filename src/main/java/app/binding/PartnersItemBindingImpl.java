/*
 * Binds one partner list row to a PartnerViewModel: the item's logo field goes to
 * BindingAdapters.loadImage for the image view, and its title field is set on the TextView. The
 * logo field is registered in slot 0 with dirty bit 1 and the title field in slot 1 with bit 2.
 * setItem sets bit 4 and invalidateAll sets bit 8. executeBindings clears the bits under the lock,
 * then reads and applies only what those bits select.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel2.PartnerViewModel;

public class PartnersItemBindingImpl extends PartnersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps everything dirty until the constructor's invalidateAll sets it to 8.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final TextView titleView;

    public PartnersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three views: slot 0 is the container root, 1 the image and 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartnersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, for the logo and title registrations.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0]);
        imageView.setTag(null);
        listContainer.setTag(null);

        titleView = (TextView) bindings[2];
        titleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the logo field; its handler sets bit 1, the image bit.
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                // Slot 1 holds the title field; its handler sets bit 2.
                return onTitleChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> article, int fieldId) {
        // A value change arrives with field id 0; any other id is ignored and returns false.
        boolean found = fieldId == 0;
        if (found) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            found = true;
        }
        return found;
    }

    private boolean onSubtitleChanged(ObservableField<String> article, int fieldId) {
        boolean found = fieldId == 0;
        if (found) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            found = true;
        }
        return found;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PartnerViewModel model = mItem;

        ObservableField<String> subtitleModel;
        String titleData = null;
        String imageData = null;
        // 0xf is 8 | 4 | 2 | 1, 0xd (13) is 8 | 4 | 1 for the logo and 0xe (14) is 8 | 4 | 2 for
        // the title. For example, a title change sets bit 2, which passes 0xf and 0xe but not 0xd,
        // so only the text is reread and the image is not reloaded.
        if ((dirtyFlags & 0xfL) != 0L) {
            ObservableField<String> titleModel;
            if ((dirtyFlags & 0xdL) != 0L) {
                if (model != null) {
                    // titleModel here holds the logo field, whose value becomes imageData.
                    titleModel = model.logo;
                } else {
                    titleModel = null;
                }
                updateRegistration(0, titleModel);
                if (titleModel != null) {
                    imageData = titleModel.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (model != null) {
                    // subtitleModel holds the title field, whose value becomes titleData.
                    subtitleModel = model.title;
                } else {
                    subtitleModel = null;
                }
                updateRegistration(1, subtitleModel);
                if (subtitleModel != null) {
                    titleData = subtitleModel.get();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            // Only imageData varies between calls; the other arguments are fixed. A null model or
            // logo field passes null imageData.
            BindingAdapters.loadImage(imageView, imageData, false, false, null,
                    0, null, false, false, 0);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleData);
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 8 is in both view masks, so a full invalidation reloads the image and resets the
        // title.
        long longValue = 8L;
        synchronized (this) {
            dirtyFlags = longValue;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (dirtyFlags != 0L) {
                hasPendingBindings = true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean foundVariable = true;
        if (26 == variableId) {
            setItem((PartnerViewModel) object);
        } else {
            foundVariable = false;
        }
        return foundVariable;
    }

    @Override
    public void setItem(@Nullable PartnerViewModel itemModel) {
        this.mItem = itemModel;
        synchronized (this) {
            // Bit 4 is in both masks, so a new item rereads both fields and moves their
            // registrations to it.
            dirtyFlags |= 4L;
        }
        // 26 is the variable id that setVariable maps to setItem.
        notifyPropertyChanged(26);
        super.requestRebind();
    }


}
