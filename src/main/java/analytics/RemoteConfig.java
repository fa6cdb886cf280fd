/*
 * Holds one remote configuration record read from a JSONObject: three strings, ten ints and a
 * label string. parse fills every field in a single pass and reports whether the record is usable;
 * the getters then return the stored values. Before parse runs, the getters return Java defaults,
 * which are null for the strings and 0 for the ints.
 */
package analytics;

import app.assets.JsonUtils;
import app.strings.codec.internal.decode.ByteStringDecoder;

import android.text.TextUtils;

import com.alvotec.text.decode.StringDecoder;

import org.json.JSONObject;

public class RemoteConfig {

    /**
     * Several of these constants share a value; FLAG_B, FLAG_D and FLAG_I are all 3, so code that
     * compares against them cannot tell them apart by value.
     */
    public static final int FLAG_A = 1;
    public static final int FLAG_B = 3;
    public static final int FLAG_C = 2;
    public static final int FLAG_D = 3;
    public static final int FLAG_E = 1;
    public static final int FLAG_F = 5;
    public static final int FLAG_G = 2;
    public static final int FLAG_H = 4;
    public static final int FLAG_I = 3;
    public static final int FLAG_J = 4;
    public static final int FLAG_K = 1;
    public static final int FLAG_L = 1;
    public static final int FLAG_M = 6;
    public static final int FLAG_N = 6;
    public static final int FLAG_O = 2;
    public static final int FLAG_P = 5;
    public static final int FLAG_Q = 4;

    /**
     * This is the only field that parse checks. An empty or missing value makes parse return
     * false.
     */
    private String code;          
    private int version;          
    private int mode;              
    private int priority;         
    private int switchFlag;       
    private int delay;            
    private int timeout;           
    private int count;             
    private String endpoint;    
    private int retryCount;        
    private int limit;             
    private int batchSize;      
    private String name;           
    private String label;          

    public RemoteConfig() {
    }

    /**
     * Overwrites every field on each call, so a second parse replaces all values from the first
     * and does not merge them. The JSON keys come from StringDecoder and ByteStringDecoder calls.
     * The last argument to each JsonUtils getter is the fallback: "" for strings and 0 for ints. A
     * JSON object that holds only a non-empty code therefore returns true, with every int field
     * left at 0.
     */
    public boolean parse(JSONObject json) {
        code = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 186), "");
        version = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 200), 0);
        mode = JsonUtils.getJsonInt(json, ByteStringDecoder.decode(new byte[]{}, 222), 0);
        priority = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 138), 0);
        switchFlag = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 160), 0);
        delay = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 247), 0);
        timeout = JsonUtils.getJsonInt(json, ByteStringDecoder.decode(new byte[]{}, 65), 0);
        count = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 70), 0);
        endpoint = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 241), "");
        retryCount = JsonUtils.getJsonInt(json, ByteStringDecoder.decode(new byte[]{}, 17), 0);
        limit = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 191), 0);
        batchSize = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 142), 0);
        name = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 34), "");
        label = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 158), "");
        // TextUtils.isEmpty is true for both null and "", so either case fails the parse, whatever
        // the other fields contain.
        return !TextUtils.isEmpty(code);
    }

    public String getCode() {
        return code;
    }

    public int getVersion() {
        return version;
    }

    public int getMode() {
        return mode;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Named getSwitch rather than after its field, so callers use this name to read switchFlag.
     */
    public int getSwitch() {
        return switchFlag;
    }

    public int getDelay() {
        return delay;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getCount() {
        return count;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getLimit() {
        return limit;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

}
