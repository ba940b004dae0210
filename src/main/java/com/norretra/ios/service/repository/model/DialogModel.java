/*
 * Immutable text for a two-button dialog: left and right button labels, a title and a subtitle.
 * All four fields are final and set only in the constructor, so changing any text needs a new
 * instance.
 */
package com.norretra.ios.service.repository.model;

public class DialogModel {
    private final String leftButton;
    private final String RightButton;
    private final String title;
    private final String Subtitle;

    public DialogModel(String leftButton, String rightButton, String title, String subtitle) {
        this.leftButton = leftButton;
        RightButton = rightButton;
        this.title = title;
        Subtitle = subtitle;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public String getRightButton() {
        return RightButton;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getTitle() {
        return title;
    }

}
