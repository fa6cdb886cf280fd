/*
 * Fluent builder that fills one AdLogData object field by field. Each setter writes to the shared
 * data instance and returns this, so calls can be chained in any order; a later call to the same
 * setter overwrites the earlier value. getData hands out that same live instance, so setter calls
 * made after getData still change what the holder sees. A few setters derive values:
 * setTouchCoords unpacks an array, the long playDuration overload narrows to int, and addTrackLog
 * creates the extra collector on demand.
 */
package com.kwad.sdk.core.adlog.track;

import app.codec.text.builder.ConcatHelper;

import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.function.AdTrackCallback;
import com.kwad.sdk.utils.AdTrackConfig;

public final class AdLogBuilder {
    /**
     * Created once per builder and never replaced. Every setter and getData work on this one
     * object.
     */
    private final AdLogData data = new AdLogData();

    /**
     * Returns the builder's own instance, not a snapshot, so later changes made through the
     * builder stay visible to the holder.
     */
    public AdLogData getData() {
        return data;
    }

    public AdLogBuilder setDuration(long duration) {
        data.duration = duration;
        return this;
    }

    /**
     * Replaces any existing collector, including one that addTrackLog created lazily, so entries
     * already added there are dropped from data.
     */
    public AdLogBuilder setExtraCollector(AdLogExtra.AdLogExtraCollector adLogExtraCollector) {
        data.extraCollector = adLogExtraCollector;
        return this;
    }

    public AdLogBuilder setAction(int action) {
        data.action = action;
        return this;
    }

    public AdLogBuilder setActionType(int actionType) {
        data.actionType = actionType;
        return this;
    }

    /**
     * The array must have at least two elements: index 0 becomes x and index 1 becomes y. A
     * shorter array throws ArrayIndexOutOfBoundsException; extra elements are ignored.
     */
    public AdLogBuilder setTouchCoords(int[] coords) {
        return setCoordinates(coords[0], coords[1]);
    }

    public AdLogBuilder setClickItemType(int clickItemType) {
        data.clickItemType = clickItemType;
        return this;
    }

    public AdLogBuilder setPosition(int position) {
        data.position = position;
        return this;
    }

    public AdLogBuilder setSource(int source) {
        data.source = source;
        return this;
    }

    public AdLogBuilder setPlayTime(int playTime) {
        data.playTime = playTime;
        return this;
    }

    /**
     * Stored in the elapsedTime field of AdLogData.
     */
    public AdLogBuilder setElapsed(long elapsed) {
        data.elapsedTime = elapsed;
        return this;
    }

    /**
     * Narrows by cast, so values beyond the int range wrap. For example, 2147483648L becomes
     * -2147483648 before it reaches the int overload.
     */
    public AdLogBuilder setPlayDuration(long playDuration) {
        return setPlayDuration((int) playDuration);
    }

    /**
     * Writes adLogType, which AdLogReporter.sendLogInternal later copies onto its task builder.
     */
    public AdLogBuilder setLogType(int logType) {
        data.adLogType = logType;
        return this;
    }

    public AdLogBuilder setCallAppType(int callAppType) {
        data.callAppType = callAppType;
        return this;
    }

    public AdLogBuilder setRefer(int refer) {
        data.refer = refer;
        return this;
    }

    public AdLogBuilder setDownloadSource(int downloadSource) {
        data.downloadSource = downloadSource;
        return this;
    }

    public AdLogBuilder setExtField1(int extField1) {
        data.extField1 = extField1;
        return this;
    }

    public AdLogBuilder setAppDlPageStatus(int appDlPageStatus) {
        data.appDlPageStatus = appDlPageStatus;
        return this;
    }

    public AdLogBuilder setAppDlStatus(int appDlStatus) {
        data.appDlStatus = appDlStatus;
        return this;
    }

    public AdLogBuilder setShowSource(int showSource) {
        data.showSource = showSource;
        return this;
    }

    public AdLogBuilder setStrategy(int strategy) {
        data.strategy = strategy;
        return this;
    }

    public AdLogBuilder setViewType(int viewType) {
        data.viewType = viewType;
        return this;
    }

    /**
     * Unlike the other setters, this one goes through AdLogData.setPlayDuration instead of
     * assigning a field directly.
     */
    public AdLogBuilder setPlayDuration(int playDuration) {
        data.setPlayDuration(playDuration);
        return this;
    }

    public AdLogBuilder setPlayScene(int playScene) {
        data.playScene = playScene;
        return this;
    }

    public AdLogBuilder setPlayStatus(int playStatus) {
        data.playStatus = playStatus;
        return this;
    }

    public AdLogBuilder setPlayerType(int playerType) {
        data.playerType = playerType;
        return this;
    }

    public AdLogBuilder setWebExtraData(int webExtraData) {
        data.webExtraData = webExtraData;
        return this;
    }

    public AdLogBuilder setConfigItem(AdTrackConfig.AdTrackConfigItem configItem) {
        data.configItem = configItem;
        return this;
    }

    public AdLogBuilder setPrice(double price) {
        data.price = price;
        return this;
    }

    public AdLogBuilder setAppName(String appName) {
        data.appName = appName;
        return this;
    }

    public AdLogBuilder setDownloadToken(String downloadToken) {
        data.downloadToken = downloadToken;
        return this;
    }

    public AdLogBuilder setDownloadUrl(String downloadUrl) {
        data.downloadUrl = downloadUrl;
        return this;
    }

    public AdLogBuilder setRefluxLogData(String refluxLogData) {
        data.refluxLogData = refluxLogData;
        return this;
    }

    /**
     * Stores x and y together as a single string in the coordinates field. Calling it again,
     * directly or through setTouchCoords, replaces the previous pair.
     */
    public AdLogBuilder setCoordinates(int x, int y) {
        // x and y joined by an encoded separator
        data.coordinates = ConcatHelper.appendDecoded(new byte[]{}, 160, ConcatHelper.builderOf(x), y);
        return this;
    }

    /**
     * Creates the collector on first use and reuses it afterwards, so repeated calls accumulate
     * entries. A collector passed earlier to setExtraCollector receives these entries too.
     */
    public AdLogBuilder addTrackLog(AdTemplate template, String tag, String value, AdTrackCallback<AdTrackLog> adTrackCallback) {
        if (data.extraCollector == null) {
            data.extraCollector = new AdLogExtra.AdLogExtraCollector();
        }
        data.extraCollector.add(template, tag, value, adTrackCallback);
        return this;
    }
}
