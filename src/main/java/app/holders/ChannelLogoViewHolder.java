/*
 * Holds a RecyclerView row and looks up its channel_logo ImageView once at construction, so
 * binding code can set the logo directly.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

public class ChannelLogoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView channelLogo;

    public ChannelLogoViewHolder(@NonNull View itemView) {
        super(itemView);
        channelLogo = itemView.findViewById(R.id.channel_logo);
    }
}
