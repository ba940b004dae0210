package app.handlers;

import android.view.View;

/**
 * The click listener a binding puts on its views: each click goes back to the binding with the
 * source id the listener was made with, so one callback method serves every clickable view.
 */
public final class ClickHandler implements View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * The binding's side. Bindings name their callback in several ways; each name hands the click on
     * to the next, so the one method a binding overrides is the one that is reached.
     */
    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }

        default void onClick(int sourceId, View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        default void handleClick(int sourceId, View callbackArg_0) {
            onClick2(sourceId, callbackArg_0);
        }

        default void onClick2(int sourceId, View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId, View callbackArg_0) {
            handleCallback(sourceId, callbackArg_0);
        }

        default void handleCallback(int sourceId, View callbackArg_0) {
            onViewClicked(sourceId, callbackArg_0);
        }

        default void onViewClicked(int sourceId, View callbackArg_0) {
        }
    }

    /** The same callback under the name some bindings implement. */
    public interface Handler extends Listener {
    }
}
