// Stand-in for the commercial logger's log categories (com.kwai.adclient.kscommerciallogger.model.LogCategory); only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public enum LogCategory {
    DEFAULT, REALTIME
}
