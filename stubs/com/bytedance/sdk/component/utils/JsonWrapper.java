// Stands in for the ad SDK class com.bytedance.sdk.component.utils.JsonWrapper, which this repository does not hold: hands the upload body on as it is; only the members its callers use.
package com.bytedance.sdk.component.utils;

import org.json.JSONObject;

public class JsonWrapper {
    public static JSONObject wrap(JSONObject data) { return data; }
}
