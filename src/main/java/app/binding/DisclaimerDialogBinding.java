/*
 * Abstract data-binding base that keeps one final reference per view of a dialog layout, plus a
 * bindable FlagViewModel. The protected constructor is the only place the view fields are set. A
 * subclass therefore passes every view in once, and after that only the model changes, through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FlagViewModel;

/**
 * Views of the plan disclaimer dialog (disclaimer_dialog) and its bindable FlagViewModel.
 * DisclaimerDialogBindingImpl binds them; DisclaimersActivity fills the texts.
 */
public abstract class DisclaimerDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView labelIndicatorImage;
    @NonNull
    public final Button subscribeButton;
    @NonNull
    public final Button compareButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final TextView arabicView;
    @NonNull
    public final TextView englishView;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    // variables
    @Bindable
    protected FlagViewModel mViewModel;

    /**
     * Views are taken by position after the observed-field count. Two Buttons, two ImageViews and
     * five TextViews share types, so swapping two of them still compiles and binds the wrong
     * field. Keep this order in step with the subclass's super call.
     */
    protected DisclaimerDialogBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView labelIndicatorImage
        , Button subscribeButton
        , Button compareButton
        , ImageView closeButton
        , TextView disclaimerText
        , TextView arabicView
        , TextView englishView
        , LinearLayout header
        , ConstraintLayout layout
        , TextView periodText
        , TextView priceText
        , TextView nameText
    ) {
        // localFieldCount goes to ViewDataBinding unchanged as the number of observable slots;
        // DisclaimerDialogBindingImpl passes 1.
        super(bindingComponent, root, localFieldCount);
        this.labelIndicatorImage = labelIndicatorImage;
        this.subscribeButton = subscribeButton;
        this.compareButton = compareButton;
        this.closeButton = closeButton;
        this.disclaimerText = disclaimerText;
        this.arabicView = arabicView;
        this.englishView = englishView;
        this.header = header;
        this.layout = layout;
        this.periodText = periodText;
        this.priceText = priceText;
        this.nameText = nameText;
    }

    /**
     * Null is allowed. DisclaimerDialogBindingImpl stores the value in mViewModel, sets its dirty
     * bit, notifies id 26 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable FlagViewModel viewModel);
}
