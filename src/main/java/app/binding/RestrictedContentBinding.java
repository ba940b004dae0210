/*
 * Holds eleven view references of the restricted content layout, each final and assigned once by
 * the constructor, plus a nullable RailsViewModel for a subclass to bind. The views are not looked
 * up here: the caller supplies them, and the binding component, root and local field count go
 * straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.RailsViewModel;

/**
 * Views of the restricted content screen (restricted_content) and its bindable RailsViewModel.
 * RestrictedContentBindingImpl binds them; RestrictedContentActivity fills the rail list.
 */
public abstract class RestrictedContentBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout31;

    /**
     * No adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final LinearLayout texts;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final AppCompatImageView actionImage;

    @Bindable
    protected RailsViewModel viewModel;

    /**
     * Several parameters share a type (two ConstraintLayouts, two LinearLayouts, four TextViews),
     * so a swapped argument still compiles and binds the wrong view.
     */
    protected RestrictedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ConstraintLayout constraintLayout5, ConstraintLayout rootLayout,
            LinearLayout linearLayout31, RecyclerView itemsList, TextView categoryTitle,
            LinearLayout texts, TextView toolbarTitle, TextView tvMainTitle, TextView tvSubTitle,
            AppCompatImageView actionImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.constraintLayout5 = constraintLayout5;
        this.rootLayout = rootLayout;
        this.linearLayout31 = linearLayout31;
        this.itemsList = itemsList;
        this.categoryTitle = categoryTitle;
        this.texts = texts;
        this.toolbarTitle = toolbarTitle;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
        this.actionImage = actionImage;
    }

    /**
     * A subclass decides how a new model, or null, is stored and pushed to the views.
     */
    public abstract void setViewModel(@Nullable RailsViewModel viewModel);
}
