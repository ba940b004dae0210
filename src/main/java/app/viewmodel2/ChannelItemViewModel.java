/*
 * Builds the bindable state for one channel tile from a list of programs and a position, and
 * handles taps on it. The constructor fills thumbnail, title, description and the current-channel
 * flag from the element at that position. A tap either shows a subscribe popup when the channel
 * cannot be watched, or builds a player Intent carrying a deep-copied programme timeline for this
 * channel and starts it after a short delay. The popup is tracked in one Dialog field that
 * showPopup replaces and dismissPopup closes.
 */
package app.viewmodel2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.callback.ChoiceListener;
import app.binding.PopupBinding;
import app.ui2.DialogViewModel;
import app.config2.DownloadUtil;
import app.model.AdvertisementConfig;
import app.model.ItemListResponse;
import app.epg.EpgTimelineBuilder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public class ChannelItemViewModel {
    public final ObservableField<String> thumbnail;
    public final ObservableField<String> title;
    public final ObservableField<String> description;
    public final ObservableInt placeholderRes = new ObservableInt();
    public final ObservableField<Boolean> isCurrent;
    public ObservableField<Boolean> isPlaying = new ObservableField<>(false);
    public ObservableField<String> subtitle = new ObservableField<>();
    private final List<ListRailsModel> rails;
    private final int position;
    private final Context context;
    /**
     * Holds the popup currently on screen, so a second showPopup call can close the first one
     * before replacing it.
     */
    private Dialog dialog;

    /**
     * position must be a valid index into programs; every field is read from that one element, and
     * the list itself is kept for onItemClick.
     */
    public ChannelItemViewModel(Context context, List<ListRailsModel> programs, int position, long currentProgramId) {
        thumbnail = new ObservableField<>();
        title = new ObservableField<>();
        description = new ObservableField<>();
        isCurrent = new ObservableField<>(false);
        this.position = position;
        this.context = context;
        this.rails = programs;

        placeholderRes.set(R.drawable.default_1_1);
        thumbnail.set(Helper.getImageWithSid(programs.get(position).getThumbnail(), context, 0));

        title.set(programs.get(position).getName());

        description.set(programs.get(position).getDescription());

        // isCurrent becomes true only when this element's id equals currentProgramId; otherwise it
        // keeps its false default.
        if (currentProgramId == programs.get(position).getId()) {
            isCurrent.set(true);
        }
    }

    // Deep-copies the rails through a JSON round trip before building the timeline.
    private EpgTimelineBuilder copyRails(List<ListRailsModel> rails, long lang) {
        Gson gson = new Gson();
        String json = gson.toJson(rails);
        Type type = new TypeToken<List<ListRailsModel>>() {
        }.getType();
        List<ListRailsModel> clone = gson.fromJson(json, type);
        return new EpgTimelineBuilder(false, clone, lang, true);
    }

    /**
     * Linear search that returns the index of the first element whose id matches, and 0 when none
     * does, so a missing id falls back to the first row.
     */
    private int indexOfId(long targetId, List<ListRailsModel> programs) {
        for (int i = 0; i < programs.size(); i++) {
            if (programs.get(i).getId() == targetId) {
                return i;
            }
        }
        return 0;
    }


    private void launch(Intent intent) {
        context.startActivity(intent);
    }

    public void showPopup(Context context, ChoiceListener listener, DialogModel dialogModel) {
        // Closing any previous dialog first means only one popup is shown and referenced at a
        // time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.Comfirmation_Dialog);
        // The user has to choose one of the two buttons; tapping outside does not close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);

        DialogViewModel dialogViewModel = new DialogViewModel(listener, "", "", "", false);
        dialogViewModel.bind(dialogModel);
        final PopupBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        binding.setViewModel(dialogViewModel);
        dialog.setContentView(binding.getRoot());
        // A transparent window background leaves only the popup layout's own shape visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void dismissPopup() {
        dialog.dismiss();
        dialog.cancel();
    }

    public void onItemClick() {

            // Channels the user cannot watch stop here: the popup offers skip (just closes) or
            // subscribe (opens SelectPlanActivity, then closes), and no player is started.
            if (!rails.get(position).getCanWatch()){
                showPopup(context, new ChoiceListener() {
                    @Override
                    public void no(View view) {
                        dismissPopup();
                    }

                    @Override
                    public void yes(View view) {
                        Intent intent  =new Intent(context, SelectPlanActivity.class);
                        context.startActivity(intent);
                        dismissPopup();
                    }
                }    ,    new DialogModel(context.getString(R.string.skip), context.getString(R.string.subscribe), context.getString(R.string.subscribe_now), context.getString(R.string.get_unlimeted_access)));
                return;
            }

        NewPlayerActivity.sendPlayerActionWithProgress(context, 13, 0);
        DownloadUtil.isNetworkAvailable = true;
        Intent intent = new Intent(context, NewPlayerActivity.class);
        intent.putExtra("TYPE", 4L);


        // The rails are deep-copied before the timeline is built, then the row is picked at the
        // index of this channel's id. That index is normally position unless an earlier element
        // shares the id.
        List<AdvertisementConfig> programs = copyRails(rails, LauncherActivity.language).getProgramRows().get(indexOfId(rails.get(position).getId(), rails));
        ItemListResponse epg = new ItemListResponse(programs);
        intent.putExtra("LIST_PROGRAM", epg);



        intent.putExtra("LIVE", rails.get(position));
        // The player gets this channel's own ListRailsModel plus -2 as its position and landscape
        // orientation.
        intent.putExtra("LIVE_POSITION", -2);
        intent.putExtra("IS_PORTRAIT", false);

        // NEW_TASK together with CLEAR_TASK starts the player as the root of a fresh task,
        // replacing the activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The start is posted to the main looper with a 200 ms delay, so onItemClick returns
        // before the player activity is launched.
        new Handler(Looper.getMainLooper()).postDelayed(() -> launch(intent), 200);


    }

}
