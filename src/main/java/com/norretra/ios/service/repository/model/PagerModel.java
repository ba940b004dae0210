/*
 * Serializable holder for a list of rail items, an item type and a boolean flag. The flag is
 * stored in a field named total but is read and written through getIsTotal and setIsTotal. There
 * is no constructor, so every field starts at its default: list is null.
 */
package com.norretra.ios.service.repository.model;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.io.Serializable;
import java.util.List;

public class PagerModel implements Serializable {
    private long itemType;
    private List<ListRailsModel> list;
    private boolean total;

    public boolean getIsTotal() {
        return total;
    }

    public long getItemType() {
        return itemType;
    }

    public List<ListRailsModel> getList() {
        return list;
    }

    public void setIsTotal(boolean total) {
        this.total = total;
    }

    public void setItemType(long itemType) {
        this.itemType = itemType;
    }

    public void setList(List<ListRailsModel> list) {
        this.list = list;
    }
}
