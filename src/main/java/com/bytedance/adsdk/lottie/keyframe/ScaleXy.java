/*
 * Mutable pair of x and y scale factors, defaulting to 1 on both axes when built with no
 * arguments.
 */
package com.bytedance.adsdk.lottie.keyframe;

import app.codec.StringDecoder;

public class ScaleXy {
    private float x;
    private float y;

    public ScaleXy(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return getX() + StringDecoder.decode(new byte[]{}, 77) + getY();
    }

    public float getX() {
        return x;
    }

    /**
     * Uses exact float equality, so values that differ only by rounding do not count as equal.
     */
    public boolean isEqualTo(float f, float f2) {
        return this.x == f && this.y == f2;
    }

    public void set(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public ScaleXy() {
        this(1.0f, 1.0f);
    }
}
