/*
 * Keeps one process-wide manager that attaches a floating view to the launch activity and feeds it
 * entries. start() runs a chain of checks and, only when all pass, creates the FloatAdView and
 * starts a TaskHelper request with that view and the shared listener. After that, addItem()
 * forwards entries to the view's layout. The started flag links the two: it makes start() run at
 * most once and stops addItem() until the view exists.
 */
package ad.floating;

import app.tools.monitor.floating.listener.ViewActionHandler;
import app.info.model.ConfigEntry;
import app.tools.monitor.floating.util.AppUtils;
import app.tools.monitor.floating.util.WindowAnimator;
import app.logpanel.FloatAdView;
import app.assets.LocaleStrings;
import app.assets.Logger2;
import app.assets.ProcessUtils;
import app.codec.StringDecoder;
import app.config3.NoticeDialog;
import app.strings.StringConcat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.cytezo.DeviceInfo;
import com.mykj.mjqlzs.R;

public class FloatAdManager {
    /**
     * Listener passed to the TaskHelper request. On detach it moves the view to the screen edge.
     * On touch it sets a drawable on a child found by id. The other callbacks only write debug
     * logs.
     */
    private final ViewActionHandler adListener = new ViewActionHandler() {
        @Override
        public void onViewAttached(View view) {
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 167), com.text.codec.core.StringDecoder.decode(new byte[]{}, 186));
        }

        @Override
        public void dismiss() {
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 84), com.text.codec.core.StringDecoder.decode(new byte[]{}, 57));
        }

        @Override
        public void onViewDetached(View view) {
            WindowAnimator.animateToEdge(view);
        }

        @Override
        public void onViewTouched(View view, MotionEvent event) {
            AppUtils.setBackgroundById(view, R.id.h4_, R.drawable.o8w);
        }

        @Override
        public void onViewLongPressed(View view) {
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 203));
        }
    };

    /**
     * Assigned only inside start() on the success path, so it stays null until started becomes
     * true.
     */
    private FloatAdView floatAdHelper;
    /**
     * Set to true only after the request has started. A failed start() leaves it false, so a later
     * call can try again.
     */
    private boolean started;

    private FloatAdManager() {
    }

    /**
     * The holder class creates INSTANCE when it is first used, which is on the first getInstance()
     * call. The JVM's class initialization makes sure only one instance is ever built.
     */
    public static final class SingletonHolder {
        public static final FloatAdManager INSTANCE = new FloatAdManager();
    }

    public static FloatAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addItem(ConfigEntry e) {
        // Without this guard the call below would hit the still-null floatAdHelper.
        if (!started) {
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 97), com.text.codec.core.StringDecoder.decode(new byte[]{}, 185));
            return;
        }
        // A null entry is not logged, but it is still passed on to addItemData below.
        if (null != e) {
            StringBuilder msg = new StringBuilder();
            msg.append(StringDecoder.decode(new byte[]{}, 233));
            msg.append(e);
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 237), msg.toString());
        }
        floatAdHelper.getFloatAdLayout().addItemData(e);
    }

    public void start(Activity activity) {
        // Returns before logging when already started, so repeated calls do nothing.
        if (started) return;
        String s = AppUtils.callStaticStringMethod(com.text.codec.core.StringDecoder.decode(new byte[]{}, 207));
        int ts = DeviceInfo.getStoredInt();
        StringBuilder builder = new StringBuilder();
        StringConcat.appendDecoded(new byte[]{}, 126, builder, s);
        String tl = StringConcat.buildWithInt(new byte[]{}, 208, builder, ts);
        // The fetched string and stored int are logged before any check, so rejected attempts
        // still leave a trace.
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 105), tl);

        if (TextUtils.isEmpty(s)) return;
        if (!s.equals(StringDecoder.decode(new byte[]{}, 215))) return;
        // The stored value must be exactly 1; for example, 0 or 2 ends start() silently.
        if (ts != 1) return;
        if (null == activity) return;
        if (!ProcessUtils.isMainProcess(activity)) return;
        String activityClassName = activity.getClass().getName();
        String launchActivity = NoticeDialog.getInstance().getLaunchActivity();
        // The stored launch-activity name goes through LocaleStrings.translate before it is
        // compared with the runtime class name.
        String realActivityClassName = LocaleStrings.getInstance(activity).translate(launchActivity);
        StringBuilder detailBuilder = new StringBuilder();
        StringConcat.appendDecoded(new byte[]{}, 200, detailBuilder, activityClassName);
        StringConcat.appendDecodedPart(new byte[]{}, 79, detailBuilder, launchActivity);
        String taskLogDetail = StringConcat.buildWithText(new byte[]{}, 175, detailBuilder, realActivityClassName);
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 193), taskLogDetail);
        // A call from any other activity falls through with started still false, so it has no
        // effect until start() is called with the launch activity.
        if (TextUtils.equals(activityClassName, realActivityClassName)) {
            Logger2.logDebugChecked(com.text.codec.core.StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 106));
            floatAdHelper = new FloatAdView(activity);
            TaskHelper.requestFor(activity)
                    .setUrl(com.text.codec.core.StringDecoder.decode(new byte[]{}, 238))
                    .setListener(adListener)
                    .setView(floatAdHelper)
                    .start();
            Logger2.logDebugChecked(com.text.codec.core.StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 148));
            started = true;
        }
    }
}
