/*
 * Abstract base for payment handlers. initFeeInfo registers a listener that forwards OrderManager
 * dialog results to PayManager2, then loads the fee XmlConfig. A subclass calls onInitFinish when
 * its init completes, which sets both init flags and notifies PayManager2. After a payment the
 * subclass calls onPayFinish, which records the order, reports status-0 results, finishes the
 * order with PayManager2, and then calls the optional listener.
 */
package pay.order;

import ads.sdk.bridge.AdManager;
import app.assets.Logger2;
import app.assets.AdTracker;
import app.assets.ThreadUtils;
import app.codec.StringDecoder;
import app.model.Options;
import app.model.Profile;
import app.strings.StringAssembler;
import app.assets.MainThreadRunner;
import app.ui.ToastHelper;
import com.textcodec.util.TextDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class PayHandler {
    private PayFinishListener payFinishListener;
    public XmlConfig mFeeInfo = null;
    public boolean mIsInited = false;
    private boolean initFinished = false;
    public QuotaManager mPayAgentRecord = null;

    public interface PayFinishListener {
        void onPayFinished(PayParams order);
    }

    /**
     * One listener instance is reused by every initFeeInfo call.
     */
    private volatile OrderManager.OrderListener feeQueryListener = new OrderManager.OrderListener() {
        @Override
        public void onDialogResult(Options options, Profile param) {
            PayManager2.sharedInstance().onPayResult(options, param);
        }
    };

    public abstract String getFeeInfoFileName();

    public boolean initFeeInfo(Context context) {
        String feeFileName = getFeeInfoFileName();

        return initFeeInfo(context, feeFileName);
    }

    public boolean initFeeInfo(Context context, String feeFileName) {
        if (context == null)
            return false;

        // Registration happens on every call, before the fee file loads; a null context returns
        // false first and registers nothing.
        OrderManager.getInstance3().setListener(feeQueryListener);

        mFeeInfo = new XmlConfig();
        mFeeInfo.load(context, feeFileName);

        mFeeInfo.getEntryCount();
        return true;
    }

    public boolean isInited() {
        return mIsInited;
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    public abstract void pay(final Activity activity, PayParams order);

    /**
     * Sets both flags, which are read through separate getters, and then tells PayManager2 this
     * handler is ready.
     */
    public void onInitFinish() {
        mIsInited = true;
        initFinished = true;

        PayManager2.sharedInstance().notifyFeeListener(PayHandler.this);
    }


    /**
     * The order must be non-null. The steps run in order: record, log, report, finish with
     * PayManager2, then notify the listener.
     */
    public void onPayFinish(PayParams order) {
        if (mPayAgentRecord != null) {
            mPayAgentRecord.recordPayment(order);
        }
        String orderKey = order.getTradeNo();
        int result = order.getPayType();
        String message = StringAssembler.assembleWithNumber(new byte[] {}, 80, new StringBuilder(), result);
        Logger2.logDebugChecked(StringDecoder.decode(new byte[] {}, 69), message);
        // Only status 0, as set by ActionTarget.buildPayOrder, is reported.
        if (order.getStatus() == 0) {
            reportPayResult(orderKey, result);
        }
        PayManager2.sharedInstance().finishOrder(order);
        if (null != payFinishListener) {
            payFinishListener.onPayFinished(order);
        }
    }

    /**
     * When the version is supported, nothing is done. Otherwise results 10 and 11 go to one stored
     * list and 104, 106 and 107 to another. Example: result 11, id not in the third list, empty
     * sandbox setting gives append, then a poll after 2000 ms.
     */
    private void reportPayResult(String orderId, int payResult) {
        if (OrderManager.getInstance3().isVersionSupported()) {

        } else {
            if (payResult == 10 || payResult == 11) {
                OrderManager.getInstance3().appendStoredItem(TextDecoder.decode(new byte[] {}, 161), orderId);
            } else if (payResult == 104 || payResult == 106 || payResult == 107) {
                OrderManager.getInstance3().appendStoredItem(StringDecoder.decode(new byte[] {}, 111), orderId);
            }
            // An id already in this list is removed from a stored value and not polled.
            if (OrderManager.getInstance3().containsEntry(StringDecoder.decode(new byte[] {}, 19), orderId)) {
                OrderManager.getInstance3().removeStoredValue(TextDecoder.decode(new byte[] {}, 101), orderId);
                return;
            }

            if (ActionTarget.isSandbox()) {
                //稍后查询
                long delayMills = 2 * 1000;
                // The FeeQueryTask runs after 2 * 1000 = 2000 ms.
                ThreadUtils.postDelayed2(new FeeQueryTask(PayHandler.this, orderId), delayMills);
            }

        }
    }
    /**
     * Needs initFeeInfo to have run first, since mFeeInfo is read here with no null check.
     */
    public boolean haveFeeItem(String id) {
        if (mFeeInfo.findEntries(id) == null)
            return false;
        else
            return true;
    }

    /**
     * False when fee info is not loaded or has no entry for this id at this level.
     */
    public boolean haveFeeItem(String id, int levelForPay) {
        boolean ret = false;

        if (mFeeInfo == null) {
            return ret;
        }

        XmlConfig.Entry codeIdAndLevelInfo = mFeeInfo.findEntryWithLevel(id, levelForPay);

        if (codeIdAndLevelInfo == null)
            return ret;
        else
            return true;

    }



    public XmlConfig getFeeInfo() {
        return mFeeInfo;
    }

    /**
     * Also needs mFeeInfo loaded by initFeeInfo.
     */
    public String getFeeInfoString() {
        return mFeeInfo.getRawText();
    }

    public abstract int getPayType();

    public abstract int getPayAttribute();

    public abstract boolean init(Context context);

    public void onDestroy(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onCreate(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity context, int requestCode,
                                 int resultCode, Intent data) {

    }

    public void onRestart(Activity activity) {
    }

    public boolean isSupportLogin() {
        return false;
    }

    public void reportUserGameInfo(String userId, String userName,
                                   int userLevel, String serverId, String serverName,
                                   String charId, int charLevel, int vipLevel, String sa) {
    }

    public String getMarketPackage() {
        return "";
    }

    public void onNewIntent(Intent intent) {
    }


    /**
     * Holds a single listener, so a new one replaces the old one and null clears it.
     */
    public void setOnBasePayFinish(PayFinishListener listener) {
        payFinishListener = listener;

    }

    public PayFinishListener getOnBasePayFinish() {

        return payFinishListener;

    }

    /**
     * Posts the toast to the main thread so callers on any thread can use it, with AdManager's
     * context.
     */
    public void showText(final String str) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                ToastHelper.show(AdManager.getInstance()
                        .getContext(), str);

            }
        });
    }
}
