/*
 * Binds a subscription plan card to a SubscriptionItemViewModel, a FinishListener and a badge
 * count. Each of ten observable fields on the view model has its own dirty bit set by
 * onFieldChange; replacing the view model sets 0x1000 and a full rebind sets 0x2000, and either
 * makes executeBindings re-read every field. executeBindings takes and clears the bits under the
 * lock, registers listeners on the current fields, computes values, then writes only the views
 * whose bits are set. Clicks on three views come back through onClick to the listener; the
 * listener and badge count are read only then, so setting them changes no view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

public class FragmentPlanBindingImpl  extends FragmentPlanBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // learnMore is the only view found by id; it fills slot 10 of the 11-entry bindings array,
        // which the constructor passes to the superclass as nameText.
        sViewsWithIds.put(R.id.learnMore, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 and mboundView4 show opposite states of Details.enabled, mboundView3 shows the
     * header and mboundView5 the title.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The list gets the view model's adapter, a height from itemCount and a click listener with
     * source id 1.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    /**
     * The button's text, colour and background follow Details.selected and its visibility follows
     * Details.showButton; its clicks reach onClick with id 2.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Its visibility takes the negation of Details.hidden; its clicks reach onClick with id 3.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-entry array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observables this binding may watch, matching local ids 0 to 9 in
        // onFieldChange; avatar is slot 6, nameText slot 10 and subtitleText slot 1.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.avatar.setTag(null);
        // Resets the layout tag on each bound view to null once the view is held in a field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.handlers.ClickHandler(this, 2);
        mCallback8 = new app.handlers.ClickHandler(this, 3);
        mCallback6 = new app.handlers.ClickHandler(this, 1);
        // Leaves only bit 0x2000 set, which every mask in executeBindings includes, so the first
        // pass reads all fields and attaches all three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops pending field bits; 0x2000 alone still passes
                // every mask, so nothing is skipped.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting, including the profile and badge-count bits that change no
        // view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 14, 17 and 26 go to the listener, badge count and view model; other ids return false
        // so the caller knows the variable is not on this layout.
        boolean variableSet = true;
        if (14 == variableId) {
            setProfile((app.callback.FinishListener) variable);
        }
        else if (17 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setDetails((app.viewmodel2.SubscriptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable app.callback.FinishListener Profile) {
        this.profile = Profile;
        synchronized(this) {
            // Bit 0x400 lies outside 0x33ff and every view mask, so a new listener changes no
            // view; onClick reads the field at click time.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            // Like 0x400, bit 0x800 updates no view; the count is read only when the button is
            // clicked.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDetails(@Nullable app.viewmodel2.SubscriptionItemViewModel Details) {
        this.details = Details;
        synchronized(this) {
            // 0x1000 is in every field mask, so a new view model re-reads all ten fields, moves
            // each registration onto the new fields and refreshes the adapter.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field behind each local id is set by updateRegistration in executeBindings: 0
        // header, 1 imageVisible, 2 selected, 3 hidden, 4 title, 5 footer, 6 showButton, 7
        // itemCount, 8 imageUrl, 9 enabled; the slot, not the handler name, tells which field
        // changed.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onNegatedFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onHiddenChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFooterChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onItemCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(androidx.databinding.ObservableField<java.lang.String> Details_header, int fieldId) {
        // fieldId 0 is the whole-value change reported on set; any other id returns false and
        // schedules nothing, while true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNegatedFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> Details_negatedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 re-reads imageVisible and resets only the avatar's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Boolean> Details_visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 makes executeBindings recompute the button's text, colour and
                    // background together.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHiddenChanged(androidx.databinding.ObservableField<java.lang.Boolean> Details_hidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes only mboundView9's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Details_title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 rewrites mboundView5's text and nothing else.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(androidx.databinding.ObservableField<java.lang.String> Details_footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Details_selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemCountChanged(androidx.databinding.ObservableField<java.lang.Integer> Details_itemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 only recomputes the list height.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Details_subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> Details_enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 updates mboundView2 and mboundView4 in the same pass.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // view writes sets new bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Details
        app.viewmodel2.SubscriptionItemViewModel details = this.details;
        // Details.header
        androidx.databinding.ObservableField<java.lang.String> detailsHeader = null;
        // Details.imageVisible
        androidx.databinding.ObservableField<java.lang.Boolean> detailsImageVisible = null;
        // Details.selected
        androidx.databinding.ObservableField<java.lang.Boolean> detailsSelected = null;
        // Details.hidden
        androidx.databinding.ObservableField<java.lang.Boolean> detailsHidden = null;
        // Details.title
        androidx.databinding.ObservableField<java.lang.String> detailsTitle = null;
        // Details.footer
        androidx.databinding.ObservableField<java.lang.String> detailsFooter = null;
        // Details.showButton
        androidx.databinding.ObservableField<java.lang.Boolean> detailsShowButton = null;
        // Details.itemCount
        androidx.databinding.ObservableField<java.lang.Integer> detailsItemCount = null;
        // Details.imageUrl
        androidx.databinding.ObservableField<java.lang.String> detailsImageUrl = null;
        // Details.enabled
        androidx.databinding.ObservableField<java.lang.Boolean> detailsEnabled = null;
        // Details.adapter
        app.rails.PlanDetailAdapter detailsAdapter = null;
        // Details.header.get()
        java.lang.String detailsHeaderGet = null;
        // Details.imageVisible.get() ? View.VISIBLE : View.INVISIBLE
        int detailsImageVisibility = 0;
        // Details.selected.get() ? @color/colorAccent : @color/colorWhite
        int detailsSelectedTextColor = 0;
        // Details.selected.get() ? @string/selected : @string/select
        java.lang.String detailsSelectedText = null;
        // Details.selected.get() ? @drawable/shape_border_blue_1dp : @drawable/shape_border_white_1dp
        android.graphics.drawable.Drawable detailsSelectedBackground = null;
        // !Details.hidden.get()
        boolean detailsHiddenNot = false;
        // Details.title.get()
        java.lang.String detailsTitleGet = null;
        // Details.footer.get()
        java.lang.String detailsFooterGet = null;
        // Details.showButton.get()
        java.lang.Boolean detailsShowButtonGet = null;
        // Details.itemCount.get()
        java.lang.Integer detailsItemCountGet = null;
        // Details.imageUrl.get()
        java.lang.String detailsImageUrlGet = null;
        // Details.enabled.get()
        java.lang.Boolean detailsEnabledGet = null;
        // !Details.enabled.get()
        boolean detailsEnabledNot = false;

        // 0x33ff is bits 0 to 9 plus 0x1000 and 0x2000, so this block runs on any field change, a
        // new view model or a full rebind, but not on a listener or badge-count change alone.
        if ((dirtyFlags & 0x33ffL) != 0) {


            // With a null view model every field reference stays null, so each updateRegistration
            // below drops its old listener and the views get null, false or zero values.
            if (details != null) {
                // read Details.header
                detailsHeader = details.header;
                // read Details.imageVisible
                detailsImageVisible = details.imageVisible;
                // read Details.selected
                detailsSelected = details.selected;
                // read Details.hidden
                detailsHidden = details.hidden;
                // read Details.title
                detailsTitle = details.title;
                // read Details.footer
                detailsFooter = details.footer;
                // read Details.showButton
                detailsShowButton = details.showButton;
                // read Details.itemCount
                detailsItemCount = details.itemCount;
                // read Details.imageUrl
                detailsImageUrl = details.imageUrl;
                // read Details.enabled
                detailsEnabled = details.enabled;
            }


            // Each mask pairs one field bit with 0x3000. Example: a header change alone leaves
            // dirtyFlags at 0x1, which passes only 0x33ff and 0x3001, so only mboundView3's text
            // is rewritten.
            if ((dirtyFlags & 0x3001L) != 0) {
                    updateRegistration(0, detailsHeader);

                    if (detailsHeader != null) {
                        // read Details.header.get()
                        detailsHeaderGet = detailsHeader.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    updateRegistration(1, detailsImageVisible);

                    // read Details.imageVisible.get()
                    boolean detailsImageVisibleGet = ViewDataBinding.safeUnbox(detailsImageVisible != null ? detailsImageVisible.get() : null);
                if((dirtyFlags & 0x3002L) != 0) {
                    if(detailsImageVisibleGet) {
                            // These bits record which branch was taken and are set only on the
                            // local copy, so they never reach mDirtyFlags.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // INVISIBLE keeps the avatar's space in the layout; a null imageVisible
                    // unboxes to false and hides it.
                    detailsImageVisibility = detailsImageVisibleGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // A null selected value unboxes to false, so the button shows the select text, white
            // text colour and white border.
            if ((dirtyFlags & 0x3004L) != 0) {
                    updateRegistration(2, detailsSelected);

                    // read Details.selected.get()
                    boolean detailsSelectedGet = ViewDataBinding.safeUnbox(detailsSelected != null ? detailsSelected.get() : null);
                if((dirtyFlags & 0x3004L) != 0) {
                    if(detailsSelectedGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read Details.selected.get() ? @color/colorAccent : @color/colorWhite
                detailsSelectedTextColor = ViewDataBinding.getColorFromResource(mboundView8, detailsSelectedGet ? R.color.colorAccent : R.color.colorWhite);
                // read Details.selected.get() ? @string/selected : @string/select
                detailsSelectedText = detailsSelectedGet ? mboundView8.getResources().getString(R.string.selected) : mboundView8.getResources().getString(R.string.select);
                // read Details.selected.get() ? @drawable/shape_border_blue_1dp : @drawable/shape_border_white_1dp
                detailsSelectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), detailsSelectedGet ? R.drawable.shape_border_blue_1dp : R.drawable.shape_border_white_1dp);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    // hiddenNot is true when hidden is false or null, since safeUnbox turns null
                    // into false.
                    updateRegistration(3, detailsHidden);

                        // read !Details.hidden.get()
                        detailsHiddenNot = !ViewDataBinding.safeUnbox(detailsHidden != null ? detailsHidden.get() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // title fills mboundView5, while footer below fills subtitleText.
                    updateRegistration(4, detailsTitle);

                    if (detailsTitle != null) {
                        // read Details.title.get()
                        detailsTitleGet = detailsTitle.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    updateRegistration(5, detailsFooter);

                    if (detailsFooter != null) {
                        // read Details.footer.get()
                        detailsFooterGet = detailsFooter.get();
                    }
            }
            // The adapter is a plain field, not an observable, so it is re-read only when the view
            // model is replaced or on a full rebind.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (details != null) {
                        // read Details.adapter
                        detailsAdapter = details.adapter;
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    updateRegistration(6, detailsShowButton);

                    if (detailsShowButton != null) {
                        // read Details.showButton.get()
                        detailsShowButtonGet = detailsShowButton.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    updateRegistration(7, detailsItemCount);

                    if (detailsItemCount != null) {
                        // read Details.itemCount.get()
                        detailsItemCountGet = detailsItemCount.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // The URL has its own bit, so a URL change reloads the image without touching
                    // the avatar's visibility.
                    updateRegistration(8, detailsImageUrl);

                    if (detailsImageUrl != null) {
                        // read Details.imageUrl.get()
                        detailsImageUrlGet = detailsImageUrl.get();
                    }
            }
            // detailsEnabledGet keeps a null value while detailsEnabledNot becomes true for null,
            // so with no value mboundView2 gets true and mboundView4 gets null.
            if ((dirtyFlags & 0x3200L) != 0) {
                    updateRegistration(9, detailsEnabled);

                    if (detailsEnabled != null) {
                        // read Details.enabled.get()
                        detailsEnabledGet = detailsEnabled.get();
                    }
                        // read !Details.enabled.get()
                        detailsEnabledNot = !ViewDataBinding.safeUnbox(detailsEnabledGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3002L) != 0) {

            // From here views are written only for the bits still set, using values computed
            // above.
            this.avatar.setVisibility(detailsImageVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Only the URL comes from the view model; every other adapter argument is fixed for
            // this view.
            BindingAdapters.loadImage(this.avatar, detailsImageUrlGet, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            BindingAdapters.setVisibleOrGone(this.mboundView2, detailsEnabledNot);
            BindingAdapters.setVisibleOrGone(this.mboundView4, detailsEnabledGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailsHeaderGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailsTitleGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Also runs with a null adapter when the view model is null, detaching any earlier
            // adapter from the list.
            this.mboundView7.setAdapter(detailsAdapter);
        }
        // The listeners never change, so only a full rebind attaches them.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.mboundView7.setOnClickListener(this.mCallback6);
            this.mboundView8.setOnClickListener(this.mCallback7);
            this.mboundView9.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The height follows itemCount, which may be null when the view model or field is
            // absent.
            BindingAdapters.setRecyclerHeight(this.mboundView7, detailsItemCountGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Background, text and colour all come from the same selected value, so they always
            // change together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, detailsSelectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, detailsSelectedText);
            this.mboundView8.setTextColor(detailsSelectedTextColor);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Visibility comes from showButton under its own bit, separate from the selected
            // styling above.
            BindingAdapters.setVisibilityBinding(this.mboundView8, detailsShowButtonGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            BindingAdapters.setVisibilityBinding(this.mboundView9, detailsHiddenNot);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // subtitleText shows the footer field, not the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, detailsFooterGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Profile != null
        boolean profileJavaLangObjectNull = false;
        // Profile
        app.callback.FinishListener profile = this.profile;
        // BadgeCount
        java.lang.Integer badgeCount = this.badgeCount;



        // sourceId comes from the ClickHandler built in the constructor; ids 1 and 3 both call
        // onFinish, and id 2 calls onMessage with the badge count, which may be null.
        switch(sourceId) {
            case 2: {
                // Profile != null
                profileJavaLangObjectNull = (profile) != (null);
                // Every case checks the listener for null, so a click before setProfile does
                // nothing.
                if (profileJavaLangObjectNull) {



                    profile.onMessage(badgeCount);
                }
                break;
            }
            case 3: {
                // Profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {



                    profile.onFinish();
                }
                break;
            }
            case 1: {
                // Profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {



                    profile.onFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Details.header
        flag 1 (0x2L): Details.imageVisible
        flag 2 (0x4L): Details.selected
        flag 3 (0x8L): Details.hidden
        flag 4 (0x10L): Details.title
        flag 5 (0x20L): Details.footer
        flag 6 (0x40L): Details.showButton
        flag 7 (0x80L): Details.itemCount
        flag 8 (0x100L): Details.imageUrl
        flag 9 (0x200L): Details.enabled
        flag 10 (0x400L): profile
        flag 11 (0x800L): badgeCount
        flag 12 (0x1000L): Details
        flag 13 (0x2000L): listeners
        flags 14-19: branches taken on Details.selected
        flags 20-21: branches taken on Details.imageVisible
    flag mapping end*/
}
