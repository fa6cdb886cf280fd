// Stand-in for the SDK class com.kwad.sdk.core.request.model.UserDemographic, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.request.model;

public class UserDemographic {
    public int thirdAge;
    public int thirdGender;
    public java.lang.String thirdInterest;
    public java.lang.String thirdUserId;
    public java.lang.String thirdUserName;
    public UserDemographic() {
    }
}
