/*
 * Holds a show count and the time of the last show, serialised to JSON through its base class, and
 * decides whether another show may happen. isAllowed formats the last and current times as dates
 * and compares them. If they differ, it resets the count. Otherwise it requires the configured
 * hours to have passed and the count to stay within the maximum. Each granted show goes through
 * recordShow, which stamps the time and increments the count.
 */
package com.kwad.components.core.frequency;

import app.codec.StringDecoder;

import app.util3.AppUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonBean;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowFrequency extends BaseJsonBean implements JsonModel {
    /**
     * Shared by all instances. Dates are compared as the strings it produces, so its pattern
     * decides when the count starts over.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 76));
    public int showCount;
    public long lastShowTime;

    public final boolean isAllowed(int intervalHours, int maxCount) {
        Logger2.d(com.app.text.codec.StringDecoder.decode(new byte[]{}, 219), new StringBuilder(StringDecoder.decode(new byte[]{}, 79)).append(intervalHours).append(com.app.text.codec.StringDecoder.decode(new byte[]{}, 17)).append(maxCount).toString());
        // A lastShowTime of zero or less means no show has been recorded, so that check always
        // allows.
        if (this.lastShowTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            String lastDate = dateFormat.format(new Date(this.lastShowTime));
            String currentDate = dateFormat.format(new Date(currentTimeMillis));
            Logger2.d(StringDecoder.decode(new byte[]{}, 105), new StringBuilder(StringDecoder.decode(new byte[]{}, 204)).append(lastDate).append(com.app.text.codec.StringDecoder.decode(new byte[]{}, 79)).append(currentDate).toString());
            // A new formatted date starts the count over.
            if (!lastDate.equals(currentDate)) {
                this.showCount = 0;
                recordShow();
                return true;
            }
            // Example: intervalHours 2 adds 2*60*60*1000 = 7,200,000 ms. The long cast keeps the
            // product from overflowing int.
            long nextAllowedTime = this.lastShowTime + (((long) intervalHours) * 60 * 60 * 1000);
            AppUtils.logIntAppend(new StringBuilder(StringDecoder.decode(new byte[]{}, 90)).append(nextAllowedTime).append(StringDecoder.decode(new byte[]{}, 129)), this.showCount, StringDecoder.decode(new byte[]{}, 3));
            // Both conditions must hold: the time is strictly past nextAllowedTime, and the count,
            // checked before recordShow increments it, is not above maxCount.
            if (nextAllowedTime < currentTimeMillis && this.showCount <= maxCount) {
        	    recordShow();
                return true;
            }
            return false;
        }
		recordShow();
        return true;
    }

    public final void recordShow() {
        // Wall-clock time, so changing the device clock shifts both the date comparison and the
        // next allowed time.
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;
        AppUtils.logIntAppend(new StringBuilder(StringDecoder.decode(new byte[]{}, 140)).append(this.lastShowTime).append(StringDecoder.decode(new byte[]{}, 115)), this.showCount, com.app.text.codec.StringDecoder.decode(new byte[]{}, 49));
    }
}
