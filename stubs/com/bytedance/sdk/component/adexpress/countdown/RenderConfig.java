// Stand-in for the bundled ad SDK's render configuration of a dynamic ad (template style, side width,
// countdown switch, render mode, template data, size and ad type), which no file of this repository holds. Plain fields its caller sets.
package com.bytedance.sdk.component.adexpress.countdown;

import org.json.JSONObject;

/**
 * Holds a render's settings in plain fields; timeout, render delay, lottie source, sensor, pool
 * key and primary pool have getters but no setters, so they stay 0, false or null.
 */
public class RenderConfig {
    private String templateStyle;
    private int sideWidth;
    private boolean countdownEnabled;

    public String getTemplateStyle() {
        return templateStyle;
    }

    public void setTemplateStyle(String templateStyle) {
        this.templateStyle = templateStyle;
    }

    public int getSideWidth() {
        return sideWidth;
    }

    public void setSideWidth(int sideWidth) {
        this.sideWidth = sideWidth;
    }

    public boolean isCountdownEnabled() {
        return countdownEnabled;
    }

    public void setCountdownEnabled(boolean countdownEnabled) {
        this.countdownEnabled = countdownEnabled;
    }

    private int renderMode;
    private JSONObject data;
    private double maxWidth;
    private int adType;

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public double getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(double maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    private int timeout;
    private long renderDelay;
    private String lottieSource;
    private boolean sensorEnabled;
    private String poolKey;
    private boolean primaryPool;
    private final RenderMonitor renderMonitor = new RenderMonitor();
    private final WebCallback callback = new WebCallback();

    public int getTimeout() {
        return timeout;
    }

    public long getRenderDelay() {
        return renderDelay;
    }

    public String getLottieSource() {
        return lottieSource;
    }

    public boolean isSensorEnabled() {
        return sensorEnabled;
    }

    public String getPoolKey() {
        return poolKey;
    }

    public boolean isPrimaryPool() {
        return primaryPool;
    }

    public RenderMonitor getRenderMonitor() {
        return renderMonitor;
    }

    /**
     * Gives the same monitor as getRenderMonitor, so both names share one map.
     */
    public RenderMonitor getMonitor() {
        return renderMonitor;
    }

    public WebCallback getCallback() {
        return callback;
    }

    // Keeps the times of a render's steps and its last error, by render type.
    public static class RenderMonitor {
        public final java.util.Map<String, Long> times = new java.util.HashMap<>();
        public int errorCode;
        public String errorMsg;

        /**
         * Each key joins the step name and render type, so type 1 gives parseStart1, and a
         * repeated call overwrites the earlier time.
         */
        public void recordParseStart(int renderType) {
            times.put("parseStart" + renderType, System.currentTimeMillis());
        }

        public void recordParseEnd(int renderType) {
            times.put("parseEnd" + renderType, System.currentTimeMillis());
        }

        public void recordRenderStart(int renderType) {
            times.put("renderStart" + renderType, System.currentTimeMillis());
        }

        public void onRenderError(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }

    // The web render's callback state: whether the view came from the pool, and whether it is prepared.
    public static class WebCallback {
        private boolean fromCache;
        private boolean prepared;

        public void setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
        }

        public void reset() {
            prepared = false;
        }

        public void prepare() {
            prepared = true;
        }
    }
}
