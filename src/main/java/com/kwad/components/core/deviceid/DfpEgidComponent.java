/*
 * Supplies a device identifier to the rest of the SDK, choosing between an egid and a dfp that are
 * each kept in a field and in preferences. init stores the context and starts an asynchronous
 * request through KWEGIDDFP after passing it a policy object. On success, stored values are first
 * wiped if the saved version differs from DeviceInfo.getVersion(), and then the returned dfp is
 * saved. The egid and its expiry time arrive from outside through setEgid2 and setUpdateTime. The
 * setters and the dfp update do nothing until init has set the context.
 */
package com.kwad.components.core.deviceid;

import app.runtime.codec.strings.decoder.TextDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.BaseComponent;
import com.kwad.sdk.components.EgidComponent;
import com.kwad.sdk.core.crypto.RequestCrypto;
import com.kwad.sdk.core.crypto.RequestEncryptor;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.PreferenceUtils;
import com.shield.strings.codec.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import org.json.JSONObject;

public final class DfpEgidComponent extends BaseComponent implements EgidComponent {
    /**
     * Cached egid. Empty means not loaded yet, so getEgid reads preferences again.
     */
    private String egid;
    // egid stays in use until this time; afterwards the dfp is reported instead
    private long updateTime;
    private String dfp;
    /**
     * Set by init. Preference reads and writes use it, and the setters and updateDfp skip their
     * work while it is null.
     */
    private Context mContext;

    /**
     * Builds the policy object with one entry set to 0, plus a second entry set to 1 when config
     * item boolItem146 is on, and passes it to handlePolicy. A policy failure is only logged, so
     * the id request below still goes ahead.
     */
    private void fetchEgid(final Context context) {
        Logger2.i(StringDecoder.decode(new byte[]{}, 87),
                StringDecoder.decode(new byte[]{}, 64));

        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, 249), 0);
            if (ConfigHosts.getBooleanValue(ConfigItemRegistry.boolItem146)) {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 163),
                        1);
            }
            KWEGIDDFP.handlePolicy(jSONObject);
        } catch (Throwable throwable) {
            Logger2.printStackTrace(throwable);
        }
        KWEGIDDFP.instance()
                .getEGidByCallback(context, false, new ResponseDfpCallback() {
                    @Override
                    public final void onFailed(final int errorCode,
                                               final String errorMessage) {
                        // A failure is only logged; the cached egid and dfp are left untouched.
                        Logger2.e(
                                StringDecoder.decode(new byte[]{},
                                        19),
                                new StringBuilder(TextDecoder.decode(
                                        new byte[]{}, 174))
                                        .append(errorCode).append(TextDecoder.decode(new byte[]{},
                                                        255))
                                        .append(errorMessage).toString());
                    }

                    @Override
                    public final void onSuccess(final String egid,
                                                final String dfp) {
                        // Only the dfp from the callback is stored here; the egid argument is not
                        // used.
                        String str = StringDecoder.decode(new byte[]{},
                                160);
                        AppUtils.appendAndLog(
                                new StringBuilder(TextDecoder.decode(
                                        new byte[]{}, 211)), dfp,
                                str);
                        // The version check runs before storing. A version change clears the old
                        // values first, so the new dfp is written on top rather than being wiped
                        // along with them.
                        invalidateCache(DfpEgidComponent.this);
                        storeDfp(DfpEgidComponent.this, dfp);
                    }
                });
    }

    public static void invalidateCache(DfpEgidComponent component) {
        component.clearCacheIfChanged();
    }

    /**
     * Skips a null-string dfp and a value equal to the current one, so repeated callbacks with the
     * same dfp write nothing to preferences.
     */
    private void updateDfp(final String newDfp) {
        if (mContext != null && !ObjectUtils.isNullString(newDfp)
                && !ObjectUtils.isEquals(getDfp(), newDfp)) {
            dfp = newDfp;
            PreferenceUtils.saveDfp(mContext, newDfp);
        }
    }

    /**
     * If no version has been saved yet, the current one is only recorded and cached ids are kept.
     * On a mismatch, egid, update time and dfp are reset in memory and preferences, then the
     * current version is saved. For example, saved "1" and current "2" resets all three and then
     * stores "2".
     */
    private void clearCacheIfChanged() {
        String str = PreferenceUtils.getSavedVersion(mContext);
        String str2 = DeviceInfo.getVersion();
        if (TextUtils.isEmpty(str)) {
            PreferenceUtils.saveVersion(mContext, str2);
            return;
        }

        if (!TextUtils.equals(str, str2)) {
            egid = "";
            updateTime = 0;
            PreferenceUtils.saveEgid(mContext, egid);
            PreferenceUtils.saveUpdateTime(mContext, updateTime);
            dfp = "";
            PreferenceUtils.saveDfp(mContext, dfp);
            PreferenceUtils.saveVersion(mContext, str2);
        }
    }

    private String getEgid() {
        if (TextUtils.isEmpty(egid)) {
            egid = PreferenceUtils.getEgid(mContext);
        }

        return egid;
    }

    /**
     * A zero field counts as not loaded, so a stored value of 0 makes every call read preferences
     * again.
     */
    private long getUpdateTime() {
        if (updateTime == 0) {
            updateTime = PreferenceUtils.getUpdateTime(mContext);
        }

        return updateTime;
    }

    private String getDfp() {
        if (TextUtils.isEmpty(dfp)) {
            dfp = PreferenceUtils.getDfp(mContext);
        }

        return dfp;
    }

    @Override
    public final void setUpdateTime(final long newUpdateTime) {
        // Only positive values that differ from the current one are saved. Zero or negative input
        // is ignored.
        if (mContext!= null && newUpdateTime > 0 && newUpdateTime != getUpdateTime()) {
            updateTime = newUpdateTime;
            PreferenceUtils.saveUpdateTime(mContext, updateTime);
        }
    }

    @Override
    public final void setEgid2(final String newEgid) {
        // Writes the field, the preference and the KWEGIDDFP copy in that order. If a later step
        // throws, the earlier ones have already taken effect and the error is only logged.
        if (mContext != null && !ObjectUtils.isNullString(newEgid)) {
            if (!ObjectUtils.isEquals(getEgid(), newEgid)) {
                try {
                    egid = newEgid;
                    PreferenceUtils.saveEgid(mContext, egid);
                    KWEGIDDFP.instance().setEgid(mContext, newEgid);
                } catch (Throwable throwable) {
                    Logger2.e(TextDecoder.decode(new byte[]{},
                            31), new StringBuilder(StringDecoder.decode(new byte[]{},
                            101)).append(throwable).toString());
                }
            }
        }
    }

    @Override
    public final Class getComponentsType() {
        return EgidComponent.class;
    }

    @Override
    public final void init(final Context context) {
        try {
            mContext = context;
            fetchEgid(context);
        } catch (Throwable throwable) {
            Logger2.e(
                    StringDecoder.decode(
                            new byte[]{}, 168),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 12))
                            .append(throwable).toString());
        }
    }

    @Override
    public final String getDeviceId() {
        // Returns empty while the egid is still in force, meaning forceDfp is off, the clock is
        // before updateTime, and an egid exists. For example, an updateTime one minute ahead with
        // a stored egid gives "". Once the clock passes it, or forceDfp is on, the dfp is
        // returned, which may itself be empty.
        if (!ConfigHosts.forceDfp()
                && System.currentTimeMillis() < getUpdateTime()
                && !TextUtils.isEmpty(getEgid())) {
            return "";
        }
        return getDfp();
    }

    @Override
    public final RequestCrypto createStorage() {
        return new RequestEncryptor();
    }

    public static void storeDfp(DfpEgidComponent component, String dfp) {
        component.updateDfp(dfp);
    }

    @Override
    public final int priority() {
        return -200;
    }
}
