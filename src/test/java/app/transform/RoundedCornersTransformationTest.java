/*
 * Checks with Robolectric's native graphics, so pixel alpha is real, that
 * RoundedCornersTransformation clips only the corner whose radius is set. One opaque red square is
 * transformed with a single nonzero radius, and one pixel on each side of the bottom edge is
 * sampled.
 */
package app.transform;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest {
    // Each radius rounds its own corner: a bottom-left radius cuts the bottom-left corner and leaves the bottom-right square.
    @Test
    public void bottomRadiiRoundTheirOwnCorners() {
        // An ARGB_8888 bitmap has an alpha channel, and erasing it to opaque red starts every
        // pixel at alpha 255, so any 0 afterwards comes from the clipping.
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        // The radii are 0, 0, 0 and 40, and the fourth rounds the bottom-left. The target size
        // equals the source, 100 by 100.
        Bitmap bottomLeft = new RoundedCornersTransformation(RuntimeEnvironment.getApplication(), 0f, 0f, 0f, 40f)
                .transform(new BitmapPoolAdapter(), source, 100, 100);
        // Pixel (1, 98) lies 1 px from the left edge and 1 px above the bottom row, well inside a
        // 40 px arc, so it must be transparent. Its mirror (98, 98) sits on the square corner and
        // keeps alpha 255.
        assertEquals(0, Color.alpha(bottomLeft.getPixel(1, 98)));
        assertEquals(255, Color.alpha(bottomLeft.getPixel(98, 98)));
    }
}
