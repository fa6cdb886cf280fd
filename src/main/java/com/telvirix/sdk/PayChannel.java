/*
 * A payment handler for pay type 13 that gets no payment itself but sends each order to one of two
 * other registered channels, pay types 11 and 10. init loads fee info once and then tells
 * PayManager2 and the base class. pay makes a chooser dialog through OrderManager, gives each
 * button a copy of the order retargeted to one channel, and has that channel's finish callback
 * close the dialog. sendPayEvent places the order through PayManager, then builds an analytics
 * event from PayManager's temporary order info plus device data. pay needs a successful init
 * first; without it the order ends at once with status -2.
 */
package com.telvirix.sdk;

import pay.order.PayHandler;
import pay.order.MessageDialog;
import pay.order.PayManager;
import pay.order.PayParams;
import pay.order.PayManager2;
import pay.order.OrderManager;

import ads.sdk.bridge.AdManager;

import app.assets.PrefsStore;
import app.assets.Logger2;

import app.analytics.core.AnalyticsManager;

import lib.text.codec.base.impl.StringCodec;
import lib.text.format.log.LogMessageBuilder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.util.text.codec.StringDecoder;
import com.pelvenia.insets.PaySdk;
import com.cytezo.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayChannel extends PayHandler {
    /**
     * Returned by getPayType so PayManager2 can tell this handler apart from the channels it
     * routes to.
     */
    public static final int PAYTYPE = 13;
    public static final int PAYATTR = 2;
    public static final String PAYFILE = StringDecoder.decode(new byte[] {}, 20);

    /**
     * Replaced on every pay call, so it holds only the latest order's dialog.
     */
    private MessageDialog dialog;

    // Places the order and reports it to analytics with the chosen channel type
    private static void sendPayEvent(final PayParams params, int type) {
        // The order's fields go in first and the extras after, so an extra whose key matches a
        // field key overwrites that field in the order data.
        HashMap<String, Object> data = new HashMap<>();
        data.put(StringCodec.decode(new byte[] {}, 119), params.getOrderId());
        data.put(StringCodec.decode(new byte[] {}, 239), params.getSequence());
        data.put(StringDecoder.decode(new byte[] {}, 145), params.getProductId());
        data.put(StringDecoder.decode(new byte[] {}, 169), params.getPayType());
        data.put(StringCodec.decode(new byte[] {}, 77), params.getChannel());
        data.put(StringCodec.decode(new byte[] {}, 2), params.getCallbackUrl());
        data.put(StringCodec.decode(new byte[] {}, 173), StringCodec.decode(new byte[] {}, 235));
        HashMap<String, String> map = params.getExtras();
        if(map != null && !map.isEmpty()) {
            for (String key :
                    map.keySet()) {
                data.put(key, map.get(key));
            }
        }
        // orderPay must run before getOrderTempInfo is read; if that info is null or empty, no
        // analytics event is sent.
        PayManager.getInstance().orderPay(data);
        HashMap<String, String> dataX = PayManager.getInstance().getOrderTempInfo();

        if(dataX == null || dataX.isEmpty()) {
            return ;
        }
        // The event mixes device identifiers, fields copied from the temp info, and the channel as
        // text, e.g. type 11 is stored as "11".
        HashMap<String, String> mapx =  new HashMap<>();
        String installId =  DeviceInfo.getInstallId();
        mapx.put(StringDecoder.decode(new byte[] {}, 118), installId);
        String versionName = DeviceInfo.getAppVersionName2();
        mapx.put(StringCodec.decode(new byte[] {}, 125), versionName);
        String ppid = dataX.get(StringDecoder.decode(new byte[] {}, 77));
        mapx.put(StringCodec.decode(new byte[] {}, 108), ppid);
        String chid = dataX.get(StringDecoder.decode(new byte[] {}, 199));
        mapx.put(StringCodec.decode(new byte[] {}, 23), chid);
        String tid = dataX.get(StringDecoder.decode(new byte[] {}, 245));
        mapx.put(StringDecoder.decode(new byte[] {}, 75), tid);
        String sysCode = dataX.get(StringCodec.decode(new byte[] {}, 178));
        mapx.put(StringDecoder.decode(new byte[] {}, 145), sysCode);
        String packageName = dataX.get(StringDecoder.decode(new byte[] {}, 142));
        mapx.put(StringDecoder.decode(new byte[] {}, 166), packageName);
        String payType = String.valueOf(type);
        mapx.put(StringCodec.decode(new byte[] {}, 159), payType);
        String json = dataX.get(StringCodec.decode(new byte[] {}, 195));
        // An optional JSON string in the temp info is flattened into the event; putAll lets its
        // entries replace same-named keys set above. A parse failure is only logged and the event
        // is still sent without them.
        if(json != null && json.length() > 0) {
            try {
                Map<String, String> map1 = PrefsStore.parseJsonToMap(json);
                mapx.putAll(map1);
            } catch (Exception e) {
                String msg = StringDecoder.decode(new byte[] {}, 70) + e.toString();
                Logger2.logDebugChecked(StringDecoder.decode(new byte[] {}, 53), msg);
            }
        }
        // The analytics context comes from AdManager, not from the Activity given to pay.
        Context context = AdManager.getInstance().getContext();
        AnalyticsManager.getInstance().event(context, StringCodec.decode(new byte[] {}, 38), mapx);
    }

    /**
     * Called from the dialog's button listeners with an order copy already switched to channel 11
     * or 10.
     */
    public static void reportPayEvent(final PayParams params, int type) {
        sendPayEvent(params, type);
    }

    /**
     * Returns true only when channel 11 is registered and initialized. The copy made through toMap
     * lets pay type and retry count change without touching the caller's params, and the finish
     * listener set on channel 11 replaces any one it had before.
     */
    private boolean setupDialogForChannel11(final MessageDialog dialog, final PayParams params) {
        PayHandler channel11 = PayManager2.sharedInstance().getChannelByPayType(11);
        if (channel11 != null && channel11.isInited()) {
            channel11.setOnBasePayFinish(new PayFinishListener() {
                @Override
                public void onPayFinished(PayParams params) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
            final HashMap<String, String> cloneMap = PayParams.toMap(params);
            final PayParams payParams = new PayParams(cloneMap);
            payParams.setRetryCount(2);
            payParams.setPayType(11);
            // The first dialog button pays through channel 11 and reports it as type 11.
            dialog.setFirstListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportPayEvent(payParams, 11);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Mirrors the channel 11 setup for channel 10 and wires the dialog's second button instead.
     */
    private boolean setupDialogForChannel10(final MessageDialog dialog, final PayParams params) {
        PayHandler channel10 = PayManager2.sharedInstance().getChannelByPayType(10);
        if (channel10 != null && channel10.isInited()) {
            channel10.setOnBasePayFinish(new PayFinishListener() {
                @Override
                public void onPayFinished(PayParams params) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
            final HashMap<String, String> cloneMap = PayParams.toMap(params);
            final PayParams payParams = new PayParams(cloneMap);
            payParams.setRetryCount(2);
            payParams.setPayType(10);
            dialog.setSecondListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportPayEvent(payParams, 10);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * The given payType is written in place of the order's own pay type. On a JSONException the
     * trace is printed and the fields put so far are still returned.
     */
    private String buildPayJson(PayParams params, int payType) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[] {}, 133), params.getOrderId());
            json.put(StringCodec.decode(new byte[] {}, 102), params.getSequence());
            json.put(StringDecoder.decode(new byte[] {}, 82), params.getProductId());
            json.put(StringDecoder.decode(new byte[] {}, 158), payType);
            json.put(StringCodec.decode(new byte[] {}, 67), params.getProductName());
            json.put(StringCodec.decode(new byte[] {}, 66), params.getChannel());
            json.put(StringCodec.decode(new byte[] {}, 171), params.getCallbackUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean init(Context context) {
        // Repeated calls return true without loading fee info again.
        boolean haveInited = isInited();
        if (haveInited)
            return haveInited;
        // The fee listener and onInitFinish run only on success; a failed load returns false, and
        // isInited is checked again on the next call.
        boolean success = initFeeInfo(context);
        if (success) {
            PayManager2.sharedInstance().notifyFeeListener(this);
            onInitFinish();
        }
        return success;
    }

    @Override
    public void pay(Activity context, final PayParams params) {
        // Status -2 is reported through onPayFinish, so the caller still gets a finish callback.
        if (!isInited()) { // return now
            params.setStatus(-2);
            onPayFinish(params);
            return;
        }

        // Results from the dialog itself go straight to this handler's onPayFinish.
        dialog = OrderManager.getInstance3().createPayDialog(params, new OrderManager.OrderCallback() {
            @Override
            public void onResult(PayParams params) {
                onPayFinish(params);
            }
        });
        // Both setups always run so the debug log shows both flags, whichever one is false.
        boolean a = setupDialogForChannel11(dialog, params);
        boolean b = setupDialogForChannel10(dialog, params);
        StringBuilder builder = new StringBuilder();
        LogMessageBuilder.appendFlag(new byte[] {}, 163, builder, a);
        String message = LogMessageBuilder.appendFlagAndBuild(new byte[] {}, 158, builder, b);
        Logger2.logDebugChecked(StringCodec.decode(new byte[] {}, 99), message);
        // With both channels ready the user picks one, and an event like sendPayEvent's, without a
        // pay type, is sent. The temp info is read here with no orderPay before it in this method.
        if (a && b) {
            dialog.show();

            HashMap<String, String> mapx =  new HashMap<>();
            HashMap<String, String> dataX = PayManager.getInstance().getOrderTempInfo();
            if(dataX == null || dataX.isEmpty()) {
                return ;
            }
            String installId =  DeviceInfo.getInstallId();
            mapx.put(StringDecoder.decode(new byte[] {}, 41), installId);
            String versionName = DeviceInfo.getAppVersionName2();
            mapx.put(StringCodec.decode(new byte[] {}, 213), versionName);
            String ppid = dataX.get(StringCodec.decode(new byte[] {}, 112));
            mapx.put(StringCodec.decode(new byte[] {}, 225), ppid);
            String chid = dataX.get(StringCodec.decode(new byte[] {}, 211));
            mapx.put(StringDecoder.decode(new byte[] {}, 102), chid);
            String tid = dataX.get(StringCodec.decode(new byte[] {}, 186));
            mapx.put(StringCodec.decode(new byte[] {}, 244), tid);
            String sysCode = dataX.get(StringCodec.decode(new byte[] {}, 20));
            mapx.put(StringCodec.decode(new byte[] {}, 35), sysCode);
            String packageName = dataX.get(StringDecoder.decode(new byte[] {}, 164));
            mapx.put(StringDecoder.decode(new byte[] {}, 147), packageName);
            String json = dataX.get(StringCodec.decode(new byte[] {}, 119));
            if(json != null && json.length() > 0) {
                try {
                    Map<String, String> map1 = PrefsStore.parseJsonToMap(json);
                    mapx.putAll(map1);
                } catch (Exception e) {
                    String msg = StringDecoder.decode(new byte[] {}, 166) + e.toString();
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[] {}, 118), msg);
                }
            }
            Context aContext = AdManager.getInstance().getContext();
            AnalyticsManager.getInstance().event(aContext, StringCodec.decode(new byte[] {}, 186), mapx);
        } else if (a || b) {
            // Only one channel is available, so pay through it directly
            int channelPayType = a ? 11 : 10;
            // With one channel ready no dialog is shown: the order goes as JSON to
            // PaySdk.startPay. If neither is ready, the method ends without a dialog or a payment.
            String jsonx = buildPayJson(params, channelPayType);
            PaySdk.startPay(jsonx);
        }
    }

    @Override
    public int getPayType() {
        return PAYTYPE;
    }

    @Override
    public int getPayAttribute() {
        return PAYATTR;
    }

    @Override
    public String getFeeInfoFileName() {
        // Gives the name of the file initFeeInfo loads fee data from.
        return StringDecoder.decode(new byte[] {}, 144);
    }
}
