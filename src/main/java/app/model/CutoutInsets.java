package app.model;

/** The safe insets (in pixels) that a display cutout leaves on each side of the screen. */
public class CutoutInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CutoutInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
