/*
 * Mutable pair of an int index and a long total. Both fields are package-visible as well as
 * reachable through the getters and setters.
 */
package com.norretra.ios.service.repository.model;

public class NotifyAdapter {
    int index;
    long total;

    public NotifyAdapter(int index, long total) {
        this.index = index;
        this.total = total;
    }

    public int getIndex() {
        return index;
    }

    public long getTotal() {
        return total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
