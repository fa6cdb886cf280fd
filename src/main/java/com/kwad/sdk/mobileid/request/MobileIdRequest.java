/*
 * Builds the body of a signed request sent to the mobile-ID URL. Each getBody call makes a fresh
 * UUID-based request id and a formatted current timestamp. Both values are hashed together with a
 * fixed prefix, separator and suffix to form the signature. The timestamp, signature, id, prefix
 * and one constant field are then put into the body. buildBaseBody adds nothing.
 */
package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.UrlConfig;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.HashUtils;
import app.util3.AppUtils;
import runtime.util.text.codec.impl.TextDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/**
 * MobileId 请求
 */
public final class MobileIdRequest extends BaseRequest {

  /**
   * Shared by all instances and replaced on every getBody call.
   */
  private static String requestId;

  @SuppressLint("SimpleDateFormat")
  private static String formatNow() {
    Date now = new Date();
    // A new formatter is made per call because SimpleDateFormat is not thread-safe. It formats in
    // the device's default time zone.
    SimpleDateFormat pattern = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 233));
    return pattern.format(now);
  }

  private static String generateUuid() {
    return UUID.randomUUID().toString().replace(TextDecoder.decode(new byte[]{}, 213), "");
  }

  private static String getPrefix() {
    return TextDecoder.decode(new byte[]{}, 244);
  }

  private static String getSuffix() {
    return TextDecoder.decode(new byte[]{}, 134);
  }

  /**
   * The hashed text is the prefix, timestamp and id, then a fixed piece, then the suffix. Changing
   * that order changes the signature.
   */
  private static String sign(String timestamp, String requestId) {
    StringBuilder content = new StringBuilder();
    AppUtils.appendThreeStrings(content, getPrefix(), timestamp, requestId);
    content.append(TextDecoder.decode(new byte[]{}, 20));
    content.append(getSuffix());
    return HashUtils.hash(content.toString());
  }

  @Override
  public void buildBaseBody() {

  }

  @Override
  public JSONObject getBody() {
    try {
      // The timestamp and id that are signed are the same values put into the body.
      requestId = generateUuid();
      String timestamp = formatNow();
      String sign = sign(timestamp, requestId);

      putBody(StringDecoder.decode(new byte[]{}, 202), timestamp);
      putBody(StringDecoder.decode(new byte[]{}, 20), sign);
      putBody(StringDecoder.decode(new byte[]{}, 223), requestId);
      putBody(StringDecoder.decode(new byte[]{}, 155), getPrefix());
      putBody(StringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 212));
    } catch (Throwable throwable) {
      // On any failure the exception is reported and the partly filled body is still returned.
      reportSdkCaughtException(throwable);
    }
    return mBodyParams;
  }

  @Override
  public String getUrl() {
    return UrlConfig.getMobileIdUrl();
  }
}
