// Stand-in for the SolarEngine attribution SDK's OnAttributionListener (not served by Maven Central).
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int errorCode);
}
