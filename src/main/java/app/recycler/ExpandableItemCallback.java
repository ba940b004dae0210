/*
 * Extends ItemCallback with one extra hook that receives an ExpandableState and an integer toggle
 * mask.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ExpandableItemCallback<VH extends RecyclerView.ViewHolder> extends ItemCallback<VH> {
    void onGroupToggled(@NonNull ExpandableState expandableState, int toggleMask);
}
