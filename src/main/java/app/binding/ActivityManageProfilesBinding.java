/*
 * Holds final references to eleven views of a screen plus a bindable ProfilesViewModel, leaving
 * all binding logic to a subclass. ActivityManageProfilesBindingImpl passes views picked by slot
 * from ViewDataBinding.mapBindings and stores the model in mModel through setViewModel, which also
 * marks it dirty for the next executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfilesViewModel;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views of the manage-profiles screen (activity_manage_profiles) and its bindable
 * ProfilesViewModel. ActivityManageProfilesBindingImpl binds them; ManageProfilesActivity fills the avatar carousel.
 */
public abstract class ActivityManageProfilesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout linearLayout13;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LinearLayout linearLayout17;

    @NonNull
    public final LinearLayout linearLayout18;

    /**
     * The subclass fills this from slot 7, which it maps to R.id.rvAvatar.
     */
    @NonNull
    public final DiscreteScrollView carousel;

    @NonNull
    public final GifImageView gifLoading;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final View view9;

    /**
     * Read once into a local at the start of each executeBindings; notifyPropertyChanged(26)
     * announces a new value.
     */
    @Bindable
    protected ProfilesViewModel mModel;

    /**
     * Views arrive by position only: four LinearLayouts and two TextViews share a type, so
     * swapping them compiles but binds the wrong view.
     */
    protected ActivityManageProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout headerLayout, LinearLayout linearLayout13, LinearLayout linearLayout14,
            LinearLayout linearLayout17, LinearLayout linearLayout18, DiscreteScrollView carousel,
            GifImageView gifLoading, TextView titleView, Toolbar toolbar, TextView tvMainTitle,
            View view9) {
        // The subclass passes 3 here, one slot for each observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.linearLayout17 = linearLayout17;
        this.linearLayout18 = linearLayout18;
        this.carousel = carousel;
        this.gifLoading = gifLoading;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.tvMainTitle = tvMainTitle;
        this.view9 = view9;
    }

    public abstract void setViewModel(@Nullable ProfilesViewModel model);
}
