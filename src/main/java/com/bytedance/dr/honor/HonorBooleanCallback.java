/*
 * Receives a binder result and keeps one boolean from its Bundle in a volatile field, after
 * logging the raw result code and extras. Only a zero result code with a non-null Bundle updates
 * the field. Any other outcome leaves the previous value, which starts as false.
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

public class HonorBooleanCallback extends IResultCallback.Stub {

  /**
   * Volatile so a value written from the callback's thread is visible to a thread that reads it
   * later.
   */
  public volatile boolean flag = false;


  @Override
  public void onResult(int resultCode, Bundle extras) {
    IAppLogLogger logger = LoggerImpl.global();
    StringBuilder builder = new StringBuilder();
    AppUtils.appendDecodedInt(new byte[]{}, 210, builder, resultCode);
    logger.debug(builder.append(TextDecoder.decode(new byte[]{}, 177)).append(extras).toString());
    if (resultCode == 0 && extras != null) {
      // Bundle.getBoolean returns false when the key is absent, so a success reply without the key
      // clears the flag.
      flag = extras.getBoolean(StringDecoder.decode(new byte[]{}, 191));
      LoggerImpl.global()
          .debug(LogMessageBuilder.create(StringDecoder.decode(new byte[]{}, 22)).append(flag)
              .toString());
    }
  }

  /**
   * Left empty because this callback only uses results delivered through onResult.
   */
  @Override
  public void onExtraResult(int resultCode, long timestamp, boolean booleanValue, float floatValue,
                            double doubleValue, String stringValue) {

  }

}
