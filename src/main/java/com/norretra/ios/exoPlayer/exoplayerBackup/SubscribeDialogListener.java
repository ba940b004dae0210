/*
 * Handles the paid-content popup's buttons for NewPlayerActivity. Subscribing opens the
 * subscription screen and, 200 ms later, broadcasts player action 13, which closes the player.
 * Skipping closes the popup and the player.
 */
package com.norretra.ios.exoPlayer.exoplayerBackup;

import android.view.View;

import com.norretra.ios.view.ui.activity.MySubscriptionActivity;

import app.callback.ChoiceListener;

class SubscribeDialogListener implements ChoiceListener {
    final NewPlayerActivity playerActivity;

    SubscribeDialogListener(NewPlayerActivity activity) {
        this.playerActivity = activity;
    }

    @Override
    public void yes(View v) {
        playerActivity.dismissPopupDialog();
        playerActivity.onNavigate(MySubscriptionActivity.class, false, true, null);
        playerActivity.handler.postDelayed(
                this::showResumeAfterSubscribe,
                200L);
    }

    @Override
    public void no(View v) {
        playerActivity.dismissPopupDialog();
        playerActivity.finishActivity();
    }

    private void showResumeAfterSubscribe() {
        NewPlayerActivity.sendPlayerActionWithProgress(playerActivity,
                13, 0);
    }
}
