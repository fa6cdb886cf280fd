/*
 * Sends one analytics event for an ad model when run. run computes a seconds value from the model,
 * then hands AdEventReporter.sendEvent a JsonCallback. Its populate builds a nested JSON object of
 * device, playback, session, runtime and caller-supplied fields, and lets the reporter and check
 * utilities add to it. It then stores that object as a string in the target, together with the
 * clamped seconds value.
 */
package com.bytedance.sdk.openadsdk.core.report;

import app.codec.text.strings.decoder.StringDecoder;

import android.os.SystemClock;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.check.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.vendor.DeviceInfoHolder;
import com.strings.codec.text.TextDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask extends NamedRunnable {
   private final String tag;
   private final AdModel adModel;
   /**
    * Optional caller fields merged into the extra object; keys are cast to String, so a non-String
    * key throws ClassCastException while the payload is built.
    */
   private final Map extras;

   public ReportTask(String name, AdModel adModel, String tag, Map extras) {
      super(name);
      this.adModel = adModel;
      this.tag = tag;
      this.extras = extras;
   }

   @Override
   public void run() {
      // A null model sends nothing.
      if(this.adModel != null) {
         // Whole seconds now, by integer division, minus the model's value; for example 12,345 ms
         // gives 12, and a model value of 10.5 leaves 1.5. It is computed once here, so the
         // payload carries the value as of run time.
         float ratio = Double.valueOf((double)(System.currentTimeMillis() / 1000L) - AdUtils.getRatio(this.adModel)).floatValue();
         AdEventReporter.sendEvent(this.adModel, this.tag, TextDecoder.decode(new byte[]{}, 142), new JsonCallback() {
            @Override
            public void populate(JSONObject target) throws JSONException {
               JSONObject extra = new JSONObject();
               extra.put(StringDecoder.decode(new byte[]{}, 92), DeviceInfoCollector.getDeviceInfo(SdkContext.getContext(), TemplateUtils.toTypeId(ReportTask.this.tag)).toString());
               extra.put(StringDecoder.decode(new byte[]{}, 252), ReportTask.this.adModel.isAutoPlay()?1:0);
               extra.put(TextDecoder.decode(new byte[]{}, 155), ReportTask.this.adModel.getPlayDuration());
               extra.put(StringDecoder.decode(new byte[]{}, 247), ReportTask.this.adModel.getSessionId());
               extra.put(StringDecoder.decode(new byte[]{}, 163), ReportTask.this.adModel.getCreativeId());
               // Merged after the fixed fields above, so an extras key equal to one of them
               // replaces it, while the fields put below replace any extras key with the same
               // name.
               if(ReportTask.this.extras != null) {
                  Set entris = ReportTask.this.extras.entrySet();
                  Iterator iterator = entris.iterator();

                  while(iterator.hasNext()) {
                     Entry entry = (Entry)iterator.next();
                     extra.put((String)entry.getKey(), entry.getValue());
                  }
               }

               // Milliseconds since the runtime start recorded in AdRuntimeState.
               extra.put(TextDecoder.decode(new byte[]{}, 247), SystemClock.elapsedRealtime() - AdRuntimeState.startElapsedRealtime);
               // Reports 1 while the launch flag is still false and 0 once it is set.
               extra.put(TextDecoder.decode(new byte[]{}, 214), !AdRuntimeState.launchFlag.get()?1:0);
               extra.put(TextDecoder.decode(new byte[]{}, 152), AdEventReporter.reportCount);
               extra.put(TextDecoder.decode(new byte[]{}, 235), AdSdkManager.getInstance().getSdkInfo());
               extra.put(StringDecoder.decode(new byte[]{}, 114), AdSdkManager.getInstance().getNetworkType());
               extra.put(StringDecoder.decode(new byte[]{}, 101), DeviceInfoHolder.getInstance().getStatus());
               // Both helpers modify extra in place, so they must run before it is serialized
               // below.
               AdEventReporter.attachPlayableInfo(ReportTask.this.adModel, ReportTask.this.tag, extra);
               AdCheckUtils.addCheckInfo(extra, ReportTask.this.adModel);
               // Stored as a JSON string rather than a nested object, so later changes to extra
               // would not reach the target.
               target.put(TextDecoder.decode(new byte[]{}, 95), extra.toString());
               // A negative value, when the model's value is later than now, is sent as 0.
               target.putOpt(StringDecoder.decode(new byte[]{}, 85), Float.valueOf(ratio > 0.0F?ratio:0.0F));
            }
         });
      }
   }
}
