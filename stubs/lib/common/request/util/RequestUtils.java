// Stand-in for the bundled ad SDK class lib.common.request.util.RequestUtils, which this repository lacks: starts a bridge call's arguments with its call id and result type.
package lib.common.request.util;

import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

public class RequestUtils {
    public static RequestBuilder createRequest(int code, Class resultType) { return RequestBuilder.create().setCode(code).setResultType(resultType); }
}
