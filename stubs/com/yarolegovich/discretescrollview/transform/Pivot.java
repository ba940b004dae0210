// Stand-in for yarolegovich DiscreteScrollView (not served): the point of an item that a transformer scales around.
package com.yarolegovich.discretescrollview.transform;

public final class Pivot {
    private Pivot() {
    }

    public enum X {
        LEFT, CENTER, RIGHT;

        float of(int width) {
            return this == LEFT ? 0f : this == CENTER ? width / 2f : width;
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        float of(int height) {
            return this == TOP ? 0f : this == CENTER ? height / 2f : height;
        }
    }
}
