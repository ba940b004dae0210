/*
 * Binds one rail entry to a LiveRowBinding layout and turns its clicks into RailsCallback events.
 * bind() must run before onClick() or showProgram(), because it stores the item, listener and
 * rails model they read. An entry with start time zero is a placeholder; otherwise its start time
 * selects a program in the rails model's EPG.
 */
package app.holders;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.utils.Helper;

import app.callback.RailsCallback;
import app.binding.LiveRowBinding;
import app.model.AdvertisementConfig;

import java.util.ArrayList;

public class RailItemViewHolder extends RecyclerView.ViewHolder {
    private RailsCallback listener;
    final LiveRowBinding binding;
    int programPosition = 0;
    private ArrayList<AdvertisementConfig> items;
    /**
     * Set by bind() whenever the bound item's start time is 0, the same test onClick() uses.
     */
    public ObservableBoolean placeholder = new ObservableBoolean(false);
    private AdvertisementConfig item;
    private ListRailsModel railsModel;
    /**
     * Starts as the adapter position given to bind(), and is replaced by the program index for
     * items that have a start time.
     */
    public ObservableField<Integer> position = new ObservableField<>();

    public RailItemViewHolder(LiveRowBinding binding, ArrayList<AdvertisementConfig> items) {
        super(binding.getRoot());
        this.binding = binding;
        this.items = items;
    }

    public void bind(AdvertisementConfig item, RailsCallback listener, ListRailsModel railsModel, int position, ArrayList<AdvertisementConfig> items) {
        this.position.set(position);
        this.item = item;
        this.railsModel = railsModel;
        this.items = items;
        binding.setOfflineState(this);
        placeholder.set(item.getStartTime() == 0);
        this.listener = listener;
        if (item.getTitle() != null) {
            programPosition = Helper.getProgramPosition(railsModel, item.getStartTime());

            if (item.getStartTime() != 0) {
                binding.setProgram(railsModel.getEpg().getPrograms().get(programPosition));
                binding.container.setTag(programPosition);
                // This overwrites the int parameter, so the observable ends up with the program
                // index: adapter position 3 with a program found at index 7 leaves position at 7.
                position = programPosition;
                this.position.set(position);
            }
        }
        binding.setPlaybackState(item);
        binding.container.setOnClickListener(view -> onRailItemClick(view));
    }


    // Clicks on the program container are ignored.
    private static void onRailItemClick(View view) {
    }

    public void onClick() {
        // A placeholder sends its stored position to the removed callback, and a timed item sends
        // the program index to the added callback.
        if (item.getStartTime() == 0) {
            listener.onRailItemsRemoved(items, position.get(), railsModel);
        } else {
            listener.onRailItemsAdded(items, programPosition, railsModel);
        }
    }

    public void showProgram(Program program) {
        listener.onProgramSelected(program);
    }
}
