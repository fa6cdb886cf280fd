// Stand-in for the SDK class com.kwad.components.ad.reward.RewardPage, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class RewardPage {
    public RewardPage() {
    }
    public static com.kwad.components.ad.reward.RewardPage.RewardBarInfo createBarInfo(com.kwad.components.ad.reward.RewardPageContext p0, Object p1) { return null; }
    public static class Callback {
        public Callback() {
        }
        public void onDialogClosed(boolean p0) { }
        public void onDialogDismissed() { }
        public void onDialogHidden() { }
        public void onDialogShown() { }
        public void onDialogStarted() { }
        public void onSizeChanged(int p0, int p1) { }
    }
    public static class RewardBarInfo {
        public java.lang.String actionText;
        public java.lang.String buttonText;
        public java.lang.String cardText;
        public java.lang.String iconUrl;
        public java.lang.String leftText;
        public java.lang.String rightText;
        public int style;
        public java.lang.String subTitle;
        public java.lang.String tipText;
        public java.lang.String title;
        public RewardBarInfo() {
        }
        public int getStyle() { return 0; }
    }
}
