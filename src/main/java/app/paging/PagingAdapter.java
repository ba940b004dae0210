package app.paging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds one footer row after its items. While the footer is in the
 * loading state, showing it (the list scrolled to its end) asks the listener for the next page
 * once; {@link #completeLoad()} allows the next request. The finished and failed states show
 * their own layouts and ask for nothing (a tap on the failed footer asks for a retry).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Callbacks of the footer. */
    public interface PagingListener {
        void onLoadMore();

        default void onRetry() {
        }

        default void onLoadFinished() {
        }
    }

    static final int FOOTER_TYPE = Integer.MAX_VALUE - 77;
    static final int STATE_LOADING = 0;
    static final int STATE_FINISHED = 1;
    static final int STATE_FAILED = 2;

    private final Context context;
    private final RecyclerView.Adapter inner;
    private PagingConfig config = new PagingConfig.ConfigBuilder().build();
    private PagingListener listener;
    private int state = STATE_LOADING;
    /** Set when onLoadMore was called and the page has not been completed yet. */
    private boolean requested;
    /** The inner adapter's count as the list last heard of it. */
    private int shownCount;

    public PagingAdapter(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.inner = adapter;
        this.shownCount = adapter.getItemCount();
        // Rows the inner adapter adds, removes or moves redraw the whole list (the screens also
        // notify this adapter themselves, so a second notice must do no harm); changed rows are
        // passed on as they are.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraw();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                redraw();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                redraw();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                redraw();
            }
        });
    }

    public void setConfig(PagingConfig config) {
        this.config = config;
        notifyFooter();
    }

    public void setLoadMoreConfig(PagingConfig config) {
        setConfig(config);
    }

    public void setListener(PagingListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreListener(PagingListener listener) {
        setListener(listener);
    }

    public void setPagingListener(PagingListener listener) {
        setListener(listener);
    }

    /** The footer shows the loading layout; showing it asks for the next page. */
    public void showLoadMore() {
        setState(STATE_LOADING);
    }

    public void showLoading() {
        showLoadMore();
    }

    /** Everything is loaded: the footer shows the finish layout and asks for nothing more. */
    public void showLoadFinish() {
        setState(STATE_FINISHED);
        if (listener != null) {
            listener.onLoadFinished();
        }
    }

    public void showFinished() {
        showLoadFinish();
    }

    public void showLoadEnd() {
        showLoadFinish();
    }

    public void showLoadFailed() {
        requested = false;
        setState(STATE_FAILED);
    }

    /**
     * The requested page has arrived; the footer may ask for the next one. Rows added without a
     * notice of their own are drawn now.
     */
    public void completeLoad() {
        requested = false;
        if (shownCount != inner.getItemCount()) {
            redraw();
        }
    }

    private void redraw() {
        shownCount = inner.getItemCount();
        notifyDataSetChanged();
    }

    public void loadComplete() {
        completeLoad();
    }

    /** Back to the start: loading state, no request pending. */
    public void reset() {
        requested = false;
        setState(STATE_LOADING);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            notifyFooter();
        }
    }

    private void notifyFooter() {
        notifyItemChanged(inner.getItemCount());
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == inner.getItemCount()) {
            return FOOTER_TYPE + state;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position == inner.getItemCount() ? RecyclerView.NO_ID : inner.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_TYPE && viewType <= FOOTER_TYPE + STATE_FAILED) {
            int footerState = viewType - FOOTER_TYPE;
            int layout = footerState == STATE_LOADING ? config.loadingLayout
                    : footerState == STATE_FINISHED ? config.finishLayout : config.failedLayout;
            View view = layout != 0 ? LayoutInflater.from(context).inflate(layout, parent, false)
                    : new FrameLayout(context);
            if (footerState == STATE_FAILED) {
                view.setOnClickListener(v -> {
                    setState(STATE_LOADING);
                    if (listener != null) {
                        listener.onRetry();
                    }
                });
            }
            return new FooterHolder(view);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            if (state == STATE_LOADING && !requested && listener != null) {
                requested = true;
                // Asked after this layout pass, since the listener changes the list.
                holder.itemView.post(listener::onLoadMore);
            }
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull java.util.List<Object> payloads) {
        if (holder instanceof FooterHolder || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            inner.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewRecycled(holder);
        }
    }

    /** In a grid the footer takes a whole row; the other rows keep the lookup set before. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup before = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == inner.getItemCount() ? grid.getSpanCount() : before.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
