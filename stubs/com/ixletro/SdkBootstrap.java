// Stand-in for the bootstrap of the analytics SDKs that the event agent starts (not in this repository).
package com.ixletro;

public class SdkBootstrap {
    public static void prepare() {
    }
}
