/*
 * Single callback, onRailClicked, that passes one ListRailsModel to the implementer.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

public interface RailClickListener {
    void onRailClicked(ListRailsModel rail);
}
