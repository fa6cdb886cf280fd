/*
 * Receives the video callbacks, and AdLoadListener attaches it only to views of the video pattern
 * type. Every callback except onVideoError only writes a debug line tagged through
 * AppUtils.appendEventName with the listener's request. onVideoError also reports a show failure.
 */
package app.ads.interstitial;

import app.assets.Logger2;
import app.support.text.codec.impl.TextDecoder;
import app.util3.AppUtils;
import com.runtime.strings.codec.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class VideoMediaListener implements NativeExpressMediaListener {
    /**
     * Gives access to the request whose events are logged; none of the callbacks use their view
     * argument.
     */
    public final AdLoadListener listener;

    public VideoMediaListener(AdLoadListener l) {
        listener = l;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 168), AppUtils.appendEventName(listener.request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 92))));
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 93), AppUtils.appendEventName(listener.request, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 43))));
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The integer error code is appended to an empty builder to get the string code
        // onShowFailed takes, and the SDK message passes through unchanged. The failure is
        // reported before logging.
        listener.request.onShowFailed(AppUtils.newBuilderWithString("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
        // The log line joins the request's ad id, the error message and the error code.
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 19) + listener.request.getAdId() + StringDecoder.decode(new byte[]{}, 81) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, 187) + adError.getErrorCode());
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 162), AppUtils.appendEventName(listener.request, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 114))));
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 255), AppUtils.appendEventName(listener.request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 156))));
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 121), AppUtils.appendEventName(listener.request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 135))));
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 161), AppUtils.appendEventName(listener.request, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 9))));
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 220), AppUtils.appendEventName(listener.request, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 86))));
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        // The long argument is not used; readiness is only logged.
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 190), AppUtils.appendEventName(listener.request, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 194))));
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        // No playback state is kept, so start, pause, complete and the page events never change
        // the request.
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 85), AppUtils.appendEventName(listener.request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 255))));
    }
}
