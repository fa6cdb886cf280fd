package app.ui.text;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Screen size and the line-by-line text of the notice dialogs. */
public final class TextLayoutUtils {
    private TextLayoutUtils() {
    }

    /** Width and height of the screen, in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** Adds one text view per line of the text to the parent. */
    public static void addTextLines(String text, LinearLayout parent) {
        if (text == null) {
            return;
        }
        for (String line : text.split("\n")) {
            TextView view = new TextView(parent.getContext());
            view.setText(line);
            parent.addView(view);
        }
    }
}
