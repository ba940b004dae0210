package app.handlers;

import android.widget.CompoundButton;

/**
 * The checked-change listener a binding puts on its switches and check boxes: each change goes back
 * to the binding with the source id the listener was made with.
 */
public final class CheckedHandler implements CompoundButton.OnCheckedChangeListener {
    private final CheckedListener mListener;
    private final int mSourceId;

    public CheckedHandler(CheckedListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.handleCheckedChange(mSourceId, callbackArg_0, callbackArg_1);
    }

    /** The binding's side; a binding overrides one of the two names, the first hands on to the second. */
    public interface CheckedListener {
        default void handleCheckedChange(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
            onCheckedChanged(sourceId, callbackArg_0, callbackArg_1);
        }

        default void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        }
    }
}
