/*
 * Keeps a plan row's views in step with a SubscriptionItemViewModel header and sends clicks to a
 * FinishListener. Setters and field-change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, rereads just the header fields they
 * mark, and pushes the values into the views. Seven ObservableFields of the header are watched
 * under local ids 0–6, and each pass re-registers them. The item and position are read only when a
 * click arrives, so setting them changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.callback.FinishListener;
import app.rails.PlanDetailAdapter;
import app.viewmodel2.SubscriptionItemViewModel;
import app.handlers.ClickHandler;

public class FragmentPlanDiscreetBindingImpl extends FragmentPlanDiscreetBinding implements ClickHandler.Listener {

    /**
     * With no included layouts and no extra id map, mapBindings fills the nine-slot bindings array
     * only from the views' own tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * The three click listeners are built once in the constructor and reused by every pass. Their
     * ids match the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 title, 0x2 enabled, 0x4 subtitle, 0x8 selected, 0x10 locked, 0x20 hidden, 0x40
     * caption, 0x80 position, 0x100 item, 0x200 header, 0x400 full rebind. Starting at -1 marks
     * everything pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlanDiscreetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPlanDiscreetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the count of observed local fields, ids 0–6 in onFieldChange. Slot 0 is
        // the root layout and slot 1 is titleText, so the private TextViews begin at slot 2.
        super(bindingComponent, root, 7
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );

        // Tags are cleared once their views are captured, so they no longer hold binding markers.
        root.setTag(null);
        mboundView1 = (android.widget.TextView) bindings[2];
        mboundView1.setTag(null);
        mboundView2 = (android.widget.TextView) bindings[3];
        mboundView2.setTag(null);
        mboundView3 = (android.widget.TextView) bindings[4];
        mboundView3.setTag(null);
        mboundView5 = (android.widget.TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (android.widget.Button) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (android.view.View) bindings[8];
        mboundView8.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the full-rebind bit so the first pass writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the position and item bits, even though
            // those update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with only 0x400 rather than OR-ing. Every mask in executeBindings
            // includes 0x400, so all branches still run.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateRegistration, and each case sets that field's bit. For
        // example, a change to header.selected arrives as id 3 and sets 0x8. An unknown id returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHeaderEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeHeaderSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeHeaderSelected((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeHeaderLocked((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeHeaderHidden((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeHeaderCaption((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderTitle(ObservableField<String> headerTitle, int fieldId) {
        // Only fieldId 0, meaning the whole field changed, marks the binding dirty. Any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderEnabled(ObservableField<Boolean> headerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderSubtitle(ObservableField<String> headerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderSelected(ObservableField<Boolean> headerSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderLocked(ObservableField<Boolean> headerLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderHidden(ObservableField<Boolean> headerHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderCaption(ObservableField<String> headerCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitleGet = null;
        java.lang.String headerCaptionGet = null;
        int mboundView7AndroidColorColorAccentMboundView7AndroidColorColorWhite = 0;
        java.lang.String headerSubtitleGet = null;
        app.viewmodel2.SubscriptionItemViewModel header = mHeader;
        java.lang.String mboundView7AndroidStringSelectMboundView7AndroidStringSelected = null;
        java.lang.Boolean headerEnabledGet = null;
        PlanDetailAdapter headerAdapter = null;
        java.lang.Boolean headerLockedGet = null;
        boolean notHeaderLocked = false;
        android.graphics.drawable.Drawable mboundView7AndroidDrawableShapeBorderBlue1dpMboundView7AndroidDrawableShapeBorderWhite1dp = null;
        boolean headerSelectedGet = false;
        java.lang.Boolean headerHiddenGet = null;
        boolean notHeaderHidden = false;

        // 0x67f covers the seven field bits plus header and full rebind. It guards only the reads;
        // the view writes below test their own masks.
        if ((dirtyFlags & 0x67fL) != 0) {


            // Each mask is the field's own bit plus 0x600, so a new header or a full rebind
            // rereads every field. updateRegistration then moves the listener to the current
            // header's field. With a null header the field is null, the text stays null, and the
            // title is cleared.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> headerTitle = null;
                if (header != null) {
                    // read header.title
                    headerTitle = header.title;
                }
                updateRegistration(0, headerTitle);

                if (headerTitle != null) {
                    headerTitleGet = headerTitle.get();
                }
            }
            // The adapter is a plain reference, not an ObservableField. It refreshes only when the
            // header is set again or a full rebind runs, never when the header changes it in
            // place.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (header != null) {
                        // read header.adapter
                        headerAdapter = header.adapter;
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<Boolean> headerEnabled = null;
                if (header != null) {
                    // read header.enabled
                    headerEnabled = header.enabled;
                }
                updateRegistration(1, headerEnabled);

                if (headerEnabled != null) {
                    headerEnabledGet = headerEnabled.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> headerSubtitle = null;
                if (header != null) {
                    // read header.subtitle
                    headerSubtitle = header.subtitle;
                }
                updateRegistration(2, headerSubtitle);

                if (headerSubtitle != null) {
                    headerSubtitleGet = headerSubtitle.get();
                }
            }
            // safeUnbox turns a null header, field or value into false. The button then shows the
            // unselected look: white color, white border and the select string.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<Boolean> headerSelected = null;
                if (header != null) {
                    // read header.selected
                    headerSelected = header.selected;
                }
                updateRegistration(3, headerSelected);

                // read safeUnbox(header.selected.get())
                headerSelectedGet = ViewDataBinding.safeUnbox(headerSelected != null ? headerSelected.get() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if(headerSelectedGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                if(headerSelectedGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // A null locked value unboxes to false, so notHeaderLocked becomes true. For example,
            // locked = true gives false for mboundView8's visibility binding.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<Boolean> headerLocked = null;
                if (header != null) {
                    // read header.locked
                    headerLocked = header.locked;
                }
                updateRegistration(4, headerLocked);

                if (headerLocked != null) {
                    headerLockedGet = headerLocked.get();
                }
                // read !safeUnbox(header.locked.get())
                notHeaderLocked = !ViewDataBinding.safeUnbox(headerLockedGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<Boolean> headerHidden = null;
                if (header != null) {
                    // read header.hidden
                    headerHidden = header.hidden;
                }
                updateRegistration(5, headerHidden);

                if (headerHidden != null) {
                    headerHiddenGet = headerHidden.get();
                }
                // read !safeUnbox(header.hidden.get())
                notHeaderHidden = !ViewDataBinding.safeUnbox(headerHiddenGet);
            }
            // The resource choices below depend only on headerSelectedGet, so they share the
            // selected bit 0x8. Only that field and a header or full rebind cause the button's
            // color, drawable and string to load again.
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> headerCaption = null;
                if (header != null) {
                    // read header.caption
                    headerCaption = header.caption;
                }
                updateRegistration(6, headerCaption);

                if (headerCaption != null) {
                    headerCaptionGet = headerCaption.get();
                }
            }

            if ((dirtyFlags & 0x608L) != 0) {

                if (headerSelectedGet) {
                    mboundView7AndroidColorColorAccentMboundView7AndroidColorColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, R.color.colorAccent);
                } else {
                    mboundView7AndroidColorColorAccentMboundView7AndroidColorColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, R.color.colorWhite);
                }
                if (headerSelectedGet) {
                    mboundView7AndroidDrawableShapeBorderBlue1dpMboundView7AndroidDrawableShapeBorderWhite1dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.shape_border_blue_1dp);
                } else {
                    mboundView7AndroidDrawableShapeBorderBlue1dpMboundView7AndroidDrawableShapeBorderWhite1dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.shape_border_white_1dp);
                }
                if (headerSelectedGet) {
                    mboundView7AndroidStringSelectMboundView7AndroidStringSelected = mboundView7.getResources().getString(R.string.selected);
                } else {
                    mboundView7AndroidStringSelectMboundView7AndroidStringSelected = mboundView7.getResources().getString(R.string.select);
                }
            }
        }
        // The hidden flag drives two views in opposite ways. mboundView1 gets the negated, unboxed
        // value, while mboundView3 gets the raw Boolean, which may be null.
        if ((dirtyFlags & 0x620L) != 0) {

            BindingAdapters.setVisibleOrGone(this.mboundView1, notHeaderHidden);
            BindingAdapters.setVisibleOrGone(this.mboundView3, headerHiddenGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, headerSubtitleGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, headerCaptionGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Setting a null adapter clears the list when the header is null.
            this.mboundView6.setAdapter(headerAdapter);
        }
        // Runs only on a full rebind, since the listeners never change after construction.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView6.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        // Applies background, text and text color together, so the button never shows a mix of the
        // selected and unselected looks.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, mboundView7AndroidDrawableShapeBorderBlue1dpMboundView7AndroidDrawableShapeBorderWhite1dp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidStringSelectMboundView7AndroidStringSelected);
            this.mboundView7.setTextColor(mboundView7AndroidColorColorAccentMboundView7AndroidColorColorWhite);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            BindingAdapters.setVisibilityBinding(this.mboundView7, headerEnabledGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            BindingAdapters.setVisibilityBinding(this.mboundView8, notHeaderLocked);
        }
        // The title goes into titleText, the public view from bindings[1].
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerTitleGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item
        app.callback.FinishListener item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;



        // Each case checks item for null at click time, so clicks before setItem, or after
        // setItem(null), do nothing. Case 2 also passes the position as it stands at the click,
        // which may be null.
        switch(sourceId) {
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onFinish();
                }
                break;
            }
            case 2: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onMessage(position);
                }
                break;
            }
            case 3: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onFinish();
                }
                break;
            }
        }
    }

    @Override
    public void setItem(@Nullable app.callback.FinishListener Item) {
        // The value is stored before the flag is set, so any pass that sees 0x100 also sees the
        // new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Property id 14 matches the item id that setVariable handles.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable app.viewmodel2.SubscriptionItemViewModel Header) {
        // Setting 0x200 makes every field branch in executeBindings rerun. Registrations then move
        // to the new header's fields, or are dropped when it is null.
        this.mHeader = Header;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Sends ids 17, 14 and 26 to their setters and returns true. Any other id returns false and
     * changes nothing. A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // binding ids: 17 position, 14 item, 26 header
        if (17 == variableId) {
            setPosition((Integer) variable);
        } else if (14 == variableId) {
            setItem((FinishListener) variable);
        } else {
            if (26 != variableId) {
                return false;
            }
            setHeader((SubscriptionItemViewModel) variable);
        }
        return true;
    }

}
