// Stand-in for the commercial logger's sub-business types (com.kwai.adclient.kscommerciallogger.model.SubBusinessType); only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
