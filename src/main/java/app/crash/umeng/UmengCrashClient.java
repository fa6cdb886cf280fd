/*
 * Adapts crash SDK callbacks to the app: log, restart and crash-stat events go to debug logging,
 * and the log's string argument is also reported as a page view. Log files pass to upload
 * unchanged. onGetCallbackInfo supplies extra report data by reflectively reading three private
 * static fields of a class looked up by name: a string list, a UMCrashCallback and a Context. It
 * then picks one of three branches by matching the category string. Failures end in null rather
 * than propagating.
 */
package app.crash.umeng;

import app.assets.Logger2;
import app.text.codec.TextDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.util.Log;

import com.text.strings.codec.StringDecoder;
import com.tracker.pages.PageManager;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UmengCrashClient implements ICrashClient {
    @Override
    public void onLogGenerated(File file, String s) {
        String tag = TextDecoder.decode(new byte[]{}, 94);
        StringBuilder builder = new StringBuilder();
        AppUtils.appendDecodedValue(new byte[]{}, 33, builder, s);
        // The message is the decoded prefix with s, then a separator, then the file path; s is
        // also passed on as the page identifier.
        Logger2.logDebugChecked(tag, builder.append(StringDecoder.decode(new byte[]{}, 202)).append(file.toString()).toString());
        PageManager.reportPageView(s);
    }

    @Override
    public File onBeforeUploadLog(File file) {
        // Returning the same File means the SDK uploads the generated log as is.
        return file;
    }

    @Override
    public void onCrashRestarting(boolean b) {
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 139),StringDecoder.decode(new byte[]{}, 192)+b);
    }

    /**
     * Ignores this event; nothing is logged.
     */
    @Override
    public void onClientProcessLogGenerated(String s, File file, String s1) {

    }

    @Override
    public void onAddCrashStats(String s, int i, int i1) {
        String tag = TextDecoder.decode(new byte[]{}, 31);
        StringBuilder builder = new StringBuilder();
        AppUtils.appendDecodedStrVoid(new byte[]{}, 186, builder, s);
        AppUtils.appendDecodedIntVoid(new byte[]{}, 10, builder, i);
        // The logged line holds s, then i, then i1, each after its own decoded label.
        Logger2.logDebugChecked(tag, builder.append(TextDecoder.decode(new byte[]{}, 134)).append(i1).toString());
    }


    @Override
    public String onGetCallbackInfo(String s, boolean b) {
        // Any reflection failure, such as a missing class or field or a wrong cast, lands in the
        // outer catch and the method returns null.
        try{
            // Reads the crash SDK's private static state reflectively
            Class<?> clz = Class.forName(TextDecoder.decode(new byte[]{}, 244));
            Field listField = clz.getDeclaredField(StringDecoder.decode(new byte[]{}, 78));
            listField.setAccessible(true);
            // get(null) reads the field statically; if the field were an instance field this
            // throws and the outer catch handles it.
            ArrayList<String> cret = (ArrayList<String>)listField.get(null);
            Field callbackField = clz.getDeclaredField(TextDecoder.decode(new byte[]{}, 15));
            callbackField.setAccessible(true);
            UMCrashCallback callback = (UMCrashCallback)callbackField.get(null);
            Field contextField = clz.getDeclaredField(TextDecoder.decode(new byte[]{}, 146));
            contextField.setAccessible(true);
            Context ctx =(Context)contextField.get(null);
            // cret.size() is dereferenced here, so a null list fails every category, not only the
            // list branch.
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 165),TextDecoder.decode(new byte[]{}, 234)
                    + cret.size()+StringDecoder.decode(new byte[]{}, 180)+ callback+TextDecoder.decode(new byte[]{}, 74)+ctx);
            if (StringDecoder.decode(new byte[]{}, 19).equals(s)) {
                try {
                    // An empty list skips the return and falls through to null. With entries ["a",
                    // null, "b"], the array gets two one-key objects, because null entries are
                    // skipped.
                    if (cret.size() > 0) {
                        JSONObject job = new JSONObject();
                        job.put(TextDecoder.decode(new byte[]{}, 26), 0);
                        job.put(StringDecoder.decode(new byte[]{}, 38), TextDecoder.decode(new byte[]{}, 215));
                        JSONArray ja = new JSONArray();
                        int len = cret.size();
                        for (int i = 0; i < len; i++) {
                            String tmp = cret.get(i);
                            if (tmp != null) {
                                JSONObject t = new JSONObject();
                                t.put(TextDecoder.decode(new byte[]{}, 94), tmp);
                                ja.put(t);
                            }
                        }
                        job.put(TextDecoder.decode(new byte[]{}, 7), ja);
                        String ret = job.toString();
                        // Guarding the log call keeps a logging failure from losing the built
                        // JSON.
                        try {
                            Log.i(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 93) + ret);
                        } catch (Throwable t) {
                        }
                        return ret;
                    }
                } catch (Throwable t) {

                }
            } else if (TextDecoder.decode(new byte[]{}, 229).equals(s)) {
                // Invokes a private static method of the same class with the reflected Context and
                // returns its string unchanged.
                Method method = clz.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 164),new Class[]{Context.class});
                method.setAccessible(true);
                String ret = (String)method.invoke(null,ctx);
                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 240),TextDecoder.decode(new byte[]{}, 46)+ret);
                return ret;
            }else if (StringDecoder.decode(new byte[]{}, 70).equals(s)) {
                // With no registered callback this branch returns null.
                if (null != callback) {
                    String ret = callback.onCallback();
                    if (ret == null) {
                        return null;
                    }else if(ret.trim().getBytes().length > 256){
                        ret = UMCrashUtils.splitByByte(ret, 256);
                    }
                    return ret;
                }
            }
        }catch(Throwable t) {
            t.printStackTrace();
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 11),StringDecoder.decode(new byte[]{}, 125)+t);
        }
        // Also reached when the category matches none of the three branches.
        return null;
    }


}
