/*
 * Declares the public view fields that callers use to reach this layout's fourteen widgets, and
 * the protected mViewModel slot that a subclass fills through setViewModel. A subclass maps the
 * layout first, then calls the constructor. The constructor hands the component, root and
 * observed-field count to ViewDataBinding and copies each view into its field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.WhatsAppNumberViewModel;

/**
 * Holds the views of this layout, each final and assigned once. A WhatsAppNumberViewModel is bound
 * through setViewModel, which a subclass implements.
 */
public abstract class AddWhatsAppBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final com.hbb20.CountryCodePicker countryCodePicker;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final com.norretra.ios.view.custom.ReadMoreThreeDotsTextView descriptionText;
    @NonNull
    public final TextInputLayout titleInputLayout;
    @NonNull
    public final TextInputLayout bodyInputLayout;
    /**
     * rootLayout is its own constructor argument, separate from the View root given to the super
     * constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final EditText commentEditText;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected WhatsAppNumberViewModel mViewModel;

    /**
     * Subclasses pass views in exactly this order. EditText, LinearLayout and TextInputLayout each
     * appear more than once, so a swap still compiles.
     */
    protected AddWhatsAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , com.hbb20.CountryCodePicker countryCodePicker
        , EditText emailEditText
        , ImageView iconImage
        , LinearLayout leftContainer
        , LinearLayout rightContainer
        , TextView headerText
        , com.norretra.ios.view.custom.ReadMoreThreeDotsTextView descriptionText
        , TextInputLayout titleInputLayout
        , TextInputLayout bodyInputLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , TextView captionText
        , EditText commentEditText
        , TextView footerText
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order, one per field; every final field must be set here or
        // the class does not compile.
        this.confirmButton = confirmButton;
        this.countryCodePicker = countryCodePicker;
        this.emailEditText = emailEditText;
        this.iconImage = iconImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.titleInputLayout = titleInputLayout;
        this.bodyInputLayout = bodyInputLayout;
        this.rootLayout = rootLayout;
        this.captionText = captionText;
        this.commentEditText = commentEditText;
        this.footerText = footerText;
    }
    /**
     * Null is accepted as a view model.
     */
    public abstract void setViewModel(@Nullable WhatsAppNumberViewModel viewModel);
}
