// Stand-in for the bundled ad SDK class shield.runtime.style.codec.StyleDecoder, which this repository lacks: a plain class with only the members its callers use.
package shield.runtime.style.codec;

public class StyleDecoder {
    public static float applyDecodedColor(byte[] p0, int p1, android.graphics.drawable.GradientDrawable p2, android.content.Context p3, float p4) { return 0f; }
}
