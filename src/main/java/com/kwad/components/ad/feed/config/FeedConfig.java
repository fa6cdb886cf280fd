/*
 * Declares two static feed config items, a boolean switch defaulting to false and an integer
 * defaulting to 0.
 */
package com.kwad.components.ad.feed.config;

import app.codec.text.strings.internal.StringDecoder;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class FeedConfig {
    public static BooleanConfigItem clickGuideSwitch = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 62), false);
    public static IntConfigItem clickGuideDelay = new IntConfigItem(StringDecoder.decode(new byte[]{}, 201), 0);

    /**
     * Calling this empty method initializes the class, which creates both static items before they
     * are read.
     */
    @InvokeBy(invokerClass = ConfigHosts.class, methodId = "initConfigList")
    public static void init() {
    }
}
