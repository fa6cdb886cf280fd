/*
 * Models a template with an id, a version, a name, a resource list, named child templates and
 * optional extras, and converts it to and from JSON. fromJson builds children recursively and
 * returns null unless the id, version and name are all non-empty; toJson writes the same parts
 * back, nesting each child's JSON under its name. isValid is the gate the cache code applies
 * before storing or serializing a template. Resource equality looks at key and url only.
 */
package com.bytedance.sdk.component.adexpress.model;

import app.codec.strings.runtime.impl.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import com.stringcodec.text.util.TextDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTemplate2 {
    /**
     * ConcurrentHashMap rejects null keys and values, which is why fromJson adds only non-null
     * children.
     */
    private Map<String, AdTemplate2> children = new ConcurrentHashMap<>();
    private Extras extras;
    private List<Resource> resources;
    private String name;
    private String templateId;
    private String version;

    public Extras getExtras() {
        return extras;
    }

    /**
     * Returns null for an invalid template or when toJson fails.
     */
    public String toJsonString() {
        if (isValid()) {
            JSONObject json = toJson();
            if (json != null ) {
                return json.toString();
            }
        }
        return null;
    }

    /**
     * Creates the list on first use, so callers never get null; changes to the returned list
     * change the template.
     */
    public List<Resource> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * putOpt skips null values, so a missing id, version or name is left out rather than written
     * as null; any exception makes the method return null.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 153), getTemplateId());
            jsonObject.putOpt(TextDecoder.decode(new byte[]{}, 73), getVersion());
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 166), getName());

            JSONArray jsonArray = new JSONArray();
            // The lazy getter never returns null, so the resources array is always written,
            // possibly empty.
            if (getResources() != null) {
                for (Resource resource : getResources()) {
                    JSONObject item = new JSONObject();
                    item.putOpt(StringDecoder.decode(new byte[]{}, 99), resource.getKey());
                    item.putOpt(TextDecoder.decode(new byte[]{}, 41), resource.getUrl());
                    item.putOpt(TextDecoder.decode(new byte[]{}, 78), resource.getPriority());
                    jsonArray.put(item);
                }
            }
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 211), jsonArray);

            if (!children.isEmpty()) {
                JSONObject defJson = new JSONObject();
                boolean add = false;
                for (String name : children.keySet()) {
                    AdTemplate2 template = children.get(name);
                    if (template != null) {
                        // A child whose toJson returns null is left out by this put, yet add is
                        // still set, so an empty children object can be written.
                        defJson.put(name, template.toJson());
                        add = true;
                    }
                }
                if (add) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 49), defJson);
                }
            }

            Extras extras = getExtras();
            if (extras != null) {
                JSONObject extrasJson = new JSONObject();
                // The extras keep action and type as plain fields and the params as a nested
                // object; when two params share a key, the later one wins.
                extrasJson.put(TextDecoder.decode(new byte[]{}, 91), Extras.actionOf(extras));
                extrasJson.put(StringDecoder.decode(new byte[]{}, 205), Extras.getType(extras));

                JSONObject paramJson = new JSONObject();
                List<Pair<String,String>> params = extras.getParams();
                if (params != null) {
                    for (Pair<String,String> param : params) {
                        paramJson.put(param.first, param.second);
                    }
                }
                extrasJson.put(StringDecoder.decode(new byte[]{}, 46), paramJson);
                jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 208), extrasJson);
            }
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    public Map<String, AdTemplate2> getChildren() {
        return children;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    public boolean isValid() {
        // 检查模板的基本信息是否有效
        return !TextUtils.isEmpty(getName()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getTemplateId());
    }

    /**
     * Null input and malformed JSON both give null.
     */
    public static AdTemplate2 fromJsonString(String jsonString) {
        if (jsonString == null )return null;
        try {
            return fromJson(new JSONObject(jsonString));
        } catch (Exception e) {
        }
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    public void setResources(List<Resource> resources) {
        // A null list is replaced by an empty one, keeping the never-null promise of getResources.
        this.resources = (null == resources ? new ArrayList<>() : resources);
    }

    /**
     * optString returns "" for absent keys, so a missing id, version or name makes the result
     * invalid, and the method then returns null.
     */
    public static AdTemplate2 fromJson(JSONObject object) {
        AdTemplate2 template = null;
        if (object == null) {
            return template;
        }
        template = new AdTemplate2();
        template.setTemplateId(object.optString(TextDecoder.decode(new byte[]{}, 60)));
        template.setVersion(object.optString(TextDecoder.decode(new byte[]{}, 202)));
        template.setName(object.optString(StringDecoder.decode(new byte[]{}, 145)));
        JSONArray jsonArray = object.optJSONArray(StringDecoder.decode(new byte[]{}, 40));
        List<Resource> resources = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                Resource resource = new Resource();
                resource.setKey(item.optString(StringDecoder.decode(new byte[]{}, 78)));
                resource.setUrl(item.optString(TextDecoder.decode(new byte[]{}, 82)));
                // optInt falls back to 0 when the priority is absent or not a number.
                resource.setPriority(item.optInt(StringDecoder.decode(new byte[]{}, 14)));
                resources.add(resource);
            }
        }
        template.setResources(resources);
        try {
            JSONObject jsonObject = object.optJSONObject(TextDecoder.decode(new byte[]{}, 182));
            if (jsonObject != null) {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each child goes through this same method, so an invalid child comes back
                    // null and is skipped; if an exception stops the loop, the children parsed so
                    // far are kept.
                    AdTemplate2 child = AdTemplate2.fromJson(jsonObject.optJSONObject(key));
                    if (child != null) {
                        template.getChildren().put(key, child);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Extras are built only when the key is present and holds an object; params are set only
        // when their nested object exists, otherwise they stay null.
        if (object.has(TextDecoder.decode(new byte[]{}, 136))) {
            JSONObject jsonObject = object.optJSONObject(StringDecoder.decode(new byte[]{}, 151));
            if (jsonObject != null) {
                Extras extras = new Extras();
                extras.setAction(jsonObject.optString(StringDecoder.decode(new byte[]{}, 248)));
                extras.setType(jsonObject.optString(TextDecoder.decode(new byte[]{}, 12)));
                JSONObject action = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 4));
                if (action != null) {
                    Iterator<String> iterator = action.keys();
                    List<Pair<String, String>> params = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // optString turns non-string values into their string form, so numeric
                        // params become text.
                        String value = action.optString(key);
                        params.add(new Pair<>(key, value));
                    }
                    extras.setParams(params);
                }
                template.setExtras(extras);
            }
        }
        return template.isValid() ? template : null;
    }

    public static class Extras {
        private List<Pair<String, String>> params;
        private String action;
        private String type;

        /**
         * Static accessors used by toJson; they read the fields directly and need a non-null
         * argument.
         */
        public static String getType(Extras extras) {
            return extras.type;
        }

        public static String actionOf(Extras extras) {
            return extras.action;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public List<Pair<String, String>> getParams() {
            return params;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setParams(List<Pair<String, String>> params) {
            this.params = params;
        }
    }

    public static class Resource {
        private String key;
        private String url;
        private int priority;

        public int getPriority() {
            return priority;
        }

        public String getUrl() {
            return url;
        }

        public String getKey() {
            return key;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * A Resource equals another only when its own key and url are non-null and match the
         * other's, so {k,u} equals {k,u}, while a Resource with a null key is not equal even to
         * itself; any other type is compared by identity, which gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AdTemplate2.Resource) {
                if (null != key
                        && key.equals(((AdTemplate2.Resource) obj).getKey())
                        && null!= url
                        && url.equals(((AdTemplate2.Resource) obj).getUrl())) {
                    return true;
                }
                return false;
            } else {
                return super.equals(obj);
            }
        }
    }
}
