/*
 * Static helpers for payment code that share no state. readAssetChannelId reads a numeric channel
 * id from a bundled asset, and buildPayOrder turns a Profile into a PayParams order.
 * getDeviceIdentifier picks the first non-empty device id from several DeviceInfo sources, and
 * isSandbox reads a NoticeDialog setting. signParams builds an uppercase hex digest over sorted
 * request parameters plus a device id.
 */
package pay.order;

import ads.sdk.bridge.AdManager;
import app.assets.HexDigest;
import app.assets.Logger2;
import app.codec.StringDecoder;
import app.config3.NoticeDialog;
import app.model.Profile;
import app.strings.StringAssembler;
import com.cytezo.DeviceInfo;
import com.textcodec.util.TextDecoder;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ActionTarget {

    /**
     * Compares the main looper's thread id with the current thread's id, so it is true only when
     * called on the UI thread.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread
                .currentThread().getId();
    }

    public static int readAssetChannelId(Context context) {
        int channelId = 0;
        // The asset path is two decoded pieces joined by the platform file separator.
        String pathChannel = StringAssembler.assemble(new byte[] {}, 239,
                new StringBuilder().append(StringDecoder.decode(new byte[] {}, 158)).append(File.separator));
        InputStream is = null;
        try {
            is = context.getAssets().open(pathChannel);
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String temp = new String(buffer, StringDecoder.decode(new byte[] {}, 149));
            Logger2.logDebugChecked(StringDecoder.decode(new byte[] {}, 50),
                    TextDecoder.decode(new byte[] {}, 10) + temp);
            if (!TextUtils.isEmpty(temp)) {
                // One decoded substring is removed, then the rest is trimmed and parsed, so
                // content like " 12 " gives 12. Content that is not a number throws
                // NumberFormatException, which is caught below.
                String nums = temp.replace(TextDecoder.decode(new byte[] {}, 42), "").trim();
                channelId = Integer.valueOf(nums);
            } else {
                // an empty asset ends here without the final log
                return 0;
            }
        } catch (NumberFormatException e) {
            // A parse failure leaves channelId at 0, and the method still reaches the final log
            // and return.
            Logger2.logDebugChecked(TextDecoder.decode(new byte[] {}, 196), StringDecoder.decode(new byte[] {}, 198) + e);
        } catch (IOException e) {
            Logger2.logDebugChecked(TextDecoder.decode(new byte[] {}, 135), StringDecoder.decode(new byte[] {}, 161) + e);
        } finally {
            // Close runs on every path, including the early return for empty content.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Logs the resolved id, which is 0 whenever the open or the parse failed.
        Logger2.logDebugChecked(StringDecoder.decode(new byte[] {}, 47),
                StringAssembler.assembleWithInt(new byte[] {}, 105, new StringBuilder(), channelId));

        return channelId;
    }

    /**
     * Copies Profile fields onto a fresh PayParams. Phone and city are parsed as integers, so a
     * non-numeric value throws NumberFormatException to the caller. Status starts at 0, which is
     * the value that makes PayHandler.onPayFinish report the result.
     */
    public static PayParams buildPayOrder(Profile payInfo) {
        if (payInfo == null) {
            return null;
        }
        PayParams order = new PayParams();
        String uid = payInfo.getPhone();
        String serverId = payInfo.getRegion();
        String goodsId = payInfo.getCity();

        order.setTradeNo(payInfo.getName());
        // An empty phone gives sequence 0, and "42" gives 42.
        order.setSequence(TextUtils.isEmpty(uid) ? 0 : Integer.valueOf(uid));
        order.setOrderId(TextUtils.isEmpty(serverId) ? "" : serverId);
        order.setProductId(payInfo.getCountry());
        order.setCallbackUrl(payInfo.getAddress());
        // An empty city gives pay type -1.
        order.setPayType(TextUtils.isEmpty(goodsId) ? -1 : Integer.valueOf(goodsId));
        order.setMessage(StringDecoder.decode(new byte[] {}, 126));
        order.setStatus(0);
        return order;
    }

    public static String getDeviceIdentifier() {

        String id = "";
        // try each id source in turn; empty when none yields one
        if (AdManager.getInstance().isSpecialChannel()) {
            id = DeviceInfo.getOrCreateId2();
            if (TextUtils.isEmpty(id)) {
                id = DeviceInfo.getStoredValue(AdManager.getInstance().getContext());
                if (TextUtils.isEmpty(id)) {
                    id = DeviceInfo.getOrCreateUuid2();
                    if (TextUtils.isEmpty(id)) {
                        id = "";
                    }
                }
            }

        } else {
            // Otherwise the order is serial, stored value, id2, uuid2, and the first non-empty one
            // is returned at once.
            id = DeviceInfo.getDeviceSerial();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            id = DeviceInfo.fetchStoredValue();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            id = DeviceInfo.getOrCreateId2();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            id = DeviceInfo.getOrCreateUuid2();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            else {
                // A null from the last source is turned into an empty string, because
                // TextUtils.isEmpty is also true for null.
                id = "";
            }
        }

        return id;
    }

    public static boolean isSandbox() {
        final String payState = NoticeDialog.getInstance().getSetting(StringDecoder.decode(new byte[] {}, 213));
        Logger2.logDebugChecked(TextDecoder.decode(new byte[] {}, 42),
                StringAssembler.assembleWithText(new byte[] {}, 85, new StringBuilder(), payState));

        // A missing or empty setting counts as true.
        if (TextUtils.isEmpty(payState)) {
            return true;
        }
        // Only the setting is lowercased before the exact match with the decoded constant, so its
        // case does not matter.
        String payStateLowcase = payState.toLowerCase();
        if (TextUtils.equals(StringDecoder.decode(new byte[] {}, 55), payStateLowcase)) {
            return true;
        }
        return false;
    }

    public static String signParams(HashMap<String, String> map) {
        StringBuffer stringBuffer = new StringBuffer();
        // The TreeMap sorts keys in natural String order, so the output does not depend on HashMap
        // iteration order. A null key makes this constructor throw NullPointerException.
        TreeMap<String, String> btm = new TreeMap<String, String>(map);
        for (Map.Entry<String, String> entry : btm.entrySet()) {
            // Entries with a null or empty value and one decoded key are skipped. For {b:"2",
            // a:"1", c:""}, "a" is appended, then "b", and "c" is dropped.
            if (entry.getValue() != null && entry.getValue().length() > 0
                    && !TextDecoder.decode(new byte[] {}, 4).equals(entry.getKey())) {
                stringBuffer.append(entry.getKey());
                stringBuffer.append(StringDecoder.decode(new byte[] {}, 239));
                stringBuffer.append(entry.getValue());
                stringBuffer.append(TextDecoder.decode(new byte[] {}, 58));
            }
        }
        // A decoded suffix and the device unique id close the string before it is digested.
        stringBuffer.append(TextDecoder.decode(new byte[] {}, 57));
        stringBuffer.append(DeviceInfo.getUniqueId());
        return HexDigest.digestHex(stringBuffer.toString()).toUpperCase();
    }

}
