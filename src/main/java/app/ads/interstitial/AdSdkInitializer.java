/*
 * Sets up the GDTAdSdk once per process for a given channel. Each call logs the channel and the
 * current flag. The first call with a non-null channel initializes without starting, starts with a
 * listener that only logs, turns on multi-process mode, sets a hostname verifier on the Apache SSL
 * socket factory, then sets the flag.
 */
package app.ads.interstitial;

import app.ads.core.config.AdManager;
import app.assets.Logger2;
import app.util3.AppUtils;
import app.text.codec.core.strings.StringDecoder;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class AdSdkInitializer {

    /**
     * Set only at the end of the setup block, so calls with a null channel leave it false and a
     * later call can still initialize.
     */
    private static boolean initialized = false;

    public static void initAdSdk(String channel) {
        StringBuilder sb = new StringBuilder();
        String message = AppUtils.appendDecodedStrBuild(new byte[]{}, 118, sb, channel);
        String label = StringDecoder.decode(new byte[]{}, 62);
        Logger2.logDebugChecked(label, message);

        String label2 = StringDecoder.decode(new byte[]{}, 72);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 75));
        sb2.append(initialized);
        Logger2.logDebugChecked(label2, sb2.toString());
        // A null channel skips all setup; calls after a successful setup only log.
        if (!initialized && channel != null) {
            GDTAdSdk.initWithoutStart(AdManager.getShared().getApplication(), channel);
            // The start result arrives through the listener, and initialized becomes true
            // regardless of it, so a failed start is never retried here.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                    String label3 = StringDecoder.decode(new byte[]{}, 31);
                    String label4 = StringDecoder.decode(new byte[]{}, 36);
                    Logger2.logDebugError(label3, label4, e);
                }
                @Override
                public void onStartSuccess() {
                    Logger2.logDebugChecked(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 109),
                            com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 179));
                }
            });
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
            socketFactory.setHostnameVerifier(new BrowserCompatHostnameVerifier());
            initialized = true;
        }
    }
}
