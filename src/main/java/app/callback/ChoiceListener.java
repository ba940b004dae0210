/*
 * Two callbacks, no and yes, each receiving the Android View involved.
 */
package app.callback;

import android.view.View;

public interface ChoiceListener {
    void no(View view);
    void yes(View view);
}
