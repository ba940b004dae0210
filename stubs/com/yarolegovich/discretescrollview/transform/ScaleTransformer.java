// Stand-in for yarolegovich DiscreteScrollView (not served): shrinks items the further they are from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * The centred item gets the maximum scale; one a whole item away (or further) the minimum, and
 * the scale goes linearly in between.
 */
public final class ScaleTransformer {
    private final float maxScale;
    private final float minScale;
    private final Pivot.X pivotX;
    private final Pivot.Y pivotY;

    private ScaleTransformer(Builder builder) {
        maxScale = builder.maxScale;
        minScale = builder.minScale;
        pivotX = builder.pivotX;
        pivotY = builder.pivotY;
    }

    /** position: the item's distance from the centre, in items (0 centred, -1 one to the left). */
    public void transformItem(View item, float position) {
        item.setPivotX(pivotX.of(item.getWidth()));
        item.setPivotY(pivotY.of(item.getHeight()));
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static final class Builder {
        private float maxScale = 1f;
        private float minScale = 0.8f;
        private Pivot.X pivotX = Pivot.X.CENTER;
        private Pivot.Y pivotY = Pivot.Y.CENTER;

        public Builder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(this);
        }
    }
}
