/*
 * Single callback delivering a list of ListRailsModel with an integer channel type.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

public interface RailsListener {
    void onRailsLoaded(List<ListRailsModel> rails, int channelType);
}
