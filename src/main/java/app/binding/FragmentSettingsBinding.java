/*
 * Holds the settings screen's five row layouts and two text views as final fields, plus the
 * protected mViewModel that a subclass exposes through setViewModel. The constructor passes
 * bindingComponent, root and localFieldCount on to ViewDataBinding and then stores each view as
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel3.AccountSettingsViewModel;

/**
 * Views of the account settings menu (fragment_settings) and its bindable
 * AccountSettingsViewModel. FragmentSettingsBindingImpl binds them.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout emailRow;
    @NonNull
    public final LinearLayout linkedAccountsRow;
    @NonNull
    public final LinearLayout phoneRow;
    @NonNull
    public final LinearLayout llMyAccount;
    @NonNull
    public final LinearLayout passwordRow;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView toolbarTitle;
    // variables
    @Bindable
    protected AccountSettingsViewModel mViewModel;

    /**
     * The views are positional, so callers must pass them in exactly this order. Two LinearLayouts
     * swapped would still compile but land in the wrong fields.
     */
    protected FragmentSettingsBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout emailRow
        , LinearLayout linkedAccountsRow
        , LinearLayout phoneRow
        , LinearLayout llMyAccount
        , LinearLayout passwordRow
        , TextView textView7
        , TextView toolbarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emailRow = emailRow;
        this.linkedAccountsRow = linkedAccountsRow;
        this.phoneRow = phoneRow;
        this.llMyAccount = llMyAccount;
        this.passwordRow = passwordRow;
        this.textView7 = textView7;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Takes null, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable AccountSettingsViewModel viewModel);
}
