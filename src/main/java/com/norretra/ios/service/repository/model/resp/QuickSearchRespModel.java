/*
 * Mutable search result bean with an item type, a list of rail models and a total, filled through
 * setters.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

public class QuickSearchRespModel implements Serializable {

    /**
     * Boxed Integer, so it is null until set, while total starts at 0 and list starts null.
     */
    private Integer itemType;
    private List<ListRailsModel> list = null;
    private long total;

    public Integer getItemType() {
        return itemType;
    }

    public List<ListRailsModel> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setList(List<ListRailsModel> list) {
        this.list = list;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
