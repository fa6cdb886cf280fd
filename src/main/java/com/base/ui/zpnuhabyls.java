/*
 * Uninstantiable holder for a single static native method that returns a string from native code.
 */
package com.base.ui;

public final class zpnuhabyls {
    private zpnuhabyls() {
    }

    public static native String eiulDsGV();
}
