// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.parse.ByteStreamBase, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.res.parse;

public class ByteStreamBase {
    public ByteStreamBase(java.io.InputStream p0) {}
    public void countByte(int p0) {  }
    public long skip(long p0) throws java.io.IOException { return 0; }
    public ByteStreamBase() {}
}
