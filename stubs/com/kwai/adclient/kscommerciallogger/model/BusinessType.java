// Stand-in for the SDK class com.kwai.adclient.kscommerciallogger.model.BusinessType, which the first commit lacks: only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public class BusinessType {
    public static Object AD_INTERSTITIAL;
    public static Object OTHER;
    public BusinessType() {
    }
}
