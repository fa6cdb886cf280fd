/*
 * Holds a call's name and argument array as a plain mutable value; toString puts the name and the
 * Arrays.toString form of the arguments between decoded text fragments.
 */
package com.bytedance.adsdk.script.call;

import app.core.codec.strings.decode.StringDecoder;

import java.util.Arrays;

public class MethodCall {

    private String name;

    private Object[] args;

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return com.support.text.codec.StringDecoder.decode(new byte[]{}, 166) + name + '\'' + StringDecoder.decode(new byte[]{}, 175) + Arrays.toString(args) + '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}
