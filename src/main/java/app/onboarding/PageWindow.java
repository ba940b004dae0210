/*
 * A mutable page position holding index, size, total and timestamp. The constructor takes
 * timestamp before total, unlike the field order.
 */
package app.onboarding;

public class PageWindow {
    public int pageIndex;
    public int pageSize;
    public long total;
    public long timestamp;
    public PageWindow(int pageIndex, int pageSize, long timestamp, long total){
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.total = total;
        this.timestamp = timestamp;
    }
}
