/*
 * Asks a server for the buy channel belonging to an attribution result. run builds the URL from a
 * DeviceInfo.transformValue prefix plus the encoded accountId, and sends the device id, app
 * version and adId as headers. The request is asynchronous, and the response goes to a
 * BuyChannelCallback that reads adapter and adId back from this task.
 */
package com.base.ui;

import app.http.client.HttpClientManager;
import app.assets.Logger2;
import app.assets.Base64Strings;

import com.cytezo.DeviceInfo;
import com.common.text.codec.StringDecoder;

import java.util.HashMap;

public class AttributionPostTask implements Runnable {

    public final SolarEngineAdapter adapter;
    public final String accountId;
    public final String adId;

    /**
     * The arguments are stored crosswise: adVertid becomes accountId and accId becomes adId.
     * SolarEngineAdapter passes (advertId, accountId), so accountId holds the attribution advertId
     * and adId holds its accountId.
     */
    public AttributionPostTask(SolarEngineAdapter adp, String adVertid, String accId) {
        this.adapter = adp;
        this.accountId = adVertid;
        this.adId = accId;
    }

    @Override
    public void run() {
        String url = DeviceInfo.transformValue(app.codec.StringDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 218))+Base64Strings.encode(accountId);
        HashMap<String, String> header = new HashMap<>();
        String deviceid = DeviceInfo.getUniqueId();
        header.put(app.codec.StringDecoder.decode(new byte[]{}, 77), deviceid);
        String version = DeviceInfo.getAppVersionName2();
        header.put(app.codec.StringDecoder.decode(new byte[]{}, 205), version);
        String adIVertid = adId;
        header.put(app.codec.StringDecoder.decode(new byte[]{}, 240), adIVertid);
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 16), app.codec.StringDecoder.decode(new byte[]{}, 67)+header);

        // The callback gets this task and the URL so that, once the response arrives, it can log
        // the URL and reach adapter and adId.
        HttpClientManager.getInstance().getAsyncWithHeaders(url, null,header,new BuyChannelCallback(this, url), StringDecoder.decode(new byte[]{}, 107));
    }
}
