/*
 * Abstract binding for a layout made of a root RelativeLayout that holds a ViewPager2, with a
 * PagerViewModel slot that a subclass fills through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.PagerViewModel;

public abstract class ConcertDetailsBinding extends ViewDataBinding {

    @Bindable
    protected PagerViewModel viewModel;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The View parameter root goes to ViewDataBinding, while the field named root is set from
     * rootLayout; the two names refer to different arguments.
     */
    protected ConcertDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootLayout,
            ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable PagerViewModel viewModel);
}
