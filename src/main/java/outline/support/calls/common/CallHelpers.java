// The program's own call helpers: an SDK event's id and result type put into its argument array, and
// views made with a given id.
package outline.support.calls.common;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Writes an event's int value and class into an argument array under keys the caller picks, and
 * builds Android views or RelativeLayout params with an id or rule already set; nothing is kept
 * between calls.
 */
public final class CallHelpers {
    private CallHelpers() {
    }

    /**
     * If intKey equals classKey, the class overwrites the int, because SparseArray keeps one value
     * per key.
     */
    public static void putIntAndClass(int value, SparseArray<Object> array, int intKey, int classKey, Class<?> clazz) {
        array.put(intKey, value);
        array.put(classKey, clazz);
    }

    public static LinearLayout createLinearLayoutWithId(Context context, int id) {
        LinearLayout layout = new LinearLayout(context);
        // The id lets a RelativeLayout rule or findViewById refer to this view later.
        layout.setId(id);
        return layout;
    }

    public static RelativeLayout createRelativeLayoutWithId(Context context, int id) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(id);
        return layout;
    }

    public static TextView createTextViewWithId(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        return view;
    }

    public static ImageView createImageViewWithId(Context context, int id) {
        ImageView view = new ImageView(context);
        view.setId(id);
        return view;
    }

    /**
     * Width and height take pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants; verb is a
     * single RelativeLayout rule such as CENTER_IN_PARENT, added with no anchor view.
     */
    public static RelativeLayout.LayoutParams createRelativeParamsRule(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }
}
