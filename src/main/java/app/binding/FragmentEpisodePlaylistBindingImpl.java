/*
 * Binds the nine observable fields of an EpisodeViewModel to the episode playlist views and
 * forwards clicks on the bordered frame to the model's onPlayClick. Each observable and the model
 * variable own one bit in dirtyFlags. Change callbacks and setDetailModel set bits and request a
 * rebind, and executeBindings later reads and clears the mask and rewrites only the views whose
 * bits are set. Bit 1024 stands for full invalidation, and construction calls invalidateAll, so
 * the first pass sets every view and attaches the click listener. Observation slots 0 to 8 are
 * re-pointed at the current model's fields during each pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel2.EpisodeViewModel;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;
import app.handlers.ClickHandler;

public class FragmentEpisodePlaylistBindingImpl extends FragmentEpisodePlaylistBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Bit mask of pending work: bits 1 through 256 match observation slots 0 to 8, 512 the model
     * variable and 1024 full invalidation. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 1024.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout borderView;
    @NonNull
    private final ImageView iconView;
    /**
     * Built once in the constructor with this binding as its listener and source id 1, and
     * attached to borderView on a full-invalidation pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * sourceId is not checked, so every click reaching here goes to onPlayClick, and a click while
     * no model is bound does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        EpisodeViewModel model = this.detailModel;
        boolean hasModel;
        if (model != null) {
            hasModel = true;
        } else {
            hasModel = false;
        }

        if (hasModel) {
            model.onPlayClick();
        }

    }

    /**
     * Bit 512 is part of every per-field mask in executeBindings, so the next pass re-reads and
     * re-registers all nine fields from the new model. With null, each slot's registration is
     * dropped and the adapters receive null, 0 or false.
     */
    @Override
    public void setDetailModel(@Nullable EpisodeViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }

        // 26 is the generated id of the bound model variable
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Maps an observation slot to its handler, so slot numbers must match the updateRegistration
     * calls in executeBindings. Slot 6 is model.placeholder, an ObservableInt, which is why its
     * cast differs. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return this.onDescriptionChanged((ObservableField) object, fieldId);
            case 2:
                return this.onCountChanged((ObservableField) object, fieldId);
            case 3:
                return this.onEnabledFlagChanged((ObservableField) object, fieldId);
            case 4:
                return this.onExpandedFlagChanged((ObservableField) object, fieldId);
            case 5:
                return this.onSubtitleChanged((ObservableField) object, fieldId);
            case 6:
                return this.onColorChanged((ObservableInt) object, fieldId);
            case 7:
                return this.onBorderFlagChanged((ObservableField) object, fieldId);
            case 8:
                return this.onSelectedFlagChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 7, model.isWatched. fieldId 0 means the whole field changed, so bit 128 is set and true
     * is returned; any other property id is ignored.
     */
    private boolean onBorderFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8, model.isNew, mapped to bit 256.
     */
    private boolean onSelectedFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5, model.thumbnail, mapped to bit 32.
     */
    private boolean onSubtitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, model.isCurrent, mapped to bit 8.
     */
    private boolean onEnabledFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2, model.progress, mapped to bit 4.
     */
    private boolean onCountChanged(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4, model.isSelected, mapped to bit 16.
     */
    private boolean onExpandedFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6, model.placeholder, mapped to bit 64.
     */
    private boolean onColorChanged(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1, model.description, mapped to bit 2.
     */
    private boolean onDescriptionChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0, model.title, mapped to bit 1.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 26 is applied, and any other id returns false so the caller knows it was
     * not handled. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (26 == variableId) {
            this.setDetailModel((EpisodeViewModel) variable);

        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so bits set by callbacks during this pass
        // survive for the next pass instead of being wiped.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EpisodeViewModel model = this.detailModel;
        String title = null;
        String description = null;
        int progress = 0;
        boolean iconVisible = false;
        Drawable borderDrawable = null;
        Boolean selected = null;
        String thumbnail = null;
        int placeholder = 0;
        Boolean watched = null;
        boolean notNew = false;
        // 2047 covers every bit from 1 through 1024, so with no bit set the model is not read at
        // all.
        if ((2047L & flags) != 0L) {
            // Each mask is 1024 plus 512 plus one field bit. For example, 1537 = 1024 + 512 + 1,
            // so title is refetched on full invalidation, on a new model or on a title change.
            if ((1537L & flags) != 0L) {
                ObservableField<String> titleField;
                if (model != null) {
                    titleField = model.title;
                } else {
                    titleField = null;
                }

                // Moves slot 0's observer to the current model's title field, so a replaced
                // model's field no longer triggers rebinds; passing null drops the registration.
                this.updateRegistration(0, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }

            if ((1538L & flags) != 0L) {
                ObservableField<String> descriptionField;
                if (model != null) {
                    descriptionField = model.description;
                } else {
                    descriptionField = null;
                }

                this.updateRegistration(1, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
            }

            if ((1540L & flags) != 0L) {
                ObservableField<Integer> progressField;
                if (model != null) {
                    progressField = model.progress;
                } else {
                    progressField = null;
                }

                this.updateRegistration(2, progressField);
                // safeUnbox turns a missing field or a null Integer into 0, so the separator width
                // falls back to 0.
                progress = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
            }

            if ((1544L & flags) != 0L) {
                ObservableField<Boolean> currentField;
                if (model != null) {
                    currentField = model.isCurrent;
                } else {
                    currentField = null;
                }

                this.updateRegistration(3, currentField);
                // A null isCurrent counts as false, which shows the icon and clears the border
                // background.
                boolean current = ViewDataBinding.safeUnbox(currentField != null ? currentField.get() : null);
                if ((1544L & flags) != 0L) {
                    if (current) {
                        flags |= 4096L;
                    } else {
                        flags |= 2048L;
                    }
                }
                // The current episode hides the icon and gets the blue border drawable, and any
                // other episode gets a null background.
                iconVisible = !current;
                borderDrawable = current
                        ? AppCompatResources.getDrawable(this.borderView.getContext(), R.drawable.shape_border_blue) : null;
            }

            if ((1552L & flags) != 0L) {
                ObservableField<Boolean> selectedField;
                if (model != null) {
                    selectedField = model.isSelected;
                } else {
                    selectedField = null;
                }

                this.updateRegistration(4, selectedField);
                if (selectedField != null) {
                    selected = selectedField.get();
                }
            }

            if ((1568L & flags) != 0L) {
                ObservableField<String> thumbnailField;
                if (model != null) {
                    thumbnailField = model.thumbnail;
                } else {
                    thumbnailField = null;
                }

                this.updateRegistration(5, thumbnailField);
                if (thumbnailField != null) {
                    thumbnail = thumbnailField.get();
                }
            }

            if ((1600L & flags) != 0L) {
                ObservableInt placeholderField;
                if (model != null) {
                    placeholderField = model.placeholder;
                } else {
                    placeholderField = null;
                }

                this.updateRegistration(6, placeholderField);
                if (placeholderField != null) {
                    placeholder = placeholderField.get();
                }
            }

            if ((1664L & flags) != 0L) {
                ObservableField<Boolean> watchedField;
                if (model != null) {
                    watchedField = model.isWatched;
                } else {
                    watchedField = null;
                }

                this.updateRegistration(7, watchedField);
                if (watchedField != null) {
                    watched = watchedField.get();
                }
            }

            if ((1792L & flags) != 0L) {
                ObservableField<Boolean> newField;
                if (model != null) {
                    newField = model.isNew;
                } else {
                    newField = null;
                }

                this.updateRegistration(8, newField);
                // The value is inverted, so a null or false isNew yields true for thumbImage
                // visibility.
                notNew = !ViewDataBinding.safeUnbox(newField != null ? newField.get() : null);
            }
        }

        // View writes use the same masks as the reads above, so a view is touched only when one of
        // its inputs may have changed.
        if ((1600L & flags) != 0L) {
            // Within one pass the placeholder resource is set before the visibility and loadImage
            // calls that follow.
            BindingAdapters.setImageResourceId(this.thumbImage, placeholder);
        }

        if ((1792L & flags) != 0L) {

            BindingAdapters.setVisibilityBinding(this.thumbImage, notNew);
        }

        if ((1568L & flags) != 0L) {

            // The spinner is passed along with the thumbnail string, and the other arguments are
            // the same fixed false, 0 and null values on every call.
            BindingAdapters.loadImage(this.thumbImage, thumbnail, false, false, this.spinner, 0
                    , null, false, false, 0);

        }

        if ((1552L & flags) != 0L) {

            BindingAdapters.setVisibilityBinding(this.spinner, selected);
        }

        if ((1544L & flags) != 0L) {

            ViewBindingAdapter.setBackground(this.borderView, borderDrawable);
            BindingAdapters.setVisibilityBinding(this.iconView, iconVisible);

        }

        // The listener object never changes, so it is attached on full invalidation only and not
        // on model swaps.
        if ((1024L & flags) != 0L) {
            this.borderView.setOnClickListener(this.clickListener);

        }

        if ((1538L & flags) != 0L) {
            // description is shown in authorText, while title goes to summaryText below.
            TextViewBindingAdapter.setText(this.authorText, description);

        }

        if ((1537L & flags) != 0L) {

            TextViewBindingAdapter.setText(this.summaryText, title);

        }

        if ((1664L & flags) != 0L) {

            BindingAdapters.setVisibilityBinding(this.playerContainer, watched);
        }

        if ((1540L & flags) != 0L) {
            // The progress value unboxed above becomes separatorView's width through setViewWidth.
            BindingAdapters.setViewWidth(this.separatorView, progress);
        }

    }

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public FragmentEpisodePlaylistBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 9 is the number of observation slots; mapBindings collects the views, and the private
        // constructor reads them by fixed index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewIdMap));
    }

    private FragmentEpisodePlaylistBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Indices must match the array from mapBindings; entries 1 and 3 are views kept only in
        // this class.
        super(component, view, 9, (ImageView) bindings[2], (ProgressBar) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[8], (ReadMoreThreeDotsTextView) bindings[7], (FrameLayout) bindings[5], (View) bindings[6]);
        this.thumbImage.setTag((String) null);
        this.spinner.setTag((String) null);
        this.metaLayout.setTag((String) null);
        this.borderView = (FrameLayout) bindings[1];
        this.borderView.setTag((String) null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag((String) null);
        this.authorText.setTag((String) null);
        this.summaryText.setTag((String) null);
        this.playerContainer.setTag((String) null);
        this.separatorView.setTag((String) null);
        this.setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        // Runs last, after every field is assigned, so the first pass finds all views and the
        // click listener ready.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including full invalidation, is waiting for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 1024 alone is enough: every mask in executeBindings
            // includes it.
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }
}
