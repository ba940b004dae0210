package app.playback;

/**
 * How the audio player moves on after a track: LOOP wraps around the queue, SINGLE repeats a
 * finished track, SHUFFLE plays the shuffled queue, and DISABLE plays through once and stops at
 * the end. The int values are the ones kept in PlaybackPrefs.
 */
public enum PlayMode {
    LOOP(0),
    SINGLE(1),
    SHUFFLE(2),
    DISABLE(3);

    private final int value;

    PlayMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The mode stored under this value; an unknown value is DISABLE.
     */
    public static PlayMode valueOf(int value) {
        for (PlayMode mode : values()) {
            if (mode.value == value) return mode;
        }
        return DISABLE;
    }
}
