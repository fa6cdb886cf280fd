// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.Pair2, which this repository lacks: a pair of two values.
package com.bytedance.pangle.util;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
