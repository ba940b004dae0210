/*
 * Declares the views of a ticket details form as a data-binding base class: a country code picker,
 * a phone input inside a text input layout, labels, dividers and a submit button. The constructor
 * stores each inflated view in a public final field in parameter order. The bound model is held in
 * a protected field set through the abstract setViewState, which any concrete binding must
 * implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.viewmodel3.ConcertTicketViewModel;

public abstract class FragmentBuyTicketDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final EditText phoneInput;

    /**
     * Named viewState but typed ConcertTicketViewModel; it is null until setViewState is called,
     * and Bindable lets a change to it be announced to observers.
     */
    @Bindable
    protected ConcertTicketViewModel viewState;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots; the three
     * dividers are typed as plain View, so only View methods are available on them.
     */
    protected FragmentBuyTicketDetailsBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, CountryCodePicker countryPicker, FrameLayout frameLayout, LinearLayout container, View dividerOne, View dividerTwo, View dividerThree, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextInputLayout phoneLayout, EditText phoneInput) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.countryPicker = countryPicker;
        this.frameLayout = frameLayout;
        this.container = container;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
    }

    /**
     * Accepts null, so callers can clear the bound model.
     */
    public abstract void setViewState(@Nullable ConcertTicketViewModel viewState);

}
