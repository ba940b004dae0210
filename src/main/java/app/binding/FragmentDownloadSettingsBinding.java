/*
 * Holds final references to the layout's views, each assigned once by the constructor that a
 * subclass calls after locating them, plus a settingsModel slot marked @Bindable. The views are
 * public fields, so callers use them directly instead of looking them up. The model is protected
 * and changes only through the abstract setter. The super call hands the binding component, root
 * view and observable slot count to ViewDataBinding before any field is assigned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.DownloadSettingsViewModel;

/**
 * Base binding for a settings row with a switch, icons, texts and a GIF view. The model is set
 * through setSettingsModel.
 */
public abstract class FragmentDownloadSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final ConstraintLayout thirdContainer;
    @NonNull
    public final GifImageView gifView;
    @NonNull
    public final TextView labelText;
    @Bindable
    protected DownloadSettingsViewModel settingsModel;

    /**
     * The parameter order matches the field order. The icons, containers and TextViews share
     * types, so mixing them up would still compile.
     */
    protected FragmentDownloadSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch toggleSwitch, RelativeLayout rowLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView titleText, AppCompatImageView trailingIcon, TextView subtitleText, ConstraintLayout firstContainer, LinearLayout secondContainer, ConstraintLayout thirdContainer, GifImageView gifView, TextView labelText) {
        // Java requires this call first. ViewDataBinding uses the local field count to size its
        // observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.rowLayout = rowLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.gifView = gifView;
        this.labelText = labelText;
    }

    /**
     * Null is allowed. Subclasses store settingsModel and rebind.
     */
    public abstract void setSettingsModel(@Nullable DownloadSettingsViewModel settingsModel);

}
