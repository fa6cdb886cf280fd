/*
 * Keeps one shared dispatcher that forwards events to every registered listener. Listeners are
 * appended under a lock on the list and called in the order they were added. dispatchEvent holds
 * that same lock for the whole pass, so adding and dispatching never overlap. A Throwable from one
 * listener is logged, and the loop moves on to the next listener. The nested classes hold the
 * numeric event codes and the three status values built from them.
 */
package com.bytedance.pangle.event;

import strings.runtime.simple.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.ErrorLogger;
import com.text.cipher.keyed.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventDispatcher  {
    /**
     * Each of these strings is computed once, when the class is first initialized, from a byte
     * array and an integer key.
     */
    public static String cipherString124 = StringCipher.decode(new byte[]{}, 124);
    public static String decoderString172 = StringDecoder.decode(new byte[]{}, 172);
    public static String decoderString82 = StringDecoder.decode(new byte[]{}, 82);
    public static String cipherString24 = StringCipher.decode(new byte[]{}, 24);
    public static String cipherString139 = StringCipher.decode(new byte[]{}, 139);
    public static String decoderString139 = StringDecoder.decode(new byte[]{}, 139);
    public static String decoderString144 = StringDecoder.decode(new byte[]{}, 144);
    public static String cipherString155 = StringCipher.decode(new byte[]{}, 155);
    public static String decoderString153 = StringDecoder.decode(new byte[]{}, 153);
    public static String decoderString178 = StringDecoder.decode(new byte[]{}, 178);

    /**
     * Volatile so that a thread reading a non-null value in getInstance also sees the fully
     * constructed object, which the double-checked locking depends on.
     */
    private static volatile EventDispatcher instance;

    /**
     * 保存 监听器.
     */
    private final List<EventListener> listeners = new ArrayList<>();

    private EventDispatcher() {

    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            // The second null check under the class lock stops two threads that both saw null from
            // each creating an instance; once it exists, callers skip the lock.
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Add a listener.
     */
    public void addListener(@NonNull EventListener impl) {
        // The list is a plain ArrayList, so every access goes through this lock; duplicates are
        // not filtered, and a listener added twice is called twice.
        synchronized (listeners) {
            listeners.add(impl);
        }
    }

    public void dispatchEvent(String source, JSONObject pluginInfo, JSONObject customData, JSONObject filterRule) {
        // The lock is held while listeners run, so a slow listener delays other threads that add
        // or dispatch, and onEvent must not add listeners, since that would change the list
        // mid-iteration.
        synchronized (listeners) {
            for (EventListener impl : listeners) {
                try {
                    impl.onEvent(source, pluginInfo, customData, filterRule);
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
            }
        }
    }

    /**
     * These fields are public, static and not final, so they are not compile-time constants, and
     * each read sees the current value.
     */
    public static class EventCode {
        public static int code20000 = 20000;

        public static int code32002 = 32002;

        public static int code42000 = 42000;

        public static int code32001 = 32001;

        public static int code12000 = 12000;

        public static int code22001 = 22001;

        public static int code32999 = 32999;

        public static int code12003 = 12003;

        public static int code32006 = 32006;

        public static int code41000 = 41000;

        public static int code21000 = 21000;

        public static int code22000 = 22000;

        public static int code32007 = 32007;

        public static int code32004 = 32004;

        public static int code32003 = 32003;

        public static int code50004 = 50004;

        public static int code50000 = 50000;

        public static int code22999 = 22999;

        public static int codeMinusOne = -1;

        public static int code40000 = 40000;

        public static int code21001 = 21001;

        public static int code21002 = 21002;

        public static int code32008 = 32008;

        public static int code22002 = 22002;

        public static int codeMinusTwo = -2;

        public static int code2 = 2;

        public static int code32000 = 32000;

        public static int code31000 = 31000;

        public static int code12002 = 12002;

        public static int code12004 = 12004;

        public static int code1 = 1;

        public static int code12001 = 12001;

        public static int code30000 = 30000;

        public static int code32005 = 32005;
    }

    // Event names and install states that the install and align code reads under these names; the hidden event
    // names above can't be matched to them, so each is its member name.
    public static String EVENT_INSTALL_START = "EVENT_INSTALL_START";
    public static String EVENT_INSTALL_RESULT = "EVENT_INSTALL_RESULT";
    public static String ALIGN_RESULT_EVENT = "ALIGN_RESULT_EVENT";

    /**
     * Each status copies its code once, when Status is first initialized: START is 20000, SUCCESS
     * is 21000 and FAILED is 22000.
     */
    public static class Status {
        public static int START = EventCode.code20000;
        public static int SUCCESS = EventCode.code21000;
        public static int FAILED = EventCode.code22000;
    }
}
