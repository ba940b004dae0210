/*
 * Per-position hooks for one ViewHolder type: binding, click, long click, and a boolean query on
 * whether selection is allowed.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemCallback<VH extends RecyclerView.ViewHolder> {
    void bindItem(@NonNull VH holder, int position);

    void onItemClick(@NonNull VH holder, int position);

    void onItemLongClick(@NonNull VH holder, int position);

    boolean canSelect(@NonNull VH holder, int position);
}
