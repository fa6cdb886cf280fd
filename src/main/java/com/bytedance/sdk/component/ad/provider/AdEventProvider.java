/*
 * Carries event-log commands through a URI channel: the static senders encode a single event, a
 * batch of strings or an event name into a URI. That URI starts with the host's authority and is
 * handed to the shared UriProvider's getType. On the receiving side, the instance getType splits
 * the URI path and dispatches on its third segment. It then starts the scheduler, enqueues a
 * parsed CacheEvent, or forwards a batch or a name to DirectReporter. Host and scheduler are
 * resolved lazily from ComponentRegistry by the constructor's key, and the other
 * ContentProvider-style methods do nothing.
 */
package com.bytedance.sdk.component.ad.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.Scheduler2;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.event.core.UriProvider;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.event.core.database.util.DatabaseCodec;
import com.bytedance.sdk.component.ei.database.UriAuthority;
import com.bytedance.sdk.component.eventlog.manager.direct.DirectReporter;
import com.bytedance.sdk.component.ei.log.AppLog;
import com.shield.strings.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import shield.runtime.builder.util.TextBuilders;
import shield.runtime.strings.pool.decode.TextDecoder;

public class AdEventProvider {

    /**
     * Shared by every caller of the static senders; getProvider fills it from the first host that
     * yields a non-null provider, and later calls reuse it even when passed a different CacheHost.
     */
    public static UriProvider provider;
    /**
     * Registry key from which adContext and adSession are resolved on first use.
     */
    private String key;
    private CacheHost adContext;
    private Scheduler2 adSession;

    public AdEventProvider(String key) {
        this.key = key;
    }

    /**
     * A null result is not cached, so the registry lookup repeats on the next call.
     */
    private Scheduler2 getAdSession() {
        if (adSession == null) {
            adSession = ComponentRegistry.getController(key).getSession().getScheduler();
        }
        return adSession;
    }

    private CacheHost getAdContext() {
        if (adContext == null) {
            adContext = ComponentRegistry.getController(key).getSession();
        }
        return adContext;
    }

    /**
     * No-op that reports zero rows; delete, insert, query and update carry no behaviour, and only
     * getType acts.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * Receiving end of the channel: the URI path picks the action and query parameters carry its
     * data, and the result is always null. Without a scheduler it returns before reading the URI.
     */
    public String getType(Uri uri) {
        // Warms the adContext cache; the returned host is not used here.
        getAdContext();
        Scheduler2 session = getAdSession();
        if (session == null) {
            return null;
        }

        // The third path segment selects the action.
        String[] segments = uri.getPath().split(TextDecoder.decode(new byte[]{}, 255));
        // Each recognised segment maps to an action code 0 to 4. A hash match whose equals check
        // fails falls through to the later labels and can end at default, code 65535, which does
        // nothing. A path with fewer than three pieces throws ArrayIndexOutOfBoundsException,
        // which is not caught here.
        char c;
        switch (segments[2].hashCode()) {
            case -482705237:
                if (segments[2].equals(TextDecoder.decode(new byte[]{}, 129))) {
                    c = 4;
                    break;
                }
            case -171493183:
                if (segments[2].equals(TextDecoder.decode(new byte[]{}, 136))) {
                    c = 0;
                    break;
                }
            case 964299715:
                if (segments[2].equals(StringDecoder.decode(new byte[]{}, 111))) {
                    c = 1;
                    break;
                }
            case 1025736635:
                if (segments[2].equals(TextDecoder.decode(new byte[]{}, 122))) {
                    c = 2;
                    break;
                }
            case 1131732929:
                if (segments[2].equals(StringDecoder.decode(new byte[]{}, 249))) {
                    c = 3;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                getAdContext();
                session.start();
                break;
            case 1:
                getAdContext();
                break;
            // Reverses reportEvent: the parameter is decoded with DatabaseCodec and parsed into a
            // CacheEvent. A missing or empty parameter, or a null parse result, means nothing is
            // enqueued.
            case 2:
                getAdContext();
                String queryParameter = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 39));
                if (!TextUtils.isEmpty(queryParameter)) {
                    CacheEvent event = CacheRecord.parse(DatabaseCodec.decodeString(queryParameter));
                    if (event != null) {
                        getAdSession().enqueue(event);
                        break;
                    }
                    break;
                }
                break;
            // Reverses reportEventBatch by decoding the whole list, splitting it, decoding each
            // piece and dropping empty results. Boolean.valueOf yields false for a null flag or
            // any text other than true, and any exception cancels the report silently.
            case 3:
                getAdContext();
                try {
                    String name = (uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 238)));
                    boolean flag = Boolean.valueOf((uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 65))));
                    String[] parts = (DatabaseCodec.decodeString(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 254)))).split(StringDecoder.decode(new byte[]{}, 105));
                    // String.split drops trailing empty pieces, so the separator written after the
                    // last item adds no entry. The array is empty only when the text holds nothing
                    // but separator matches.
                    if (parts.length > 0) {
                        List<String> arrayList = new ArrayList<>();
                        for (String string : parts) {
                            String decodeString = DatabaseCodec.decodeString(string);
                            if (!TextUtils.isEmpty(decodeString)) {
                                arrayList.add(decodeString);
                            }
                        }
                        DirectReporter.get(getAdContext()).reportBatch(name, arrayList, flag, null, new JSONObject());
                    }
                } catch (Throwable th) {
                }
                break;
            // Passes the name parameter as read, null if it is absent, with no emptiness check
            // here.
            case 4:
                DirectReporter.get(getAdContext()).reportEventName((uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 42))));
                break;
            default:
                break;
        }
        return null;
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Sends the parameterless action URI; a null host, a missing provider or any exception just
     * ends the call.
     */
    public static void notifyEvent(CacheHost context) {
        if (context == null) {
            return;
        }
        try {
            UriProvider contentProvider = getProvider(context);
            if (contentProvider == null) {
                return;
            }
            contentProvider.getType(Uri.parse(buildUriPrefix(context) + StringDecoder.decode(new byte[]{}, 123)));
        } catch (Throwable th) {
        }
    }

    /**
     * Exceptions from the host are swallowed, leaving the field null so the next call retries the
     * lookup.
     */
    public static UriProvider getProvider(CacheHost context) {
        try {
            if (provider == null) {
                provider = context.getProviders().getUriProvider();
            }
        } catch (Exception e) {

        }
        return provider;
    }


    /**
     * Serialises the event to JSON and encodes it with DatabaseCodec so it can ride as text after
     * the prefix. getType on the provider delivers it, and failures are logged through AppLog
     * rather than thrown.
     */
    public static void reportEvent(CacheEvent event, CacheHost context) {
        if (event == null || context == null) {
            return;
        }
        String type = null;
        String prefix = null;
        try {
            UriProvider provider = getProvider(context);
            if (provider != null) {
                type = event.toJsonString();
                String encodeString = DatabaseCodec.encodeString(type);
                type = buildUriPrefix(context) + TextDecoder.decode(new byte[]{}, 6);
                prefix = type + encodeString;
                provider.getType(Uri.parse(prefix));
            }
        } catch (Throwable th) {
            AppLog.error(StringDecoder.decode(new byte[]{}, 130) + th.toString(), context);
        }
    }

    /**
     * Each item is encoded and followed by a separator, then the joined text is encoded again. For
     * items [a, b] the payload is encode(encode(a) + sep + encode(b) + sep), which the receiver
     * undoes outer layer first, then split, then per item. An empty or null list or a null host
     * sends nothing.
     */
    public static void reportEventBatch(String name, List<String> list, boolean flag, CacheHost context) {
        if (list == null || list.isEmpty() || context == null) {
            return;
        }
        String query = null;

        try {
            StringBuilder listJsonString = new StringBuilder();
            for (String item : list) {
                listJsonString.append(DatabaseCodec.encodeString(item));
                listJsonString.append(StringDecoder.decode(new byte[]{}, 28));
            }
            String encodeString = DatabaseCodec.encodeString(listJsonString.toString());
            // The name and flag are concatenated unencoded; the flag becomes the text true or
            // false.
            query = StringDecoder.decode(new byte[]{}, 35) + name + TextDecoder.decode(new byte[]{}, 67) + encodeString + StringDecoder.decode(new byte[]{}, 213) + flag;
            UriProvider contentProvider = getProvider(context);
            if (contentProvider != null) {
                contentProvider.getType(Uri.parse(buildUriPrefix(context) + StringDecoder.decode(new byte[]{}, 24) + query));
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Skips an empty name or null host; the name is appended to the URI as given, without
     * encoding.
     */
    public static void reportEventName(String name, CacheHost context) {
        if (context == null || TextUtils.isEmpty(name)) {
            return;
        }
        String uriString = null;
        try {
            UriProvider contentProvider = getProvider(context);
            if (contentProvider == null) {
                return;
            }
            uriString = buildUriPrefix(context) + TextDecoder.decode(new byte[]{}, 160);
            uriString = uriString + name;
            contentProvider.getType(Uri.parse(uriString));
        } catch (Throwable th) {
        }
    }

    /**
     * Every URI the senders build begins with this string: the host's authority followed by a
     * decoded fixed suffix.
     */
    private static String buildUriPrefix(CacheHost context) {
        StringBuilder builder = TextBuilders.newBuilderWithString(UriAuthority.getAuthority(context));
        return TextBuilders.buildDecodedText(new byte[]{}, 36, builder);
    }
}
