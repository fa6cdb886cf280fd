/*
 * Holds a result code and a tag, which default to 0 and an empty string, and copies them into
 * string maps for callers that pass results as key-value pairs.
 */
package social.agent;

import com.app.strings.codec.StringDecoder;

import java.util.HashMap;

public class ExtraData {
    private int code=0;
    private String tag="";

    public int getCode() {
        return code;
    }

    /**
     * HashMap.toString gives the two entries in no fixed order.
     */
    public String toMapString() {
        HashMap<String, String> data = new HashMap<>();
        fillMap(data);
        return data.toString();
    }

    public String getTag() {
        return tag;
    }

    /**
     * Writes the code as a decimal string and the tag under two decoded keys, replacing any values
     * already in the map under those keys.
     */
    public void fillMap(HashMap<String, String> extras) {
        extras.put(StringDecoder.decode(new byte[]{}, 52), String.valueOf(getCode()));
        extras.put(StringDecoder.decode(new byte[]{}, 151), getTag());
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
