/*
 * Single callback delivering a string tag, a ListRailsModel list and an integer channel type.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

public interface SearchListener {
    void onSearchResults(String tag, List<ListRailsModel> rails, int channelType);
}
