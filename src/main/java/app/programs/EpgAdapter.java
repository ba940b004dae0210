package app.programs;

import java.util.ArrayList;

import app.common.ListOptions;
import app.model.AdvertisementConfig;

/**
 * The guide's program grid: one row of entries per channel. EPGView asks the subclass for each
 * row's adapter through createRows.
 */
public abstract class EpgAdapter {

    private final ArrayList<ArrayList<AdvertisementConfig>> rows;
    private final boolean showLive;

    public EpgAdapter(ArrayList<ArrayList<AdvertisementConfig>> rows, boolean showLive) {
        this.rows = rows;
        this.showLive = showLive;
    }

    public ArrayList<ArrayList<AdvertisementConfig>> getRows() {
        return rows;
    }

    /**
     * True in the zoomed (two-minute) scale, false in the half-hour scale.
     */
    public boolean isShowLive() {
        return showLive;
    }

    public abstract ProgramRowAdapter createRows(ArrayList<AdvertisementConfig> rows, ListOptions options);
}
