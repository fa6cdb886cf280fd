// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderResult (what a web
// template reports when it has rendered: shown or not, size, style code and message), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderResult {
    private final boolean visible;
    private final double width;
    private final double height;
    private final int style;
    private final String ratio;

    public RenderResult(boolean visible, double width, double height, int style, String ratio) {
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.style = style;
        this.ratio = ratio;
    }

    public boolean isVisible() { return visible; }

    public double getWidth() { return width; }

    public double getHeight() { return height; }

    public int getStyle() { return style; }

    public String getRatio() { return ratio; }
}
