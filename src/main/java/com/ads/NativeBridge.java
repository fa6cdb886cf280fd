/*
 * Declares two static native entry points implemented outside Java, and a private constructor so
 * the class is never instantiated.
 */
package com.ads;

public final class NativeBridge
{
    public static native void ooO0O0OO(int type,int param,int value,String str);
    public static native void rzdWFrKKVtzPjp();

    private NativeBridge(){}
}
