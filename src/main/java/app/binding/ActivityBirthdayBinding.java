/*
 * Holds the birthday screen's view references and a bindable NewLoginViewModel. The constructor
 * stores each view once in a public final field, and a concrete subclass supplies setViewModel and
 * the binding logic that reads viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.NewLoginViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

/**
 * Views of the birthday and gender screen (activity_birthday) and its bindable NewLoginViewModel.
 * ActivityBirthdayBindingImpl binds them; BirthdayActivity sets the date and gender texts and the gender list.
 */
public abstract class ActivityBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView icon7;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final LinearLayout linearLayout30;

    @NonNull
    public final TextView registerTextView;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final ReadMoreThreeDotsTextView textViewTitle;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Never assigned in this class, so it stays null until a subclass's setViewModel stores a
     * model.
     */
    @Bindable
    protected NewLoginViewModel viewModel;

    /**
     * dateText, registerTextView and genderText share TextView, and icon7 and arrowIcon share
     * AppCompatImageView, so passing any of them in the wrong position still compiles and silently
     * wires the wrong view.
     */
    protected ActivityBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, Button registerButton, RecyclerView recyclerView,
            AppCompatImageView icon7, AppCompatImageView arrowIcon, ImageView imageView11,
            LinearLayout linearLayout30, TextView registerTextView, TextView genderText,
            ReadMoreThreeDotsTextView textViewTitle, ConstraintLayout toolbar) {
        // _localFieldCount tells the base class how many observable slots the subclass may
        // register through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.registerButton = registerButton;
        this.recyclerView = recyclerView;
        this.icon7 = icon7;
        this.arrowIcon = arrowIcon;
        this.imageView11 = imageView11;
        this.linearLayout30 = linearLayout30;
        this.registerTextView = registerTextView;
        this.genderText = genderText;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    /**
     * The annotation allows null, so callers may pass null to detach the current model.
     */
    public abstract void setViewModel(@Nullable NewLoginViewModel viewModel);
}
