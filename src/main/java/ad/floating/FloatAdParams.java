/*
 * Holds the mutable public state of one floating view: its visibility, drag flag, position values,
 * upper bounds, listener, tag and attached view.
 */
package ad.floating;

import android.util.Pair;
import android.view.View;

import app.tools.monitor.floating.listener.ViewActionHandler;

public class FloatAdParams {
    public boolean isVisible;

    public Pair<Integer, Integer> position = new Pair<>(0, 0);

    public int x = 0;
    public int y = -999;

    public int maxX = 9999;
    public int maxY = 9999;

    public boolean isDragging;
    public ViewActionHandler listener;
    public String tag;
    public View view;
}
