// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.ResourceHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class ResourceHelper {
    // The end-card dialog's layout, a plain vertical container.
    public static android.view.View getDialogLayout(android.content.Context context) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        return layout;
    }
    // The reward dialogs' backgrounds: plain solid shapes, one colour each.
    public static android.graphics.drawable.Drawable getDefaultBackground(android.content.Context context) { return solid(0xFFFFFFFF); }
    public static android.graphics.drawable.Drawable getConfirmBackground(android.content.Context context) { return solid(0xFFFFF3E0); }
    public static android.graphics.drawable.Drawable getButtonBackground(android.content.Context context) { return solid(0xFFE3F2FD); }
    private static android.graphics.drawable.Drawable solid(int color) {
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setColor(color);
        return shape;
    }
    // The reward pages' content layouts (progress styles 3, 33 and the default, in page types 2 and others; the end
    // card; the draw page; the playable page in landscape and portrait): plain full-size containers.
    public static android.view.View inflateType2Style3(android.content.Context context) { return frame(context); }
    public static android.view.View inflateType2Style33(android.content.Context context) { return frame(context); }
    public static android.view.View inflateType2Default(android.content.Context context) { return frame(context); }
    public static android.view.View inflateStyle3(android.content.Context context) { return frame(context); }
    public static android.view.View inflateStyle33(android.content.Context context) { return frame(context); }
    public static android.view.View inflateDefault(android.content.Context context) { return frame(context); }
    public static android.view.View inflateEndCard(android.content.Context context) { return frame(context); }
    public static android.view.View createDrawView(android.content.Context context) { return frame(context); }
    public static android.view.View getLandscapeLayout(android.content.Context context) { return frame(context); }
    public static android.view.View getPortraitLayout(android.content.Context context) { return frame(context); }
    private static android.view.View frame(android.content.Context context) {
        android.widget.FrameLayout layout = new android.widget.FrameLayout(context);
        layout.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        return layout;
    }
}
