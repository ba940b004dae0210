/*
 * Looks up a RecyclerView row's time_tv text view and ruler_iv image view once at construction, so
 * each bind writes to them without repeating findViewById.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

public class TimeRulerViewHolder extends RecyclerView.ViewHolder {

    public final TextView timeText;
    public final ImageView rulerView;
    public TimeRulerViewHolder(@NonNull View itemView) {
        super(itemView);
        timeText = itemView.findViewById(R.id.time_tv);
        rulerView = itemView.findViewById(R.id.ruler_iv);
    }
}
