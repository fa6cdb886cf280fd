// Stand-in for the SDK class com.ksad.annotation.invoker.InvokeBy, which the first commit lacks: only the members its callers use.
package com.ksad.annotation.invoker;

public class InvokeBy {
    public InvokeBy() {
    }
}
