/*
 * Maps a formula method name to a new Function4 instance and runs it. evaluate looks up the
 * function by the call's name, then invokes it with a null JSON context and the call's arguments.
 * getFunction resolves the name in two steps: first it matches the string's hash code, then it
 * checks exact equality against a decoded name to get an index. It then turns that index into a
 * fresh instance.
 */
package com.bytedance.adsdk.formula;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.adsdk.script.call.MethodCall;
import com.strings.encoded.table.StringTable;

public class FunctionRegistry {
    public static Object evaluate(MethodCall methodCall) {
        if (methodCall == null) {
            return null;
        }
        Function4 function = getFunction(methodCall.getName());
        if (function == null) {
            return null;
        }
        // With a null context, functions that read the JSON context fall back to defaults;
        // JsonValueFunction, for example, returns its third argument.
        return function.evaluate(null, methodCall.getArgs());
    }

    public static Function4 getFunction(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        int i = -1;
        // The hash switch only narrows the candidates. The equals check rejects a different string
        // that shares the same hash code, leaving i at -1.
        switch (str.hashCode()) {
            case -652088201:
                if (str.equals(StringTable.decode(new byte[]{}, 94))) {
                    i = 5;
                }
                break;
            case 96955127:
                if (str.equals(StringDecoder.decode(new byte[]{}, 241))) {
                    i = 1;
                }
                break;
            case 515198113:
                if (str.equals(StringTable.decode(new byte[]{}, 37))) {
                    i = 7;
                }
                break;
            case 1052832078:
                if (str.equals(StringDecoder.decode(new byte[]{}, 157))) {
                    i = 3;
                }
                break;
            case 1508134777:
                if (str.equals(StringDecoder.decode(new byte[]{}, 197))) {
                    i = 6;
                }
                break;
            case 3143097:
                if (str.equals(StringDecoder.decode(new byte[]{}, 103))) {
                    i = 0;
                }
                break;
            case 94642797:
                if (str.equals(StringTable.decode(new byte[]{}, 156))) {
                    i = 4;
                }
                break;
            case 2056988195:
                if (str.equals(StringDecoder.decode(new byte[]{}, 79))) {
                    i = 2;
                }
                break;
            default:
                break;
        }
        // Each lookup builds a new instance, so calls share no function state. An index of -1 from
        // an unknown name yields null.
        switch (i) {
            case 0:
                return new KeyedFunction3143097();
            case 1:
                return new FirstNonEmptyFunction();
            case 2:
                return new KeyedFunction2056988195();
            case 3:
                return new JsonValueFunction();
            case 4:
                return new JsonGroupFunction();
            case 5:
                return new KeyedFunctionMinus652088201();
            case 6:
                return new KeyedFunction1508134777();
            case 7:
                return new KeyedFunction515198113();
            default:
                return null;
        }
    }

}
