package com.norretra.ios.service.repository.model;

/**
 * One search tab: its title and the item type it searches.
 */
public class CategorySearchModel {
    private final String title;
    private final int type;

    public CategorySearchModel(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
