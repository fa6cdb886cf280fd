// Stand-in for the commercial logger's entry (com.kwai.adclient.kscommerciallogger.model.LogEntry): an id and its fields as JSON text.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONObject;

import java.util.UUID;

public class LogEntry {
    private final String id = UUID.randomUUID().toString();
    private final JSONObject fields;

    private LogEntry(JSONObject fields) {
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static class Builder {
        private final JSONObject fields = new JSONObject();

        private Builder(boolean primary) {
            put("primary", primary);
        }

        public static Builder newPrimaryBuilder() {
            return new Builder(true);
        }

        public static Builder newSecondaryBuilder() {
            return new Builder(false);
        }

        private Builder put(String key, Object value) {
            try {
                fields.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }

        public Builder businessType(BusinessType type) { return put("businessType", String.valueOf(type)); }
        public Builder subBusinessType(SubBusinessType type) { return put("subBusinessType", String.valueOf(type)); }
        public Builder tag(String tag) { return put("tag", tag); }
        public Builder label(String label) { return put("label", label); }
        public Builder payload(JSONObject payload) { return put("payload", payload); }

        public LogEntry build() {
            return new LogEntry(fields);
        }
    }
}
