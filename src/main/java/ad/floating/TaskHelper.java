/*
 * Static shortcuts over TaskManager.instance for showing, hiding and cancelling floating windows
 * by tag, plus a factory for ImageRequestBuilder. The All variants just pass a null tag, which
 * TaskManager turns into a map key through AppUtils.orDefault.
 */
package ad.floating;

import ads.sdk.bridge.AdManager;

import android.app.Activity;
import android.content.Context;

import com.common.text.codec.StringDecoder;

public class TaskHelper {
    public static final String tag;

    static {
        tag = StringDecoder.decode(new byte[]{}, 13);
    }


    public static void showTask(String s) {
        TaskManager.instance.show(s);
    }

    public static ImageRequestBuilder requestFor(Context c) {
        if (c instanceof Activity) return new ImageRequestBuilder((Activity) c);
        // Contexts that are not an Activity fall back to the top activity reported by AdManager.
        return new ImageRequestBuilder(AdManager.getInstance().getTopActivity());
    }


    public static void cancelTask(String s) {
        TaskManager.instance.cancel(s);
    }


    public static void hideTask(String s) {
        TaskManager.instance.hide(s);
    }

    public static void hideAll() {
        hideTask(null);
    }

    public static void showAll() {
        showTask(null);
    }

    public static void cancelAll() {
        cancelTask(null);
    }


}
