// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.parse.ChunkParser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.res.parse;

public class ChunkParser {
    public ChunkParser(byte[] p0, com.bytedance.pangle.res.parse.IdRemapCallback p1) {}
    public int nextType() { return 0; }
    public void parse(java.io.ByteArrayInputStream p0) {  }
    public ChunkParser() {}
}
