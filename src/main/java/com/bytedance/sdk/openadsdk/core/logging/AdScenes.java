/*
 * Turns a scene value into a scene name string. Strings are returned as given, unless they match
 * one decoded value ignoring case; in that case normalizeScene rewrites them. RitScenes values
 * give their scene name, but that check runs only after a Class.forName probe succeeds; the probe
 * result is cached in ritScenesAvailable.
 */
package com.bytedance.sdk.openadsdk.core.logging;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.alvotec.strings.TextDecoder;

/**
 * Util for scenes.
 */
public class AdScenes {

    /**
     * Null means not yet probed; after the first call it stays true or false.
     */
    private static Boolean ritScenesAvailable;

    private static boolean isRitScenesAvailable() {
        if (ritScenesAvailable == null) {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 196));
                ritScenesAvailable = true;
                return true;
            } catch (Throwable ignored) {
                ritScenesAvailable = false;
            }
        }
        return ritScenesAvailable;
    }

    /**
     * 创建场景的字符串值
     * 字符串命中指定值时做标准化，其余字符串原样返回；
     * RitScenes 返回其场景名，其他情况返回 null。
     *
     * @param scenes 场景对象
     */
    public static String toSceneName(Object scenes) {
        if (scenes == null) return null;

        if (scenes instanceof String) {
            String scene = (String) scenes;
            // A matched string may come back empty, because normalizeScene returns "" when neither
            // of its substring checks matches.
            if (TextDecoder.decode(new byte[]{}, 118).equalsIgnoreCase(scene)) {
                return normalizeScene(scene);
            }
            return scene;
        }
        if (AdScenes.isRitScenesAvailable()) {
            // 仅在 RitScenes 类存在时识别枚举场景
            try {
                if (scenes instanceof TTAdConstant.RitScenes) {
                    return ((TTAdConstant.RitScenes) scenes).getScenesName();
                }
            } catch (Throwable e) {
            }
        }
        // Any other type, or a RitScenes value when the class probe failed, gives null.
        return null;
    }

    /**
     * 标准化场景值
     *
     * @param scene 原场景值
     * @return 替换后的场景名，未命中时为空串
     */
    private static String normalizeScene(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return "";
        }
        String firstReplacement = StringDecoder.decode(new byte[]{}, 97);
        String secondReplacement = TextDecoder.decode(new byte[]{}, 113);
        String result = "";

        // The checks run in order and only the first one that matches applies its replacement; if
        // neither matches, the result stays the empty string.
        if (scene.contains(TextDecoder.decode(new byte[]{}, 101))) {
            result = scene.replace(StringDecoder.decode(new byte[]{}, 252), firstReplacement);
        } else if (scene.contains(StringDecoder.decode(new byte[]{}, 248))) {
            result = scene.replace(TextDecoder.decode(new byte[]{}, 218),
                    secondReplacement);
        }
        return result;
    }
}
