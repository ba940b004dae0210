/*
 * Two callbacks: a positive one taking a string tag, and a negative one taking a View.
 */
package app.callback;

import android.view.View;

public interface ConfirmationListener {
    void confirm(String tag);
    void notConfirm(View view);
}
