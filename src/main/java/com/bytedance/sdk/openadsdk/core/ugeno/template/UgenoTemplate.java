/*
 * Converts a template description between JSON and the AdTemplate2 model: an id, a version and a
 * list of keyed resources. parse and fromJson6 return a template only when isValid holds, so
 * callers never get one missing its id or version. toJsonString writes the same fields back and
 * returns null for an invalid template. The copy constructor takes id, version and resources from
 * another AdTemplate2 without validating them.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.codec.alt.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ugeno模板信息模型（继承AdTemplate2，扩展支持版本解析/序列化）
 */
public class UgenoTemplate extends AdTemplate2 {

    /**
     * 解析JSON字符串为UgenoTemplate
     *
     * @param jsonString JSON格式的模板字符串
     * @return 解析后的模板对象，失败返回null
     */
    public static UgenoTemplate parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            final JSONObject jsonObject = new JSONObject(jsonString);
            // Malformed JSON is logged and ends in null, the same result as empty input.
            return fromJson6(jsonObject);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }

        return null;
    }

    /**
     * 从JSONObject解析为UgenoTemplate
     *
     * @param jsonObject JSON对象
     * @return 解析后的模板对象，无效返回null
     */
    public static UgenoTemplate fromJson6(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        UgenoTemplate template = new UgenoTemplate();
        template.setTemplateId(jsonObject.optString(TextDecoder.decode(new byte[]{}, 234)));
        template.setVersion(jsonObject.optString(StringDecoder.decode(new byte[]{}, 109)));

        // A missing or empty array still leaves an empty, non-null list on the template.
        JSONArray resourcesArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 88));
        ArrayList<Resource> resources = new ArrayList<>();
        if (resourcesArray != null && resourcesArray.length() > 0) {
            JSONObject resourceJson;
            Resource resource;

            for (int i = 0; i < resourcesArray.length(); i++) {
                // Array entries that are not JSON objects are skipped, so the list can be shorter
                // than the array; for example, an array of an object, the number 7 and another
                // object gives two resources. A missing key or url defaults to empty text, and a
                // missing priority to 0.
                resourceJson = resourcesArray.optJSONObject(i);
                if (resourceJson != null) {
                    resource = new Resource();
                    resource.setKey(resourceJson.optString(TextDecoder.decode(new byte[]{}, 153)));
                    resource.setUrl(resourceJson.optString(StringDecoder.decode(new byte[]{}, 85)));
                    resource.setPriority(resourceJson.optInt(StringDecoder.decode(new byte[]{}, 25)));

                    resources.add(resource);
                }
            }
        }

        template.setResources(resources);

        // Validity is checked only after the resources are built, so a template without an id or
        // version is discarded along with them.
        return template.isValid() ? template : null;
    }

    /**
     * 转换为JSON字符串
     *
     * @return 模板的JSON字符串
     */
    @Override
    public String toJsonString() {
        // Returns null instead of a partial JSON object when the id or version is empty.
        if (!isValid()) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 200), getTemplateId());
            jsonObject.putOpt(TextDecoder.decode(new byte[]{}, 32), getVersion());
            JSONArray resourcesArray = new JSONArray();
            // A null resource list and null entries are skipped, so the output always carries a
            // resources array, possibly empty.
            if (getResources() != null) {
                JSONObject resourceJson;
                for (Resource resource : getResources()) {
                    if (resource != null) {
                        resourceJson = new JSONObject();
                        // putOpt leaves out a field whose value is null, so a resource with a null
                        // key or url is written without that field.
                        resourceJson.putOpt(StringDecoder.decode(new byte[]{}, 48), resource.getKey());
                        resourceJson.putOpt(StringDecoder.decode(new byte[]{}, 89), resource.getUrl());
                        resourceJson.putOpt(TextDecoder.decode(new byte[]{}, 176), resource.getPriority());
                        resourcesArray.put(resourceJson);
                    }
                }
            }
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 84), resourcesArray);

            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        return null;
    }

    /**
     * 校验模板有效性（重写父类校验逻辑，适配Ugeno）
     */
    @Override
    public boolean isValid() {
        // 仅校验版本号和模板ID非空
        return !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getTemplateId());
    }

    // The template's download block: the template JSON that fromJson6 reads carries none, so it stays empty.
    private JSONObject downloadJson;

    public JSONObject getDownloadJson() {
        return downloadJson;
    }

    public UgenoTemplate() {
        super();
    }

    /**
     * A null source leaves the fields as the superclass constructor set them, and no validity
     * check is made here.
     */
    public UgenoTemplate(AdTemplate2 adTemplate2) {
        if (adTemplate2 != null) {
            setTemplateId(adTemplate2.getTemplateId());
            setVersion(adTemplate2.getVersion());
            setResources(adTemplate2.getResources());
        }
    }

}
