// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.MediaType, which this repository lacks: a content type parsed from "type/subtype; charset=...".
package com.bytedance.sdk.component.net.http;

public class MediaType {
    private final String type;
    private final String subtype;
    private final String charset;

    private MediaType(String type, String subtype, String charset) {
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    public static MediaType parse(String value) {
        if (value == null) return null;
        String[] parts = value.split(";");
        String[] ts = parts[0].trim().split("/", 2);
        if (ts.length != 2 || ts[0].isEmpty() || ts[1].isEmpty()) return null;
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                charset = p.substring(eq + 1).trim().replace("\"", "");
            }
        }
        return new MediaType(ts[0].trim().toLowerCase(), ts[1].trim().toLowerCase(), charset);
    }

    public String type() { return type; }
    public String subtype() { return subtype; }
    public String charset() { return charset; }
    @Override public String toString() { return type + "/" + subtype + (charset != null ? "; charset=" + charset : ""); }
}
