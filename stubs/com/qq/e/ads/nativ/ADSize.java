// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.ADSize, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

/** The size asked for a native express ad; AUTO_HEIGHT lets the ad choose its height. */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    public static final int FULL_WIDTH = -1;
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
