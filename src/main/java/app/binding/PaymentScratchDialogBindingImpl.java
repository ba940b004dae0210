/*
 * Binds a ScratchCardResultViewModel to a result dialog. Its resultText, note and message fields
 * fill three text views, and its success flag picks a success or error drawable for the icon.
 * Assigning the model or changing a registered observable ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the bits under the lock, re-reads each field
 * whose own bit, the model bit or the full-rebind bit is set, and updates only the matching views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui2.ScratchCardResultViewModel;

import com.norretra.ios.R;

public class PaymentScratchDialogBindingImpl extends PaymentScratchDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the toolbar lacks a binding tag; it is found by id and placed in slot 5 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1-0x8: observed fields 0-3, 0x10: model changed, 0x20: full rebind
    private long mDirtyFlags = -1L;

    public PaymentScratchDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 to 4 are the tagged views that receive values, and 5
        // is the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentScratchDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable fields are registered: resultText, success, note and message as local ids 0
        // to 3.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[5]
        );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone suffices because every mask in executeBindings (0x31, 0x32, 0x34, 0x38)
            // includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 26 carries the model; other ids change nothing and return false.
        if (26 == variableId) {
            setItemModel((ScratchCardResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable ScratchCardResultViewModel itemModel) {
        // The reference is written outside the lock. The 0x10 bit then makes every field block
        // re-read from the new model and re-register its observables.
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch follows the ids given to updateRegistration: 0 resultText, 1 success, 2 note, 3
        // message.
        switch (localFieldId) {
            case 0:
                return onChangeHeading((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLoaded((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeFooter((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeading(ObservableField<String> Heading, int fieldId) {
        // fieldId 0 means the whole observable changed, so its bit is raised and true requests a
        // rebind. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoaded(ObservableField<Boolean> Loaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(ObservableField<String> Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change during this pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable itemModelSuccessDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelNote = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemModelSuccess = null;
        java.lang.String itemModelResultTextGet = null;
        java.lang.String itemModelMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelResultText = null;
        java.lang.String itemModelNoteGet = null;
        boolean itemModelSuccessGet = false;
        ScratchCardResultViewModel viewModel = itemModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = 0x20 | model 0x10 | resultText 0x1. The result text goes to titleText.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultText
                    itemModelResultText = viewModel.resultText;
                }
                // A null field unsubscribes the previous one, so a replaced model's old fields
                // stop triggering rebinds.
                updateRegistration(0, itemModelResultText);


                if (itemModelResultText != null) {
                    // read viewModel.resultText.get()
                    itemModelResultTextGet = itemModelResultText.get();
                }
            }
            // 0x32 = 0x20 | 0x10 | success 0x2.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.success
                    itemModelSuccess = viewModel.success;
                }
                // The value read next passes through safeUnbox, which turns a missing field or a
                // null value into false. For example, a success value of null gives false and the
                // error drawable.
                updateRegistration(1, itemModelSuccess);


                // read viewModel.success.get()
                itemModelSuccessGet = ViewDataBinding.safeUnbox(itemModelSuccess != null ? itemModelSuccess.get() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (itemModelSuccessGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.success.get() ? @drawable/ic_success_scratch : @drawable/ic_error_scratch
                itemModelSuccessDrawable = itemModelSuccessGet ? AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_success_scratch) : AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_error_scratch);
            }
            // 0x34 = 0x20 | 0x10 | note 0x4. The note goes to subtitleText.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.note
                    itemModelNote = viewModel.note;
                }
                updateRegistration(2, itemModelNote);


                if (itemModelNote != null) {
                    // read viewModel.note.get()
                    itemModelNoteGet = itemModelNote.get();
                }
            }
            // 0x38 = 0x20 | 0x10 | message 0x8. The message goes to valueText.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    itemModelMessage = viewModel.message;
                }
                // Registering under id 3 makes a message change set 0x8 via onFieldChange.
                updateRegistration(3, itemModelMessage);


                if (itemModelMessage != null) {
                    // read viewModel.message.get()
                    itemModelMessageGet = itemModelMessage.get();
                }
            }
        }
        // The icon drawable picked above is applied: true gives ic_success_scratch, and false or
        // null gives ic_error_scratch.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, itemModelSuccessDrawable);
        }
        // Each view is written only when its own mask matched, so untouched views keep their text.
        // For example, a message change (0x8) rewrites valueText alone.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemModelResultTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemModelNoteGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, itemModelMessageGet);
        }
    }
}
