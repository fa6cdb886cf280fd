/*
 * Fills the inherited value store from the inherited key list. Each key gets one of two decoded
 * strings, chosen by whether the subclass's enabled list contains it.
 */
package ad.popup.model;

import com.strings.guard.runtime.StringDecoder;

import java.util.List;

public abstract class SwitchMapBuilder extends SwitchMap {
    public abstract List<String> getEnabledKeys();

    @Override
    public void loadValues() {
        List<String> enabledKeys = getEnabledKeys();
        // Every key from getKeys receives a put, so keys missing from the enabled list still get
        // the second value.
        for (String it : getKeys()) {
            String value = enabledKeys.contains(it) ? StringDecoder.decode(new byte[]{48}, 128) : StringDecoder.decode(new byte[]{65}, 14);
            getValues().put(it, value);
        }
    }
}
