/*
 * Single callback carrying a long start time, an int id, an int position and a URL string.
 */
package app.callback;

public interface RangeListener {
    void onRangeSet(long startTime, int id, int position, String url);
}
