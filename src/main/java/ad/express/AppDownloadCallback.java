/*
 * Forwards download events from the SDK for one ad to the download listener held by its
 * NativeAdData, skipping each event when no listener is set; idle and paused states are not
 * forwarded.
 */
package ad.express;

import app.ads.nativead2.NativeAdData;
import app.util3.AppUtils;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.text.codec.StringDecoder;

public class AppDownloadCallback implements TTAppDownloadListener {

    public final NativeAdData adData;

    public AppDownloadCallback(NativeAdData adData0) {
        adData = adData0;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long tLength, long dlProgress, String fileName, String appName) {
        if (adData.getDownloadListener() != null) {
            // A zero total length is skipped to avoid dividing by zero; otherwise the percentage
            // is computed in long arithmetic before the int cast, e.g. 512 of 2048 bytes gives
            // 51200 / 2048 = 25.
            if (tLength != 0) {
                adData.getDownloadListener().onProgress((int) (dlProgress * 100 / tLength));
            }
        }

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long tLength, long dlProgress, String fileName, String appName) {
        if (adData.getDownloadListener() != null) {
            // Failure always reports code 0, with a message built from the file name, a separator
            // and the app name.
            adData.getDownloadListener().onDownloadFailed(0, AppUtils.newBuilderWithString(fileName).append(StringDecoder.decode(new byte[]{}, 48)).append(appName).toString());
        }

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (adData.getDownloadListener() != null) {
            adData.getDownloadListener().onDownloadFinished();
        }

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (adData.getDownloadListener() != null) {
            adData.getDownloadListener().onInstalled();
        }

    }
}
