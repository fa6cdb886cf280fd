// Stand-in for the SDK interface com.kwad.sdk.function.ResultMapper, which this repository lacks: maps a result to another.
package com.kwad.sdk.function;

public interface ResultMapper<T0> {
    T0 apply(T0 p0);
}
