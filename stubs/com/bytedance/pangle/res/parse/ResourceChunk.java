// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.parse.ResourceChunk, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.res.parse;

public class ResourceChunk {
    public com.bytedance.pangle.res.parse.ResourceChunk.Reader reader;
    public static class Reader {
        public com.bytedance.pangle.res.parse.ResourceChunk.Reader.CountingStream getCountingStream() { return null; }
        public static class CountingStream {
            public int getBytesRead() { return 0; }
        }
    }
}
