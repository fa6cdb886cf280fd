/*
 * Holds two integer flags, each starting at 1, with setters, boolean checks and a two-entry JSON
 * form.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.internal.text.decoder.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONObject;

/*
    Description: 两个状态标志，值为 1 时视为成立
 */
public class DisplayFlags {
    public int mode = 1;
    public int state = 1;

    /**
     * Both keys are always attempted as integers; any failure is logged and the object built so
     * far is returned.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, 168), mode);
            object.put(com.strings.runtime.codec.StringDecoder.decode(new byte[]{},
                    53), state);
        } catch (Exception ignored) {
            LogUtils2.log(ignored.toString());
        }
        return object;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Only exactly 1 counts as true; 0, 2 or -1 all give false, and the same rule applies to
     * isMode.
     */
    public boolean isState() {
        return state == 1;
    }

    public boolean isMode() {
        return mode == 1;
    }

}
