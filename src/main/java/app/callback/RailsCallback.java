/*
 * Three callbacks: one passes a single Program, and a mirrored add and remove pair each passes an
 * ArrayList of AdvertisementConfig, an int channel type and a ListRailsModel.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.program.Program;

import java.util.ArrayList;

import app.model.AdvertisementConfig;

public interface RailsCallback {
    void onProgramSelected(Program program);
    void onRailItemsAdded(ArrayList<AdvertisementConfig> items, int channelType, ListRailsModel rail);
    void onRailItemsRemoved(ArrayList<AdvertisementConfig> items, int channelType, ListRailsModel rail);
}
