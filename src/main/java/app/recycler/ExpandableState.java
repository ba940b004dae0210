/*
 * Mutable holder tying an adapter, an arbitrary data object and a position together. reset returns
 * it to the empty state.
 */
package app.recycler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandableState {
    @Nullable
    public RecyclerView.Adapter adapter;

    @Nullable
    public Object data;

    public int position = RecyclerView.NO_POSITION;

    public void reset() {
        adapter = null;
        data = null;
        position = RecyclerView.NO_POSITION;
    }

    /**
     * data is not checked, so a state with null data still counts as valid.
     */
    public boolean isValid() {
        return adapter != null && position != RecyclerView.NO_POSITION;
    }
}
