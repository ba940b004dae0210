/*
 * Declares the binding type for the subscription dialog. It holds six laid-out views as final
 * fields and the bindable toolbarState model, and leaves setToolbarState and the view updates to a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SubscriptionViewModel;

public abstract class ActivitySubscriptionDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until the subclass's setToolbarState assigns it; the subclass reads it on every rebind
     * and treats null as an absent model.
     */
    @Bindable
    protected SubscriptionViewModel toolbarState;

    /**
     * Passes the component, root and observable-slot count to ViewDataBinding, then stores the
     * views in the order given.
     */
    protected ActivitySubscriptionDialogBinding(final Object component, final View owner, final int integers,
            final Button button, final ImageView image, final LinearLayout layout, final TextView text1, final TextView text2, final Toolbar toolbar) {
        super(component, owner, integers);
        this.backButton = button;
        this.logoImage = image;
        this.headerLayout = layout;
        this.titleText = text1;
        this.subtitleText = text2;
        this.toolbar = toolbar;
    }

    public abstract void setToolbarState(@Nullable SubscriptionViewModel viewModel);
}
