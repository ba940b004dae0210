/*
 * Abstract base for the promotions screen's binding: it keeps final references to seven views and
 * a @Bindable PromoViewModel, and leaves setViewModel to a subclass that stores the model and
 * rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.PromoViewModel;

public abstract class FragmentShowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final GifImageView loadingGif;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatImageView actionImage;

    /**
     * Written by the subclass's setViewModel and read there during binding and on clicks; null
     * until a model is set.
     */
    @Bindable
    protected PromoViewModel mViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass registers;
     * FragmentShowBindingImpl passes 2.
     */
    protected FragmentShowBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView imageView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
                                  RecyclerView secondRecycler, GifImageView loadingGif, TextView emptyText,
                                  AppCompatImageView actionImage) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.secondRecycler = secondRecycler;
        this.loadingGif = loadingGif;
        this.emptyText = emptyText;
        this.actionImage = actionImage;
    }

    /**
     * Null is accepted; the implementation then binds default values and ignores clicks.
     */
    public abstract void setViewModel(@Nullable PromoViewModel viewModel);

}
