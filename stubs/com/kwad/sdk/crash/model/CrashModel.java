// Stand-in for the SDK class com.kwad.sdk.crash.model.CrashModel, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.model;

public class CrashModel {
    public int crashType;
    public java.lang.String deviceModel;
    public java.lang.String exceptionMessage;
    public java.lang.String exceptionName;
    public java.lang.String osVersion;
    public java.lang.String processName;
    public int sdkType;
    public java.lang.String threadName;
    public java.lang.String version;
    public CrashModel() {
    }
}
