/*
 * Binds the seven observable fields of a SimilarMovieItemViewModel to the item's image views,
 * progress bar and click target. setModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then snapshots and clears the bits, re-reads and re-registers only the fields
 * whose own bit, or the new-model or full-rebind bit, is set, and pushes the values to the views
 * through BindingAdapters. Each field is watched in its own registration slot 0 to 6, and
 * onFieldChange maps a change in slot n back to dirty bit 1<<n, so the next pass refreshes only
 * that field's views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SimilarMovieItemViewModel;

public class FragmentMovieSimilarBindingImpl extends FragmentMovieSimilarBinding {
    /**
     * There are no included layouts and no views looked up by id alone, so all seven slots come
     * from the layout's bound views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final AppCompatImageView imageView;
    @NonNull
    private final AppCompatImageView placeholderView;
    /**
     * A single click listener, created on first use and reused across rebinds; setViewModel
     * repoints it at the current model.
     */
    private ClickListenerImpl mOldListener;
    /**
     * Bits 1 to 64 mark the seven observed fields, 128 a new model and 256 a full rebind. Starting
     * at all ones keeps hasPendingBindings true until the constructor narrows the value to 256.
     */
    private long mDirtyFlags = -1L;

    public FragmentMovieSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots: 0 is the card root, 1 to 4 go to the parent's fields, and 5 and 6 are
        // the two extra image views kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMovieSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observable registration slots, matching the
        // updateRegistration indices 0 to 6 in executeBindings.
        super(bindingComponent, root, 7
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[4]);
        // mapBindings has already placed these views in the array, so their tags are reset to
        // null.
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.layoutContent.setTag(null);
        this.progressBar.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.imageView = (AppCompatImageView) bindings[5];
        this.imageView.setTag(null);
        this.placeholderView = (AppCompatImageView) bindings[6];
        this.placeholderView.setTag(null);
        this.setRootTag(root);
        // Sets only the full-rebind bit 256, so the first pass binds every view even before a
        // model is set.
        this.invalidateAll();
    }

    /**
     * Bit 128 appears in every field mask, so a new model re-reads all seven fields and moves
     * every registration over to it. notifyPropertyChanged reports id 26, the same id that
     * setVariable accepts.
     */
    @Override
    public void setModel(@Nullable SimilarMovieItemViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Each field mask is that field's bit plus 384, which is 128 or 256. For example, 388 = 256 +
     * 128 + 4, so thumbnail is re-read when it changes, when a model is set or on a full rebind,
     * and left alone otherwise.
     */
    protected void executeBindings() {
        long dirtyFlags;
        Boolean modelIsHighlighted = null;
        String valueModelThumbnail = null;
        ClickListenerImpl modelClickListenerAndroidViewViewOnClickListener = null;
        Boolean modelHasLabel = null;
        Boolean modelIsEnabled = null;
        Boolean modelIsLocked = null;
        String valueModelLabelThumbnail = null;
        int androidxDatabindingViewDataBindingSafeUnboxModel = 0;
        // Snapshot and clear the bits under the lock. A field change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SimilarMovieItemViewModel model = this.model;
        // 511 covers all nine bits, so this reading section is skipped only when nothing is dirty.
        if ((511L & dirtyFlags) != 0L) {
            ObservableField modelIsHighlightedObservableField;
            if ((385L & dirtyFlags) != 0L) {
                if (model != null) {
                    modelIsHighlightedObservableField = model.placeholderRes;
                } else {
                    modelIsHighlightedObservableField = null;
                }

                // Moves slot 0's observer onto the current model's placeholderRes, or drops it
                // when there is no model, so a previous model's field stops triggering rebinds.
                this.updateRegistration(0, modelIsHighlightedObservableField);
                // safeUnbox turns a missing model, field or value into 0, and that 0 is what
                // setSrcCompat receives.
                androidxDatabindingViewDataBindingSafeUnboxModel = ViewDataBinding.safeUnbox(modelIsHighlightedObservableField != null ? (Integer) modelIsHighlightedObservableField.get() : null);
            }

            ObservableField modelField;
            if ((dirtyFlags & 386L) != 0L) {
                if (model != null) {
                    modelField = model.isHighlighted;
                } else {
                    modelField = null;
                }

                this.updateRegistration(1, modelField);
                // If the model or the field is null, modelIsHighlighted stays null and that null
                // goes to setVisibilityBinding.
                if (modelField != null) {
                    modelIsHighlighted = (Boolean) modelField.get();
                }
            }

            if ((dirtyFlags & 388L) != 0L) {
                if (model != null) {
                    modelField = model.thumbnail;
                } else {
                    modelField = null;
                }

                this.updateRegistration(2, modelField);
                if (modelField != null) {
                    valueModelThumbnail = (String) modelField.get();
                }
            }

            if ((dirtyFlags & 392L) != 0L) {
                if (model != null) {
                    modelField = model.labelThumbnail;
                } else {
                    modelField = null;
                }

                this.updateRegistration(3, modelField);
                if (modelField != null) {
                    valueModelLabelThumbnail = (String) modelField.get();
                }
            }

            // The listener is built only for a non-null model. With no model the local stays null,
            // and the content row's listener is set to null below.
            if ((384L & dirtyFlags) != 0L && model != null) {
                if (this.mOldListener == null) {
                    this.mOldListener = new ClickListenerImpl();
                }

                // setViewModel returns the same instance for a non-null model, so repeated rebinds
                // reuse one object.
                modelClickListenerAndroidViewViewOnClickListener = this.mOldListener.setViewModel(model);
            }

            if ((dirtyFlags & 400L) != 0L) {
                if (model != null) {
                    modelField = model.hasLabel;
                } else {
                    modelField = null;
                }

                this.updateRegistration(4, modelField);
                if (modelField != null) {
                    modelHasLabel = (Boolean) modelField.get();
                }
            }

            if ((dirtyFlags & 416L) != 0L) {
                if (model != null) {
                    modelField = model.isEnabled;
                } else {
                    modelField = null;
                }

                this.updateRegistration(5, modelField);
                if (modelField != null) {
                    modelIsEnabled = (Boolean) modelField.get();
                }
            }

            if ((dirtyFlags & 448L) != 0L) {
                if (model != null) {
                    modelField = model.isLocked;
                } else {
                    modelField = null;
                }

                this.updateRegistration(6, modelField);
                if (modelField != null) {
                    modelIsLocked = (Boolean) modelField.get();
                }
            }
        }

        if ((dirtyFlags & 385L) != 0L) {
            // When both bits are dirty, as on a full rebind or a new model, the resource is set on
            // ivFirst before the thumbnail load starts for the same view.
            BindingAdapters.setSrcCompat(this.ivFirst, androidxDatabindingViewDataBindingSafeUnboxModel);
        }

        if ((dirtyFlags & 388L) != 0L) {
            // ivFirst's load is given progressBar, while ivSecond's load below gets null in that
            // position.
            BindingAdapters.loadImage(this.ivFirst, valueModelThumbnail, true, false, this.progressBar, 0, null, false, false, 0);
        }

        if ((dirtyFlags & 400L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.ivSecond, modelHasLabel);
        }

        if ((dirtyFlags & 392L) != 0L) {
            BindingAdapters.loadImage(this.ivSecond, valueModelLabelThumbnail, true, false, null, 0, null, false, false, 0);
        }

        // 384 means only a new model or a full rebind. Field changes never reattach the listener,
        // because it holds the model rather than a field value.
        if ((dirtyFlags & 384L) != 0L) {
            this.layoutContent.setOnClickListener(modelClickListenerAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 386L) != 0L) {
            // progressBar follows isHighlighted, imageView follows isEnabled and placeholderView
            // follows isLocked; each is given the raw Boolean, which may be null.
            BindingAdapters.setVisibilityBinding(this.progressBar, modelIsHighlighted);
        }

        if ((dirtyFlags & 416L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.imageView, modelIsEnabled);
        }

        if ((dirtyFlags & 448L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.placeholderView, modelIsLocked);
        }

    }

    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed, because 256 alone selects every block in
            // executeBindings.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id this binding accepts; any other id returns false and leaves
        // the model unchanged.
        if (26 == variableId) {
            this.setModel((SimilarMovieItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateRegistration, and each case sets that slot's bit, so
     * only that field's block reruns. Returning true tells the base class a rebind is needed, and
     * unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIcon((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelFlagD((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModelFlagC((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelFlagA((ObservableField) object, fieldId);
            case 6:
                return this.onChangeViewModelFlagB((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0, registered to placeholderRes: bit 1, handled only for fieldId 0.
     */
    private boolean onChangeViewModelIcon(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2, registered to thumbnail: bit 4.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5, registered to isEnabled: bit 32.
     */
    private boolean onChangeViewModelFlagA(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6, registered to isLocked: bit 64.
     */
    private boolean onChangeViewModelFlagB(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, registered to labelThumbnail: bit 8.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4, registered to hasLabel: bit 16.
     */
    private boolean onChangeViewModelFlagC(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1, registered to isHighlighted: bit 2.
     */
    private boolean onChangeViewModelFlagD(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets the content row keep one listener object while the model it forwards clicks to changes.
     */
    public static class ClickListenerImpl implements View.OnClickListener {
        private SimilarMovieItemViewModel mViewModel;

        /**
         * Returns null for a null model, so the caller clears the view's listener instead of
         * attaching one with nothing to forward to.
         */
        public FragmentMovieSimilarBindingImpl.ClickListenerImpl setViewModel(SimilarMovieItemViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Within this binding the listener is attached only after setViewModel received a
            // non-null model, so mViewModel is set whenever a click reaches it here.
            this.mViewModel.onClick(arg0);
        }
    }
}
