/*
 * Parses an ad from bridge JSON and hands it to the session to open a detail view. Registration
 * adds a factory, so each call gets a new handler that holds the session weakly. run2 checks the
 * reference, the session, the input and the parse result in that order, and each failure reports
 * an event with codes 1 to 4 and clears LiveManager's current ad. On success it marks the model as
 * a bridge ad, fills download info from the template if absent, opens the detail, reports code 0,
 * stores the model as current and delivers a result holding 200.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.template.UgenoTemplate;
import com.alvotec.text.strings.TextDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 解析广告数据并交给会话展示
 */
public class ItemDetailHandler extends AbstractCall<JSONObject, JSONObject> {
  private WeakReference<AdSession> sessionRef;

  public ItemDetailHandler(AdSession session) {
    this.sessionRef = new WeakReference<>(session);
  }

  /**
   * The session is captured as final by the factory and wrapped weakly in every handler it
   * creates.
   */
  public static void register(ConfigLoader configLoader, final AdSession session) {
    configLoader.addTaskCallback(TextDecoder.decode(
            new byte[]{}, 128), new AbstractCall.CallFactory() {
      @Override
      public AbstractCall create() {
        return new ItemDetailHandler(session);
      }
    });
  }

  @Override
  public void run2(JSONObject jsonObject, RequestContext requestContext) throws Exception {
    // The SDK is initialised before any parsing or reporting.
    AdSdkManager.getInstance().ensureInit();
    AdModel adModel = null;
    // The same extra object goes into every report; it only gains the request id and log extra
    // after a successful parse, so earlier failures report it empty.
    JSONObject extra = new JSONObject();
    try {
      if (sessionRef == null) {
        EventReporter.getInstance().report(
                StringDecoder.decode(new byte[]{}, 87),
                StringDecoder.decode(new byte[]{}, 3), 1, extra);
        LiveManager.getInstance().setCurrentAd(null);
        return;
      }
      AdSession session = sessionRef.get();
      if (session == null) {
        // Only this failure path delivers an empty answer; the other early returns deliver
        // nothing.
        deliverEmpty();
        //缺少session
        EventReporter.getInstance().report(
                TextDecoder.decode(new byte[]{}, 149),
                TextDecoder.decode(new byte[]{}, 81), 2, extra);
        LiveManager.getInstance().setCurrentAd(null);
        return;
      }
      if (jsonObject == null) {
        EventReporter.getInstance().report(
                TextDecoder.decode(new byte[]{}, 60),
                TextDecoder.decode(new byte[]{}, 167), 3, extra);
        LiveManager.getInstance().setCurrentAd(null);
        return;
      }
      adModel = AdParser.parse(jsonObject);
      // The mode defaults to -1 when absent and is passed unchanged to openDetail.
      int mode = jsonObject.optInt(
              TextDecoder.decode(new byte[]{}, 170), -1);
      if (adModel == null) {
        EventReporter.getInstance().report(
                StringDecoder.decode(new byte[]{}, 27),
                StringDecoder.decode(new byte[]{}, 233), 4, extra);
        LiveManager.getInstance().setCurrentAd(null);
        return;
      }
      adModel.setBridgeAd(true);
      extra.putOpt(StringDecoder.decode(new byte[]{}, 126), adModel.getRequestId());
      extra.putOpt(StringDecoder.decode(new byte[]{}, 88), adModel.getLogExtra());
      //从模板中解析下载信息
      if (adModel.getDownloadInfo() == null) {
        UgenoTemplate template = adModel.getUgenoTemplate();
        if (template != null) {
          JSONObject tag = template.getDownloadJson();
          if (tag != null) {
            adModel.setDownloadInfo(AdDownloadInfo.fromJson(tag));
          }
        }
      }
      session.openDetail(adModel, mode);
    } catch (Throwable throwable) {
      EventReporter.getInstance().report(
              StringDecoder.decode(new byte[]{}, 101),
              TextDecoder.decode(new byte[]{}, 82), 0, extra);
      LiveManager.getInstance().setCurrentAd(adModel);
      throw throwable;
    }
    // Reached only after openDetail returned normally.
    EventReporter.getInstance().report(
            TextDecoder.decode(new byte[]{}, 60),
            StringDecoder.decode(new byte[]{}, 139), 0, extra);
    LiveManager.getInstance().setCurrentAd(adModel);
    try {
      JSONObject result = new JSONObject();
      result.put(StringDecoder.decode(new byte[]{}, 115), 200);
      deliverResult(result);
    } catch (Exception e) {
      LogUtils2.logDebug(TextDecoder.decode(new byte[]{}, 229), e.getMessage());
    }
  }

  @Override
  public void onCancel() {

  }
}
