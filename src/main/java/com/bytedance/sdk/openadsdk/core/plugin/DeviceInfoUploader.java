/*
 * Gathers device, app and SDK details plus per-plugin settings into one JSON object, encrypts it
 * and posts it from a pool thread, then hands the plugin list from a successful reply to
 * PluginCache for preloading. One shared instance is reached through getInstance. register checks
 * connectivity and queues run, which builds the request from buildDeviceInfo, which in turn calls
 * buildAppConfig. When the request fails, every plugin name in the config gets status 1007
 * instead.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import app.runtime.codec.strings.decoder.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.HttpCall;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.CryptoUtils;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.f.FrequencyController;
import com.alvotec.strings.bytes.ByteStringDecoder;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUploader extends NamedRunnable {
   /**
    * Copies the plugin config into a new object keyed by plugin name, adding to each object entry
    * the frequency controller's value for that name.
    */
   private JSONObject buildAppConfig() throws JSONException {
      JSONObject result = new JSONObject();
      JSONObject pluginConfig = AdSdkManager.getInstance().getPluginConfig();
      boolean cloudEnabled = SdkContext.getSettings().isCloudEnabled();
      if (pluginConfig != null) {
         Iterator<String> iterator = pluginConfig.keys();

         while(iterator.hasNext()) {
            String name = iterator.next();
            if (!TextUtils.isEmpty(name)) {
               JSONObject entry = pluginConfig.optJSONObject(name);
               // optJSONObject returns the stored object, so this put also changes the entry
               // inside the object that getPluginConfig returned.
               if (entry != null) {
                  FrequencyController frequencyController = AdSdkManager.getInstance().getFrequencyController();
                  entry.put(StringDecoder.decode(new byte[]{}, 217), frequencyController.getByName(name));
               }

               // With cloud support on, one particular plugin name is stored under the key from
               // PluginCache.getNetworkInfo() rather than under its own name.
               if (cloudEnabled && name.equals(ByteStringDecoder.decode(new byte[]{}, 134))) {
                  result.putOpt(PluginCache.getNetworkInfo(), entry);
               } else {
                  // putOpt skips a null value, so names whose value is not a JSON object drop out
                  // of the result.
                  result.putOpt(name, entry);
               }
            }
         }
      }

      return result;
   }

   /**
    * Any exception from a getter, a put or buildAppConfig is swallowed, so the returned object
    * holds only the keys written before the failure.
    */
   private JSONObject buildDeviceInfo() {
      JSONObject info = new JSONObject();

      try {
         info.put(ByteStringDecoder.decode(new byte[]{111, 14, 101, 12}, 112), DeviceIdHelper.getDeviceId(false));
         info.put(StringDecoder.decode(new byte[]{}, 251), LogUtils.getNetworkType(SdkContext.getContext()));
         info.put(ByteStringDecoder.decode(new byte[]{}, 5), 1);
         info.put(ByteStringDecoder.decode(new byte[]{}, 94), Build.VERSION.SDK_INT);
         info.put(StringDecoder.decode(new byte[]{}, 70), SdkVersion.versionName);
         info.put(ByteStringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 196));
         info.put(StringDecoder.decode(new byte[]{}, 112), AdUtils.getPackageName4());
         info.put(ByteStringDecoder.decode(new byte[]{}, 3), AdUtils.getVersionName());
         info.put(StringDecoder.decode(new byte[]{}, 183), AdUtils.getVersionCode());
         info.put(StringDecoder.decode(new byte[]{}, 163), Build.MANUFACTURER);
         // Seconds rather than milliseconds, e.g. 1234567890123 ms becomes 1234567890.
         long timestamp = System.currentTimeMillis() / 1000L;
         String deviceId = AdSdkManager.getInstance().getDeviceId();
         info.put(ByteStringDecoder.decode(new byte[]{}, 147), timestamp);
         info.put(ByteStringDecoder.decode(new byte[]{}, 182), deviceId);
         String signSource;
         // The source joins id, seconds and version name with no separator, e.g. id "abc",
         // 1234567890 and version name "x" give "abc1234567890x"; a null id leaves the source
         // empty.
         if (deviceId != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(deviceId);
            builder.append(String.valueOf(timestamp));
            builder.append(SdkVersion.versionName);
            signSource = builder.toString();
         } else {
            signSource = "";
         }

         // Overwrites the plain id with a hash of id, timestamp and version
         info.put(ByteStringDecoder.decode(new byte[]{}, 182), FileNameUtils.md5(signSource));
         info.put(ByteStringDecoder.decode(new byte[]{}, 125), SdkVersion.sdkId);
         info.put(ByteStringDecoder.decode(new byte[]{}, 142), ClientInfoProvider.getInstance().buildClientInfo());
         info.put(ByteStringDecoder.decode(new byte[]{}, 203), AppInfo.getAppId());
         info.put(StringDecoder.decode(new byte[]{}, 104), 1);
         // Index 0 is the device's most preferred ABI.
         info.put(ByteStringDecoder.decode(new byte[]{}, 0), Build.SUPPORTED_ABIS[0]);
         info.put(StringDecoder.decode(new byte[]{}, 7), this.buildAppConfig());
         int enabled;
         // Sent as 1 or 0 rather than as a boolean.
         if (AdSdkManager.getInstance().isEnabled()) {
            enabled = 1;
         } else {
            enabled = 0;
         }

         info.put(StringDecoder.decode(new byte[]{}, 47), enabled);
      } catch (Throwable e) {
      }

      return info;
   }

   public static DeviceInfoUploader getInstance() {
      return DeviceInfoUploader.InstanceHolder.getInstance();
   }

   /**
    * Does nothing without a network connection, so neither a request nor any failure status
    * follows; otherwise run executes later on a pool thread.
    */
   public void register() {
      if (!LogUtils.isNetworkAvailable(SdkContext.getContext())) {
         return;
      }

      ThreadPool.submit(this);
   }

   @Override
   public void run() {
      // The call comes from the shared config's factory, and the body is the device info after
      // CryptoUtils encrypts it, not the plain JSON.
      HttpCall call = AdConfigHolder.getInstance().getConfig().newCall();
      call.setUrl(AdUtils.buildUrl(StringDecoder.decode(new byte[]{}, 133)));
      call.setHeader(ByteStringDecoder.decode(new byte[]{}, 164), AdUtils.fetchUserAgent());
      call.setJsonBody(CryptoUtils.encryptJson(this.buildDeviceInfo()));
      call.enqueue(new DownloadCallback() {
         @Override
         public void onResponse(BaseHttpCall httpCall, DownloadResult result) {
            // A null result, an unsuccessful result or an empty body is ignored without marking
            // any plugin.
            if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getBody())) {
               try {
                  JSONObject response = new JSONObject(result.getBody());
                  // Only a reply whose numeric status field equals 3 is acted on; its payload
                  // field is a string that is decrypted and parsed before the array inside it goes
                  // to preload, and malformed JSON at either step is dropped silently.
                  if (response.optInt(StringDecoder.decode(new byte[]{}, 156)) == 3) {
                     String decrypted = CryptoUtils.decryptString(response.optString(StringDecoder.decode(new byte[]{}, 210)));
                     if (!TextUtils.isEmpty(decrypted)) {
                        JSONObject payload = new JSONObject(decrypted);
                        PluginCache.getInstance().preload(payload.optJSONArray(StringDecoder.decode(new byte[]{}, 97)));
                     }
                  }
               } catch (JSONException e) {
               }
            }
         }

         @Override
         public void onFailure(BaseHttpCall httpCall, IOException error) {
            try {
               // Each plugin name in the current config is marked 1007; a null config throws
               // inside the try and leaves all statuses unchanged.
               Iterator<String> iterator = AdSdkManager.getInstance().getPluginConfig().keys();
               while (iterator.hasNext()) {
                  PluginCache.getInstance().setStatus(iterator.next(), 1007);
               }
            } catch (Throwable e) {
            }
         }
      });
   }

   /**
    * Private, so InstanceHolder's field is the only instance; the holder class is initialised on
    * the first getInstance call, which makes creation lazy and thread-safe under JVM
    * class-initialisation rules.
    */
   private DeviceInfoUploader() {
      super(StringDecoder.decode(new byte[]{}, 73));
   }

   public static class InstanceHolder {
      private static final DeviceInfoUploader INSTANCE = new DeviceInfoUploader();

      public static DeviceInfoUploader getInstance() {
         return INSTANCE;
      }
   }
}
