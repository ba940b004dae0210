/*
 * Shows one card per live-stream rail with the rail's name and logo and, when the EPG timeline has
 * a row at that card's position, the program on now, its time labels, a progress bar and the title
 * of a later program. The adapter only holds the rail list and the playlist id. Each bind builds a
 * fresh EpgTimelineBuilder from a JSON round-trip copy of the whole list, so the builder gets new
 * objects rather than the caller's. Tapping a card hands the rail id, the full list and the
 * position to NavigationBridge.
 */
package app.rails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.binding.ItemLivestreamBinding;
import app.epg.EpgTimelineBuilder;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;

public class LiveStreamAdapter extends RecyclerView.Adapter<LiveStreamAdapter.LiveStreamViewHolder> {
    private final List<ListRailsModel> rails;
    /**
     * Passed to the timeline builder; any value above 1 also switches the time labels from the US
     * locale to ar-SA.
     */
    private final long playlistId;
    public LiveStreamAdapter(List<ListRailsModel> rails, long playlistId) {
        this.rails = rails;
        this.playlistId = playlistId;
    }

    @Override
    public int getItemCount() {
        return rails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LiveStreamAdapter.LiveStreamViewHolder holder, int position) {
        // The holder gets the whole list, not one item, because both the timeline and the click
        // handler need every rail.
        holder.bind(rails,position, playlistId);
    }

    @NonNull
    @Override
    public LiveStreamAdapter.LiveStreamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLivestreamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_livestream, parent, false);
        return new LiveStreamAdapter.LiveStreamViewHolder(binding);
    }

    public static class LiveStreamViewHolder extends RecyclerView.ViewHolder {
        final ItemLivestreamBinding binding;
        public LiveStreamViewHolder(ItemLivestreamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void onProgramClick(List<ListRailsModel> rails, int position, View v) {
            // Sends the id of the rail at this position together with the full list and the index.
            NavigationBridge.getInstance().openLiveStream(rails.get(position).getId(),rails,position);
        }

        public void bind(List<ListRailsModel> rails, final int position, long playlistId) {
            // Deep copy of the rails through JSON for the timeline builder
            String json = new Gson().toJson(rails);
            Type type = new TypeToken<List<ListRailsModel>>() {
            }.getType();
            // Every bind serializes and parses the entire list, so the work per bind grows with
            // the number of rails.
            List<ListRailsModel> railsCopy =  new Gson().fromJson(json, type);
            EpgTimelineBuilder builder = new EpgTimelineBuilder(false,railsCopy, playlistId, true);
            binding.statusText.setText(rails.get(position).getName());
            // Texts and progress are cleared first because holders are recycled; without this, a
            // card with no current program would keep the texts of the card it showed before.
            binding.descriptionText.setText("");
            binding.actionText.setText("");
            binding.footerText.setText("");
            binding.summaryText.setText("");
            binding.uploadProgress.setProgress(0);
            // Timeline rows are matched to cards by position. With no matching row, the text
            // fields stay empty.
            if (builder.getProgramRows() != null && position < builder.getProgramRows().size()) {
                List<AdvertisementConfig> epgWorkingRow = builder.getProgramRows().get(position);
                if (epgWorkingRow != null && epgWorkingRow.size() > 0) {
                    for (int i = 0; i < epgWorkingRow.size(); i++) {
                        // Entries with a zero start time are skipped. If several entries pass
                        // canPlayProgram, the last one wins, since each overwrites the texts and
                        // the progress.
                        if (epgWorkingRow.get(i).getStartTime() != 0)
                            if (Helper.canPlayProgram(epgWorkingRow.get(i), new Date())) {
                                binding.descriptionText.setText(epgWorkingRow.get(i).getTitle());
                                // The end time is formatted as a 12-hour time in ar-SA when
                                // playlistId is above 1, otherwise in US, and the result goes
                                // through convertNumberToEnglish.
                                binding.actionText.setText(Helper.convertNumberToEnglish(Helper.getTodayTime12H(new Date(epgWorkingRow.get(i).getEndTime()), playlistId > 1L ? new Locale("ar", "SA") : Locale.US)));
                                binding.footerText.setText(Helper.convertNumberToEnglish(Helper.getTodayTime12H(new Date(epgWorkingRow.get(i).getDuration()), playlistId > 1L ? new Locale("ar", "SA") : Locale.US)));
                                // Example with epoch-millisecond fields: end 10:00, now 10:25,
                                // duration 11:00. diffToEnd is 25 minutes and endToDuration is 60,
                                // so the bar gets max 60 and progress 26, since 25 < 60 adds one.
                                // At 60 or more the progress equals the minute count.
                                long diffInMillisToEndTime = System.currentTimeMillis() - epgWorkingRow.get(i).getEndTime();
                                long diffInMillisEndToDuration = epgWorkingRow.get(i).getDuration() - epgWorkingRow.get(i).getEndTime();
                                long diffInMinutesToEndTime = TimeUnit.MILLISECONDS.toMinutes(diffInMillisToEndTime);
                                long diffInMinutesEndToDuration = TimeUnit.MILLISECONDS.toMinutes(diffInMillisEndToDuration);
                                binding.summaryText.setText("");
                                // The search for a later program starts at the current entry i
                                // itself and stops at the first entry that isThereAProgramAfter
                                // accepts.
                                for (int d = i; d < epgWorkingRow.size(); d++) {
                                    if (epgWorkingRow.get(d).getStartTime() != 0) {
                                        if (Helper.isThereAProgramAfter(epgWorkingRow.get(d), new Date())) {
                                            binding.summaryText.setText(epgWorkingRow.get(d).getTitle());
                                            break;
                                        }
                                    }
                                }
                                binding.uploadProgress.setMax((int)diffInMinutesEndToDuration);
                                binding.uploadProgress.setProgress((int)(diffInMinutesToEndTime < diffInMinutesEndToDuration ? diffInMinutesToEndTime + 1 : diffInMinutesToEndTime));
                            }
                    }
                    // Reached when no entry is playing now, or when one is but no entry from it
                    // onward qualified. The whole row is then searched from index 0 for the first
                    // entry isThereAProgramAfter accepts.
                    if (binding.summaryText.getText().toString().isEmpty()) {
                        for (int x = 0; x < epgWorkingRow.size(); x++) {
                            if (epgWorkingRow.get(x).getStartTime() != 0) {
                                if (Helper.isThereAProgramAfter(epgWorkingRow.get(x), new Date())) {
                                    binding.summaryText.setText(epgWorkingRow.get(x).getTitle());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The logo and the click listener are set whether or not a timeline row matched. The
            // listener captures this bind's list and position.
            Helper.LoadImage(binding.loadingBar, binding.logoImage, rails.get(position).getThumbnail(), R.drawable.default_1_1, 0, null);
            binding.container.setOnClickListener((v)-> onProgramClick(rails,position,v));
        }
    }
}
