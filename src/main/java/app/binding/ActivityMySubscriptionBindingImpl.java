/*
 * Turns the seven observable fields of the view model's uiState into text, visibility and drawable
 * settings on the subscription screen. Field listeners and setViewModel only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits, reads only the fields the dirty masks need, and registers a listener slot on
 * each field it reads. It then runs just the setters whose masks meet the snapshot. onFieldChange
 * routes each callback by slot number to one handler, so slot numbers, handler bits and masks must
 * stay in step.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.ItemStateViewModel;
import app.viewmodel3.SubscriptionViewModel;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds SubscriptionViewModel.uiState to the subscription screen. Most views depend on
 * combinations of visible, loading, failed, success and dismissible. executeBindings therefore
 * works through those conditions in short-circuit order and reads a field only while the result
 * still depends on it.
 */
public class ActivityMySubscriptionBindingImpl extends ActivityMySubscriptionBinding {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped to bindings slots 10 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout13, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.dollarEnglish, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.dollarArabic, 15);
        sViewsWithIds.put(R.id.period, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.btnPay, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The edit button at slot 2. executeBindings sets both its visibility and its drawable.
     */
    @NonNull
    private final ImageButton mnemonicSelectionButton;
    /**
     * Slot 6. It shows the billing-date label chosen from visible.
     */
    @NonNull
    private final TextView priceTV;
    /**
     * Slot 7. It shows uiState.title.
     */
    @NonNull
    private final TextView priceTV1;
    // 0x1 title, 0x2 failed, 0x4 visible, 0x8 loading, 0x10 dismissible, 0x20 success,
    // 0x40 subtitle, 0x80 view model, 0x100 full rebind; higher bits mark derived expressions
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and places each view it finds into the array at its
     * slot number.
     */
    public ActivityMySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and hands the views to the base class in its parameter
     * order, e.g. slot 15 becomes otherLanguageView and slot 13 becomes defaultLanguageView.
     */
    private ActivityMySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, 0 to 6, one for each ui_state field registered in executeBindings.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (pl.droidsonroids.gif.GifImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
        );
        // Slots 0 to 9 are the views with expressions. Their tags, which mapBindings read to
        // locate them, are cleared here.
        this.firstLayout.setTag(null);
        this.firstLayoutBb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mnemonicSelectionButton = (ImageButton) bindings[2];
        this.mnemonicSelectionButton.setTag(null);
        this.priceTV = (TextView) bindings[6];
        this.priceTV.setTag(null);
        this.priceTV1 = (TextView) bindings[7];
        this.priceTV1.setTag(null);
        this.rrLl.setTag(null);
        this.secondLayoutBb.setTag(null);
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-bits starting value with the full-rebind bit 0x100. That bit is in
        // every mask, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Slot 0. A title change dirties only the priceTV1 text, through mask 0x181.
     */
    private boolean onChangeViewModelUiStateTitle(ObservableField<String> ViewModelUiStateTitle, int fieldId) {
        // Field id 0 means the whole field changed, and other ids return false. Slot n marks bit 1
        // << n, e.g. failed in slot 1 marks 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2. A visible change reaches masks 0x184, 0x194 and 0x1be: the priceTV and statusView
     * texts, firstLayout, the edit button visibility and firstLayoutBb.
     */
    private boolean onChangeViewModelUiStateVisible(ObservableField<Boolean> ViewModelUiStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1. A failed change reaches masks 0x1aa and 0x1be: the edit button drawable and
     * firstLayoutBb.
     */
    private boolean onChangeViewModelUiStateFailed(ObservableField<Boolean> ViewModelUiStateFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, with the same reach as failed.
     */
    private boolean onChangeViewModelUiStateSuccess(ObservableField<Boolean> ViewModelUiStateSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, with the same reach as failed. Loading also decides whether success and failed are
     * read at all.
     */
    private boolean onChangeViewModelUiStateLoading(ObservableField<Boolean> ViewModelUiStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4. A dismissible change reaches masks 0x190, 0x194 and 0x1be, which cover rrLl,
     * statusView, secondLayoutBb, firstLayout, the edit button visibility and firstLayoutBb.
     */
    private boolean onChangeViewModelUiStateDismissible(ObservableField<Boolean> ViewModelUiStateDismissible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6. A subtitle change dirties only the titleView text, through mask 0x1c0.
     */
    private boolean onChangeViewModelUiStateSubtitle(ObservableField<String> ViewModelUiStateSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // 26 matches the id accepted by setVariable. 0x80 is in every mask, so a new view model
        // re-reads all fields.
        notifyPropertyChanged(26);
        // requestRebind schedules a pass rather than running executeBindings at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during binding sets its bit
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        SubscriptionViewModel viewModel = mViewModel;
        // Stays null unless mask 0x1aa is dirty, and setDrawable runs only under that same mask.
        Drawable editButtonDrawable = null;
        ItemStateViewModel viewModelUiState;
        String viewModelUiStateTitleGet;
        boolean viewModelUiStateVisibleValue;
        String billingDateText;
        String statusText;
        boolean notVisible;
        ObservableField<Boolean> viewModelUiStateLoading;
        Boolean viewModelUiStateLoadingGet;
        boolean viewModelUiStateLoadingValue;
        Boolean viewModelUiStateDismissibleGet;
        boolean notDismissible;
        String viewModelUiStateSubtitleGet;
        ObservableField<Boolean> viewModelUiStateDismissible;
        // Masks: 0x181 title, 0x184 visible, 0x190 dismissible, 0x194 visible or dismissible,
        // 0x1aa failed, loading or success, 0x1be all five Boolean fields, 0x1c0 subtitle. Each
        // also includes 0x80 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Example: a pass where only visible changed to false has dirtyFlags 0x4. Title,
            // subtitle and the first loading and dismissible reads are skipped, but visible false
            // later sets 0x10000 and 0x400000. So loading and dismissible are still read for
            // firstLayoutBb and the edit button.
            if (viewModel != null) {
                viewModelUiState = viewModel.uiState;
            } else {
                // A null view model yields a null uiState, so every field below is treated as
                // null.
                viewModelUiState = null;
            }
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField<String> viewModelUiStateTitle;
                if (viewModelUiState != null) {
                    viewModelUiStateTitle = viewModelUiState.title;
                } else {
                    viewModelUiStateTitle = null;
                }
                // Registers slot 0 on the field just read, so a later change reaches
                // onFieldChange. A null field leaves nothing registered in that slot.
                updateRegistration(0, viewModelUiStateTitle);
                if (viewModelUiStateTitle != null) {
                    viewModelUiStateTitleGet = viewModelUiStateTitle.get();
                } else {
                    viewModelUiStateTitleGet = null;
                }
            } else {
                // Never used when 0x181 is clear, since priceTV1 is set only under that mask.
                viewModelUiStateTitleGet = null;
            }
            // visible is read for any Boolean change because the firstLayoutBb condition starts
            // from it.
            if ((dirtyFlags & 0x1beL) != 0L) {
                ObservableField<Boolean> viewModelUiStateVisible;
                if (viewModelUiState != null) {
                    viewModelUiStateVisible = viewModelUiState.visible;
                } else {
                    viewModelUiStateVisible = null;
                }
                updateRegistration(2, viewModelUiStateVisible);
                // safeUnbox turns a null field or a null value into false.
                viewModelUiStateVisibleValue = ViewDataBinding.safeUnbox(
                        viewModelUiStateVisible != null ? viewModelUiStateVisible.get() : null);
                if ((dirtyFlags & 0x194L) != 0L) {
                    // Bits above 0x100 are set only within this pass. They record which branch of
                    // a derived expression applies and decide which fields are read further down.
                    dirtyFlags |= viewModelUiStateVisibleValue ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x184L) != 0L) {
                    long textFlags;
                    long textFlags1;
                    if (viewModelUiStateVisibleValue) {
                        textFlags = dirtyFlags | 0x4000000L;
                        textFlags1 = 268435456L;
                    } else {
                        textFlags = dirtyFlags | 0x2000000L;
                        textFlags1 = 134217728L;
                    }
                    dirtyFlags = textFlags | textFlags1;
                }
                if ((dirtyFlags & 0x184L) != 0L) {
                    // visible true gives expired_date and cancelled; false gives next_billing_date
                    // and current_plan.
                    billingDateText = priceTV.getResources().getString(
                            viewModelUiStateVisibleValue ? R.string.expired_date : R.string.next_billing_date);
                    statusText = viewModelUiStateVisibleValue ? statusView.getResources().getString(R.string.cancelled)
                            : statusView.getResources().getString(R.string.current_plan);
                } else {
                    statusText = null;
                    billingDateText = null;
                }
                notVisible = !viewModelUiStateVisibleValue;
                // 0x10000 marks that loading still affects the firstLayoutBb condition, which is
                // only so when visible is false.
                if ((dirtyFlags & 0x1beL) != 0L) {
                    if (notVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x194L) != 0L) {
                    // Together with 0x100000 above, one of the 0x500000 bits is set whenever 0x194
                    // is dirty. So dismissible is always re-read for the edit button and
                    // firstLayout.
                    dirtyFlags |= notVisible ? 4194304L : 2097152L;
                }
            } else {
                // With no Boolean bit dirty, none of the views that use these values is updated.
                statusText = null;
                billingDateText = null;
                viewModelUiStateVisibleValue = false;
                notVisible = false;
            }
            // Loading is read for the drawable whenever failed, loading, success, the view model
            // or a full rebind is dirty.
            long loadingFlags = dirtyFlags & 0x1aaL;
            if (loadingFlags != 0L) {
                if (viewModelUiState != null) {
                    viewModelUiStateLoading = viewModelUiState.loading;
                } else {
                    viewModelUiStateLoading = null;
                }
                updateRegistration(3, viewModelUiStateLoading);
                if (viewModelUiStateLoading != null) {
                    viewModelUiStateLoadingGet = viewModelUiStateLoading.get();
                } else {
                    viewModelUiStateLoadingGet = null;
                }
                viewModelUiStateLoadingValue = ViewDataBinding.safeUnbox(viewModelUiStateLoadingGet);
                // 0x2000 records loading false, which is what lets success be read below. 0x4000
                // records loading true.
                if (loadingFlags != 0L) {
                    if (viewModelUiStateLoadingValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                viewModelUiStateLoading = null;
                viewModelUiStateLoadingGet = null;
                viewModelUiStateLoadingValue = false;
            }
            // Dismissible feeds rrLl, statusView and secondLayoutBb directly, so it is read
            // whenever 0x190 is dirty.
            if ((dirtyFlags & 0x190L) != 0L) {
                if (viewModelUiState != null) {
                    viewModelUiStateDismissible = viewModelUiState.dismissible;
                } else {
                    viewModelUiStateDismissible = null;
                }
                updateRegistration(4, viewModelUiStateDismissible);
                if (viewModelUiStateDismissible != null) {
                    viewModelUiStateDismissibleGet = viewModelUiStateDismissible.get();
                } else {
                    viewModelUiStateDismissibleGet = null;
                }
                notDismissible = !ViewDataBinding.safeUnbox(viewModelUiStateDismissibleGet);
            } else {
                viewModelUiStateDismissible = null;
                viewModelUiStateDismissibleGet = null;
                notDismissible = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField<String> viewModelUiStateSubtitle;
                if (viewModelUiState != null) {
                    viewModelUiStateSubtitle = viewModelUiState.subtitle;
                } else {
                    viewModelUiStateSubtitle = null;
                }
                updateRegistration(6, viewModelUiStateSubtitle);
                if (viewModelUiStateSubtitle != null) {
                    viewModelUiStateSubtitleGet = viewModelUiStateSubtitle.get();
                } else {
                    viewModelUiStateSubtitleGet = null;
                }
            } else {
                viewModelUiStateSubtitleGet = null;
            }
        } else {
            // Reached only with an empty snapshot, because every bit the handlers, setViewModel
            // and invalidateAll set lies in 0x1ff. Every setter below is then skipped.
            viewModelUiState = null;
            viewModelUiStateLoading = null;
            viewModelUiStateLoadingGet = null;
            viewModelUiStateTitleGet = null;
            statusText = null;
            viewModelUiStateSubtitleGet = null;
            viewModelUiStateDismissible = null;
            viewModelUiStateDismissibleGet = null;
            billingDateText = null;
            viewModelUiStateVisibleValue = false;
            notVisible = false;
            notDismissible = false;
            viewModelUiStateLoadingValue = false;
        }
        boolean notLoading;
        // loading is read again because the read above may have been skipped. The earlier value is
        // used when the field is null.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModelUiState != null) {
                viewModelUiStateLoading = viewModelUiState.loading;
            }
            // Uses the same slot 3 as the first read, so the loading field keeps a single
            // listener.
            updateRegistration(3, viewModelUiStateLoading);
            viewModelUiStateLoadingValue = ViewDataBinding.safeUnbox(
                    viewModelUiStateLoading != null ? viewModelUiStateLoading.get() : viewModelUiStateLoadingGet);
            if ((dirtyFlags & 0x1aaL) != 0L) {
                if (viewModelUiStateLoadingValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            notLoading = !viewModelUiStateLoadingValue;
        } else {
            notLoading = false;
        }
        // Re-reads dismissible for firstLayout and the edit button when visible changed but
        // dismissible itself is not dirty.
        if ((dirtyFlags & 0x500000L) != 0L) {
            if (viewModelUiState != null) {
                viewModelUiStateDismissible = viewModelUiState.dismissible;
            }
            updateRegistration(4, viewModelUiStateDismissible);
            if (viewModelUiStateDismissible != null) {
                viewModelUiStateDismissibleGet = viewModelUiStateDismissible.get();
            }
            notDismissible = !ViewDataBinding.safeUnbox(viewModelUiStateDismissibleGet);
        }
        long visibleFlags = dirtyFlags & 0x1beL;
        if (visibleFlags != 0L) {
            // From here notLoading holds !visible && !loading.
            if (!notVisible) {
                notLoading = false;
            }
            if (visibleFlags != 0L) {
                if (notLoading) {
                    // 0x40000000 marks that failed must be read next.
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            notLoading = false;
        }
        long editButtonFlags = dirtyFlags & 0x194L;
        boolean showFirstLayout;
        int editButtonVisibility;
        if (editButtonFlags != 0L) {
            // firstLayout shows when visible is true and dismissible is false. The edit button is
            // VISIBLE when both are false, otherwise INVISIBLE, which keeps its layout space.
            showFirstLayout = viewModelUiStateVisibleValue ? notDismissible : false;
            boolean showEditButton;
            if (notVisible) {
                showEditButton = notDismissible;
            } else {
                showEditButton = false;
            }
            if (editButtonFlags != 0L) {
                dirtyFlags |= showEditButton ? 1024L : 512L;
            }
            editButtonVisibility = showEditButton ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These defaults are never applied, because the setters that use them test the same
            // 0x194 mask.
            editButtonVisibility = 0;
            showFirstLayout = false;
        }
        Boolean viewModelUiStateFailedGet;
        boolean viewModelUiStateFailedValue;
        boolean notFailed;
        ObservableField<Boolean> viewModelUiStateFailed;
        // Failed matters for firstLayoutBb only when visible and loading are both false.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (viewModelUiState != null) {
                viewModelUiStateFailed = viewModelUiState.failed;
            } else {
                viewModelUiStateFailed = null;
            }
            updateRegistration(1, viewModelUiStateFailed);
            if (viewModelUiStateFailed != null) {
                viewModelUiStateFailedGet = viewModelUiStateFailed.get();
            } else {
                viewModelUiStateFailedGet = null;
            }
            viewModelUiStateFailedValue = ViewDataBinding.safeUnbox(viewModelUiStateFailedGet);
            notFailed = !viewModelUiStateFailedValue;
        } else {
            viewModelUiStateFailed = null;
            viewModelUiStateFailedGet = null;
            viewModelUiStateFailedValue = false;
            notFailed = false;
        }
        ObservableField<Boolean> viewModelUiStateSuccess;
        Boolean viewModelUiStateSuccessGet;
        boolean viewModelUiStateSuccessValue;
        // 0x2000 is set only when loading is false, so success is read only then.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModelUiState != null) {
                viewModelUiStateSuccess = viewModelUiState.success;
            } else {
                viewModelUiStateSuccess = null;
            }
            updateRegistration(5, viewModelUiStateSuccess);
            if (viewModelUiStateSuccess != null) {
                viewModelUiStateSuccessGet = viewModelUiStateSuccess.get();
            } else {
                viewModelUiStateSuccessGet = null;
            }
            viewModelUiStateSuccessValue = ViewDataBinding.safeUnbox(viewModelUiStateSuccessGet);
        } else {
            viewModelUiStateSuccess = null;
            viewModelUiStateSuccessGet = null;
            viewModelUiStateSuccessValue = false;
        }
        // Example: loading true leaves 0x2000 clear, so success is not read and stays false until
        // this block sets it true from loading. The drawable then comes out disabled without
        // failed being read again.
        long loadingOrSuccessFlags = dirtyFlags & 0x1aaL;
        if (loadingOrSuccessFlags != 0L) {
            // viewModelUiStateSuccessValue becomes loading || success for the drawable choice.
            if (viewModelUiStateLoadingValue) {
                viewModelUiStateSuccessValue = true;
            }
            if (loadingOrSuccessFlags != 0L) {
                if (viewModelUiStateSuccessValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            viewModelUiStateSuccessValue = false;
        }
        long notFailedFlags = dirtyFlags & 0x1beL;
        if (notFailedFlags != 0L) {
            // notFailed becomes !visible && !loading && !failed.
            if (!notLoading) {
                notFailed = false;
            }
            if (notFailedFlags != 0L) {
                if (notFailed) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            notFailed = false;
        }
        // 0x800000 means loading and success are both false, so failed decides the drawable.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModelUiState != null) {
                viewModelUiStateFailed = viewModelUiState.failed;
            }
            updateRegistration(1, viewModelUiStateFailed);
            viewModelUiStateFailedValue = ViewDataBinding.safeUnbox(
                    viewModelUiStateFailed != null ? viewModelUiStateFailed.get() : viewModelUiStateFailedGet);
        }
        boolean notSuccess;
        // Success is read again only when visible, loading and failed are all false, the one case
        // where it can still change firstLayoutBb.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModelUiState != null) {
                viewModelUiStateSuccess = viewModelUiState.success;
            }
            updateRegistration(5, viewModelUiStateSuccess);
            notSuccess = !ViewDataBinding.safeUnbox(
                    viewModelUiStateSuccess != null ? viewModelUiStateSuccess.get() : viewModelUiStateSuccessGet);
        } else {
            notSuccess = false;
        }
        long drawableFlags = dirtyFlags & 0x1aaL;
        if (drawableFlags != 0L) {
            // The disabled edit drawable is chosen when loading, success or failed is true.
            if (viewModelUiStateSuccessValue) {
                viewModelUiStateFailedValue = true;
            }
            if (drawableFlags != 0L) {
                dirtyFlags |= viewModelUiStateFailedValue ? 4096L : 2048L;
            }
            // ic_edit_disabled is used when any of the three is true, otherwise the drawable with
            // the numeric resource id shown.
            editButtonDrawable = AppCompatResources.getDrawable(mnemonicSelectionButton.getContext(),
                    viewModelUiStateFailedValue ? R.drawable.ic_edit_disabled : 2131231414);
        }
        long notSuccessFlags = dirtyFlags & 0x1beL;
        if (notSuccessFlags != 0L) {
            // notSuccess becomes notFailed && !success, and 0x40000 then re-reads dismissible.
            if (!notFailed) {
                notSuccess = false;
            }
            if (notSuccessFlags != 0L) {
                if (notSuccess) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            notSuccess = false;
        }
        // Dismissible is re-read when every other firstLayoutBb term holds, so the final term uses
        // the current value.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModelUiState != null) {
                viewModelUiStateDismissible = viewModelUiState.dismissible;
            }
            updateRegistration(4, viewModelUiStateDismissible);
            if (viewModelUiStateDismissible != null) {
                viewModelUiStateDismissibleGet = viewModelUiStateDismissible.get();
            }
            notDismissible = !ViewDataBinding.safeUnbox(viewModelUiStateDismissibleGet);
        }
        long firstLayoutBbFlags = dirtyFlags & 0x1beL;
        // Example: with visible, loading, failed, success and dismissible all false, firstLayoutBb
        // shows; any one of them true hides it. A null field counts as false through safeUnbox.
        boolean showFirstLayoutBb = firstLayoutBbFlags != 0L && notSuccess ? notDismissible : false;
        if ((dirtyFlags & 0x194L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.firstLayout, showFirstLayout);
            this.mnemonicSelectionButton.setVisibility(editButtonVisibility);
        }
        if (firstLayoutBbFlags != 0L) {
            BindingAdapters.setVisibilityBinding(this.firstLayoutBb, showFirstLayoutBb);
        }
        if ((dirtyFlags & 0x1aaL) != 0L) {
            BindingAdapters.setDrawable(this.mnemonicSelectionButton, editButtonDrawable);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // statusView gets its text here and its visibility in the 0x190 block below.
            TextViewBindingAdapter.setText(this.priceTV, billingDateText);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.priceTV1, viewModelUiStateTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // rrLl and statusView show when dismissible is false, and secondLayoutBb when it is
            // true. A null dismissible value reaches secondLayoutBb as null.
            BindingAdapters.setVisibilityBinding(this.rrLl, notDismissible);
            BindingAdapters.setVisibilityBinding(this.secondLayoutBb, viewModelUiStateDismissibleGet);
            BindingAdapters.setVisibilityBinding(this.statusView, notDismissible);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelUiStateSubtitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 26, the view model, is known. Any other id leaves the binding unchanged and
        // returns false so the caller can tell.
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough because 0x100 is in every mask.
                mDirtyFlags = 0x100L;
        }
        // Schedules the pass that clears the bit and rebinds every view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the slot numbers passed to updateRegistration. Unknown slots return
        // false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiStateTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUiStateFailed((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUiStateVisible((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUiStateLoading((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUiStateDismissible((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUiStateSuccess((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUiStateSubtitle((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }
}
