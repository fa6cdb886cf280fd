/*
 * JSON model with a show count defaulting to 0 and a last show time defaulting to -1; it defines
 * no methods of its own.
 */
package com.kwad.components.ad.interstitial.frequency;

import app.codec.strings.runtime.core.StringDecoder;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;

import java.text.SimpleDateFormat;

@KsJson
public class ShowRecord extends JsonModel {
   private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[0], '\u0088'));
   public long lastShowTime = -1L;
   public int showCount = 0;
}
