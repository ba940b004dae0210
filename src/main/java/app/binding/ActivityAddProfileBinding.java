/*
 * Holds the add-profile screen's views in final fields along with a bindable
 * CreateProfileViewModel. A subclass supplies the views from its bindings array and implements
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CreateProfileViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views of the add-profile screen (activity_add_profile) and its bindable CreateProfileViewModel.
 * ActivityAddProfileBindingImpl binds them; AddProfileActivity fills the avatar list.
 */
public abstract class ActivityAddProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout btnCancel;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final DiscreteScrollView avatarList;

    @NonNull
    public final GifImageView temp;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMainTitle;

    /**
     * In the subclass this field is two-way bound: the view model's profileForm.name is written
     * into it, and edits are written back to that field.
     */
    @NonNull
    public final AutoCompleteTextView etTitle;

    /**
     * The subclass reads this at bind time and again at click time, so a null value makes save and
     * cancel clicks do nothing.
     */
    @Bindable
    protected CreateProfileViewModel mViewModel;

    /**
     * Four parameters are LinearLayouts, so only argument order keeps btnCancel, linearLayout14,
     * buttonsLayout and llContainer on their intended views. A swap still compiles.
     */
    protected ActivityAddProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSave, LinearLayout btnCancel, LinearLayout linearLayout14,
            LinearLayout buttonsLayout, LinearLayout llContainer, DiscreteScrollView avatarList,
            GifImageView temp, TextInputLayout tilName, Toolbar toolbar, TextView tvMainTitle,
            AutoCompleteTextView etTitle) {
        // The base constructor must run first. Each field is then assigned once and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.linearLayout14 = linearLayout14;
        this.buttonsLayout = buttonsLayout;
        this.llContainer = llContainer;
        this.avatarList = avatarList;
        this.temp = temp;
        this.tilName = tilName;
        this.toolbar = toolbar;
        this.tvMainTitle = tvMainTitle;
        this.etTitle = etTitle;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CreateProfileViewModel viewModel);
}
