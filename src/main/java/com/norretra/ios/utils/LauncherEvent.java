package com.norretra.ios.utils;

/**
 * What the launcher screen must do after its start-up checks: the action (0 shows the message,
 * 2 asks for the forced update) and the string resource of the message, 0 when there is none.
 */
public class LauncherEvent {
    private final int action;
    private final int message;

    public LauncherEvent(int action, int message) {
        this.action = action;
        this.message = message;
    }

    public int getAction() {
        return action;
    }

    public int getMessage() {
        return message;
    }
}
