/*
 * Exposes fixed references to the layout's root, scroll container, two recycler lists, refresh
 * layout and loader image, each passed in once through the constructor. It also keeps the current
 * RailsViewModel in a protected field that a concrete subclass fills and reads when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel3.RailsViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds a pull-to-refresh layout with two lists and a loader, plus the bound RailsViewModel. A
 * subclass implements setViewModel.
 */
public abstract class FragmentLiveStreamRailsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView bottomList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final GifImageView loaderGif;
    @Bindable
    protected RailsViewModel mItem;

    /**
     * The first three arguments go straight to ViewDataBinding; the view fields are final, so they
     * cannot be swapped after construction.
     */
    protected FragmentLiveStreamRailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, NestedScrollView scrollView, RecyclerView topList,
        RecyclerView bottomList, SwipeRefreshLayout refreshLayout, GifImageView loaderGif) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.topList = topList;
        this.bottomList = bottomList;
        this.refreshLayout = refreshLayout;
        this.loaderGif = loaderGif;
    }

    public abstract void setViewModel(@Nullable RailsViewModel Item);
}
