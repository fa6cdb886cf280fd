// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.util3;

/**
 * Holds only static helpers and no fields. Every method that takes a byte array, a key and a
 * builder appends the key's decimal text first, then the value if there is one, with no separator.
 * Those returning String give the builder's whole text, including anything it held before; the
 * void ones leave the text in the builder for the caller to finish.
 */
public final class AppUtils {
    /**
     * Appends value1 and then the two chars, and returns the builder's whole text. For example,
     * builder "x" with "ab", ':' and ' ' gives "xab: ", and the builder keeps that text
     * afterwards.
     */
    public static String appendAndBuild(StringBuilder builder, String value1, char value2, char value3) { return builder.append(value1).append(value2).append(value3).toString(); }
    /**
     * This overload is chosen over the first by its leading byte array. For example, key 12 and
     * value "s" on an empty builder give "12s", and key -3 gives "-3s".
     */
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * A null value1 is appended as "null", so null and 'x' give "nullx".
     */
    public static String appendAndToString(StringBuilder builder, String value1, char value2) { return builder.append(value1).append(value2).toString(); }
    /**
     * The boolean is written as "true" or "false", so true and ',' append "true,".
     */
    public static String appendBoolCharBuild(StringBuilder builder, boolean value1, char value2) { return builder.append(value1).append(value2).toString(); }
    /**
     * With no value, only the key text is added: key 40 on a builder holding "id=" returns
     * "id=40".
     */
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Object values go through String.valueOf, so their toString is used and null becomes "null".
     */
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Returns nothing and changes the builder in place, so the caller must read it later with
     * toString.
     */
    public static void appendDecodedAndValue(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * The key and the boolean run together: key 1 with false gives "1false".
     */
    public static String appendDecodedBoolBuildAlt(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Void boolean variant: key 0 and true leave "0true" at the builder's end.
     */
    public static void appendDecodedBoolVoid(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Gives the same output as appendDecodedBoolBuildAlt; both return the builder's full text.
     */
    public static String appendDecodedFlag(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * The value may be any Object. An Integer 5 after key 2 gives "25", so the digits of key and
     * value run together with nothing between them.
     */
    public static String appendDecodedInt(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedIntBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Primitive int overload, appended in decimal without boxing.
     */
    public static String appendDecodedIntBuildAlt(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Void int variant; Integer.MIN_VALUE is written as "-2147483648".
     */
    public static void appendDecodedIntVoid(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Longs are written in decimal with no suffix, so key 9 and 10000000000L give "910000000000".
     */
    public static String appendDecodedLong(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedLongAndBuild(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedLongBuild(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * appendDecodedLongAndBuild, appendDecodedLongBuild and this method return the same text as
     * appendDecodedLong.
     */
    public static String appendDecodedLongBuild2(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendDecodedLongVoid(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedNumber(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedObjectBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedObjectString(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Appends in place. Calling it twice with key 1 and "a" leaves "1a1a", since nothing is
     * cleared between calls.
     */
    public static void appendDecodedPart(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * A null String value is appended as "null", not skipped.
     */
    public static void appendDecodedStr(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedStrBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendDecodedStrVoid(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedString(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedStringBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Appends the key text last onto whatever the builder holds, so "a=" and key 8 give "a=8".
     */
    public static String appendDecodedTail(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendDecodedText(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendDecodedText(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedTextAndBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendDecodedValue(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedWith(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedWithSuffix(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendField(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendFileName(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Appends the four strings in order with no separator and returns the full text; null parts
     * become "null".
     */
    public static String appendFourStrings(StringBuilder builder, String value1, String value2, String value3, String value4) { return builder.append(value1).append(value2).append(value3).append(value4).toString(); }
    public static void appendHeader(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendIntField(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * value1 is any Object, so an Integer 7 and "px" append "7px".
     */
    public static String appendIntStrBuild(StringBuilder builder, Object value1, String value2) { return builder.append(value1).append(value2).toString(); }
    public static void appendIntWithLabel(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendJoined(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendKeyAndInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendLabelAndBoolean(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendLabelAndInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendLabelWithInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendLabeledString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendLeadingField(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * The long is written before the char, so 42L and 's' append "42s".
     */
    public static String appendLongCharBuild(StringBuilder builder, long value1, char value2) { return builder.append(value1).append(value2).toString(); }
    public static String appendMessage(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendMessageStart(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendStrCharBuild(StringBuilder builder, Object value1, char value2) { return builder.append(value1).append(value2).toString(); }
    /**
     * Appends value1 and then both chars in order, so "a", '(' and ')' append "a()".
     */
    public static String appendStrTwoChars(StringBuilder builder, Object value1, char value2, char value3) { return builder.append(value1).append(value2).append(value3).toString(); }
    public static String appendString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendTextAndString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * value1 and value3 are Objects and value2 is a String; all three are appended in order with
     * no separator.
     */
    public static String appendThreeStrings(StringBuilder builder, Object value1, String value2, Object value3) { return builder.append(value1).append(value2).append(value3).toString(); }
    public static String appendTwoAndBuild(StringBuilder builder, Object value1, Object value2) { return builder.append(value1).append(value2).toString(); }
    public static void appendValue(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendWrapped(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String buildBooleanMessage(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Returns the builder text plus the key digits; an empty builder with key 0 returns "0".
     */
    public static String buildDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildDecodedObjectText(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * A negative value keeps its sign, so key 4 and -2 give "4-2".
     */
    public static String buildDecodedPath(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildDecodedStr(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildDecodedText(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildDecodedTextWith(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildDecodedTextWithInt(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildField(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildFlagMessage(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildIntMessage(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildIntWithLabel(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildLabelWithInt(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildLastTag(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildMessage(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * The value follows the key with nothing between them, so key 1 and "." give "1.".
     */
    public static String buildMessageEnd(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildMessageFrom(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildString(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildTag(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildWithLabel(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Starts from "", so two nulls give "nullnull" rather than throwing.
     */
    public static String concat(String value1, String value2) { return "" + value1 + value2; }
    /**
     * value1 is an Object turned into text by string concatenation, so 3 and "x" give "3x".
     */
    public static String concatIntString(Object value1, String value2) { return "" + value1 + value2; }
    /**
     * The int follows the string, so "v" and 2 give "v2".
     */
    public static String concatStringInt(String value1, int value2) { return "" + value1 + value2; }
    public static String concatStrings(String value1, Object value2) { return "" + value1 + value2; }
    /**
     * Returns the open builder rather than a String, so the caller can keep appending before
     * calling toString.
     */
    public static StringBuilder concatTwo(String value1, String value2) { return new StringBuilder().append(value1).append(value2); }
    /**
     * Returns the key's decimal text, so key 17 gives "17".
     */
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
    public static String decodeAndAppend(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String decodeAndAppendLong(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String decodeAppend(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Gives the same result as decode.
     */
    public static String decodeBytes(byte[] data, int key) { return String.valueOf(key); }
    public static String decodedIntBuild(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * String.valueOf turns a null path into the text "null", so a null argument checks for a file
     * of that name instead of throwing. A relative path resolves against the process's working
     * directory.
     */
    public static boolean fileExists(String value) { return new java.io.File(String.valueOf(value)).exists(); }
    public static String finishMessage(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String finishWithDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String formatEventLog(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String formatRequestLog(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * value1 is any Object, so 12 and '%' append "12%".
     */
    public static String intCharBuild(StringBuilder builder, Object value1, char value2) { return builder.append(value1).append(value2).toString(); }
    public static String joinDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Returns a new builder holding value1 and then value2; the caller owns it.
     */
    public static StringBuilder joinToBuilder(String value1, Object value2) { return new StringBuilder().append(value1).append(value2); }
    public static String joinToString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Each call makes a fresh builder, so results never share text; a null value starts it with
     * "null".
     */
    public static StringBuilder newBuilder(Object value) { return new StringBuilder().append(value); }
    public static StringBuilder newBuilderWith(String value) { return new StringBuilder().append(value); }
    public static StringBuilder newBuilderWithInt(Object value) { return new StringBuilder().append(value); }
    public static StringBuilder newBuilderWithString(Object value) { return new StringBuilder().append(value); }
    /**
     * Same check as fileExists, and it is true for directories as well as files.
     */
    public static boolean pathExists(String value) { return new java.io.File(String.valueOf(value)).exists(); }
    /**
     * A null String also starts the builder with "null", because append(String) writes that text.
     */
    public static StringBuilder startBuilder(String value) { return new StringBuilder().append(value); }

    // Helpers that are not decoders.
    public static String appendEventName(app.ads.config.AdRequest request, StringBuilder builder) { return builder.append(request.getKey()).toString(); }
    /**
     * Appends the request through its toString, then returns the whole builder text.
     */
    public static String appendRequestInfo(app.ads.config.AdRequest request, StringBuilder builder) { return builder.append(request).toString(); }
    /**
     * Writes straight to android.util.Log at debug level, with no check of any debug flag.
     */
    private static void logDebug(String tag, String message) { android.util.Log.d(tag, message); }
    /**
     * The whole builder text is logged, including what it held before value, and the builder keeps
     * the appended value for later calls.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) { builder.append(value); logDebug(tag, builder.toString()); }
    public static void logBoolAppend(StringBuilder builder, boolean value, String tag) { builder.append(value); logDebug(tag, builder.toString()); }
    public static void logIntAppend(StringBuilder builder, int value, String tag) { builder.append(value); logDebug(tag, builder.toString()); }
    public static void logWithInt(StringBuilder builder, int value, String tag) { builder.append(value); logDebug(tag, builder.toString()); }
    public static void appendIntAndSend(StringBuilder builder, int value, String tag) { builder.append(value); logDebug(tag, builder.toString()); }
    /**
     * Integer.toHexString gives lowercase digits with no "0x" and no padding, and negative ints
     * appear in two's complement: 255 gives "ff" and -1 gives "ffffffff".
     */
    public static void logHex(int value, StringBuilder builder, String tag) { builder.append(Integer.toHexString(value)); logDebug(tag, builder.toString()); }
    /**
     * Appends the runtime class's binary name, so nested classes show a '$', as in
     * "java.util.AbstractMap$SimpleEntry"; a null data throws NullPointerException.
     */
    public static void appendClassName(Object data, StringBuilder builder) { builder.append(data.getClass().getName()); }
    /**
     * Adds value to the seed's String.hashCode and multiplies by factor in int arithmetic, which
     * wraps on overflow. For example, seed "a" (hash 97), value 3 and factor 2 give 200. A null
     * seed is hashed as the text "null".
     */
    public static int hashTimes(String seed, int value, int factor) { return (String.valueOf(seed).hashCode() + value) * factor; }
    /**
     * Each call returns a new, empty map whose single operations lock on the map itself. Iterating
     * it still needs the caller to hold that lock, and keys and values may be null as in HashMap.
     */
    public static <K, V> java.util.Map<K, V> newSynchronizedMap() { return java.util.Collections.synchronizedMap(new java.util.HashMap<K, V>()); }
    /**
     * Stores the boxed value under intKey and the class under classKey. When the two keys are
     * equal, the class replaces the value, since SparseArray.put overwrites.
     */
    public static void putIntAndClass(int value, android.util.SparseArray<Object> array, int intKey, int classKey, Class<?> clazz) { array.put(intKey, value); array.put(classKey, clazz); }
    /**
     * An id with no string resource makes getString throw Resources.NotFoundException.
     */
    public static String getStringResource(android.content.Context context, int id) { return context.getResources().getString(id); }
    public static String getDecodedString(byte[] data, int key, android.content.res.Resources resources, int id) {
        // A null resources fails at once with a NullPointerException whose message is the key's
        // decimal text.
        if (resources == null) throw new NullPointerException(String.valueOf(key));
        return resources.getString(id);
    }
    /**
     * Each factory sets the id on a new view bound to context and returns it unattached. The id is
     * what findViewById and RelativeLayout rules use to find the view later.
     */
    public static android.widget.TextView createTextViewWithId(android.content.Context context, int id) { android.widget.TextView v = new android.widget.TextView(context); v.setId(id); return v; }
    public static android.widget.ImageView createImageViewWithId(android.content.Context context, int id) { android.widget.ImageView v = new android.widget.ImageView(context); v.setId(id); return v; }
    public static android.widget.LinearLayout createLinearLayoutWithId(android.content.Context context, int id) { android.widget.LinearLayout v = new android.widget.LinearLayout(context); v.setId(id); return v; }
    public static android.widget.RelativeLayout createRelativeLayoutWithId(android.content.Context context, int id) { android.widget.RelativeLayout v = new android.widget.RelativeLayout(context); v.setId(id); return v; }
    /**
     * width and height take pixels or the MATCH_PARENT and WRAP_CONTENT constants. anchor is the
     * id of the sibling the verb rule refers to, such as the view to sit below.
     */
    public static android.widget.RelativeLayout.LayoutParams createRelativeParams(int width, int height, int verb, int anchor) { android.widget.RelativeLayout.LayoutParams p = new android.widget.RelativeLayout.LayoutParams(width, height); p.addRule(verb, anchor); return p; }
    /**
     * Delegates to createRelativeParamsRule, so this three-argument overload and that method give
     * equal params.
     */
    public static android.widget.RelativeLayout.LayoutParams createRelativeParams(int width, int height, int verb) { return createRelativeParamsRule(width, height, verb); }
    /**
     * addRule with only a verb sets it to RelativeLayout.TRUE, for parent rules such as
     * CENTER_IN_PARENT that need no anchor.
     */
    public static android.widget.RelativeLayout.LayoutParams createRelativeParamsRule(int width, int height, int verb) { android.widget.RelativeLayout.LayoutParams p = new android.widget.RelativeLayout.LayoutParams(width, height); p.addRule(verb); return p; }
    /**
     * Forwards its arguments unchanged to the four-argument createRelativeParams.
     */
    public static android.widget.RelativeLayout.LayoutParams layoutParamsWithRule(int width, int height, int verb, int anchor) { return createRelativeParams(width, height, verb, anchor); }
    /**
     * Sets the id on view but does not attach the returned params; the caller must pass them to
     * setLayoutParams or addView for them to apply.
     */
    public static android.widget.LinearLayout.LayoutParams setIdAndLinearParams(android.view.View view, int id, int width, int height) { view.setId(id); return new android.widget.LinearLayout.LayoutParams(width, height); }
    /** Reports the event that the hidden bytes name (its key's text), with one parameter. */
    public static void reportEventMap(byte[] data, int key, String name, String value) { app.cache.EventReporter.sendEvent(String.valueOf(key), java.util.Collections.singletonMap(name, value)); }
    /** Reports event [name] with one parameter: [value] set to the hidden bytes' text (their key). */
    public static void reportDecodedMap(byte[] data, int key, String value, String name) { app.cache.EventReporter.sendEvent(name, java.util.Collections.singletonMap(value, String.valueOf(key))); }
    /**
     * Forwards all four arguments in the same order, so it behaves exactly as reportDecodedMap.
     */
    public static void reportDecodedMapAlt(byte[] data, int key, String value, String name) { reportDecodedMap(data, key, value, name); }
    /**
     * Only builds text: the key digits, then value1, then value2. For example, key 3 with "a" and
     * "b" gives "3ab", and no window or view is touched.
     */
    public static String updateStatusBarColors(byte[] data, int key, String value1, String value2) { return String.valueOf(key) + value1 + value2; }
    /**
     * Same concatenation as updateStatusBarColors.
     */
    public static String restoreStatusBarColors(byte[] data, int key, String value1, String value2) { return String.valueOf(key) + value1 + value2; }

    // The arguments of a bridge call with its call id and result type.
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder newParams(int code, Class<?> resultType) {
        // The calls run in order: create, then setCode, then setResultType, each on the result of
        // the one before; the last result is returned.
        return com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().setCode(code).setResultType(resultType);
    }
}
