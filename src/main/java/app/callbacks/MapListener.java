/*
 * Callback that hands over a HashMap from string keys to Integer values.
 */
package app.callbacks;

import java.util.HashMap;

public interface MapListener {
    void onMap(HashMap<String, Integer> list);
}
