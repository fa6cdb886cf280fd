/*
 * Turns batches of cached events into one upload payload and posts it synchronously to a
 * configured URL. When the upload config enables it, the same body is also sent in the background
 * to a second URL. Single JSON events go through their own one-shot request. A batch flows upload
 * → convertEvents → payload building and encoding on ResponseDetails → postSync → postAsync. The
 * sync response is judged by a status field and a signed server-time check. The CacheHost session
 * is looked up lazily and cached in a field all methods share, and a root-file probe runs once per
 * instance and feeds payload building.
 */
package com.bytedance.sdk.component.ei.s.upload;

import app.codec.concat.strings.StringConcat;
import app.codec.text.strings.decode.StringDecoder;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.eventlog.api.ResponseDetails;
import com.bytedance.sdk.component.eventlog.api.net.EventUploader;
import com.bytedance.sdk.component.eventlog.api.net.HttpCall;
import com.bytedance.sdk.component.eventlog.api.net.HttpCallback;
import com.bytedance.sdk.component.eventlog.api.net.HttpRequest;
import com.bytedance.sdk.component.eventlog.api.net.HttpResponse;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.eventlog.core.sender.dispatch.UploadResult;
import com.textcodec.strings.keyed.KeyedDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ReportUploader implements EventUploader<CacheEvent> {
    /**
     * Static and shared by every instance; convertEvents uses it to format each event's timestamp,
     * with Locale.US keeping digits and names independent of the device locale.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 154), Locale.US);
    private final String endpoint = KeyedDecoder.decode(new byte[]{}, 85);
    /**
     * Evaluated once when the uploader is constructed and passed unchanged into every batch
     * payload built in upload.
     */
    private final boolean deviceRooted = isDeviceRooted();
    /**
     * Filled on first use by getClient; direct reads of this field inside upload rely on getClient
     * having run earlier in the same call.
     */
    private CacheHost client;

    // 0 when the signed server time is valid and recent, 512 when it cannot be verified, 513 when it is too far off
    private int validateTimestamp(JSONObject jsonObject) {
        // A null response object yields 0, so a missing body never marks the upload as failed on
        // time grounds.
        int result = 0;
        if (jsonObject == null) {
            return result;
        }
        // From here on, every early return and any exception leaves 512.
        result = 512;
        try {
            String timestamp = jsonObject.optString(StringDecoder.decode(new byte[]{}, 79));
            if (timestamp == null) {
                return 512;
            }
            int index = timestamp.indexOf(StringDecoder.decode(new byte[]{}, 151));
            // Rejects a missing separator (index -1) and any time part shorter than five
            // characters.
            if (index < 5) {
                return 512;
            }
            // The text before the separator is the server time in seconds; the text after it is
            // passed to verifySignature as a Base64 signature.
            String time = timestamp.substring(0, index);
            String md5 = timestamp.substring(index + 1);
            // Stays empty when the upload settings are null, so the signed text then begins with
            // the separator.
            String pk = "";
            JSONObject sdkSettings = getClient().getExecutorConfig().getUploadConfig().getSettings();
            if (sdkSettings != null) {
                pk = sdkSettings.optString(StringDecoder.decode(new byte[]{}, 40));
            }
            // The signed message is the settings value, a separator and the time text; a bad key
            // or bad Base64 throws, and the catch below keeps 512.
            boolean success = verifySignature(pk + StringDecoder.decode(new byte[]{}, 195) + time, md5);
            if (!success) {
                return 512;
            }
            // Both sides are in seconds; Long.valueOf throws on non-numeric time text, which also
            // ends in 512. Example: server time 1000 and local time 1250 give delta 250, so 0;
            // local time 1301 gives 301, so 513.
            long times = System.currentTimeMillis() / 1000;
            long delta = Math.abs(times - Long.valueOf(time));
            if (delta > 300) {
                result = 513;
            } else {
                result = 0;
            }
        } catch (Throwable th) {
        }
        return result;
    }

    /**
     * Returns an empty array for null; otherwise the compact JSON text encoded as UTF-8.
     */
    public static byte[] toBytes(JSONObject jsonObject) {
        if (jsonObject == null) {
            return new byte[0];
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    private boolean hasData(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.length() > 0;
    }

    /**
     * Looks the session up once and reuses it; if the lookup yields null, the next call tries
     * again.
     */
    private CacheHost getClient() {
        if (this.client == null) {
            this.client =
                    ComponentRegistry.getController(KeyedDecoder.decode(new byte[]{}, 207)).getSession();
        }
        return this.client;
    }

    /**
     * Every map holds the statusName entry; encode types 4 and above also get a fixed entry and
     * the type number as text. Example: i = 5 gives three entries, one valued "5"; i = 1 gives one
     * entry.
     */
    private Map<String, String> buildParams(int i) {
        HashMap<String, String> map = new HashMap<>();
        if (i >= 4) {
            map.put(KeyedDecoder.decode(new byte[]{}, 224),
                    StringDecoder.decode(new byte[]{}, 83));
            map.put(StringDecoder.decode(new byte[]{}, 22),
                    String.valueOf(i));
        }
        map.put(KeyedDecoder.decode(new byte[]{}, 210),
                statusName(i));
        return map;
    }

    /**
     * Picks one of two values by the threshold 4; upload and uploadSingle also pass the result as
     * the request body's content type.
     */
    private String statusName(int i) {
        if (i >= 4) {
            return StringDecoder.decode(new byte[]{}, 64);
        }
        return KeyedDecoder.decode(new byte[]{}, 27);
    }

    /**
     * Always holds one fixed header; a second is added only when the wrapped JSON has at least one
     * key.
     */
    private Map<String, String> buildHeaders(JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KeyedDecoder.decode(new byte[]{}, 34),
                StringDecoder.decode(new byte[]{}, 152));
        if (hasData(jsonObject)) {
            map.put(KeyedDecoder.decode(new byte[]{}, 248),
                    KeyedDecoder.decode(new byte[]{}, 188));
        }
        return map;
    }

    /**
     * True only when the status field equals the expected value, ignoring case; a missing field
     * reads as an empty string and gives false.
     */
    public boolean isSuccessful(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                return jsonObject.optString(StringDecoder.decode(new byte[]{}, 0))
                        .equalsIgnoreCase(KeyedDecoder.decode(new byte[]{}, 132));
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    /**
     * Rebuilds each event as new JSON with a label, a millisecond timestamp, its formatted date
     * and a params object. An event that throws is logged and dropped, so the output can be
     * shorter than the input.
     */
    public List<CacheEvent> convertEvents(List<CacheEvent> list) {
        ArrayList<CacheEvent> eventArrayList = new ArrayList<>();
        for (CacheEvent recordEvent : list) {
            try {
                JSONObject eventJson = new JSONObject();
                JSONObject data = recordEvent.getJson();
                String label = data.optString(KeyedDecoder.decode(new byte[]{}, 107));
                // Falls back to a second key when the first label key is missing or empty.
                if (TextUtils.isEmpty(label)) {
                    label = data.optString(KeyedDecoder.decode(new byte[]{}, 108));
                }
                eventJson.putOpt(KeyedDecoder.decode(new byte[]{}, 192), label);
                // Events without a stored timestamp are stamped with the current time.
                long optLong = data.optLong(StringDecoder.decode(new byte[]{}, 196), System.currentTimeMillis());
                eventJson.putOpt(StringDecoder.decode(new byte[]{}, 136), Long.valueOf(optLong));
                eventJson.putOpt(StringDecoder.decode(new byte[]{}, 162), dateFormat.format(new Date(optLong)));
                JSONObject params = new JSONObject();
                // When both keys are present, an existing nested object becomes params; otherwise
                // every top-level field except one excluded key is copied in.
                if (data.has(StringDecoder.decode(new byte[]{}, 48))
                        && data.has(KeyedDecoder.decode(new byte[]{}, 194))) {
                    params = data.optJSONObject(KeyedDecoder.decode(new byte[]{}, 11));
                } else {
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if (!TextUtils.equals(next, KeyedDecoder.decode(new byte[]{}, 52))) {
                            params.putOpt(next, data.opt(next));
                        }
                    }
                }
                eventJson.putOpt(StringDecoder.decode(new byte[]{}, 147), params);
                // The new record keeps the original content, flags and type, so only its JSON
                // differs.
                CacheEvent recordEventParam = new CacheRecord(recordEvent.getContent(), eventJson);
                recordEventParam.setFlags(recordEvent.getFlags());
                recordEventParam.setType(recordEvent.getType());
                eventArrayList.add(recordEventParam);
            } catch (Exception e) {
                AppLog.info(e.getMessage(), getClient());
            }
        }
        return eventArrayList;
    }

    private UploadResult postSync(byte[] body, Map<String, String> map, String contentType) {
        // Default header value, returned unchanged if the request throws or the response has no
        // headers.
        String headerValue = KeyedDecoder.decode(new byte[]{}, 245);
        try {
            ExecutorConfig config = getClient().getExecutorConfig();
            ResponseDetails details = config.getUploadConfig();
            HttpRequest request = details.newRequest();
            request.setUrl(details.getSyncUrl());
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }
            }
            request.setBody(contentType, body);
            // Added after the caller's headers, carrying the config's header value.
            request.addHeader(KeyedDecoder.decode(new byte[]{}, 60), config.getHeaderValue());
            HttpResponse response = request.execute();
            // A null response gives code 510 and skips the background send.
            if (response == null) {
                return new UploadResult(false, 510, KeyedDecoder.decode(new byte[]{}, 73), false, KeyedDecoder.decode(new byte[]{}, 158));
            }
            boolean success = false;
            int code = 0;
            // The body is parsed only for a successful HTTP response with a non-empty body;
            // otherwise success stays false and the check code stays 0.
            if (response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                JSONObject jsonObject = new JSONObject(response.getBody());
                success = isSuccessful(jsonObject);
                code = validateTimestamp(jsonObject);
            }
            int httpCode = response.getCode();
            if (response.getHeaders() != null) {
                headerValue = response.getHeaders().get(StringDecoder.decode(new byte[]{}, 158));
            }
            // Rejected means HTTP 200 whose body did not report success.
            boolean rejected = !success && httpCode == 200;
            String message = response.getMessage();
            if (message == null || TextUtils.isEmpty(message)) {
                message = KeyedDecoder.decode(new byte[]{}, 10);
            }
            // A failed time check overrides everything: success false, rejected true, and the code
            // becomes 512 or 513 instead of the HTTP status. Example: HTTP 200, status ok, clocks
            // 400 seconds apart gives (false, 513, …, true, …).
            if (code != 0) {
                message = KeyedDecoder.decode(new byte[]{}, 240);
                success = false;
                rejected = true;
            } else {
                code = httpCode;
            }
            // Mirrors the body to the background URL whatever the outcome, but only after a
            // non-null response; an exception above skips it.
            postAsync(body, map, contentType);
            return new UploadResult(success, code, message, rejected, headerValue);
        } catch (Throwable th) {
            AppLog.error(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 63) + th.getMessage(), getClient());
            // Any throwable, including a JSON parse failure of the response body, maps to code
            // 511.
            return new UploadResult(false, 511, th.getMessage(), false, headerValue);
        }
    }

    private void postAsync(byte[] body, Map<String, String> map, String contentType) {
        // Quietly does nothing for an empty or null body, a null link in the
        // session-config-details chain, or when the background send is disabled.
        if (!(body == null || body.length == 0)) {
            CacheHost client = getClient();
            if (client != null) {
                ExecutorConfig config = client.getExecutorConfig();
                if (config != null) {
                    ResponseDetails details = config.getUploadConfig();
                    if (details != null) {
                        if (details.isAsyncEnabled()) {
                            HttpRequest request = details.newRequest();
                            request.setUrl(details.getAsyncUrl());
                            if (map != null) {
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    request.addHeader(entry.getKey(), entry.getValue());
                                }
                            }
                            request.setBody(contentType, body);
                            request.addHeader(KeyedDecoder.decode(new byte[]{}, 151), config.getHeaderValue());
                            // Fire-and-forget: the background request's outcome is never passed
                            // back into an UploadResult.
                            request.enqueue(new HttpCallback() {

                                @Override
                                public void onResponse(HttpCall call, HttpResponse response) {
                                    if (response != null && response.isSuccessful()) {
                                        response.getBody();
                                        getClient();
                                        return;
                                    }
                                    getClient();
                                }

                                @Override
                                public void onFailure(HttpCall call, IOException iOException) {
                                    iOException.getMessage();
                                    getClient();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * True when either of two fixed paths exists; any exception while probing counts as false.
     */
    private static boolean isDeviceRooted() {
        try {
            if (new File(StringDecoder.decode(new byte[]{}, 230)).exists()) {
                return true;
            }
            if (new File(StringDecoder.decode(new byte[]{}, 195)).exists()) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    private static PublicKey loadPublicKey() throws Exception {
        // Builds an X.509 public key from Base64 text embedded in the class; flag 2 is
        // Base64.NO_WRAP.
        return KeyFactory.getInstance(KeyedDecoder.decode(new byte[]{}, 254)).generatePublic(new X509EncodedKeySpec(Base64.decode(StringDecoder.decode(new byte[]{}, 55).getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 198))), 2)));
    }

    private boolean verifySignature(String signatureString, String msg) throws Exception {
        // The loaded key is re-encoded and regenerated through a second KeyFactory before
        // verifying.
        PublicKey publicKey = loadPublicKey();
        byte[] encoded = publicKey.getEncoded();
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(encoded);
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 179));
        PublicKey generatePublic = keyFactory.generatePublic(x509EncodedKeySpec);
        Signature signature = Signature.getInstance(KeyedDecoder.decode(new byte[]{}, 111));
        signature.initVerify(generatePublic);
        // The signed text is turned into bytes with the platform default charset, so the server
        // must sign the same bytes.
        signature.update(signatureString.getBytes());
        // The signature arrives as Base64 text and is decoded without line wrapping; malformed
        // input throws to the caller.
        return signature.verify(Base64.decode(msg.getBytes(Charset.forName(KeyedDecoder.decode(new byte[]{}, 60))), 2));
    }

    @Override
    public UploadResult upload(List<CacheEvent> list) {
        String firstMessage = StringDecoder.decode(new byte[]{}, 206);
        String lastMessage = StringDecoder.decode(new byte[]{}, 193);
        ExecutorConfig config = getClient().getExecutorConfig();
        if (config == null) {
            return null;
        }
        String preview;
        byte[] body;
        UploadResult postSync;
        try {
            if (!config.isEnabled()) {
                return null;
            }
            ResponseDetails details = config.getUploadConfig();
            if (details == null || list == null || list.isEmpty()) {
                return null;
            }
            ArrayList<CacheEvent> arrayList = new ArrayList<>();
            preview = "";
            boolean matched = false;
            for (CacheEvent event : list) {
                // Events whose payload text equals a marker update the preview and messages. The
                // first match sets firstMessage; each later match sets both messages to its own.
                // Example: matches at A then B leave both holding B's message.
                String payloadText = EventLogHelper.getPayloadText(event, getClient());
                if (TextUtils.equals(KeyedDecoder.decode(new byte[]{}, 164), payloadText)) {
                    preview = EventLogHelper.getPreviewText(event.getJson(), client);
                    if (!matched) {
                        firstMessage = EventLogHelper.getResponseMessage(event, client);
                    } else {
                        lastMessage = EventLogHelper.getResponseMessage(event, client);
                        firstMessage = lastMessage;
                    }
                    matched = true;
                }
                // Every event goes into the batch, matched or not.
                arrayList.add(event);
            }
            int encodeType = details.getEncodeType();
            if (arrayList.isEmpty()) {
                return null;
            }
            JSONObject payload = details.buildPayload(convertEvents(arrayList), this.deviceRooted);
            // A null result from encode means no encoded form, so the wrapped payload is sent as
            // plain JSON with headers from buildHeaders.
            body = details.encode(payload, encodeType);
            if (body == null) {
                JSONObject wrapped = details.wrapPayload(payload);
                body = toBytes(wrapped);
                postSync = postSync(body, buildHeaders(wrapped), StringDecoder.decode(new byte[]{}, 88));
            } else {
                // The encoded path sends the buildParams entries as headers and uses statusName as
                // the content type.
                postSync = postSync(body, buildParams(encodeType), statusName(encodeType));
            }
            // Without a matched event the result is returned directly and the last-report record
            // is left untouched.
            if (!matched) {
                return postSync;
            }
        } catch (Throwable th) {
            AppLog.error(KeyedDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 80) + th.getMessage(), getClient());
            // Failures while building or encoding the batch map to code 509.
            return new UploadResult(false, 509, th.getMessage(), false, StringDecoder.decode(new byte[]{}, 180));
        }
        int length = body != null ? body.length : 0;
        if (postSync != null) {
            // Records the outcome, the joined first and last messages, the body size in bytes and
            // the preview of the last matched event.
            EventLogHelper.updateLastReport(postSync.success, postSync.code, postSync.message,
                    StringConcat.joinDecoded(new byte[]{30}, 145, StringConcat.newBuilder(firstMessage), lastMessage),
                    length, preview);
        }
        return postSync;
    }

    @Override
    public UploadResult uploadSingle(JSONObject jsonObject) {
        ExecutorConfig config = getClient().getExecutorConfig();
        if (config == null) {
            return null;
        } else if (!config.isEnabled()) {
            return null;
        } else if (jsonObject == null || jsonObject.length() <= 0) {
            return null;
        } else {
            ResponseDetails details = config.getUploadConfig();
            if (details == null) {
                return null;
            }
            HttpRequest request = details.newRequest();
            request.setUrl(details.getSingleUrl());
            int encodeType = details.getEncodeType();
            byte[] body = details.encodeSingle(jsonObject, encodeType);
            // As in upload, a null encoding falls back to a JSON body; only the encoded path adds
            // the encode-type header.
            if (body == null) {
                request.setJsonBody(details.wrapPayload(jsonObject).toString());
            } else {
                request.setBody(statusName(encodeType), body);
                request.addHeader(KeyedDecoder.decode(new byte[]{}, 66), String.valueOf(encodeType));
            }
            request.addHeader(KeyedDecoder.decode(new byte[]{}, 141), config.getHeaderValue());
            String message = StringDecoder.decode(new byte[]{}, 54);
            boolean rejected = false;
            boolean success = false;
            int code = 0;
            try {
                HttpResponse response = request.execute();
                if (response == null) {
                    // A null response returns code 0 with the default message.
                    return new UploadResult(false, code, message, rejected, KeyedDecoder.decode(new byte[]{}, 113));
                }
                if (response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                    JSONObject responseJson = new JSONObject(response.getBody());
                    // The application-level code decides the result: 20000 is success, 60005 is
                    // rejected, and a missing field (-1) is neither.
                    int optInt = responseJson.optInt(KeyedDecoder.decode(new byte[]{}, 251), -1);
                    message = responseJson.optString(StringDecoder.decode(new byte[]{}, 87), "");
                    success = optInt == 20000;
                    rejected = optInt == 60005;
                }
                code = response.getCode();
                // For a failed HTTP response, the HTTP message replaces any body message.
                if (!response.isSuccessful()) {
                    message = response.getMessage();
                }
                return new UploadResult(success, code, message, rejected, StringDecoder.decode(new byte[]{}, 62));
            } catch (Throwable th) {
                // Returns whatever state was reached before the throw; a body that fails to parse,
                // for example, leaves code 0 and success false.
                return new UploadResult(success, code, message, rejected, StringDecoder.decode(new byte[]{}, 62));
            }
        }
    }
}
