/*
 * Menu entry for the app drawer, read from JSON by Gson and passed between components through
 * Parceler. id, title and drawable map to the same-named JSON keys, while menuLogo and url are
 * filled only through setters; url starts as an empty string rather than null.
 */
package com.norretra.ios.service.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Implementation of App Drawer menuitem.
 */
@Parcel
public class DrawerCategory {


    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("drawable")
    private int drawable;

    private String menuLogo;
    private String url = "";


    /**
     * Get title
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Get icon resource ID
     *
     * @return ID
     */
    public int getIcon() {
        // getIcon and setIcon read and write the drawable field, which holds an int resource ID.
        return drawable;
    }

    /**
     * Get id
     *
     * @return ID
     */
    public String getId() {
        return id;
    }

    public String getMenuLogo() {
        return menuLogo;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuLogo(String menuLogo) {
        this.menuLogo = menuLogo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(int drawable) {
        this.drawable = drawable;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
