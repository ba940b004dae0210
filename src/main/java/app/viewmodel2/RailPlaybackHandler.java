/*
 * Drives one playable row of a music-style rail, exposing thumbnail, name, singers and a playing
 * flag for binding. On a play tap it either offers a subscription dialog or starts playback. Items
 * the user cannot watch open a two-button popup whose yes path launches SelectPlanActivity.
 * Watchable items either launch NewPlayerActivity in a new cleared task or, for local playback,
 * ask the shared AudioPlayer to play the same index, and in both cases the hosting activity is
 * finished. The dialog field ties showDialog to dismissDialog, so dismissal works only after a
 * dialog has been shown.
 */
package app.viewmodel2;

import android.app.Activity;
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

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.analytics.AudioPlayer;
import app.binding.PopupBinding;
import app.callback.ChoiceListener;
import app.config2.DownloadUtil;
import app.ui2.DialogViewModel;

import java.util.List;
import java.util.Objects;

public class RailPlaybackHandler {

    public final ObservableInt imageResId = new ObservableInt();
    public final ObservableField<String> thumbnail;
    public final ObservableField<String> name;
    public final ObservableField<String> singersText;
    public final ObservableField<Boolean> isPlaying;
    public ObservableField<Boolean> selected;
    public ObservableField<String> singers;
    private final int position;
    private final Activity activity;
    private final List<ListRailsModel> rails;
    private final boolean isLocalPlayback;
    private final boolean isFromAttended;
    /**
     * Holds the most recent dialog from showDialog; each call replaces it, and dismissDialog acts
     * only on that latest one.
     */
    private Dialog dialog;

    public RailPlaybackHandler(Activity activity, List<ListRailsModel> rails, int position, long videoCrateId, boolean isLocal, boolean isFromAttended) {
        this.selected = new ObservableField<>(false);
        this.thumbnail = new ObservableField<>();
        this.name = new ObservableField<>();
        this.singers = new ObservableField<>();
        this.singersText = new ObservableField<>();
        this.isPlaying = new ObservableField<>(false);

        this.position = position;
        this.activity = activity;
        this.rails = rails;
        this.isLocalPlayback = isLocal;
        this.isFromAttended = isFromAttended;


        imageResId.set(R.drawable.default_1_1);
        this.thumbnail.set(Helper.getImageWithSid(rails.get(position).getThumbnail(), activity,0));
        this.name.set(rails.get(position).getName());
        this.singersText.set(rails.get(position).getSingers());

        // The row is flagged as playing when its item id matches the videoCrateId passed in.
        if (videoCrateId == rails.get(position).getId()) {
            isPlaying.set(true);
        }
    }

    /**
     * Lets the anonymous ChoiceListener in onPlayClick reach the activity of its enclosing
     * handler.
     */
    static Activity getActivity(RailPlaybackHandler handler) {
        return handler.activity;
    }

    private void launchIntent(Intent intent) {
        activity.startActivity(intent);
    }

    public void showDialog(Context context, ChoiceListener choiceListener, DialogModel dialogModel) {
        this.dialog = new Dialog(context, R.style.Comfirmation_Dialog);
        this.dialog.setCanceledOnTouchOutside(false);

        DialogViewModel dialogViewModel = new DialogViewModel(choiceListener, "", "", "",false);
        dialogViewModel.bind(dialogModel);
        // The popup layout is inflated with the application context rather than the dialog's
        // context, and it is not attached to a parent.
        PopupBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        popupBinding.setViewModel(dialogViewModel);
        dialog.setContentView(popupBinding.getRoot());

        // Clears the window background so only the inflated popup shows; requireNonNull throws if
        // the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    /**
     * Throws a NullPointerException if showDialog has not been called yet, since dialog is then
     * null.
     */
    public void dismissDialog() {
        dialog.dismiss();
        dialog.cancel();
    }

    public void onPlayClick() {

        // Items that cannot be watched get a popup with skip and subscribe labels; no just closes
        // it, while yes starts SelectPlanActivity and then closes it.
        if (!rails.get(position).getCanWatch()) {
            showDialog(activity, new ChoiceListener() {
                @Override
                public void no(View view) {
                    dismissDialog();
                }

                @Override
                public void yes(View view) {
                    Intent intent = new Intent(getActivity(RailPlaybackHandler.this), SelectPlanActivity.class);
                    getActivity(RailPlaybackHandler.this).startActivity(intent);
                    dismissDialog();
                }
            },new DialogModel(activity.getString(R.string.skip), activity.getString(R.string.subscribe), activity.getString(R.string.subscribe_now), activity.getString(R.string.get_unlimeted_access)));
        } else {
            if (!isLocalPlayback) {
                NewPlayerActivity.sendPlayerActionWithProgress(activity, 13, 0);

                DownloadUtil.isNetworkAvailable = true;
                // The intent carries type 5, the tapped item, the list built by
                // Methods.getVideoClipList and the attended flag, and NEW_TASK with CLEAR_TASK
                // replaces the existing task.
                Intent intent = new Intent(activity, NewPlayerActivity.class);
                intent.putExtra("TYPE", 5L);
                intent.putExtra("MUSIC", rails.get(position));
                intent.putExtra("MUSIC_MODEL", Methods.getVideoClipList(rails));
                intent.putExtra("INTENT_IS_FROM_ATTENDED", isFromAttended);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // The start is posted to the main looper with a 1 ms delay, so it runs after this
                // method returns and after activity.finish below has been called.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> launchIntent(intent), 1);
            } else {
                // Local playback reuses the shared AudioPlayer instance and the same row index,
                // without any intent.
                AudioPlayer.getInstance().playAtIndex(position);
            }

            // Runs on both watchable paths, but not after the subscription dialog is shown.
            activity.finish();
        }
    }
}
