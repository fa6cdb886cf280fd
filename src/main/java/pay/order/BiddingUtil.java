/*
 * Static helpers for a payment flow. One builds a request signature from sorted parameters and a
 * device id, one classifies the SIM as 0 to 3 by operator code or serial prefix, and one checks a
 * single system setting. The methods share no state and read from the Context or static sources on
 * every call.
 */
package pay.order;

import app.assets.HexDigest;
import app.codec.StringDecoder;
import com.cytezo.DeviceInfo;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BiddingUtil {

    /**
     * 接口签名
     */
    public static String signParams(HashMap<String, String> params) {
        StringBuffer tmp = new StringBuffer();
        // TreeMap orders keys in natural String order, so the signature does not depend on HashMap
        // iteration order. A null key makes this constructor throw NullPointerException.
        Map<String, String> sortedMap = new TreeMap<>(params);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Entries with a null or empty value are left out of the signed string, as is the one
            // key that equals the first decoded name.
            if (value == null || value.length() <= 0 || com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 134).equals(key)) {
                continue;
            }
            tmp.append(entry.getKey());
            tmp.append(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 10));
            tmp.append(entry.getValue());
            tmp.append(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 86));
        }
        // After the pairs, a fixed suffix and the device's unique id are appended, so the same
        // params sign differently on different devices. An empty map signs only these two parts.
        tmp.append(StringDecoder.decode(new byte[]{}, 33));
        tmp.append(DeviceInfo.getUniqueId());
        return HexDigest.digestHex(tmp.toString()).toUpperCase();
    }

    /**
     * 根据SIM卡运营商代码或SIM序列号前缀返回类型1、2、3，无法识别时返回0
     */
    public static int getSimOperatorType(Context context) {

        TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 32));
        // A non-null operator code that matches none of the prefixes falls through to return 0,
        // without the serial number being tried.
        String _operator = telManager.getSimOperator();
        if (_operator != null) {
            if (_operator.startsWith(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 24))
                    || _operator.startsWith(StringDecoder.decode(new byte[]{}, 63))
                    || _operator.startsWith(StringDecoder.decode(new byte[]{}, 36))) {
                return 1;
            } else if (_operator.startsWith(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 136))
                    || _operator.startsWith(StringDecoder.decode(new byte[]{}, 48))
                    || _operator.startsWith(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 246))) {
                return 2;
            } else if (_operator.startsWith(StringDecoder.decode(new byte[]{}, 124))
                    || _operator.startsWith(StringDecoder.decode(new byte[]{}, 81))
                    || _operator.startsWith(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 57))) {
                return 3;
            }
        } else {
            String simSerialNumber = telManager.getSimSerialNumber();
            // The trimmed serial needs more than 6 characters, so a serial of exactly 6 is not
            // classified. Only its first 6 characters are compared.
            if (simSerialNumber != null && simSerialNumber.trim().length() > 6) {
                String serialPrefix = simSerialNumber.trim().substring(0, 6);
                if (serialPrefix.equals(StringDecoder.decode(new byte[]{}, 28))) {
                    return 1;
                } else if (serialPrefix.equals(StringDecoder.decode(new byte[]{}, 180))) {
                    return 2;
                } else if (serialPrefix.equals(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 191))) {
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * 读取系统设置项，值为1时返回true
     */
    public static boolean isSettingEnabled(Context context) {
        // A missing setting reads as 0, and any value other than 1 counts as disabled.
        int enable = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 118), 0);
        return enable == 1;
    }


}
