/*
 * Holds the fields of one payment order and converts between that object and a flat string map.
 * The map constructor sends each recognised key to its setter, parsing the numeric fields, and
 * stores every other non-null pair in the extras. toMap goes the other way: it writes a fixed set
 * of keys and then the extras. Three setters turn null into an empty string, and setStatus can
 * also replace the message. payAttribute is never read from a map and changes only through
 * applyResult, which copies it and the pay type from a handler.
 */
package pay.order;

import app.util.text.codec.strings.TextDecoder;
import com.lib.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class PayParams{
    /**
     * These defaults hold when no map entry sets a field: retry count 1, scale 1, pay attribute
     * -1, status -4 (a value setStatus would not map to a message) and empty strings for the text
     * fields.
     */
    private int retryCount = 1;
    private int payType = 0;
    private int payAttribute = -1;
    private String orderId = "";
    private int sequence = 0;
    private String productName = "";
    private String productId = "";
    private int status = -4;
    private String tradeNo = "";
    private String message = "";
    private String description = "";
    private int expireTime = 0;
    private float amount = 0;
    private float scale = 1;
    private String channel = "";
    private String callbackUrl = "";
    /**
     * Holds entries whose keys match no known field. getExtras returns this same map, so changes
     * made through it show up in later toMap calls.
     */
    private HashMap<String,String> extras = new HashMap<>();

    public PayParams(){}
    public PayParams(HashMap<String,String> data){
        // known keys go to their setters, all others into the extras
        for(Map.Entry<String,String> entry : data.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with a null key or value are dropped, so this constructor never passes null to
            // a setter or to the extras.
            if(key == null || value == null)
                continue;
            if(key.equals(TextDecoder.decode(new byte[]{}, 92 ))){
                setCallbackUrl(value);
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 246 ))){
                setTradeNo(value);
            } else if(key.equals(TextDecoder.decode(new byte[]{}, 78 ))){
                setMessage(value);
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 238 ))){
                // Numeric fields are parsed directly, so a value such as "12a" throws
                // NumberFormatException out of the constructor and no object is produced.
                setStatus(Integer.parseInt(value));
            } else if(key.equals(TextDecoder.decode(new byte[]{}, 167 ))){
                setProductName(value);
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 101 ))){
                setProductId(value);
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 170 ))){
                setPayType(Integer.parseInt(value));
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 195 ))){
                setExpireTime(Integer.parseInt(value));
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 138 ))){
                // Amount and scale accept decimal text; for example, "9.99" becomes 9.99f.
                setAmount(Float.parseFloat(value));
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 7 ))){
                setChannel(value);
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 250 ))){
                setOrderId(value);
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 188 ))){
                setScale(Float.parseFloat(value));
            } else if(key.equals(TextDecoder.decode(new byte[]{}, 83 ))){
                setDescription(value);
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 103 ))){
                setSequence(Integer.parseInt(value));
            } else if(key.equals(StringDecoder.decode(new byte[]{}, 167 ))){
                setRetryCount(Integer.parseInt(value));
            } else {
                // Any key not matched above, including an empty key, is kept as an extra.
                putExtra(key,value);
            }
        }
    }

    public static HashMap<String,String> toMap(final PayParams params){
        // Double-brace initialisation builds an anonymous HashMap subclass that reads params from
        // inside it. Fields wrapped in String.valueOf turn null into the text "null". productId,
        // channel and callbackUrl are put unwrapped, so they map to null if they were set to null.
        HashMap<String,String> map = new HashMap<String,String>(){{
            put(StringDecoder.decode(new byte[]{}, 132 ),String.valueOf(params.getRetryCount()));
            put(TextDecoder.decode(new byte[]{}, 189 ),String.valueOf(params.getPayType()));
            put(TextDecoder.decode(new byte[]{}, 119 ),String.valueOf(params.getPayAttribute()));
            put(TextDecoder.decode(new byte[]{}, 177 ),String.valueOf(params.getOrderId()));
            put(StringDecoder.decode(new byte[]{}, 52 ),String.valueOf(params.getSequence()));
            put(TextDecoder.decode(new byte[]{}, 202 ),String.valueOf(params.getProductName()));
            put(StringDecoder.decode(new byte[]{}, 248 ),params.getProductId());
            put(StringDecoder.decode(new byte[]{}, 219 ),String.valueOf(params.getStatus()));
            put(StringDecoder.decode(new byte[]{}, 154 ),params.getTradeNo());
            put(TextDecoder.decode(new byte[]{}, 97 ),String.valueOf(params.getMessage()));
            put(StringDecoder.decode(new byte[]{}, 14 ),params.getDescription());
            put(StringDecoder.decode(new byte[]{}, 173 ),String.valueOf(params.getExpireTime()));
            put(StringDecoder.decode(new byte[]{}, 26 ),String.valueOf(params.getAmount()));
            put(TextDecoder.decode(new byte[]{}, 1 ),String.valueOf(params.getScale()));
            put(StringDecoder.decode(new byte[]{}, 103 ),params.getChannel());
            put(StringDecoder.decode(new byte[]{}, 64 ),params.getCallbackUrl());
        }};
        // Extras are copied after the fixed keys, so an extra with the same name as a fixed key
        // overwrites that entry. Extras with a null or empty key or a null value are skipped.
        for(Map.Entry<String,String> entry : params.getExtras().entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            if(key == null || key.equals("") || value == null)
                continue;
            map.put(key,value);
        }
        return map;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Null becomes an empty string, so getDescription never returns null.
     */
    public void setDescription(String description) {
        if(description == null)
            description = "";
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Every call stores the status. For any value other than the three handled below, the default
     * branch returns before message is touched, so setStatus(0) keeps whatever setMessage stored,
     * while setStatus(-2) replaces it.
     */
    public void setStatus(int status) {
        this.status = status;
        // statuses -1, -2 and -3 also set a matching message
        String message = "";
        switch (status){
            case -1:
                message = TextDecoder.decode(new byte[]{}, 145 );
                break;
            case -2:
                message = StringDecoder.decode(new byte[]{}, 218 );
                break;
            case -3:
                message = TextDecoder.decode(new byte[]{}, 162 );
                break;
            default:
                return;
        }
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Overwrites payType and payAttribute with the handler's values, replacing anything set
     * earlier, including a pay type read by the map constructor.
     */
    public void applyResult(PayHandler handler){
        payType = handler.getPayType();
        payAttribute = handler.getPayAttribute();
    }

    /**
     * Stores the pair as given with no null check and replaces any earlier value for that key;
     * toMap later skips pairs with a null value or a null or empty key.
     */
    public void putExtra(String key,String value){
        extras.put(key,value);
    }

    public String getChannel() {
        return channel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPayAttribute() {
        return payAttribute;
    }

    public String getMessage() {
        return message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Null becomes an empty string; a later setStatus with -1, -2 or -3 still replaces the
     * message.
     */
    public void setMessage(String message) {
        if(message == null)
            message = "";
        this.message = message;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getProductName() {
        return productName;
    }

    public int getPayType() {
        return payType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getSequence() {
        return sequence;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Null becomes an empty string, so toMap's unwrapped put of tradeNo never stores null.
     */
    public void setTradeNo(String tradeNo) {
        if(tradeNo == null)
            tradeNo = "";
        this.tradeNo = tradeNo;
    }

    public String getProductId() {
        return productId;
    }
}
