/*
 * Binds a SubscriptionsViewModel's subscriptionsState to the plan selection screen. Six Boolean
 * observables (isHidden, isMuted, isVisible, isLoaded, isPlaying, isFavorite) each own one dirty
 * bit, 1 through 32, with 64 for a new view model and 128 for a full rebind. executeBindings tests
 * each view group against a mask of its sources plus 0xc0, derives display values, and writes only
 * the groups whose mask matched. The price and GIF results depend on two observables, so bits
 * above 0xff are set in the local copy to decide whether a second field must be read. Close and
 * title clicks reach the view model through two ClickHandler callbacks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.onboarding.ContentItemModel;
import app.viewmodel.SubscriptionsViewModel;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.WrapContentEnchantedViewPager;
import app.handlers.ClickHandler;

import pl.droidsonroids.gif.GifImageView;

public class ActivitySelectPlanBindingImpl extends ActivitySelectPlanBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 14 is found by id; slots 0 to 13 are read by index in the constructor.
        sViewsWithIds.put(R.id.constraintLayout3, 14);
    }

    private final ConstraintLayout mboundView0;
    private final ImageButton closeButton;
    private final View dividerView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView priceView;
    private final View.OnClickListener mCallback179;
    private final View.OnClickListener mCallback180;
    private long mDirtyFlags;

    public ActivitySelectPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySelectPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 matches registration slots 0 to 5 used in executeBindings; the
        // remaining arguments hand the base class its public views.
        super(bindingComponent, root, 6, (Button) bindings[10], (ConstraintLayout) bindings[14], (FrameLayout) bindings[3], (FrameLayout) bindings[5], (WrapContentEnchantedViewPager) bindings[7], (LinearLayout) bindings[9], (GifImageView) bindings[13], (TextView) bindings[11], (TextView) bindings[2]);
        // Overwritten at the end of the constructor by invalidateAll, which sets just 128.
        mDirtyFlags = -1;
        retryButton.setTag(null);
        loadingContainer.setTag(null);
        emptyContainer.setTag(null);
        pager.setTag(null);
        dotsLayout.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        closeButton = (ImageButton) bindings[1];
        closeButton.setTag(null);
        dividerView = (View) bindings[12];
        dividerView.setTag(null);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[6];
        subtitleView.setTag(null);
        priceView = (TextView) bindings[8];
        priceView.setTag(null);
        loadingGif.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick: 1 calls
        // onCloseClicked, 2 calls openScratchCard.
        mCallback179 = new ClickHandler(this, 1);
        mCallback180 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Each markBitN handles registration slot N for onFieldChange: a whole-value change (field id
     * 0, as ObservableField.set reports) ORs in bit 1<<N and returns true to request a rebind;
     * other field ids are ignored.
     */
    private boolean markBit0Dirty(ObservableField<Boolean> isHidden, int variableType) {
        if (variableType == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 1;
            }
            return true;
        }
        return false;
    }

    private boolean markBit1Dirty(ObservableField<Boolean> isMuted, int variableType) {
        if (variableType == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 2;
            }
            return true;
        }
        return false;
    }

    private boolean markBit2Dirty(ObservableField<Boolean> isVisible, int variableType) {
        if (variableType == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 4;
            }
            return true;
        }
        return false;
    }

    private boolean markBit3Dirty(ObservableField<Boolean> isLoaded, int variableType) {
        if (variableType == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 8;
            }
            return true;
        }
        return false;
    }

    private boolean markBit4Dirty(ObservableField<Boolean> isPlaying, int variableType) {
        if (variableType == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 16;
            }
            return true;
        }
        return false;
    }

    private boolean markBit5Dirty(ObservableField<Boolean> isFavorite, int variableType) {
        if (variableType == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SubscriptionsViewModel viewModel;
        // Both branches read mViewPagerModel at click time, so a click with no view model set does
        // nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewPagerModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onCloseClicked();
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewPagerModel;
                boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.openScratchCard();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewPagerModel(@Nullable SubscriptionsViewModel viewPagerModel) {
        this.mViewPagerModel = viewPagerModel;
        synchronized (this) {
            // Bit 64 appears in every compute and write mask except the 0x80 listener check, so a
            // new view model refreshes every view group but does not re-attach listeners.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; observable changes after this point set fresh
            // bits and schedule another pass.
            this.mDirtyFlags = 0;
        }
        SubscriptionsViewModel viewModel = this.mViewPagerModel;
        String buttonMessage = null;
        ObservableField<Boolean> isVisible = null;
        ContentItemModel subscriptionsState;
        boolean contentVisible;
        boolean retryClickable;
        Boolean isMutedValue;
        Boolean isVisibleValue;
        boolean visible;
        ObservableField<Boolean> isLoaded;
        Boolean isLoadedValue;
        String planText;
        boolean favorite;
        int loadingVisibility;
        int emptyVisibility;
        // Any of the eight low bits enters the compute phase; the else branch gives every local a
        // default, and with no bits set no write block below matches.
        if ((0xffL & dirtyFlags) != 0L) {
            if (viewModel != null) {
                subscriptionsState = viewModel.subscriptionsState;
            } else {
                subscriptionsState = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<Boolean> isHidden;
                if (subscriptionsState != null) {
                    isHidden = subscriptionsState.isHidden;
                } else {
                    isHidden = null;
                }
                updateRegistration(0, isHidden);
                // safeUnbox turns null into false, so a missing state or isHidden counts as not
                // hidden: contentVisible and retryClickable become true and the retry button stays
                // enabled.
                contentVisible = !ViewDataBinding.safeUnbox(isHidden != null ? isHidden.get() : null);
                retryClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(contentVisible));
            } else {
                contentVisible = false;
                retryClickable = false;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<Boolean> isMuted;
                if (subscriptionsState != null) {
                    isMuted = subscriptionsState.isMuted;
                } else {
                    isMuted = null;
                }
                updateRegistration(1, isMuted);
                if (isMuted != null) {
                    isMutedValue = isMuted.get();
                } else {
                    isMutedValue = null;
                }
            } else {
                isMutedValue = null;
            }
            // isVisible is read when its own bit (4) or isLoaded's bit (8) changes, because the
            // GIF decision below combines both fields.
            long visibleFlags = dirtyFlags & 0xccL;
            if (visibleFlags != 0L) {
                if (subscriptionsState != null) {
                    isVisible = subscriptionsState.isVisible;
                } else {
                    isVisible = null;
                }
                updateRegistration(2, isVisible);
                if (isVisible != null) {
                    isVisibleValue = isVisible.get();
                } else {
                    isVisibleValue = null;
                }
                visible = ViewDataBinding.safeUnbox(isVisibleValue);
                if (visibleFlags != 0L) {
                    // 0x200 marks visible and 0x100 not visible; 0x100 is tested later to decide
                    // whether isLoaded must also be read.
                    if (visible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                isVisible = null;
                isVisibleValue = null;
                visible = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (subscriptionsState != null) {
                    isLoaded = subscriptionsState.isLoaded;
                } else {
                    isLoaded = null;
                }
                updateRegistration(3, isLoaded);
                if (isLoaded != null) {
                    isLoadedValue = isLoaded.get();
                } else {
                    isLoadedValue = null;
                }
            } else {
                isLoaded = null;
                isLoadedValue = null;
            }
            long playingFlags = dirtyFlags & 0xd0L;
            if (playingFlags != 0L) {
                ObservableField<Boolean> isPlaying;
                if (subscriptionsState != null) {
                    isPlaying = subscriptionsState.isPlaying;
                } else {
                    isPlaying = null;
                }
                updateRegistration(4, isPlaying);
                boolean playing = ViewDataBinding.safeUnbox(isPlaying != null ? isPlaying.get() : null);
                if (playingFlags != 0L) {
                    dirtyFlags |= playing ? 2048L : 1024L;
                }
                // Example: isPlaying true gives R.string.s_change_plan, while false or null gives
                // R.string.please_select, resolved through subtitleView's resources.
                planText = playing ? subtitleView.getResources().getString(R.string.s_change_plan)
                        : subtitleView.getResources().getString(R.string.please_select);
            } else {
                planText = null;
            }
            // Mask 0xe4 includes isVisible's bit 4 because the price view depends on isFavorite
            // and isVisible together.
            long favoriteFlags = dirtyFlags & 0xe4L;
            if (favoriteFlags != 0L) {
                ObservableField<Boolean> isFavorite;
                if (subscriptionsState != null) {
                    isFavorite = subscriptionsState.isFavorite;
                } else {
                    isFavorite = null;
                }
                updateRegistration(5, isFavorite);
                favorite = ViewDataBinding.safeUnbox(isFavorite != null ? isFavorite.get() : null);
                if (favoriteFlags != 0L) {
                    // 0x2000 (favorite true) is tested after this block to fetch isVisible for the
                    // price view.
                    if (favorite) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0L) {
                    dirtyFlags |= favorite ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0xe0L) != 0L) {
                    // isFavorite true selects R.string.subscribe_now; false or null selects
                    // R.string.edit_subscription.
                    buttonMessage = this.messageText.getResources()
                            .getString(favorite ? R.string.subscribe_now : R.string.edit_subscription);
                }
            } else {
                favorite = false;
            }
            // Only 0xc0 bits gate this because useLegacyFlow is a plain field with no observer; a
            // change to it shows only after setViewPagerModel or invalidateAll.
            long legacyFlags = dirtyFlags & 0xc0L;
            if (legacyFlags != 0L) {
                boolean useLegacyFlow;
                if (viewModel != null) {
                    useLegacyFlow = viewModel.useLegacyFlow;
                } else {
                    useLegacyFlow = false;
                }
                if (legacyFlags != 0L) {
                    dirtyFlags |= useLegacyFlow ? 131072L : 65536L;
                }
                boolean notLegacyFlow = !useLegacyFlow;
                // Visibility codes are View.VISIBLE (0) and View.INVISIBLE (4): useLegacyFlow true
                // shows loadingContainer and hides emptyContainer, false does the reverse.
                loadingVisibility = useLegacyFlow ? 0 : 4;
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= notLegacyFlow ? 524288L : 262144L;
                }
                emptyVisibility = notLegacyFlow ? 0 : 4;
            } else {
                loadingVisibility = 0;
                emptyVisibility = 0;
            }
        } else {
            buttonMessage = null;
            subscriptionsState = null;
            planText = null;
            isMutedValue = null;
            isLoaded = null;
            isLoadedValue = null;
            isVisibleValue = null;
            loadingVisibility = 0;
            favorite = false;
            emptyVisibility = 0;
            contentVisible = false;
            retryClickable = false;
            visible = false;
        }
        boolean showPrice;
        // Runs only when isFavorite is true; it reads isVisible, fetching the field again if the
        // earlier block skipped it, so showPrice becomes the inverse of visible.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (subscriptionsState != null) {
                isVisible = subscriptionsState.isVisible;
            }
            updateRegistration(2, isVisible);
            visible = ViewDataBinding.safeUnbox(isVisible != null ? isVisible.get() : isVisibleValue);
            if ((dirtyFlags & 0xccL) != 0L) {
                if (visible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            showPrice = !visible;
        } else {
            showPrice = false;
        }
        long priceFlags = dirtyFlags & 0xe4L;
        // Example: favorite true and visible false give showPrice true; favorite false forces
        // false whatever the visibility, as does a pass where mask 0xe4 did not match.
        if (priceFlags == 0L || !favorite) {
            showPrice = false;
        }
        boolean loadedValue;
        // Runs only when visible was found false (0x100); isLoaded then decides the GIF, so
        // isLoaded is never read while visible is true.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (subscriptionsState != null) {
                isLoaded = subscriptionsState.isLoaded;
            }
            updateRegistration(3, isLoaded);
            if (isLoaded != null) {
                isLoadedValue = isLoaded.get();
            }
            loadedValue = ViewDataBinding.safeUnbox(isLoadedValue);
        } else {
            loadedValue = false;
        }
        long gifFlags = dirtyFlags & 0xccL;
        // Example: visible false and isLoaded true set 0x100, loadedValue becomes true and the GIF
        // shows; visible true shows it without reading isLoaded.
        boolean showLoading = gifFlags != 0L ? visible ? true : loadedValue : false;
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Clickable and focusable both follow contentVisible, so a hidden state also takes the
            // retry button out of focus navigation.
            retryButton.setClickable(retryClickable);
            retryButton.setFocusable(retryClickable);
            BindingAdapters.bindEnabledState(retryButton, contentVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.loadingContainer.setVisibility(loadingVisibility);
            this.emptyContainer.setVisibility(emptyVisibility);
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            // The same isMuted value, possibly null, drives the pager, dots, title and subtitle
            // visibility together.
            BindingAdapters.bindVisibility(pager, isMutedValue);
            BindingAdapters.bindVisibility(dotsLayout, isMutedValue);
            BindingAdapters.bindVisibility(titleView, isMutedValue);
            BindingAdapters.bindVisibility(subtitleView, isMutedValue);
        }
        if ((0x80L & dirtyFlags) != 0L) {
            // Attached only on a full rebind (128) since both callbacks are fixed at construction;
            // setViewPagerModel alone does not re-attach them.
            this.closeButton.setOnClickListener(this.mCallback179);
            titleText.setOnClickListener(mCallback180);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            BindingAdapters.bindVisibility(dividerView, isLoadedValue);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, planText);
        }
        if (priceFlags != 0L) {
            BindingAdapters.bindVisibility(priceView, showPrice);
        }
        if (gifFlags != 0L) {
            BindingAdapters.bindVisibility(loadingGif, showLoading);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, buttonMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 128 alone matches every mask, including the listener check, so
            // other pending bits add nothing.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 isHidden, 1
        // isMuted, 2 isVisible, 3 isLoaded, 4 isPlaying, 5 isFavorite.
        switch (localFieldId) {
            case 0:
                return markBit0Dirty((ObservableField) object, fieldId);
            case 1:
                return markBit1Dirty((ObservableField) object, fieldId);
            case 2:
                return markBit2Dirty((ObservableField) object, fieldId);
            case 3:
                return markBit3Dirty((ObservableField) object, fieldId);
            case 4:
                return markBit4Dirty((ObservableField) object, fieldId);
            case 5:
                return markBit5Dirty((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 26, the same id setViewPagerModel reports through notifyPropertyChanged, is
        // accepted; any other id returns false without touching the binding.
        if (26 != variableId) {
            return false;
        }
        setViewPagerModel((SubscriptionsViewModel) variable);
        return true;
    }
}
