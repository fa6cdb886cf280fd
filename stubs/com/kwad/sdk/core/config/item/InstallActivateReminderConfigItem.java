// Stand-in for the SDK class com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem {
    public InstallActivateReminderConfigItem() {
    }
    public static class InstallActivateReminderConfig {
        public int noticeAppearTime;
        public int noticeContinueTime;
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public InstallActivateReminderConfig() {
        }
    }
}
