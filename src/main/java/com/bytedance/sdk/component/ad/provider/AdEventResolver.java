/*
 * Carries the same event-log commands as the provider-based channel, but sends each URI through
 * the Android ContentResolver of the host's Context. The URI therefore reaches whichever content
 * provider is registered for the built authority. getType on the receiving instance dispatches on
 * the third path segment to start the scheduler or enqueue a parsed CacheEvent. It can also report
 * a batch with an attached JSON object, or report an event name. The constructor resolves host and
 * scheduler eagerly from ComponentRegistry. The URI prefix carries a segment chosen by the host's
 * channel, and getType always returns null.
 */
package com.bytedance.sdk.component.ad.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.Controller;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.Scheduler2;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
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

public class AdEventResolver {

    private Context context;

    /**
     * Registry key; kept so the lazy getters can repeat the lookup, and also compared in
     * getChannelType.
     */
    private String key;
    private CacheHost adContext;
    private Scheduler2 adSession;

    /**
     * The constructor already fills adContext, so this looks the registry up again only when that
     * first result was null.
     */
    private CacheHost getAdContext() {
        if (adContext == null) {
            adContext = ComponentRegistry.getController(key).getSession();
        }
        return adContext;
    }

    /**
     * Like getAdContext, this refetches only when the constructor stored a null scheduler.
     */
    private Scheduler2 getAdSession() {
        if (adSession == null) {
            adSession = ComponentRegistry.getController(key).getSession().getScheduler();
        }
        return adSession;
    }

    /**
     * Resolves the controller once and caches its session and that session's scheduler before any
     * getType call arrives.
     */
    public AdEventResolver(String params) {
        this.key = params;
        Controller controller = ComponentRegistry.getController(params);
        adContext = controller.getSession();
        adSession = controller.getSession().getScheduler();
    }

    public void setContext(Context context1) {
        this.context = context1;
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
     * Returns one of two decoded constants, chosen by whether the key equals a third decoded
     * constant; equals is called on the constant, so a null key takes the else branch.
     */
    public String getChannelType() {
        if (TextDecoder.decode(new byte[]{}, 11).equals(key)) {
            return StringDecoder.decode(new byte[]{}, 180);
        } else {
            return TextDecoder.decode(new byte[]{}, 238);
        }
    }

    /**
     * Receiving end: the path segment picks the action, query parameters carry its data, and the
     * result is always null. Without a scheduler it logs a warning and returns before reading the
     * URI.
     */
    public String getType(Uri uri) {
        getAdContext();
        Scheduler2 session = getAdSession();
        if (session == null) {
            AppLog.warn(TextDecoder.decode(new byte[]{}, 156), getAdContext());
            return null;
        }

        // The third path segment selects the action.
        String[] segments = uri.getPath().split(StringDecoder.decode(new byte[]{95}, 206));
        // Recognised segments map to action codes 0 to 4. A hash match whose equals check fails
        // falls through to later labels and can end at 65535, which matches no action below. Fewer
        // than three path pieces throw ArrayIndexOutOfBoundsException, which is not caught.
        char c;
        switch (segments[2].hashCode()) {
            case -482705237:
                if (segments[2].equals(TextDecoder.decode(new byte[]{}, 46))) {
                    c = 4;
                    break;
                }
            case -171493183:
                if (segments[2].equals(TextDecoder.decode(new byte[]{}, 73))) {
                    c = 0;
                    break;
                }
            case 964299715:
                if (segments[2].equals(StringDecoder.decode(new byte[]{}, 39))) {
                    c = 1;
                    break;
                }
            case 1025736635:
                if (segments[2].equals(TextDecoder.decode(new byte[]{}, 152))) {
                    c = 2;
                    break;
                }
            case 1131732929:
                if (segments[2].equals(StringDecoder.decode(new byte[]{}, 193))) {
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
            // Unlike the provider-side receiver, there is no emptiness check before decoding and
            // parsing, and exceptions here are not caught. A null parsed event is ignored.
            case 2:
                getAdContext();
                CacheEvent event = CacheRecord.parse(DatabaseCodec.decodeString(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 162))));
                if (event != null) {
                    session.enqueue(event);
                    break;
                }
                break;
            // Reads name, flag, encoded list and encoded JSON. If the JSON cannot be decoded or
            // parsed, json stays null and the batch is still reported with null. Any other
            // exception cancels the report silently.
            case 3:
                try {
                    String name = (uri.getQueryParameter(TextDecoder.decode(new byte[]{}, 135)));
                    boolean flag = Boolean.valueOf((uri.getQueryParameter(TextDecoder.decode(new byte[]{}, 89))));
                    String encodedList = (uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 90)));
                    String encodedJson = (uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 144)));
                    JSONObject json = null;
                    try {
                        json = new JSONObject(DatabaseCodec.decodeString(encodedJson));
                    } catch (Exception e) {
                    }
                    // Mirrors the split in the provider-side receiver: trailing empty pieces are
                    // dropped, and empty decoded items are filtered out below.
                    String[] parts = (DatabaseCodec.decodeString(encodedList)).split(StringDecoder.decode(new byte[]{}, 239));
                    if (parts.length > 0) {
                        List<String> arrayList = new ArrayList<>();
                        for (String string : parts) {
                            String decodeString = DatabaseCodec.decodeString(string);
                            if (!TextUtils.isEmpty(decodeString)) {
                                arrayList.add(decodeString);
                            }
                        }
                        DirectReporter.get(getAdContext()).reportBatch(name, arrayList, flag, null, json);
                    }

                } catch (Throwable th) {
                }
                break;
            // Forwards the name parameter as read, null if it is absent; unmatched codes reach no
            // case, and nothing happens.
            case 4:
                DirectReporter.get(getAdContext()).reportEventName((uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 149))));
                break;
        }
        return null;
    }


    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Sends the parameterless action URI through the resolver; a null host, a missing resolver or
     * any exception just ends the call.
     */
    public static void notifyEvent(CacheHost context) {
        if (context == null) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver == null) {
                return;
            }
            contentResolver.getType(Uri.parse(buildUriPrefix(context) + TextDecoder.decode(new byte[]{}, 27)));
        } catch (Throwable th) {
        }
    }

    /**
     * The prefix is the authority, a decoded piece, a channel-dependent decoded segment and a
     * final decoded piece. Comparing the constant against getChannel means a null channel takes
     * the else branch.
     */
    private static String buildUriPrefix(CacheHost context) {
        StringBuilder builder = TextBuilders.newBuilderWithString(UriAuthority.getAuthority(context))
                .append(StringDecoder.decode(new byte[]{}, 185));
        if (StringDecoder.decode(new byte[]{}, 7).equals(context.getChannel())) {
            builder.append(StringDecoder.decode(new byte[]{}, 181));
        } else {
            builder.append(TextDecoder.decode(new byte[]{}, 229));
        }
        return TextBuilders.appendDecodedAndBuild(new byte[]{47}, 248, builder);
    }

    /**
     * Returns null when the host has no Context. A null host throws NullPointerException inside
     * the try, which also yields null, so senders given a null host send nothing.
     */
    private static ContentResolver getResolver(CacheHost context) {
        ContentResolver contentResolver = null;
        try {
            if (context.getContext() != null) {
                contentResolver = context.getContext().getContentResolver();
            }
        } catch (Throwable th) {

        }
        return contentResolver;
    }


    /**
     * There is no host null check; a null host reaches getResolver, gets null back, and nothing is
     * sent. Encoding matches the provider-side reportEvent, and failures are logged through
     * AppLog.
     */
    public static void reportEvent(CacheEvent event, CacheHost context) {
        if (event == null) {
            return;
        }
        String type = null;
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                type = event.toJsonString();
                String encodeString = DatabaseCodec.encodeString(type);
                type = buildUriPrefix(context) + StringDecoder.decode(new byte[]{}, 20);
                type = type + encodeString;
                contentResolver.getType(Uri.parse(type));
            }
        } catch (Throwable th) {
            AppLog.error(StringDecoder.decode(new byte[]{}, 27) + th.toString(), context);
        }
    }

    /**
     * Requires a non-empty name and list. A null json makes json.toString() throw, which is
     * swallowed, so nothing is sent. Items are double-encoded as in the provider-side batch
     * sender, and the JSON gets its own DatabaseCodec layer.
     */
    public static void reportEventBatch(String name, List<String> list, boolean flag, CacheHost context, JSONObject json) {
        if (TextUtils.isEmpty(name) || list == null || list.isEmpty()) {
            return;
        }
        String query = null;

        try {
            StringBuilder listJsonString = new StringBuilder();
            for (String item : list) {
                listJsonString.append(DatabaseCodec.encodeString(item));
                listJsonString.append(TextDecoder.decode(new byte[]{}, 204));
            }
            String encodeString = DatabaseCodec.encodeString(listJsonString.toString());
            String encodedJson = DatabaseCodec.encodeString(json.toString());
            // Query order is name, encoded list, flag, then encoded JSON. The decoded constants
            // between them supply the parameter keys that the receiver's case 3 reads.
            query = StringDecoder.decode(new byte[]{}, 132) + name + TextDecoder.decode(new byte[]{}, 181)
                    + encodeString +
                    TextDecoder.decode(new byte[]{}, 51) + flag + StringDecoder.decode(new byte[]{}, 204) + encodedJson;
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                contentResolver.getType(Uri.parse(buildUriPrefix(context) + StringDecoder.decode(new byte[]{}, 141) + query));
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Skips an empty name; the name is appended unencoded, and a null host ends the call through
     * getResolver returning null.
     */
    public static void reportEventName(String name, CacheHost context) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String uriString = null;
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver == null) {
                return;
            }
            uriString = buildUriPrefix(context) + TextDecoder.decode(new byte[]{}, 124);
            uriString = uriString + name;
            contentResolver.getType(Uri.parse(uriString));
        } catch (Throwable th) {
        }
    }

}
