// Stand-in for the commercial logger's business types (com.kwai.adclient.kscommerciallogger.model.BusinessType); only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    OTHER, AD_INTERSTITIAL
}
