// Stand-in for the bundled ad SDK class lib.common.request.util.RequestUtils, which the first commit lacks: a plain class with only the members its callers use.
package lib.common.request.util;

public class RequestUtils {
    public static Object createRequest(int p0, Class p1) { return null; }
}
