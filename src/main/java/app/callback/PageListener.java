/*
 * Two callbacks: one with a selected page number, and one with a total page count.
 */
package app.callback;

public interface PageListener {
    void onPageSelected(int page);
    void onPageChanged(int totalPages);
}
