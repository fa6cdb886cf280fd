/*
 * Starts an activity for a result through a headless fragment and routes the result back to a
 * callback. The static start call registers the callback and a weak reference to the calling
 * activity under a new id. It picks an androidx or platform fragment depending on whether the
 * activity is a FragmentActivity, stores the id in that fragment's helper and adds the fragment.
 * The fragment's onCreate launches the stored intent, and its onActivityResult looks the id up,
 * calls the callback, drops the entry and removes the fragment. The id counter and request table
 * are static and shared by all helpers.
 */
package app.lifecycle.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import app.codec.internal.strings.impl.StringDecoder;
import app.lifecycle.core.util.ResultHelperLog;
import com.support.codec.text.StringCodec;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityResultHelper {

    /**
     * Issues request ids; incrementAndGet from 0 makes the first id 1, so ids are positive until
     * the int wraps.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Maps each id to the launching activity and the callback. The activity is held weakly so this
     * static table does not keep it alive, and entries are removed in deliverResult.
     */
    public static final SparseArray<Pair<WeakReference<Activity>, ResultCallback.ResultCallbackAdapter>>
            pendingRequests = new SparseArray<>();
    public final ResultHost host;
    /**
     * Key into pendingRequests, set before launch and read back from saved state; it is separate
     * from the request code passed to the started activity.
     */
    public int requestCode;

    static {
        // 解码结果不使用
        StringDecoder.decode(new byte[]{}, 202);
        StringDecoder.decode(new byte[]{}, 213);
    }

    public ActivityResultHelper(ResultHost host) {
        this.host = host;
    }

    /**
     * Called from the host's onCreate. It reads the id when state exists, then asks the host to
     * launch; a recreated host has no pending intent, so only the first creation starts the
     * activity.
     */
    public void restoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            requestCode = savedState.getInt(StringDecoder.decode(new byte[]{}, 130));
        }
        host.startActivity();
    }

    /**
     * Writes the id into the fragment's saved state under a decoded key during
     * onSaveInstanceState.
     */
    public static void saveState(ActivityResultHelper helper, Bundle outState) {
        outState.putInt(StringDecoder.decode(new byte[]{}, 116), helper.requestCode);
    }

    @SuppressWarnings("deprecation")
    public static void startActivityForResult(@NonNull Activity activity,
                                              @NonNull Intent intent, int requestCode,
                                              ResultCallback.ResultCallbackAdapter callback) {
        // The entry is registered before the host exists, so it is there whenever the result
        // arrives; e.g. with the counter at 4 this request gets id 5.
        final int id = requestCounter.incrementAndGet();
        pendingRequests.put(id, new Pair<>(new WeakReference<>(activity), callback));

        ResultHost host;
        // A FragmentActivity needs the androidx fragment manager; any other Activity gets the
        // platform fragment.
        boolean supportActivity = activity instanceof FragmentActivity;
        if (supportActivity) {
            host = new SupportResultFragment();
        } else {
            host = new PlatformResultFragment();
        }
        ResultHelperLog.INSTANCE.debug(StringCodec.decode(new byte[]{}, 126),
                id, supportActivity);
        // Must be set before launch, because the fragment's helper later uses it to find the entry
        // when the result is delivered.
        host.getHelper().requestCode = id;
        // Adding the fragment leads to its onCreate, which starts the intent with the caller's
        // requestCode.
        host.launch(activity, intent, requestCode);
    }

    @SuppressWarnings("deprecation")
    public static void deliverResult(ActivityResultHelper self, Activity activity, int resultCode, Intent data) {
        Pair<WeakReference<Activity>, ResultCallback.ResultCallbackAdapter> request =
                pendingRequests.get(self.requestCode);

        // The callback runs whenever an entry with a callback exists, even if the activity check
        // below fails.
        if (request != null && request.second != null) {
            ResultHelperLog.INSTANCE.debug(StringDecoder.decode(new byte[]{}, 41));
            request.second.onResult(resultCode, data);
        }

        // Activity 不一致时仅记录错误
        if (request == null || request.first == null || request.first.get() != activity) {
            // Also reached when no entry exists or the weak reference has been cleared.
            ResultHelperLog.INSTANCE.error(StringCodec.decode(new byte[]{}, 32));
        }

        ResultHelperLog.INSTANCE.debug(StringDecoder.decode(new byte[]{}, 252), self.requestCode);
        // Cleanup runs on every path, so a second delivery for the same id finds no entry;
        // removing an absent key does nothing.
        pendingRequests.remove(self.requestCode);
        self.host.remove();
    }

    /**
     * Platform fragment host for activities that are not a FragmentActivity; it owns its helper
     * and the intent to launch.
     */
    public static class PlatformResultFragment extends android.app.Fragment implements ResultHost {

        public final ActivityResultHelper helper = new ActivityResultHelper(this);

        /**
         * Kept only in memory between launch and onCreate and never saved, so a fragment the
         * framework recreates has none.
         */
        public Intent pendingIntent;
        public int pendingRequestCode;

        @Override
        public ActivityResultHelper getHelper() {
            return helper;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            ActivityResultHelper.saveState(helper, outState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // getActivity() is compared inside deliverResult with the activity stored in the weak
            // reference.
            ActivityResultHelper.deliverResult(helper, getActivity(), resultCode, data);
        }

        @Override
        public void launch(Activity activity, Intent intent, int code) {
            this.pendingIntent = intent;
            this.pendingRequestCode = code;
            // commit is asynchronous, so onCreate, and with it the launch, happens after this
            // method returns.
            android.app.FragmentTransaction applyTrans = activity.getFragmentManager().beginTransaction();
            applyTrans.add(this, StringDecoder.decode(new byte[]{}, 25));
            applyTrans.commit();
        }

        @Override
        public void remove() {
            // getFragmentManager() is null once the fragment is detached; removal is then skipped.
            android.app.FragmentManager manager = getFragmentManager();
            if (manager != null) {
                android.app.FragmentTransaction removeTrans = manager.beginTransaction();
                removeTrans.remove(this);
                removeTrans.commit();
            }
        }

        @Override
        public void startActivity() {
            if (this.pendingIntent == null) {
                return;
            }
            // Launching from the fragment sends the result to its onActivityResult. The options
            // bundle comes from an extra of the intent itself and may be null.
            startActivityForResult(this.pendingIntent, this.pendingRequestCode,
                    this.pendingIntent.getBundleExtra(StringDecoder.decode(new byte[]{}, 215)));
        }
    }

    /**
     * Same host logic for a FragmentActivity, using the androidx fragment manager.
     */
    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements ResultHost {

        public final ActivityResultHelper helper = new ActivityResultHelper(this);

        public Intent pendingIntent;
        public int pendingRequestCode;

        @Override
        public ActivityResultHelper getHelper() {
            return helper;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            ActivityResultHelper.saveState(helper, outState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActivityResultHelper.deliverResult(helper, getActivity(), resultCode, data);
        }

        @Override
        public void launch(Activity activity, Intent intent, int code) {
            this.pendingIntent = intent;
            this.pendingRequestCode = code;
            // The cast holds because startActivityForResult picks this host only for a
            // FragmentActivity.
            androidx.fragment.app.FragmentTransaction applyTrans = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            applyTrans.add(this, StringDecoder.decode(new byte[]{}, 5));
            applyTrans.commit();
        }

        @Override
        public void remove() {
            androidx.fragment.app.FragmentManager manager = getFragmentManager();
            if (manager != null) {
                androidx.fragment.app.FragmentTransaction removeTrans = manager.beginTransaction();
                removeTrans.remove(this);
                removeTrans.commit();
            }
        }

        @Override
        public void startActivity() {
            // Returns early after recreation, when no intent is pending.
            if (this.pendingIntent == null) {
                return;
            }
            startActivityForResult(this.pendingIntent, this.pendingRequestCode,
                    this.pendingIntent.getBundleExtra(StringDecoder.decode(new byte[]{}, 94)));
        }
    }

    /**
     * Lets the helper drive either fragment type: launch adds the host, startActivity fires the
     * pending intent, remove detaches it, and getHelper exposes its helper.
     */
    public interface ResultHost {
        ActivityResultHelper getHelper();

        void launch(Activity activity, Intent intent, int requestCode);

        void remove();

        void startActivity();
    }
}
