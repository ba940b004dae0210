/*
 * Shows transactions grouped by concert in an expandable list, with one header view per concert
 * and one item view per transaction. Headers of concerts that hold more than one transaction
 * toggle an expanded flag stored on the concert model itself, then notify the listener and refresh
 * the header. Group and child ids are derived from positions, and stable ids are switched on in
 * the constructor.
 */
package app.rails;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.norretra.ios.service.repository.model.resp.MyTransactionsRespModel;

import java.util.List;

import app.manager.TransactionHeaderView;
import app.manager.TransactionItemView;

public class ConcertAdapter extends AbstractExpandableItemAdapter<ConcertAdapter.GroupViewHolder, ConcertAdapter.ChildViewHolder> {

    OnExpandListener listener;
    List<MyTransactionsRespModel.Concert> concerts;

    public ConcertAdapter(List<MyTransactionsRespModel.Concert> concerts, OnExpandListener listener) {
        this.concerts = concerts;
        this.listener = listener;

        // The stable ids used from here on are the position-based values returned by getGroupId
        // and getChildId.
        this.setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return concerts.size();

    }

    @Override
    public int getChildCount(int groupPosition) {
        return concerts.get(groupPosition).getTransactions().size();
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(new TransactionItemView(parent.getContext()));
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(new TransactionHeaderView(parent.getContext()));
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        ((TransactionItemView) holder.itemView).bindTransaction(concerts.get(groupPosition).getTransactions().get(childPosition));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return true;
    }

    @Override
    public void onBindGroupViewHolder(@NonNull GroupViewHolder holder, int groupPosition, int viewType) {
        ((TransactionHeaderView) holder.itemView).bindConcert(concerts.get(groupPosition));

        // A concert with a single transaction has nothing to expand, so its header is made
        // non-clickable; the click handler captures groupPosition as it is at bind time.
        if (concerts.get(groupPosition).getTransactions().size() > 1) {
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(view -> {
                toggleExpanded(groupPosition, view);
            });
        } else {
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both indexes into one id, e.g. group 2 child 5 gives 2005; ids stay distinct only
        // while each group has fewer than 1000 children.
        return groupPosition * 1000L + childPosition;
    }

    /**
     * Flips the expanded flag held on the concert model, then tells the listener which group
     * changed before redrawing that header.
     */
    private void toggleExpanded(int groupPosition, View itemView) {
        concerts.get(groupPosition).setExpanded(!concerts.get(groupPosition).isExpanded());
        listener.onExpandChanged(groupPosition);
        notifyItemChanged(groupPosition);
    }

    /**
     * Implemented by the owner to react after a header click has flipped a group's expanded flag.
     */
    public interface OnExpandListener {
        void onExpandChanged(int position);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ChildViewHolder(View view) {
            super(view);
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View view) {
            super(view);
        }
    }
}
