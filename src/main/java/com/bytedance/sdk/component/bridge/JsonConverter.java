/*
 * Wraps a JsonAdapter and adds two steps around it. org.json objects are converted directly
 * without the adapter, and every JSON string going in or out is checked for expected opening and
 * closing text. A failed check is reported through Logger2.rethrowIfDebug.
 */
package com.bytedance.sdk.component.bridge;

import runtime.strings.decode.table.impl.TableStringDecoder;

import com.strings.codec.text.StringDecoder;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
    private JsonAdapter converter;

    private JsonConverter (JsonAdapter converter) {
        this.converter = converter;
    }

    public static JsonConverter create(JsonAdapter converter) {
        return new JsonConverter(converter);
    }

    public <T>  T fromJson(String data, Type type) throws JSONException {
        validateJson(data);
        // Any Class that is JSONObject or a subclass is parsed by org.json; parameterized and
        // other types go to the adapter.
        if (type.equals(JSONObject.class) || type instanceof Class && JSONObject.class.isAssignableFrom((Class<?>) type)) {
            return (T) new JSONObject(data);
        } else {
            return converter.fromJson(data, type);
        }
    }


    public <T> String toJson(T object) {
        // Null maps to a fixed literal and skips validation.
        if (object == null) {
            return StringDecoder.decode(new byte[]{}, 160);
        }
        String json;
        if (object instanceof JSONObject || object instanceof JSONArray) {
            json = object.toString();
        } else {
            json = converter.toJson(object);
        }
        validateJson(json);
        return json;
    }

    /**
     * Only the start and end of the text are checked, not full syntax; a null json throws
     * NullPointerException.
     */
    private static void validateJson(String json) {
        if (!json.startsWith(TableStringDecoder.decode(new byte[]{}, 180)) ||
                !json.endsWith(StringDecoder.decode(new byte[]{}, 8))) {
            Logger2.rethrowIfDebug(
                    new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 18) + json));
        }
    }



}
