/*
 * Wraps a hybrid ad whose real work is done by a delegate obtained from a factory, and forwards
 * URL loads to that delegate. The constructor stores the setting and listener before starting the
 * load, because createDelegate hands them to the factory. A one-shot latch is released when the
 * delegate becomes ready or when loading fails. An early loadUrl call can therefore wait for
 * either outcome on a background thread.
 */
package com.qq.e.ads.hybrid;

import app.codec.text.core.decoder.StringDecoder;

import android.content.Context;

import com.alvotec.text.alt.TextDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD<HADI> implements HADI {
    public static final int defaultCode = 0;
    public HybridADListener listener;
    public HybridADSetting setting;

    /**
     * The count of 1 means the first countDown from either callback releases all waiters, and any
     * later calls have no effect.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
        // Set before loadAd because createDelegate reads these fields.
        this.setting = setting;
        this.listener = listener;
        loadAd(context, StringDecoder.decode(new byte[]{}, 112));
    }

    @Override
    public HADI createDelegate(Context context, POFactory loader, String appkey, String posId, String gdtId) {
        return loader.getHybridAD(setting, listener);
    }

    @Override
    public void onDelegateReady(HADI delegate) {
        loadLatch.countDown();
    }

    @Override
    public void onLoadFailed(int errorCode) {
        if (listener != null) {
            listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
        }
        // Released even on failure, so a waiting loadUrl thread stops waiting instead of running
        // out the timeout.
        loadLatch.countDown();
    }


    @Override
    public void loadUrl(final String url) {
        if (isReady()) {
            if (checkLoaded()) {
                if (adDelegate != null) {
                    adDelegate.loadUrl(url);
                } else {
                    logError(StringDecoder.decode(new byte[]{}, 33));
                }
            } else {
                // wait up to 30 seconds for the delegate before loading
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A timeout returns without throwing, so state is rechecked below;
                            // unless the delegate has arrived, this goes to the error branch.
                            loadLatch.await(30L, TimeUnit.SECONDS);
                            if (checkLoaded() && adDelegate != null) {
                                adDelegate.loadUrl(url);
                            } else {
                                GDTLogger.e(TextDecoder.decode(new byte[]{}, 125));
                                notifyError(2001);
                            }
                        } catch (InterruptedException e) {
                            GDTLogger.e(StringDecoder.decode(new byte[]{}, 70));
                            // The same error code is sent whether the wait ran out or was
                            // interrupted.
                            notifyError(2001);
                        }
                    }
                }).start();

            }
        }
    }

}
