/*
 * Holds one parsed configuration payload and exposes it through getters and setters. Four nested
 * sections carry FieldKey tags, while the six other persisted fields carry Gson SerializedName
 * names. A separate transient enabled flag is kept outside the payload, and hasAnyConfig reports
 * whether any of four core sections arrived.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;
import ad.popup.model.AdCodeIds;
import ad.popup.model.AdSettings;
import ad.popup.model.FieldKey;
import ad.popup.model.PakConfig;
import ad.popup.model.PopupMessage;
import ad.popup.model.RemoteAdConfig;
import ad.popup.model.Section;
import ad.popup.model.TabConfig;
import ad.popup.model.UserSettings;

import java.util.List;
import java.util.Map;

public final class ConfigBundle {

    /**
     * These four fields have FieldKey rather than SerializedName, so Gson's default naming maps
     * them by their Java field names.
     */
    @FieldKey("a")
    private UserSettings appInfo;

    @FieldKey("b")
    private RemoteAdConfig schedule;

    @FieldKey("c")
    private TabConfig channel;

    @FieldKey("d")
    private Section section;

    /**
     * The SerializedName values are the JSON property names Gson reads and writes, so renaming the
     * Java field does not change the wire format.
     */
    @SerializedName("novCfg")
    private AdCodeIds novelConfig;

    @SerializedName("msgCfg")
    private AdSettings messageConfig;

    /**
     * Boxed Integer, so an absent value stays null rather than becoming zero; callers of
     * getTrackCounter must handle null.
     */
    @SerializedName("trackCtr")
    private Integer trackCounter;

    @SerializedName("wkControl")
    private PakConfig control;

    /**
     * Stays null when the payload has no params entry, which also affects the result of
     * hasAnyConfig.
     */
    @SerializedName("params")
    private Map<String, String> params;

    @SerializedName("winMsg")
    private List<PopupMessage> winMessages;

    /**
     * Gson skips transient fields by default, so this flag is never taken from JSON: it is false
     * after parsing until setEnabled changes it.
     */
    private transient boolean enabled;

    public ConfigBundle() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public PakConfig getControl() {
        return control;
    }

    public void setWinMessages(List<PopupMessage> winMessages) {
        this.winMessages = winMessages;
    }

    public void setMessageConfig(AdSettings messageConfig) {
        this.messageConfig = messageConfig;
    }

    public Integer getTrackCounter() {
        return trackCounter;
    }

    public void setNovelConfig(AdCodeIds novelConfig) {
        this.novelConfig = novelConfig;
    }

    public void setTrackCounter(Integer trackCounter) {
        this.trackCounter = trackCounter;
    }

    public AdCodeIds getNovelConfig() {
        return novelConfig;
    }

    public void setControl(PakConfig control) {
        this.control = control;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setSchedule(RemoteAdConfig schedule) {
        this.schedule = schedule;
    }

    public void setChannel(TabConfig channel) {
        this.channel = channel;
    }

    public UserSettings getAppInfo() {
        return appInfo;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public List<PopupMessage> getWinMessages() {
        return winMessages;
    }

    public Section getSection() {
        return section;
    }

    public void setAppInfo(UserSettings appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Checks only schedule, channel, params and appInfo. For example, a bundle that holds only
     * control and winMessages returns false, because section, novelConfig, messageConfig,
     * trackCounter, control and winMessages are all ignored.
     */
    public boolean hasAnyConfig() {
        return schedule != null || channel != null || params != null || appInfo != null;
    }

    public RemoteAdConfig getSchedule() {
        return schedule;
    }

    public AdSettings getMessageConfig() {
        return messageConfig;
    }

    public TabConfig getChannel() {
        return channel;
    }
}
