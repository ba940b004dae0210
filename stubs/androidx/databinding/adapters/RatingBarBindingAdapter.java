// Stand-in for androidx.databinding adapters (not served): RatingBarBindingAdapter, rating and its listeners.
package androidx.databinding.adapters;

import android.widget.RatingBar;

import androidx.databinding.InverseBindingListener;

/**
 * The RatingBar setters that the bindings call.
 */
public class RatingBarBindingAdapter {

    public interface OnRatingChanged {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }

    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }

    /** One listener that calls {@code callback} and then tells {@code listener} (two-way binding). */
    public static void setListeners(RatingBar view, final OnRatingChanged callback,
            final InverseBindingListener listener) {
        if (listener == null && callback == null) {
            view.setOnRatingBarChangeListener(null);
            return;
        }
        view.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (callback != null) {
                    callback.onRatingChanged(ratingBar, rating, fromUser);
                }
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }
}
