/*
 * Keeps a queue of JSON records, each holding an event name and its data. The whole queue is
 * written to MMKV after every insert, so init can rebuild it after a restart. flushEvents posts
 * the queue as one JSON array and, on HTTP 200, drops the records that were sent. All queue
 * access, including the upload callback, is synchronized on the instance.
 */
package app.analytics.storage;

import app.assets.MmkvStore;
import app.http.client.HttpHelper;
import app.http.client.HttpResponse;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// The analytics events waiting for upload, kept in the MMKV store until a batch is sent to the
// report address kept under KEY_UPLOAD_URL; without one they stay queued.
public class EventStore {
    private static final String KEY_PENDING = "event_store_pending";
    private static final String KEY_UPLOAD_URL = "event_store_upload_url";
    private static EventStore instance;

    private final List<JSONObject> pending = new ArrayList<>();
    private boolean uploading;

    public static synchronized EventStore getInstance() {
        if (instance == null) {
            instance = new EventStore();
        }
        return instance;
    }

    /**
     * Replaces the in-memory queue with the saved one. If the saved text isn't a JSON array,
     * nothing is loaded; records before a non-object entry are kept.
     */
    public synchronized void init(Context context) {
        pending.clear();
        try {
            JSONArray saved = new JSONArray(MmkvStore.getString2(KEY_PENDING, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                pending.add(saved.getJSONObject(i));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void insertPending(String name, String json) {
        insertEvent(name, json);
    }

    public void insertRecord(String name, String json) {
        insertEvent(name, json);
    }

    /**
     * The data text must parse as a JSON object. Otherwise the event is dropped with a stack trace
     * and nothing is saved.
     */
    public synchronized void insertEvent(String name, String json) {
        try {
            JSONObject record = new JSONObject();
            record.put("name", name);
            record.put("data", new JSONObject(json));
            pending.add(record);
            save();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // A real-time event goes out at once, with whatever waits before it.
    public void submitEvent(String name, Map<String, Object> params) {
        insertEvent(name, new JSONObject(params).toString());
        flushEvents();
    }

    public synchronized int getPendingCount() {
        return pending.size();
    }

    public void uploadTrackedEvents() {
        flushEvents();
    }

    public synchronized void flushEvents() {
        String url = MmkvStore.getString2(KEY_UPLOAD_URL, "");
        // Only one upload runs at a time. A call made during an upload, with an empty queue, or
        // with no saved address does nothing.
        if (uploading || pending.isEmpty() || TextUtils.isEmpty(url)) {
            return;
        }
        uploading = true;
        // Records added during the upload sit after the first count entries, so success removes
        // only what was sent. For example, with 5 sent and 2 added meanwhile, 2 remain.
        final int count = pending.size();
        new HttpHelper().postJsonAsync(url, new JSONArray(pending).toString(), new HttpHelper.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                synchronized (EventStore.this) {
                    uploading = false;
                    // Any other status, or a null response, keeps every record for the next flush.
                    if (response != null && response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                        pending.subList(0, count).clear();
                        save();
                    }
                }
            }
        });
    }

    private void save() {
        MmkvStore.putString3(KEY_PENDING, new JSONArray(pending).toString());
    }
}
