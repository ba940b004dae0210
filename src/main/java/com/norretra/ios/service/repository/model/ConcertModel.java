/*
 * Mutable list item with a title, a type and a rail item type, plus a selection flag. The
 * constructor does not take the flag, so every new item starts unselected, and the flag changes
 * only through setSelected.
 */
package com.norretra.ios.service.repository.model;

public class ConcertModel {
    private String title;
    private int type;
    private int railItemType;
    private boolean isSelected;

    public ConcertModel(String title, int type, int railItemType) {
        this.title = title;
        this.type = type;
        this.railItemType = railItemType;

    }

    public int getRailItemType() {
        return railItemType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRailItemType(int railItemType) {
        this.railItemType = railItemType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
