/*
 * Binds one row layout to three variables: an AdvertisementConfig (playbackState), a Program and a
 * RailItemViewHolder (offlineState). Each setter, and any change of the observed placeholder flag,
 * ORs a bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. While offlineState.placeholder is true the
 * row gets the grey background, a hidden icon and blank text; otherwise it gets the primary
 * background, a visible icon, the title and the image URL. Clicks on the row, title and subtitle
 * go to offlineState.onClick, and a click on the icon passes the current Program to
 * offlineState.showProgram.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.program.Program;

import app.holders.RailItemViewHolder;
import app.model.AdvertisementConfig;
import app.handlers.ClickHandler;

public class LiveRowBindingImpl extends LiveRowBinding implements ClickHandler.Listener {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
// The container view has an id but no binding expression, so it is found by id and stored in slot
// 4 of the bindings array, after the four tagged views.
sViewsWithIds.put(R.id.container, 4);
}
// views
@NonNull
private final LinearLayout mboundView0;
@Nullable
private final View.OnClickListener mCallback6;
@Nullable
private final View.OnClickListener mCallback5;
@Nullable
private final View.OnClickListener mCallback7;
@Nullable
private final View.OnClickListener mCallback4;
/**
 * Bits: 0x1 placeholder observable, 0x2 playbackState, 0x4 program, 0x8 offlineState, 0x10 full
 * invalidation; higher bits are set only on the local copy inside executeBindings to pick
 * branches. The constructor's invalidateAll replaces this starting value with 0x10.
 */
private long mDirtyFlags = -1L;

public LiveRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}
private LiveRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// One local observable slot (id 0) is reserved, used for offlineState.placeholder; slots 3, 4, 1
// and 2 fill the icon, the container, the title and the subtitle of the base class.
super(bindingComponent, root, 1
, (ImageView) bindings[3]
, (LinearLayout) bindings[4]
, (TextView) bindings[1]
, (TextView) bindings[2]
);
// views
this.icon.setTag(null);
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);
this.titleView.setTag(null);
this.subtitleView.setTag(null);
setRootTag(root);
// listeners
mCallback6 = new ClickHandler(this, 4);
// The number given to each ClickHandler matches a case in onClick: 1 goes on the root, 2 on the
// title, 3 on the subtitle and 4 on the icon in executeBindings.
mCallback5 = new ClickHandler(this, 2);
mCallback7 = new ClickHandler(this, 3);
mCallback4 = new ClickHandler(this, 1);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Assigns rather than ORs; 0x10 falls inside the 0x1b, 0x19 and 0x10 masks, so the next
        // pass recomputes every bound view and reattaches the listeners.
        mDirtyFlags = 0x10L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
    // Ids 19, 18 and 25 select playbackState, program and offlineState; any other id returns false
    // so the caller knows this layout has no such variable.
    if (19 == variableId) {
        setPlaybackState((AdvertisementConfig) variable);
    }
    else if (18 == variableId) {
        setProgram((Program) variable);
    }
    else if (25 == variableId) {
        setOfflineState((RailItemViewHolder) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setPlaybackState(@Nullable AdvertisementConfig PlaybackState) {
this.mPlaybackState = PlaybackState;
synchronized(this) {
// Bit 0x2 lies in the 0x1b mask, so a new playbackState refreshes the title and subtitle texts but
// not the background or icon, which test 0x19.
mDirtyFlags |= 0x2L;
}
notifyPropertyChanged(19);
super.requestRebind();
}
@Override
public void setProgram(@Nullable Program Program) {
this.mProgram = Program;
synchronized(this) {
// Bit 0x4 is in none of the masks executeBindings tests, so a new Program changes no view; it is
// only read when the icon is clicked.
mDirtyFlags |= 0x4L;
}
notifyPropertyChanged(18);
super.requestRebind();
}
@Override
public void setOfflineState(@Nullable RailItemViewHolder OfflineState) {
this.mOfflineState = OfflineState;
synchronized(this) {
// Bit 0x8 lies in both 0x1b and 0x19, so a new holder re-reads and re-registers its placeholder
// and redraws every state-dependent view.
mDirtyFlags |= 0x8L;
}
notifyPropertyChanged(25);
super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
case 0 :
// Local id 0 is the placeholder observable registered in executeBindings; a true result makes the
// base class schedule a rebind.
return onChangeOfflineStatePlaceholder((ObservableBoolean) object, fieldId);
}
return false;
}
private boolean onChangeOfflineStatePlaceholder(ObservableBoolean OfflineStatePlaceholder, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
    mDirtyFlags |= 0x1L;
}
return true;
}
return false;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// Takes the bits and clears them under the lock, so a setter running during this pass marks fresh
// bits and triggers another pass instead of being lost.
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
// localize variables for thread safety
// playbackState.getImageUrl()
String playbackStateGetImageUrl = null;
// playbackState
AdvertisementConfig playbackState = mPlaybackState;
RailItemViewHolder offlineState = mOfflineState;
// playbackState.getTitle()
String playbackStateGetTitle = null;
// offlineState.placeholder.get()
boolean offlineStatePlaceholderGet = false;
// offlineState.placeholder
ObservableBoolean offlineStatePlaceholder = null;
Drawable mboundView0AndroidDrawableMboundView0JavaLangObjectNullMboundView0ContextGetDrawableOfflineStatePlaceholderGetRoundedShapeGreyRoundedShapePrimary = null;
int offlineStateJavaLangObjectNullBooleanTI = 0;

if ((dirtyFlags & 0x1bL) != 0) {

        if (offlineState != null) {
            // offlineState.placeholder
            offlineStatePlaceholder = offlineState.placeholder;
        }
        // Registers the current placeholder in local slot 0 so its changes reach onFieldChange;
        // when offlineState is null this passes null and the flag stays false below.
        updateRegistration(0, offlineStatePlaceholder);

        if (offlineStatePlaceholder != null) {
            // offlineState.placeholder.get()
            offlineStatePlaceholderGet = offlineStatePlaceholder.get();
        }
        // the text getters below are only read while no placeholder is shown
        if (offlineStatePlaceholderGet) {
            dirtyFlags |= 0x40L | 0x100L;
        }
        else {
            dirtyFlags |= 0x20L | 0x80L;
        }
        // Only placeholder, holder or full-invalidation changes (0x19) recompute the background
        // and icon visibility; a playbackState change alone skips them.
        if ((dirtyFlags & 0x19L) != 0) {
            if (offlineStatePlaceholderGet) {
                dirtyFlags |= 0x400L | 0x1000L;
                mboundView0AndroidDrawableMboundView0JavaLangObjectNullMboundView0ContextGetDrawableOfflineStatePlaceholderGetRoundedShapeGreyRoundedShapePrimary = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rounded_shape_grey);
                // 8 is View.GONE, hiding the icon while the placeholder is shown; the 0 below is
                // View.VISIBLE.
                offlineStateJavaLangObjectNullBooleanTI = 8;
            }
            else {
                dirtyFlags |= 0x200L | 0x800L;
                mboundView0AndroidDrawableMboundView0JavaLangObjectNullMboundView0ContextGetDrawableOfflineStatePlaceholderGetRoundedShapeGreyRoundedShapePrimary = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rounded_shape_primary);
                offlineStateJavaLangObjectNullBooleanTI = 0;
            }
        }
}
if ((dirtyFlags & 0x80L) != 0) {

        if (playbackState != null) {
            // read playbackState.getImageUrl()
            playbackStateGetImageUrl = playbackState.getImageUrl();
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {

        if (playbackState != null) {
            // read playbackState.getTitle()
            playbackStateGetTitle = playbackState.getTitle();
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.icon.setVisibility(offlineStateJavaLangObjectNullBooleanTI);
        ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableMboundView0JavaLangObjectNullMboundView0ContextGetDrawableOfflineStatePlaceholderGetRoundedShapeGreyRoundedShapePrimary);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        this.icon.setOnClickListener(mCallback6);
        this.mboundView0.setOnClickListener(mCallback4);
        this.titleView.setOnClickListener(mCallback5);
        this.subtitleView.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        // A single space rather than empty text while the placeholder shows; otherwise the title
        // and, for the subtitle, the image URL, either of which is null if playbackState is.
        TextViewBindingAdapter.setText(this.titleView, offlineStatePlaceholderGet ? " " : playbackStateGetTitle);
        TextViewBindingAdapter.setText(this.subtitleView, offlineStatePlaceholderGet ? " " : playbackStateGetImageUrl);
    }
}
// Callback Impls
@Override
public final void onClick(int sourceId, View view) {
// Cases 1 to 3 (root, title, subtitle) all forward to offlineState.onClick and case 4 (icon)
// passes the current program, which may be null; each reads the fields at click time and does
// nothing if offlineState is null.
switch(sourceId) {
case (1) : {
    RailItemViewHolder offlineState = mOfflineState;

    if (offlineState != null) {

        offlineState.onClick();
    }
    break;
}
case (2) : {
    RailItemViewHolder offlineState = mOfflineState;

    if (offlineState != null) {

        offlineState.onClick();
    }
    break;
}
case (3) : {
    RailItemViewHolder offlineState = mOfflineState;

    if (offlineState != null) {

        offlineState.onClick();
    }
    break;
}
case (4) : {
    RailItemViewHolder offlineState = mOfflineState;
    Program program = mProgram;

    if (offlineState != null) {

        offlineState.showProgram(program);
    }
    break;
}
}
}
}
