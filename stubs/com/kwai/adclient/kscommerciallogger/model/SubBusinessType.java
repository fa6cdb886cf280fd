// Stand-in for the SDK class com.kwai.adclient.kscommerciallogger.model.SubBusinessType, which the first commit lacks: only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public class SubBusinessType {
    public static Object OTHER;
    public SubBusinessType() {
    }
}
