// Stand-in for the SDK class com.kwad.sdk.commercial.smallApp.SmallAppStatus, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.smallApp;

public class SmallAppStatus {
    public java.lang.String fifthText;
    public java.lang.String firstText;
    public java.lang.String fourthText;
    public java.lang.String secondText;
    public int status;
    public java.lang.String thirdText;
    public java.lang.String url;
    public SmallAppStatus() {
    }
}
