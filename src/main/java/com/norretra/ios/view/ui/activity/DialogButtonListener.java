/*
 * Handles the buttons of the pair result dialog. Both buttons behave the same: they finish the
 * activity only when the event's content is Boolean true, so after a failed result the screen
 * stays open.
 */
package com.norretra.ios.view.ui.activity;

import android.view.View;

import com.norretra.ios.utils.Event;

import app.callback.ChoiceListener;

class DialogButtonListener implements ChoiceListener{
    final PairActivity activity;
    final Event event;
    DialogButtonListener(PairActivity activity, Event event){
        this.activity=activity;
        this.event=event;
    }

    @Override
    public void yes(View view) {
        if((Boolean) event.peekContent())activity.finishActivity();
    }

    @Override
    public void no(View view) {
        if((Boolean) event.peekContent())activity.finishActivity();
    }
}
