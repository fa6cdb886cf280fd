/*
 * Receives a binder result and keeps one string from its Bundle in a volatile field, after logging
 * the raw code and extras. Only a zero result code with a non-null Bundle replaces the value.
 * Otherwise the field keeps its last value, which starts as the empty string.
 */
package com.bytedance.dr.honor;

import app.codec.strings.decode.core.StringDecoder;
import app.util3.AppUtils;

import android.os.Bundle;

import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.dr.aidl.IResultCallback;
import com.support.text.decode.TextDecoder;

public class HonorStringCallback extends IResultCallback.Stub {

  /**
   * Volatile so the string written by onResult is visible to whichever thread reads it after the
   * callback.
   */
  public volatile String value = "";


  @Override
  public void onResult(int resultCode, Bundle extras) {
    IAppLogLogger logger = LoggerImpl.global();
    StringBuilder builder = new StringBuilder();
    AppUtils.appendDecodedIntVoid(new byte[]{}, 146, builder, resultCode);
    logger.debug(builder.append(TextDecoder.decode(new byte[]{}, 67)).append(extras).toString());

    if (resultCode == 0 && extras != null) {
      // Bundle.getString returns null when the key is absent, so a success reply without the key
      // replaces the empty-string default with null.
      value =
          extras.getString(StringDecoder.decode(new byte[]{}, 91));
      LoggerImpl.global().debug(
              LogMessageBuilder.create(
                      TextDecoder.decode(new byte[]{}, 59)
                      ).append(value)
              .toString());
    }
  }

  /**
   * Left empty; only onResult carries data for this callback.
   */
  @Override
  public void onExtraResult(int resultCode, long timestamp, boolean booleanValue,
                            float floatValue, double doubleValue, String stringValue) {

  }

}
