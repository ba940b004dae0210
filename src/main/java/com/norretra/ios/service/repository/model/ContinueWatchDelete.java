/*
 * Serializable holder that ties a list of rail items to a position and an item type.
 */
package com.norretra.ios.service.repository.model;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.io.Serializable;
import java.util.List;

public class ContinueWatchDelete implements Serializable {
    private List<ListRailsModel> list;
    private int position;
    private int itemType;

    public ContinueWatchDelete(List<ListRailsModel> list, int position, int itemType) {
        // The caller's list reference is kept as is, so later changes to that list are visible
        // here; serializing this object also requires that list and its items to be serializable.
        this.list = list;
        this.position = position;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public List<ListRailsModel> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setList(List<ListRailsModel> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
