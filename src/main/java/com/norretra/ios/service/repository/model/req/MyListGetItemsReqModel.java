/*
 * Paged request with an int item type, from and size values and a language id. The constructor
 * takes the language id first.
 */
package com.norretra.ios.service.repository.model.req;

public class MyListGetItemsReqModel {
    private final long languageId;
    private final int itemType;
    private final long from;
    private final long size;

    public MyListGetItemsReqModel(long languageId, int itemType, long from, long size) {
        this.languageId = languageId;
        this.itemType = itemType;
        this.from = from;
        this.size = size;
    }
}
