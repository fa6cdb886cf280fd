/*
 * Holds a set of remote config items for the reward ad and exposes a few typed getters over them.
 * The static block builds eighteen public items, each with a key produced by a decoder call and a
 * default value. The private items below supply the duration, delay and page-type values read
 * through the getters. Calling init loads the class, and loading the class is what runs the static
 * block.
 */
package com.kwad.components.ad.reward.config;

import app.codec.StringDecoder;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.text.codec.core.TextDecoder;

public final class RewardConfig {
  public static IntConfigItem intItemA;
  public static IntConfigItem intItemB;
  public static IntConfigItem intItemC;
  public static BooleanConfigItem boolItemA;
  public static StringConfigItem stringItemA;
  public static StringConfigItem stringItemB;
  public static IntConfigItem intItemD;
  public static IntConfigItem intItemE;
  public static IntConfigItem intItemF;
  public static IntConfigItem intItemG;
  public static IntConfigItem intItemH;
  public static FloatConfigItem floatItemA;
  public static BooleanConfigItem boolItemB;
  public static IntConfigItem intItemI;
  public static BooleanConfigItem boolItemC;
  public static IntConfigItem intItemJ;
  public static BooleanConfigItem boolItemD;
  public static BooleanConfigItem boolItemE;

  static {
    // The second constructor argument is the default each item carries; most are 0, false or "",
    // with intItemB at 15, intItemG at 3000 and intItemH at 1.
    intItemA = new IntConfigItem(StringDecoder.decode(new byte[0], 190), 0);
    intItemB = new IntConfigItem(TextDecoder.decode(new byte[0], 211), 15);
    intItemC = new IntConfigItem(TextDecoder.decode(new byte[0], 117), 0);
    boolItemA = new BooleanConfigItem(StringDecoder.decode(new byte[0], 30), false);
    stringItemA = new StringConfigItem(TextDecoder.decode(new byte[0], 68), "");
    stringItemB = new StringConfigItem(TextDecoder.decode(new byte[0], 35), "");
    intItemD = new IntConfigItem(TextDecoder.decode(new byte[0], 220), 0);
    intItemE = new IntConfigItem(TextDecoder.decode(new byte[0], 115), 0);
    intItemF = new IntConfigItem(TextDecoder.decode(new byte[0], 54), 0);
    intItemG = new IntConfigItem(StringDecoder.decode(new byte[0], 89), 3000);
    intItemH = new IntConfigItem(TextDecoder.decode(new byte[0], 192), 1);
    floatItemA = new FloatConfigItem(TextDecoder.decode(new byte[0], 85), 0.0F);
    boolItemB = new BooleanConfigItem(TextDecoder.decode(new byte[0], 87), false);
    intItemI = new IntConfigItem(StringDecoder.decode(new byte[0], 205), 0);
    boolItemC = new BooleanConfigItem(TextDecoder.decode(new byte[0], 250), false);
    intItemJ = new IntConfigItem(StringDecoder.decode(new byte[0], 233), 0);
    boolItemD = new BooleanConfigItem(TextDecoder.decode(new byte[0], 59), false);
    boolItemE = new BooleanConfigItem(TextDecoder.decode(new byte[0], 242), false);
  }

  /**
   * The body is empty, but calling any static method initializes the class, so every item in the
   * static block exists by the time this returns.
   */
  @InvokeBy(
      invokerClass = ConfigHosts.class,
      methodId = "initConfigList"
  )
  public static void init() {
  }

  // The reward countdown and the delay before the app-info card, read by TaskGroup, ApkInfoCard and AdInfoPresenter.
  private static final IntConfigItem durationSecondsItem = new IntConfigItem("rewardDurationSeconds", 0);
  private static final IntConfigItem delaySecondsItem = new IntConfigItem("rewardDelaySeconds", 0);

  /**
   * Returns the item's current value, with 0 as its declared default.
   */
  public static int getDurationSeconds() {
    return durationSecondsItem.getInt();
  }

  public static int getDelaySeconds() {
    return delaySecondsItem.getInt();
  }

  // The reward page type whose app-info card counts down the reward time (ApkInfoCard).
  private static final IntConfigItem pageTypeItem = new IntConfigItem("rewardPageType", 0);

  /**
   * The result comes from pageTypeItem alone and adInfo is not read, so every ad gets the same
   * value.
   */
  public static int getPageType(com.kwad.sdk.core.response.model.AdInfo adInfo) {
    return pageTypeItem.getInt();
  }
}
