// Stand-in for the bundled ad SDK class ad.express.AssetFileUtils, which the first commit lacks: a plain class with only the members its callers use.
package ad.express;

public class AssetFileUtils {
    public static void logChunked(String p0, String p1) { }
}
