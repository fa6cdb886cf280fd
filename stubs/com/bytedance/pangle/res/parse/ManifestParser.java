// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.parse.ManifestParser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.res.parse;

public class ManifestParser {
    public ManifestParser(byte[] p0, com.bytedance.pangle.res.parse.IdRemapCallback p1) {}
    public Object parse() { return null; }
    public ManifestParser() {}
}
