/*
 * Forwards every RecyclerView adapter change notification to an AdapterChangeCallback, adding the
 * adapter and a fixed, caller-chosen payload object to each call. The callback and the adapter are
 * held only through weak references, so this observer does not keep either strongly reachable.
 * Once either has been collected, each notification is silently dropped. Every override follows
 * the same steps: read both references, return if either is null, and otherwise forward with the
 * extra arguments. Nothing here registers the observer, so the caller must register it on the
 * adapter.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AdapterObserverWrapper extends RecyclerView.AdapterDataObserver {

    /**
     * Weak, so the listener can be collected even while this observer stays registered; get() may
     * then return null.
     */
    private final WeakReference<AdapterChangeCallback> listenerRef;
    private final WeakReference<RecyclerView.Adapter> adapterRef;
    /**
     * Held strongly and possibly null; it is passed unchanged to every callback so one listener
     * can tell several wrapped adapters apart.
     */
    private final Object payload;

    public AdapterObserverWrapper(
            @NonNull AdapterChangeCallback listener,
            @NonNull RecyclerView.Adapter adapter,
            @Nullable Object payload
    ) {
        this.listenerRef = new WeakReference<>(listener);
        this.adapterRef = new WeakReference<>(adapter);
        this.payload = payload;
    }

    @Override
    public void onChanged() {
        final AdapterChangeCallback listener = listenerRef.get();
        final RecyclerView.Adapter adapter = adapterRef.get();

        // Both references are read into locals first, so a collection between the check and the
        // call cannot make them null; if either is missing, the event is dropped.
        if (
                listener == null ||
                        adapter == null
        ) {
            return;
        }

        listener.onDataChanged(adapter, payload);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        final AdapterChangeCallback listener = listenerRef.get();
        final RecyclerView.Adapter adapter = adapterRef.get();

        if (
                listener == null ||
                        adapter == null
        ) {
            return;
        }

        listener.onItemRangeChanged(adapter, payload, positionStart, itemCount);
    }

    /**
     * The payload parameter shadows the field here: this.payload is the wrapper's fixed tag, and
     * payload is the per-item payload supplied by RecyclerView. They go to separate arguments of
     * onPayloadRangeChanged.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        final AdapterChangeCallback listener = listenerRef.get();
        final RecyclerView.Adapter adapter = adapterRef.get();

        if (
                listener == null ||
                        adapter == null
        ) {
            return;
        }

        listener.onPayloadRangeChanged(adapter, this.payload, positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        final AdapterChangeCallback listener = listenerRef.get();
        final RecyclerView.Adapter adapter = adapterRef.get();

        if (
                listener == null ||
                        adapter == null
        ) {
            return;
        }

        listener.onItemRangeInserted(adapter, payload, positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        final AdapterChangeCallback listener = listenerRef.get();
        final RecyclerView.Adapter adapter = adapterRef.get();

        if (
                listener == null ||
                        adapter == null
        ) {
            return;
        }

        listener.onItemRangeMoved(adapter, payload, fromPosition, toPosition, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        final AdapterChangeCallback listener = listenerRef.get();
        final RecyclerView.Adapter adapter = adapterRef.get();

        if (
                listener == null ||
                        adapter == null
        ) {
            return;
        }

        listener.onItemRangeRemoved(adapter, payload, positionStart, itemCount);
    }

    /**
     * Receiver of the forwarded events. Every method gets the live adapter and the wrapper's
     * payload first, then RecyclerView's original arguments unchanged.
     */
    public interface AdapterChangeCallback {
        void onDataChanged(@NonNull RecyclerView.Adapter adapter, @Nullable Object payload);

        void onItemRangeChanged(@NonNull RecyclerView.Adapter adapter, @Nullable Object payload, int positionStart, int itemCount);

        void onPayloadRangeChanged(@NonNull RecyclerView.Adapter adapter, @Nullable Object payload, int positionStart, int itemCount, @Nullable Object itemPayload);

        void onItemRangeInserted(@NonNull RecyclerView.Adapter adapter, @Nullable Object payload, int positionStart, int itemCount);

        void onItemRangeMoved(@NonNull RecyclerView.Adapter adapter, @Nullable Object payload, int fromPosition, int toPosition, int itemCount);

        void onItemRangeRemoved(@NonNull RecyclerView.Adapter adapter, @Nullable Object payload, int positionStart, int itemCount);
    }
}
