package com.norretra.ios.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apistub.DataStore;

import com.norretra.ios.TestPhone;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Plays the phone for the home tests: the demo account logged in with its first profile (as the
 * log-in and profile screens leave the session), the home screen opened as the launcher opens it,
 * the app's requests to the API stand-in let finish, and what the current tab shows read back.
 */
final class Home extends TestPhone {

    final DataStore.Account account = api.data().accountByLogin("demo@example.com");

    Home() {
        super(Duration.ZERO, 1, Duration.ofMillis(600));
    }

    /** Logs the demo account in with its first profile and opens the home screen. */
    ExploreActivity open() {
        logIn(account, account.profiles.get(0), true);
        bindPlayService();
        explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        await(() -> api.callsTo("Rails/GetAllRails").size() > 0);
        return explore;
    }

    /** The texts the current tab shows. */
    String texts() {
        return texts(top().requireView());
    }

    /** Taps the shown view of the current tab with this text (or picture description), as a finger would. */
    void tapText(String text) {
        tapText(top().requireView(), text);
    }

    /** Scrolls a list of the current tab to its end, as a swipe would. */
    void scrollToEnd(RecyclerView list) {
        // Rows that grow once their pictures arrive can push the end out again: swipe again.
        for (int i = 0; i < 3; i++) {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            settle();
            View lastShown = list.getChildAt(list.getChildCount() - 1);
            if (lastShown != null && list.getChildAdapterPosition(lastShown) == list.getAdapter().getItemCount() - 1) {
                return;
            }
        }
    }

    /** How many requests the app sent to the path ending with pathEnd whose field has this value. */
    int calls(String pathEnd, String field, String value) {
        int n = 0;
        for (apistub.ApiCall call : api.callsTo(pathEnd)) {
            if (value.equals(call.field(field))) {
                n++;
            }
        }
        return n;
    }
}
