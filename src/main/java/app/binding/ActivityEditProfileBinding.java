/*
 * Holds the typed view references and the bindable EditProfileViewModel for the edit-profile
 * layout. The subclass finds each view, passes all eight to the constructor in declaration order,
 * and implements setViewModel to store the model and trigger a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EditProfileViewModel;

/**
 * Views of the edit-profile screen (activity_edit_profile) and its bindable EditProfileViewModel.
 * ActivityEditProfileBindingImpl binds them.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardImage;
    @NonNull
    public final LinearLayout clearButton;
    @NonNull
    public final LinearLayout searchButton;
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final LinearLayout tilName;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMainTitle;
    @NonNull
    public final AutoCompleteTextView searchInput;
    // variables
    @Bindable
    protected EditProfileViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 3, one per observed
     * profileEdit field. Views are stored as given, without null checks.
     */
    protected ActivityEditProfileBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardImage
        , LinearLayout clearButton
        , LinearLayout searchButton
        , LinearLayout backButton
        , LinearLayout tilName
        , Toolbar toolbar
        , TextView tvMainTitle
        , AutoCompleteTextView searchInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardImage = cardImage;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.backButton = backButton;
        this.tilName = tilName;
        this.toolbar = toolbar;
        this.tvMainTitle = tvMainTitle;
        this.searchInput = searchInput;
    }

    /**
     * A null model is allowed; the subclass then binds null text and ignores clicks.
     */
    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);
}
