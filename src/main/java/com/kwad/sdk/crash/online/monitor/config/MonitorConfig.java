/*
 * JSON-backed monitor settings: include, exclude and keyword lists, a report limit, a sample
 * ratio, a bit-flag field, process names and per-app configs. After parsing, afterParseJson moves
 * each AppConfig from appConfigList into appConfigMap keyed by appId and empties the list. As a
 * result, getAppConfig reads only the map, falling back to a shared entry.
 */
package com.kwad.sdk.crash.online.monitor.config;

import app.runtime.codec.strings.decode.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends JsonModel {
    public List<String> includeList = new ArrayList();
    public List<String> excludeList = new ArrayList();
    public List<String> stackKeywords = new ArrayList();
    public int maxReportCount;
    public double sampleRatio;
    public int flags;
    public List<String> processNames = new ArrayList();
    public List<AppConfig> appConfigList = new ArrayList();
    public Map<String, AppConfig> appConfigMap = new HashMap();
    public int intervalSeconds;

    /**
     * Each isFlagNSet tests one bit of flags; for flags = 5 (binary 101), isFlag1Set and
     * isFlag4Set are true and isFlag2Set is false.
     */
    public final boolean isFlag4Set() {
        return (this.flags & 4) != 0;
    }

    public final boolean isFlag1Set() {
        return (this.flags & 1) != 0;
    }

    public final boolean isFlag2Set() {
        return (this.flags & 2) != 0;
    }

    public final boolean isFlagsEmpty() {
        return this.flags == 0;
    }

    @Override
    public void afterParseJson(JSONObject jSONObject) {
        super.afterParseJson(jSONObject);
        List<AppConfig> list = this.appConfigList;
        if (list != null) {
            for (AppConfig mAppConfig : list) {
                // A later entry with the same appId replaces an earlier one; a null appId becomes
                // a null key, which HashMap accepts.
                this.appConfigMap.put(mAppConfig.appId, mAppConfig);
            }
            this.appConfigList.clear();
        }
    }

    @Nullable
    public final AppConfig getAppConfig(String str) {
        AppConfig mAppConfig = null;
        if (this.appConfigMap != null) {
            if (!TextUtils.isEmpty(str)) {
                mAppConfig = this.appConfigMap.get(str);
            }
            // Fall back to the shared entry when no app-specific one exists
            if (mAppConfig == null) {
                mAppConfig = this.appConfigMap.get(StringDecoder.decode(new byte[]{},
                        150));
            }
        }
        return mAppConfig;
    }
}
