/*
 * Carries an event type code and an untyped list of parameters, and lets receivers fetch a
 * parameter by position with a type check. A code below 100 is logged as an error when the event
 * is built but is still accepted. getParam returns null when the class is null or the index is
 * past the end; for a null value or one of the wrong type it also logs the event type.
 */
package com.qq.e.comm.adevent;

import app.codec.StringDecoder;

import com.strings.codec.impl.TextDecoder;
import com.qq.e.comm.util.GDTLogger;

public class ADEvent {
    public final Object[] params;
    public final int type;

    public ADEvent(int type, Object ... params) {
        this.type = type;
        // The varargs array is stored as passed, without a copy.
        this.params = params;
        if (type < 100) {
            GDTLogger.e(TextDecoder.decode(new byte[]{}, 8) + type);
        }
    }

    public int getType() {
        return this.type;
    }

    public <T> T getParam(Class<T> clazz) {
        return this.getParam(0, clazz);
    }

    public <T> T getParam(int index, Class<T> clazz) {
        Object param;
        if (clazz == null) {
            return null;
        }
        Object[] params = this.params;
        if (params != null && params.length > index) {
            param = params[index];
            if (param == null) {
                GDTLogger.e(TextDecoder.decode(new byte[]{}, 251) + this.type);
                return null;
            }
            if (!clazz.isInstance(param)) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 222) + this.type + StringDecoder.decode(new byte[]{}, 61) + clazz.getName() + TextDecoder.decode(new byte[]{}, 176) + param.getClass().getName());
                return null;
            }
            // The cast cannot fail here because isInstance has just accepted the value.
            return (T)param;
        }
        return null;
    }
}
