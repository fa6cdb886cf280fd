/*
 * Receives plugin calls as a SparseArray, wraps them in an AdInteractionListener to build a
 * PluginValueSet, and routes on the opcode stored under key -99999987. Opcode 0 is a named method
 * call, 1 reports an analytics event, and 2 and 3 forward state changes to the LiveAdController.
 * Most named calls read a map at index 1 and pass it to one controller callback. One named call
 * resolves an object through SdkContext from a type id, and another returns the constant 7010.
 * Most handlers catch and log their own exceptions, so the caller just gets null.
 */
package com.bytedance.sdk.openadsdk.core.live.plugin;

import shield.strings.codec.table.primary.StringDecoder;
import app.plugin.AdInteractionListener;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.action.LiveAdController;
import com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder;
import com.text.crypt.alt.SecondaryDecoder;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginMethodHandler implements Function<Object, Object> {

    /**
     * Target of every forwarded event; final and set once by the constructor.
     */
    public final LiveAdController callback;

    public PluginMethodHandler(LiveAdController liveAdController) {
        callback = liveAdController;
    }

    /**
     * Returns null either when no type id can be read or when building and resolving the slot
     * throws, because any Throwable is logged and swallowed here.
     */
    private Object createPluginObject(PluginValueSet valueSet) {
        try {
            Integer typeId = getTypeId(valueSet);
            if (typeId == null) {
                return null;
            }
            return SdkContext.getInstance().resolve(AdSlotConverter.createSlotById(typeId.intValue()));
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 205),
                    SecondaryDecoder.decode(new byte[]{}, 133) + e.getMessage());
        }
        return null;
    }

    /**
     * The id's layout depends on the plugin type from LiveManager. After a regex replaceAll strip,
     * a matching prefix means the id is the first element of an Object array at index 1, cast to
     * Integer. Otherwise it is a string in a map at index 1, parsed with Integer.valueOf. A wrong
     * element type or an unparsable string throws, which createPluginObject catches.
     */
    private Integer getTypeId(PluginValueSet valueSet) {
        String livePluginType = LiveManager.getInstance().getPluginType();
        if (livePluginType == null) {
            return null;
        }
        livePluginType = livePluginType.replaceAll(SecondaryDecoder.decode(new byte[]{}, 212), "");
        if (livePluginType.startsWith(SecondaryDecoder.decode(new byte[]{}, 110))) {
            Object[] array = valueSet.arrayValue(1, Object[].class);
            if (array == null || array.length == 0) {
                return null;
            }
            return (Integer) array[0];
        }
        Map<String, Object> map = valueSet.objectValue(1, Map.class);
        if (map == null || map.size() == 0) {
            return null;
        }
        return Integer.valueOf((String) map.get(StringDecoder.decode(new byte[]{}, 208)));
    }

    /**
     * A null map is passed on as is; exceptions are logged, not rethrown.
     */
    private void handleSetConfigMap(PluginValueSet valueSet) {
        try {
            Map<String, String> map = valueSet.objectValue(1, Map.class);
            callback.forwardEvent(map);
        } catch (Exception e) {
            LogUtils2.logError(SecondaryDecoder.decode(new byte[]{}, 10), e);
        }
    }

    /**
     * Same shape as handleSetConfigMap, but routed to handleEvent.
     */
    private void handleSetExtraMap(PluginValueSet valueSet) {
        try {
            Map<String, String> map = valueSet.objectValue(1, Map.class);
            callback.handleEvent(map);
        } catch (Exception e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 13), e);
        }
    }

    /**
     * Code starts at 2 and becomes -3 in three cases: a missing key (message stays null), a value
     * parseBoolean reads as false (fixed message), or any exception (its message). A null map ends
     * up in the third case through a NullPointerException. Example: "TRUE" keeps 2, "yes" gives
     * -3. The last argument to onStateChanged is always true.
     */
    private void handleSetEnabled(PluginValueSet valueSet) {
        int code = 2;
        String msg = null;
        try {
            Map<String, String> map = valueSet.objectValue(1, Map.class);
            String enabled = map.get(SecondaryDecoder.decode(new byte[]{}, 206));
            if (enabled != null) {
                if (!Boolean.parseBoolean(enabled)) {
                    code = -3;
                    msg = StringDecoder.decode(new byte[]{}, 54);
                }
            } else {
                code = -3;
            }
        } catch (Exception e) {
            code = -3;
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 143), e);
            msg = e.getMessage();
        }
        callback.onStateChanged(code, msg, true);
    }

    private void handleSetFlag(PluginValueSet valueSet) {
        try {
            Map<String, String> map = valueSet.objectValue(1, Map.class);
            // Any nonzero integer counts as true, so "0" gives false and "3" gives true. A null or
            // non-numeric value throws NumberFormatException, which is logged, and onAdClosed is
            // skipped.
            boolean success = Integer.valueOf(map.get(StringDecoder.decode(new byte[]{}, 145))) != 0;
            callback.onAdClosed(success, map.get(StringDecoder.decode(new byte[]{}, 96)));
        } catch (Exception e) {
            LogUtils2.logError(SecondaryDecoder.decode(new byte[]{}, 106), e);
        }
    }

    /**
     * Unlike the other handlers this has no try block; a null map is silently ignored.
     */
    private void handleSetMap(PluginValueSet valueSet) {
        Map<String, String> request = valueSet.objectValue(1, Map.class);
        if (request == null) {
            return;
        }
        callback.handleRequest(request);
    }

    /**
     * Unchecked cast: an argument that is not a SparseArray throws ClassCastException here.
     */
    @Override
    public Object apply(Object array) {
        return dispatch((SparseArray<Object>) array);
    }

    /**
     * Only opcode 0 can return a non-null value; unknown opcodes return null.
     */
    public Object dispatch(SparseArray<Object> array) {
        if (array == null) {
            return null;
        }
        AdInteractionListener interactionListener = new AdInteractionListener(array);
        PluginValueSet valueSet = interactionListener.build();
        PluginValueSet values = valueSet;
        switch (values.intValue(-99999987)) {
            case 0:
                return dispatchCall(valueSet);
            case 1:
                // Index 0 is the success flag, 1 the category, 2 the tag and 3 the extra map.
                reportEvent(values.booleanValue(0),
                        values.stringValue(1),
                        values.stringValue(2),
                        values.objectValue(3, Map.class));
                return null;
            case 2:
                // Code and message come from indexes 0 and 1, and the flag from the map at index
                // 2.
                callback.onStateChanged(values.intValue(0), values.stringValue(1), isFlagSet(valueSet, 2));
                return null;
            case 3:
                // The flag comes from index 4. A value of 1000 reports state 5 and, when the flag
                // is false, also closes the controller. A value of 1001 reports -2 with the
                // message at index 1. Any other value does nothing.
                int what = values.intValue(0);
                boolean isLive = isFlagSet(valueSet, 4);
                if (1000 == what) {
                    callback.onStateChanged(5, null, isLive);
                    if (!isLive) {
                        callback.onClose();
                    }
                } else if (1001 == what) {
                    callback.onStateChanged(-2, values.stringValue(1), isLive);
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * The name at index 0 is compared in order and the first match wins. Only the object-creation
     * branch and the 7010 branch return a value; the others run a handler and return null, as do
     * unmatched names.
     */
    private Object dispatchCall(PluginValueSet valueSet) {
        String name = valueSet.stringValue(0);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (name.equals(StringDecoder.decode(new byte[]{}, 190))) {
            return createPluginObject(valueSet);
        } else if (name.equals(SecondaryDecoder.decode(new byte[]{}, 130))) {
            return 7010;
        } else if (name.equals(SecondaryDecoder.decode(new byte[]{}, 8))) {
            handleSetFlag(valueSet);
        } else if (name.equals(StringDecoder.decode(new byte[]{}, 112))) {
            handleSetMap(valueSet);
        } else if (name.equals(SecondaryDecoder.decode(new byte[]{}, 190))) {
            handleSetExtraMap(valueSet);
        } else if (name.equals(StringDecoder.decode(new byte[]{}, 240))) {
            handleSetConfigMap(valueSet);
        } else if (name.equals(StringDecoder.decode(new byte[]{}, 59))) {
            handleSetEnabled(valueSet);
        }
        return null;
    }

    /**
     * Copies extra into a JSONObject, then builds one event with category, tag, a fixed label, and
     * value and extValue read from two JSON keys. optString yields an empty string when a key is
     * absent.
     */
    public void reportEvent(final boolean success, String category, String tag, Map<String, String> extra) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // 从map中获取自定义的字段，跳过jsonObject中已有的字段
            if (extra != null && !extra.isEmpty()) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (!jsonObject.has(entry.getKey()))
                        jsonObject.putOpt(entry.getKey(), entry.getValue());
                }
            }
            EventRequestBuilder builder = new EventRequestBuilder();
            builder.category(category)
                    .tag(tag)
                    .label(StringDecoder.decode(new byte[]{}, 251))
                    .value(jsonObject.optString(SecondaryDecoder.decode(new byte[]{}, 84)))
                    .extValue(jsonObject.optString(StringDecoder.decode(new byte[]{}, 198)))
                    .report(new JsonCallback() {
                        // Runs when the report is filled. Each of the first two blocks copies a
                        // value from jsonObject only when its checked key is non-empty. The last
                        // block adds a default entry only when json lacks it.
                        @Override
                        public void fill(JSONObject json) throws JSONException {
                            if (!TextUtils.isEmpty(jsonObject.optString(SecondaryDecoder.decode(new byte[]{}, 245)))) {
                                json.put(StringDecoder.decode(new byte[]{}, 217),
                                        jsonObject.optString(SecondaryDecoder.decode(new byte[]{}, 3)));
                            }
                            if (!TextUtils.isEmpty(jsonObject.optString(SecondaryDecoder.decode(new byte[]{}, 186)))) {
                                json.put(SecondaryDecoder.decode(new byte[]{}, 191),
                                        jsonObject.optString(StringDecoder.decode(new byte[]{}, 42)));
                            }
                            if (!json.has(StringDecoder.decode(new byte[]{}, 20))) {
                                json.putOpt(SecondaryDecoder.decode(new byte[]{}, 72),
                                        StringDecoder.decode(new byte[]{}, 172));
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception before report() means no event is sent; it is only logged.
            LogUtils2.logThrowable(e);
        }
    }

    /**
     * The value goes through String.valueOf before parseBoolean, so Boolean true and "true" both
     * give true, and a null value ("null") gives false. Any Throwable is swallowed and yields
     * false.
     */
    private boolean isFlagSet(PluginValueSet valueSet, int index) {
        boolean isLive = false;
        try {
            Map<String, Object> data = valueSet.objectValue(index, Map.class);
            if (data != null && data.containsKey(SecondaryDecoder.decode(new byte[]{}, 3))) {
                isLive = Boolean.parseBoolean(String.valueOf(data.get(SecondaryDecoder.decode(new byte[]{}, 230))));
            }
        } catch (Throwable ignored) {
        }
        return isLive;
    }
}
