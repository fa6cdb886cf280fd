/*
 * Sends a NamedItemList to the commercial reporter as a general-type event. The event name and tag
 * pair are fixed and the ratio is 1.0.
 */
package com.kwad.sdk.reflect.report;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.m.report.event.NamedItemList;
import com.kwai.adclient.kscommerciallogger.model.ReportType;
import runtime.util.text.codec.impl.TextDecoder;

public class ReflectReporter {

  public static final String TAG =  StringDecoder.decode(new byte[]{}, 115) + ReflectReporter.class.getSimpleName();

  /**
   * A new builder is created on every call, and data is passed to it as given.
   */
  public static void report(NamedItemList data) {
    CommercialReporter.report(ReportBuilder.create()
        .setEvent(StringDecoder.decode(new byte[]{}, 197))
        .setRatio(1.0)
        .setTags(TextDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 39))
        .setData(data)
        .setType(ReportType.GENERAL));
  }

}
