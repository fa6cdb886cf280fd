// Stand-in for the SDK class com.kwad.sdk.core.videocache.file.CacheKeyGenerator, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.videocache.file;

public class CacheKeyGenerator {
    public CacheKeyGenerator() {
    }
    public java.lang.String generate(java.lang.String p0) { return null; }
}
