/*
 * Immutable from and size values, plus the BaseReqModel language id; neither value is
 * range-checked.
 */
package com.norretra.ios.service.repository.model.req;

public class CategoriesReqModel extends BaseReqModel {
    private final long from;
    private final long size;

    public CategoriesReqModel(long languageId, long from, long size) {
        super(languageId);
        this.from = from;
        this.size = size;
    }
}
