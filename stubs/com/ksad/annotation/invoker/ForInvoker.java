// Stand-in for the SDK class com.ksad.annotation.invoker.ForInvoker, which this repository lacks: marks the method whose body calls every @InvokeBy method of the same id (the callers write those calls out).
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ForInvoker {
    String methodId();
}
