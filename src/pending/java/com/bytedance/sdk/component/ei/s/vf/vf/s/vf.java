package com.bytedance.sdk.component.ei.s.vf.vf.s;

import app.util3.AppUtils;

import android.content.Context;

import com.guard.strings.runtime.TextDecoder;

public class vf extends uv {
    public vf(Context context, com.bytedance.sdk.component.ei.s.qv.s.vf config, com.bytedance.sdk.component.ei.vf.cy cacheOptions) {
        super(context, config, cacheOptions);
    }

    public static String m(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 161));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 105, sb);
    }

    public static String s(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 175));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 189, sb);
    }


    @Override
    public String vf() {
        return this.s_4.s().cy();
    }

    @Override
    public boolean vf(com.bytedance.sdk.component.ei.vf.s event) {
        return com.bytedance.sdk.component.ei.s.m.vf.cy(event);
    }


    @Override
    public byte m() {
        return 3;
    }

    @Override
    public byte s() {
        return 1;
    }
}
