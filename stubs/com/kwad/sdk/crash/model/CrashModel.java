// Stand-in for the SDK class com.kwad.sdk.crash.model.CrashModel, which this repository lacks: a JSON model with the fields its parser reads and writes.
package com.kwad.sdk.crash.model;

public class CrashModel implements com.kwad.sdk.core.JsonModel {
    public int crashType;
    public String deviceModel;
    public String exceptionMessage;
    public String exceptionName;
    public String osVersion;
    public String processName;
    public int sdkType;
    public String threadName;
    public String version;
}
