package app.epgview;

/**
 * What EPGView reports to its host: the zoom button was pressed (true asks for the zoomed,
 * two-minute scale) and the time at the grid's left edge after a scroll, in epoch milliseconds.
 */
public interface EpgViewListener {
    void onZoomChanged(boolean zoom);

    void onPositionChanged(long position);
}
