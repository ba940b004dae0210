/*
 * Holds the pairing screen's views as final fields, each assigned once from the constructor
 * arguments, along with a protected bindable view model that only a subclass sets through the
 * abstract setter. ActivityPairBindingImpl casts its mapped slots into these arguments and reads
 * viewModel both when binding and on submit clicks.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.QrLoginViewModel;

import com.github.vkay94.dtpv.otptextview.OtpTextView;

/**
 * Views of the pairing code screen (activity_pair) and its bindable QrLoginViewModel.
 * ActivityPairBindingImpl binds them; PairActivity drives the code input.
 */
public abstract class ActivityPairBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final OtpTextView otpInput;

    @NonNull
    public final ImageButton imgBack;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout layoutPin;

    @NonNull
    public final ConstraintLayout layoutToolbar;

    @NonNull
    public final LinearLayout linearLayout22;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSubTitle;

    @Bindable
    protected QrLoginViewModel viewModel;

    /**
     * Arguments are positional and several share a type (four TextViews, two LinearLayouts), so a
     * swapped pair still compiles yet binds the wrong views.
     */
    protected ActivityPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, OtpTextView otpInput, ImageButton imgBack, ImageView ivCheck,
            LinearLayout layoutPin, ConstraintLayout layoutToolbar, LinearLayout linearLayout22,
            TextView textView26, TextView messageText, TextView tvMainTitle, TextView tvSubTitle) {
        // _localFieldCount is how many observable fields the subclass registers.
        // ActivityPairBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.otpInput = otpInput;
        this.imgBack = imgBack;
        this.ivCheck = ivCheck;
        this.layoutPin = layoutPin;
        this.layoutToolbar = layoutToolbar;
        this.linearLayout22 = linearLayout22;
        this.textView26 = textView26;
        this.messageText = messageText;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
    }

    /**
     * ActivityPairBindingImpl stores the model, sets dirty bit 0x4, notifies id 26 and requests a
     * rebind. With null, the message text is set to null and both field registrations are dropped.
     */
    public abstract void setViewModel(@Nullable QrLoginViewModel viewModel);
}
