/*
 * Reports connectivity through Android's ConnectivityManager and TelephonyManager. The active
 * network is collapsed into an integer code, which getNetworkName then maps to a label. The codes
 * are 0 for no usable network, 1 for unknown or error, 2, 3 and 5 for groups of cellular radio
 * types, and 4 for Wi-Fi. isNetworkConnected works separately and checks every network, not only
 * the active one.
 */
package com.bytedance.sdk.component.net;

import app.codec.text.bytes.decoding.StringDecoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;

public class NetworkUtils {

   public static String getNetworkName(Context context) {
      String tmp;
      // Codes 0 and 1, and any other unlisted value, share the default label.
      switch(getNetworkTypeCode(context)) {
      case 2:
         tmp = StringDecoder.decode(new byte[]{}, 217);
         break;
      case 3:
         tmp = com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 254);
         break;
      case 4:
         tmp = StringDecoder.decode(new byte[]{}, 166);
         break;
      case 5:
         tmp = StringDecoder.decode(new byte[]{}, 65);
         break;
      default:
         tmp = StringDecoder.decode(new byte[]{}, 101);
      }

      return tmp;
   }

   public static int getNetworkTypeCode(Context context) {
      // Starts at 1 so that connection types other than mobile and Wi-Fi report as unknown.
      int networkType = 1;

      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 65));
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if(networkInfo == null || !networkInfo.isAvailable()) {
            // A missing or unavailable active network gives 0, which is distinct from the 1 used
            // for errors.
            return 0;
         }

         switch(networkInfo.getType()) {
         // Type 0 is mobile, and the radio type picks the group. For example, LTE (13) gives 5,
         // HSPA (10) gives 3 and EDGE (2) gives 2.
         case 0:
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 157));
            switch(telephonyManager.getNetworkType()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
               networkType = 2;
               break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
               networkType = 3;
               break;
            case 13:
            case 18:
            case 19:
               networkType = 5;
               break;
            default:
               // Unlisted radio types fall back to the subtype name. A case-insensitive match on
               // one of three decoded names gives 3; anything else stays 1.
               String typeName = networkInfo.getSubtypeName();
               if(!TextUtils.isEmpty(typeName) && (typeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 63)) || typeName.equalsIgnoreCase(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 126)) || typeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 19)))) {
                  networkType = 3;
               }
            }
            break;
         case 1:
            // Type 1 is Wi-Fi.
            networkType = 4;
         }
      } catch (Throwable e) {
         // Any failure, such as a null service or a thrown exception, reports as unknown rather
         // than as no network.
         networkType = 1;
      }

      return networkType;
   }

   public static boolean isNetworkConnected(Context context) {
      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 154));
         if(connectivityManager == null) {
            return false;
         }

         NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
         if(networkInfos != null) {
            for(NetworkInfo info : networkInfos) {
               // A network that is still connecting counts as connected, so this can return true
               // before any traffic can flow.
               if(info.getState() == NetworkInfo.State.CONNECTED || info.getState() == NetworkInfo.State.CONNECTING) {
                  return true;
               }
            }
         }
      } catch (Throwable e) {
         // Errors are logged and then reported as not connected.
         LogUtils2.logMessage(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 191), e.toString());
      }

      return false;
   }
}
