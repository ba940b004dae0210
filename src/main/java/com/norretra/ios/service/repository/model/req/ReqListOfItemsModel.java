/*
 * Mutable pair of an item id and an elapsed time, both longs, with a getter and a setter for each.
 */
package com.norretra.ios.service.repository.model.req;

public class ReqListOfItemsModel {

    /**
     * Package access, so code in the same package can read or write these without the accessors.
     */
    long id, elapsedTime;


    public ReqListOfItemsModel(long id, long elapsedTime) {
        this.id = id;
        this.elapsedTime = elapsedTime;

    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getId() {
        return id;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setId(long id) {
        this.id = id;
    }
}
