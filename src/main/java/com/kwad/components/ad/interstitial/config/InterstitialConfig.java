/*
 * Declares the remote-config items for interstitial ads as static fields, each an integer or
 * boolean item built from a decoded key and a default value (3, 1, five zeros, 999 and false).
 * They are created during class initialization, so the first use of the class, including a call to
 * init, brings all of them into being.
 */
package com.kwad.components.ad.interstitial.config;

import app.codec.strings.runtime.core.StringDecoder;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class InterstitialConfig {
   public static IntConfigItem dailyLimitItem = new IntConfigItem(StringDecoder.decode(new byte[0], 'K'), 3);
   public static IntConfigItem enabledItem = new IntConfigItem(StringDecoder.decode(new byte[0], 'ä'), 1);
   public static IntConfigItem frequencyItemA = new IntConfigItem(com.strings.codec.shared.StringDecoder.decode(new byte[0], 'Ê'), 0);
   public static IntConfigItem frequencyItemB = new IntConfigItem(com.strings.codec.shared.StringDecoder.decode(new byte[0], 'd'), 0);
   public static IntConfigItem frequencyItemC = new IntConfigItem(StringDecoder.decode(new byte[0], '\u0086'), 0);
   public static IntConfigItem frequencyItemD = new IntConfigItem(com.strings.codec.shared.StringDecoder.decode(new byte[0], 'Q'), 0);
   public static IntConfigItem frequencyItemE = new IntConfigItem(com.strings.codec.shared.StringDecoder.decode(new byte[0], 'Þ'), 0);
   public static IntConfigItem maxCountItem = new IntConfigItem(StringDecoder.decode(new byte[0], 'Ì'), 999);
   public static BooleanConfigItem switchItem = new BooleanConfigItem(com.strings.codec.shared.StringDecoder.decode(new byte[0], 'ö'), false);

   /**
    * The body is empty; a call from ConfigHosts under the initConfigList id only forces this class
    * to initialize, which runs the field initializers above.
    */
   @InvokeBy(
      invokerClass = ConfigHosts.class,
      methodId = "initConfigList"
   )
   public static void init() {
   }
}
