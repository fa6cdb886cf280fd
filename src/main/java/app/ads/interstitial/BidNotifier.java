/*
 * Reports the outcome of an ad auction back to the ad SDK object that served the chosen request.
 * Each method looks up the loaded ad object in the result map by the request id and logs the ad
 * name with its class. It stops there unless the request is a bidding one. It then matches the
 * object's simple class name against five SDK ad types and calls that type's win or loss
 * notification with a price based on its eCPM. Any other class is only logged.
 */
package app.ads.interstitial;

import app.ads.config.AdRequest;
import ad.box.util.RemoteConfigManager;
import app.assets.Logger2;
import app.text.codec.decode.TextDecoder;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.text.codec.impl.StringDecoder;

public class BidNotifier {

    // 发送竞价失败通知
    public void reportLoss(final SparseArray resultMap, AdRequest bestAdRequest) {
        // A null request means no winner was chosen, so nothing is reported and no map lookup
        // happens.
        if (bestAdRequest == null) {
            return;
        }
        // The map must hold an object under this id: a missing entry yields null, and the getClass
        // calls below would throw.
        final Object adObj = resultMap.get(bestAdRequest.getId());
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 13), bestAdRequest.getAdName() + TextDecoder.decode(new byte[]{}, 116) + adObj.getClass().getSimpleName());
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 113), bestAdRequest.getAdName() + StringDecoder.decode(new byte[]{}, 41) + adObj.getClass().getName());
        // Non-bidding requests are logged above but never notified.
        if (!bestAdRequest.isBidding()) {
            return;
        }
        // Matching uses the simple class name rather than instanceof, so a subclass with its own
        // name reaches the final branch instead of being cast.
        String bidderClass = adObj.getClass().getSimpleName();

        // Each branch casts to the SDK type matched by name and reports a loss with reason code 1
        // and a price from RemoteConfigManager.randomUpperRange applied to the ad's own eCPM,
        // rather than the raw eCPM.
        if (bidderClass.equals(TextDecoder.decode(new byte[]{}, 216))) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 13), TextDecoder.decode(new byte[]{}, 24));
            ((SplashAD) adObj).sendLossNotification(RemoteConfigManager.randomUpperRange(((SplashAD) adObj).getECPM()), 1, StringDecoder.decode(new byte[]{}, 120));
        } else if (bidderClass.equals(TextDecoder.decode(new byte[]{}, 119))) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 144));
            ((UnifiedInterstitialAD) adObj).sendLossNotification(RemoteConfigManager.randomUpperRange(((UnifiedInterstitialAD) adObj).getECPM()), 1, StringDecoder.decode(new byte[]{}, 136));
        } else if (bidderClass.equals(StringDecoder.decode(new byte[]{}, 219))) {
            ((UnifiedBannerView) adObj).sendLossNotification(RemoteConfigManager.randomUpperRange(((UnifiedBannerView) adObj).getECPM()), 1, StringDecoder.decode(new byte[]{}, 91));
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 152), TextDecoder.decode(new byte[]{}, 192));
        } else if (bidderClass.equals(StringDecoder.decode(new byte[]{}, 200))) {
            ((NativeExpressADView) adObj).sendLossNotification(RemoteConfigManager.randomUpperRange(((NativeExpressADView) adObj).getECPM()), 1, TextDecoder.decode(new byte[]{}, 254));
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 242));
        } else if (bidderClass.equals(TextDecoder.decode(new byte[]{}, 10))) {
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 136));
            ((RewardVideoAD) adObj).sendLossNotification(RemoteConfigManager.randomUpperRange(((RewardVideoAD) adObj).getECPM()), 1, TextDecoder.decode(new byte[]{}, 149));
        } else {
            // An unrecognised ad class gets no notification; only its simple name is logged.
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 119) + adObj.getClass().getSimpleName());
        }
    }

    // 发送竞价成功通知
    public void reportWin(final SparseArray resultMap, AdRequest bestAdRequest) {
        if (bestAdRequest == null) {
            return;
        }
        // This lookup has the same precondition as the loss path: the id must map to a loaded ad
        // object.
        final Object adObj = resultMap.get(bestAdRequest.getId());
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 209), bestAdRequest.getAdName() + StringDecoder.decode(new byte[]{}, 205) + adObj.getClass().getSimpleName());
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 202), bestAdRequest.getAdName() + StringDecoder.decode(new byte[]{}, 225) + adObj.getClass().getName());
        // As with losses, only bidding requests go on to notify the SDK.
        if (!bestAdRequest.isBidding()) {
            return;
        }
        String bidderClass = adObj.getClass().getSimpleName();

        // A win is reported at the ad's own eCPM unchanged, whereas the loss path passes it
        // through randomUpperRange first.
        if (bidderClass.equals(TextDecoder.decode(new byte[]{}, 68))) {
            ((SplashAD) adObj).sendWinNotification(((SplashAD) adObj).getECPM());
        } else if (bidderClass.equals(StringDecoder.decode(new byte[]{}, 97))) {
            ((UnifiedInterstitialAD) adObj).sendWinNotification(((UnifiedInterstitialAD) adObj).getECPM());
        } else if (bidderClass.equals(TextDecoder.decode(new byte[]{}, 187))) {
            ((UnifiedBannerView) adObj).sendWinNotification(((UnifiedBannerView) adObj).getECPM());
        } else if (bidderClass.equals(StringDecoder.decode(new byte[]{}, 82))) {
            ((NativeExpressADView) adObj).sendWinNotification(((NativeExpressADView) adObj).getECPM());
        } else if (bidderClass.equals(StringDecoder.decode(new byte[]{}, 168))) {
            ((RewardVideoAD) adObj).sendWinNotification(((RewardVideoAD) adObj).getECPM());
        } else {
            // Classes outside the five handled types get no win notification.
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 114) + adObj.getClass().getSimpleName());
        }
    }
}
