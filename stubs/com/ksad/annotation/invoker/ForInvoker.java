// Stand-in for the SDK class com.ksad.annotation.invoker.ForInvoker, which the first commit lacks: only the members its callers use.
package com.ksad.annotation.invoker;

public class ForInvoker {
    public ForInvoker() {
    }
}
