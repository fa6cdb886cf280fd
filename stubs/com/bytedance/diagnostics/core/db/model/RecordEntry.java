// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.core.db.model.RecordEntry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.core.db.model;

public class RecordEntry {
    public java.lang.String id;
    public java.lang.String timestamp;
}
