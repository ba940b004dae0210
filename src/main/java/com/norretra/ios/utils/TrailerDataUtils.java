package com.norretra.ios.utils;

/**
 * What a screen's trailer player is doing, shared by the screen and its rail adapters: the rail
 * type it plays for, the trailer title, and whether it is full screen, muted, ended, turning,
 * or allowed to create its player view.
 */
public class TrailerDataUtils {
    public int type;
    public String title;
    public boolean isFullScreen;
    public boolean isMute;
    public boolean isVideoEnded;
    public boolean isChangeOrientation;
    public boolean canCreatePlayerView = true;
}
