// Stand-in for the SDK class com.kwad.sdk.core.adlog.c, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class c {
    public c() {
    }
    // Reports that the reward was given (ad logs are not sent here).
    public static void j(com.kwad.sdk.core.response.model.AdTemplate template, boolean neoScan) { }
    // An ad log's interaction details: slide style and distance, shake acceleration.
    public static class b {
        public int slideStyle;
        public int slideDistance;
        public double acceleration;

        public b() {
        }

        public b cU(int style) {
            this.slideStyle = style;
            return this;
        }

        public b cV(int distance) {
            this.slideDistance = distance;
            return this;
        }

        public b l(double acceleration) {
            this.acceleration = acceleration;
            return this;
        }
    }
}
