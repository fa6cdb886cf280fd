// Stand-in for the SDK type com.kwad.sdk.core.adlog.AdLogReporter, which this repository lacks: the ad log's parameters for a web page's report (ad logs are not sent here).
package com.kwad.sdk.core.adlog;

public final class AdLogReporter {
    public static class AdLogData {
        public int reportType;
        public int landingPageFlag;

        public static AdLogData obtain() {
            return new AdLogData();
        }

        public AdLogData setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public AdLogData setLandingPageFlag(int flag) {
            this.landingPageFlag = flag;
            return this;
        }
    }
}
