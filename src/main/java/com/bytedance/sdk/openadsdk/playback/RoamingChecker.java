/*
 * Reports whether the device is roaming by reading a ServiceState through reflection. isRoaming
 * delegates to isDataRoaming, which works only on API level 29 and above and only when a
 * permission check passes. It takes the default data subscription's service state when one is set,
 * or the TelephonyManager's own service state otherwise, and passes it to isRoamingState. Any
 * missing precondition or thrown exception gives false, so false means either not roaming or
 * unknown.
 */
package com.bytedance.sdk.openadsdk.playback;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.component.utils.RoamingDetector;
import com.alvotec.strings.table.TextDecoder;

import java.lang.reflect.Method;

public class RoamingChecker implements RoamingDetector {
   private static boolean isDataRoaming(Context context, TelephonyManager telephonyManager) {
      // A null context or an API level below 29 returns false without touching telephonyManager.
      if (context != null && Build.VERSION.SDK_INT >= 29) {
         String permission = TextDecoder.decode(new byte[]{}, 179);
         // 0 is PackageManager.PERMISSION_GRANTED.
         if (context.checkSelfPermission(permission) == 0) {
            try {
               ServiceState serviceState = null;
               int subId = getDefaultDataSubId();
               // -1 is SubscriptionManager.INVALID_SUBSCRIPTION_ID, meaning there is no default
               // data subscription.
               if (subId == -1) {
                  serviceState = telephonyManager.getServiceState();
               } else {
                  // Service state of the default data subscription, looked up reflectively
                  Method method = TelephonyManager.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 160), Integer.TYPE);
                  method.setAccessible(true);
                  serviceState = (ServiceState)method.invoke(telephonyManager, subId);
               }

               return isRoamingState(serviceState);
            } catch (Exception e) {
               return false;
            }
         }
      }

      return false;
   }

   @Override
   public boolean isRoaming(Context context, TelephonyManager telephonyManager) {
      return isDataRoaming(context, telephonyManager);
   }

   private static int getDefaultDataSubId() {
      return SubscriptionManager.getDefaultDataSubscriptionId();
   }

   /**
    * Only the state values 2 and 3 count as roaming. A null serviceState throws inside the try and
    * also ends as false.
    */
   private static boolean isRoamingState(ServiceState serviceState) {
      try {
         Method roamingMethod = serviceState.getClass().getMethod(TextDecoder.decode(new byte[]{}, 41));
         if (roamingMethod != null) {
            roamingMethod.setAccessible(true);
            int roamingState = (Integer)roamingMethod.invoke(serviceState);
            return roamingState == 3 || roamingState == 2;
         }
      } catch (Exception e) {
      }

      return false;
   }
}
