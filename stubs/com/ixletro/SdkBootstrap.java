// Stand-in for the bootstrap of the analytics SDKs that the event agent starts (not in the first commit).
package com.ixletro;

public class SdkBootstrap {
    public static void prepare() {
    }
}
