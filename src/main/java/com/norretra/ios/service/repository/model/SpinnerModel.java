package com.norretra.ios.service.repository.model;

/**
 * One option of a spinner list: its id, its shown name and whether it is the chosen one.
 */
public class SpinnerModel {
    private final int id;
    private final String name;
    private boolean selected;

    public SpinnerModel(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
