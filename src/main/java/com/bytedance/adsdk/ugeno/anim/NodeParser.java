/*
 * Builds a tree of Node2 objects from a JSON layout config, its template data and an optional data
 * source. The constructor picks the child template, the children map, the name, the tag and the
 * dynamic flag out of the config. getRootNode and getChildNodes then call buildNode, which copies
 * each JSON object into a new node and recurses into the object's item array. When the tree is
 * dynamic, buildRootNode wraps the result in a synthetic root whose JSON is built here. setSize
 * must be called before getRootNode for the width and height to reach that root.
 */
package com.bytedance.adsdk.ugeno.anim;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.util.JsonMerger;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.protect.runtime.text.StringDecoder;
import app.util3.AppUtils;
import app.util3.crypt.strings.decode.StringCipher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 节点解析器
 * <p>
 * 根据 JSON 配置构造节点树。
 */
public class NodeParser {
    /**
     * Set only through setSize and read only by buildRootNode, which writes each value into the
     * synthetic root when it is greater than zero.
     */
    private float width; // 宽度
    private float height; // 高度

    /**
     * True when the config carries one of two marker keys. It turns on the wrapping root in
     * buildRootNode and the component suffix in buildNode.
     */
    private boolean dynamic; // 是否为动态节点
    private String name; // 节点名称
    private String tag; // 节点标识

    /**
     * JSON built into the main tree. It is read from one of two keys, depending on whether the
     * config has a given key.
     */
    private JSONObject childTemplate;
    /**
     * Map from reference key to node config. It is read by getChildNodes and by buildNode when an
     * item is a reference-type child.
     */
    private JSONObject childrenJson;
    private JSONObject templateData; // 模板数据
    /**
     * Each value is looked up by a node's id string and holds JSON text, which appendItemData
     * parses and merges. It may be null, in which case no item data is appended.
     */
    private JSONObject dataSource;

    /* 构造方法 */

    public NodeParser(JSONObject jsonObject, JSONObject tm) {
        // Delegates with a null data source, so appendItemData returns at once for every node.
        this(jsonObject, tm, null);
    }

    /**
     * @param jsonObject 节点配置
     * @param tm         模板数据
     * @param ds         数据源
     */
    public NodeParser(JSONObject jsonObject, JSONObject tm, JSONObject ds) {
        // A null config leaves every field at its default, including templateData and dataSource,
        // and getRootNode then returns null.
        if (jsonObject == null) {
            return;
        }

        // Whether the config has one key decides which of two keys supplies the child template.
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, 199))) {
            this.childTemplate = jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, 3));
        } else {
            this.childTemplate = jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, 157));
        }
        this.childrenJson = jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, 169));
        JSONObject root;
        // A root object supplies the name and tag. Without one, only a marker key can still set a
        // fixed name and mark the tree dynamic.
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, 62))) {
            root = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 28));
        } else {
            root = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 228));
        }

        if (root != null) {
            // For a dynamic tree, an empty or missing name falls back to a fixed default string.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, 113))) {
                dynamic = true;
                name = root.optString(StringDecoder.decode(new byte[]{}, 1));
                if (TextUtils.isEmpty(name)) {
                    name = StringCipher.decode(new byte[]{}, 168);
                }
            } else {
                name = root.optString(StringCipher.decode(new byte[]{}, 56));

            }
            if (root.has(StringDecoder.decode(new byte[]{}, 90))) {
                tag = root.optString(StringDecoder.decode(new byte[]{}, 116));
            }
        } else {
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, 8))) {
                name = StringDecoder.decode(new byte[]{}, 158);
                dynamic = true;
            }
        }

        // Stored after the parsing above, so an early return on a null config leaves these two
        // fields null as well.
        this.templateData = tm;
        this.dataSource = ds;
    }

    /**
     * 节点及其 JSON 内容均不为空时返回 true
     */
    public static boolean isValidNode(Node2 node) {
        // Reads the json field directly, so a node whose JSON was never set is reported as
        // invalid.
        return node != null && Node2.getJsonOf(node) != null;
    }

    /**
     * Each of these three predicates reads one type key from the node's JSON and compares it with
     * a fixed value. buildNode uses the results for enabled, expanded and placement. A null node
     * or null JSON returns false, so a missing child counts as neither a container nor enabled.
     */
    public boolean isRootType(Node2 node) {
        if (node == null) {
            return false;
        }
        JSONObject json = node.getJson();
        if (json == null) {
            return false;
        }
        String type = json.optString(StringCipher.decode(new byte[]{}, 127));
        return TextUtils.equals(type, StringCipher.decode(new byte[]{}, 10));
    }

    public boolean isContainer(Node2 node) {
        if (node == null) {
            return false;
        }
        JSONObject json = node.getJson();
        if (json == null) {
            return false;
        }
        String type = json.optString(StringDecoder.decode(new byte[]{}, 255));
        return TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 174));
    }

    public boolean isPlaceholder(Node2 node) {
        if (node == null) {
            return false;
        }
        JSONObject json = node.getJson();
        if (json == null) {
            return false;
        }
        String type = json.optString(StringDecoder.decode(new byte[]{}, 77));
        return TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 90));
    }

    /**
     * 构造根节点；动态节点时额外包裹一层根节点
     */
    private Node2 buildRootNode() {
        // A dynamic tree gets a new root holding fixed properties, the configured size and
        // optional size values from the template data. The real tree is added as its only child.
        if (isDynamic()) {
            JSONObject r = new JSONObject();
            try {
                r.put(StringDecoder.decode(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 147));
                r.put(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 111));
                r.put(StringCipher.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 169));
                r.put(StringDecoder.decode(new byte[]{}, 152), false);
                r.put(StringDecoder.decode(new byte[]{}, 1), StringCipher.decode(new byte[]{}, 244));
                r.put(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 207));
                // A width or height of zero or less, including the default when setSize was never
                // called, leaves the key out.
                if (width > 0) {
                    r.put(StringCipher.decode(new byte[]{}, 14), width);
                }
                if (height > 0) {
                    r.put(StringDecoder.decode(new byte[]{}, 240), height);
                }

                // The template data holds the size as a JSON string, not an object, so it is
                // parsed here. A malformed string throws JSONException, which the catch swallows;
                // keys put before the failure stay in place.
                String size = templateData.optString(StringCipher.decode(new byte[]{}, 41));
                if (!TextUtils.isEmpty(size)) {
                    JSONObject js = new JSONObject(size);
                    if (js.optInt(StringDecoder.decode(new byte[]{}, 29)) > 0) {
                        r.put(StringDecoder.decode(new byte[]{}, 75), js.optInt(StringCipher.decode(new byte[]{}, 81)));
                    }
                    if (js.optInt(StringDecoder.decode(new byte[]{}, 90)) > 0) {
                        r.put(StringCipher.decode(new byte[]{}, 24), js.optInt(StringCipher.decode(new byte[]{}, 53)));
                    }
                }
            } catch (JSONException ignored) {
            }

            // The wrapper node takes the same name and tag as every other node, so nodes below it
            // can be matched to the same tree.
            Node2 node = new Node2();
            Node2.setContentOf(node, StringDecoder.decode(new byte[]{}, 187));
            Node2.setKind(node, StringCipher.decode(new byte[]{}, 166));
            Node2.setJson(node, r);
            Node2.setParent(node, null);
            Node2.setName(node, this.name);
            Node2.setId(node, tag);

            // buildNode can return null when there is no child template, and that null is still
            // added as a child.
            Object children = buildNode(childTemplate, node);
            node.addChild((Node2) children);

            return node;
        } else {
            // In the non-dynamic case the tree root has no parent and there is no wrapper.
            return buildNode(childTemplate, null);
        }
    }

    /**
     * 构造子节点集合
     */
    public List<Node2> getChildNodes() {
        // Returns null, not an empty list, when the config has no children map. An entry whose
        // value is not an object is skipped because buildNode returns null for it.
        if (childrenJson == null) {
            return null;
        }
        List<Node2> list = new ArrayList<>();
        Iterator<String> it = childrenJson.keys();
        while (it.hasNext()) {
            String key = it.next();
            JSONObject obj = childrenJson.optJSONObject(key);
            // Each entry becomes its own root with no parent.
            Node2 node = buildNode(obj, null);

            if (node != null) {
                list.add(node);
            }
        }
        return list;
    }

    /**
     * 是否为动态化节点
     */
    public boolean isDynamic() {
        return dynamic;
    }

    /**
     * 获取当前节点树的名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取根节点
     */
    public Node2 getRootNode() {
        // A new tree is built on every call, so repeated calls return separate node objects that
        // share the JSON values copied into them.
        return buildRootNode();
    }

    /**
     * 设置根节点的宽度和高度
     */
    public void setSize(float width, float height) {
        // Takes effect only on later getRootNode calls, and only for a dynamic tree.
        this.width = width;
        this.height = height;
    }

    /**
     * 构造单个节点，并递归构造其子节点。
     */
    private Node2 buildNode(JSONObject json, Node2 parent) {
        if (json == null) {
            return null;
        }
        String component;
        // As in the constructor, whether one key is present decides which key supplies the
        // component name.
        if (json.has(StringDecoder.decode(new byte[]{}, 68))) {
            component = json.optString(StringCipher.decode(new byte[]{}, 181));
        } else {
            component = json.optString(StringDecoder.decode(new byte[]{}, 171));
        }
        String type = json.optString(StringDecoder.decode(new byte[]{}, 185));

        // Shallow copy of the config without one excluded key. The node keeps this copy, while
        // recursion and appendItemData read the original json.
        JSONObject newJson = new JSONObject();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (TextUtils.equals(key, StringCipher.decode(new byte[]{}, 133))) {
                continue;
            }
            try {
                newJson.put(key, json.opt(key));
            } catch (JSONException e) {
                // A failed put is logged and the key is left out. The loop still copies the
                // remaining keys.
                LogUtils2.logException(e);
            }
        }

        Node2 node = new Node2();
        Node2.setKind(node, type);
        // The suffix is added only when the tree is dynamic and the component matches one fixed
        // value. The unchanged component is still used for the item-data check below.
        if (dynamic && TextUtils.equals(StringCipher.decode(new byte[]{}, 100), component)) {
            // 动态节点下此类组件需追加后缀
            Node2.setContentOf(node, AppUtils.newBuilderWithString(component).append(StringCipher.decode(new byte[]{}, 20)).toString());
        } else {
            Node2.setContentOf(node, component);
        }
        Node2.setJson(node, newJson);
        Node2.setParent(node, parent);
        Node2.setName(node, this.name);
        Node2.setId(node, tag);

        // The presence check and the read use separately written keys. When the read finds no
        // object, extra is set to null.
        if (newJson.has(StringCipher.decode(new byte[]{}, 236))) {
            Node2.setExtra(node, newJson.optJSONObject(StringCipher.decode(new byte[]{}, 246)));
        }

        // For one component type, data from dataSource is merged into the original json before its
        // items are walked.
        if (TextUtils.equals(component, StringCipher.decode(new byte[]{}, 250))) {
            appendItemData(json, Node2.getJsonOf(node));
        }
        JSONArray items = json.optJSONArray(StringDecoder.decode(new byte[]{}, 92));
        if (items != null && items.length() > 0) {
            int containerOffset = 0, i;
            for (i = 0; i < items.length(); i++) {
                JSONObject jsonItem = items.optJSONObject(i);
                String childComponentType;
                // The child type comes from the parent's json, not from the item, so every item
                // under one parent is treated as the same kind of child.
                if (json.has(StringCipher.decode(new byte[]{}, 29))) {
                    childComponentType = json.optString(StringDecoder.decode(new byte[]{}, 190));
                } else {
                    childComponentType = json.optString(StringDecoder.decode(new byte[]{}, 126));
                }
                // The item's key string is evaluated against the template data. The result is used
                // only when reference children are looked up in childrenJson.
                String key = ExpressionEvaluator.evaluate(jsonItem.optString(StringDecoder.decode(new byte[]{}, 92)), templateData);
                Node2 template = null;

                // 引用类子项从 childrenJson 中按 key 取出配置再构造
                if (TextUtils.equals(childComponentType, StringDecoder.decode(new byte[]{}, 112))) {
                    // When childrenJson is null, reference children get no node.
                    if (childrenJson != null) {
                        jsonItem = childrenJson.optJSONObject(key);
                        template = buildNode(jsonItem, node);
                    }
                } else {
                    template = buildNode(jsonItem, node);
                }
                // Flags are set only on nodes built inside this loop. Tree roots and getChildNodes
                // entries keep the default false.
                if (template != null) {
                    template.setEnabled(isRootType(template));
                    template.setExpanded(isPlaceholder(template));
                }

                // 容器类节点追加到末尾，其余节点按原下标（扣除已追加的容器数及未生成节点的子项数）插入
                if (isContainer(template)) {
                    // Worked trace with four items, where item 1 is a container and item 2 builds
                    // nothing. Item 0 is inserted at 0. Item 1 is appended and the offset becomes
                    // 1. Item 2 raises the offset to 2. Item 3 is inserted at 3 - 2 = 1. The
                    // children end as [item0, item3, item1], so all containers follow the other
                    // nodes in their original order.
                    containerOffset++;
                    node.appendChild(template);
                } else {
                    if (template != null) {
                        node.insertChild(i - containerOffset, template);
                    } else {
                        containerOffset++;
                    }
                }
            }

        }
        return node;
    }

    /**
     * 从 dataSource 取出对应数据，与节点配置合并后追加到 json 的数组中
     */
    private void appendItemData(JSONObject json, JSONObject viewpagerJson) {
        // viewpagerJson is the node's copied JSON. Its id field names the dataSource entry, and
        // the merged content is written back into the original json.
        if (dataSource == null || viewpagerJson == null) {
            return;
        }
        String cid = viewpagerJson.optString(StringCipher.decode(new byte[]{}, 40));
        try {
            // An absent or empty entry ends the merge with nothing appended.
            String contentValue = dataSource.optString(cid);
            if (TextUtils.isEmpty(contentValue)) {
                return;
            }
            JSONObject content = new JSONObject(contentValue);
            JSONObject viewpagerData = viewpagerJson.optJSONObject(StringDecoder.decode(new byte[]{}, 145));
            // Without a data object on the node, the parsed content is discarded and nothing is
            // appended.
            if (viewpagerData != null) {
                Iterator<String> it = viewpagerData.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object item = viewpagerData.opt(key);
                    // 数组单独合并，其余字段直接覆盖
                    if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, 98))
                            && content.has(StringCipher.decode(new byte[]{}, 105))
                    ) {
                        // For the array key, the node's array is merged into the content's
                        // existing array. When the content lacks that key, the array is instead
                        // stored directly by the else branch.
                        if (item instanceof JSONArray) {
                            JsonMerger.merge(content.optJSONArray(StringDecoder.decode(new byte[]{}, 116)), (JSONArray) item);
                        }
                    } else {
                        content.put(key, item);
                    }
                }

                // Reuses the existing array when there is one, otherwise starts a new array
                // containing only this content.
                JSONArray con = json.optJSONArray(StringCipher.decode(new byte[]{}, 136));
                if (con == null) {
                    con = new JSONArray();
                }
                con.put(content);
                // The new array is stored only when the checked key is missing, so an existing
                // entry is never replaced.
                if (!json.has(StringDecoder.decode(new byte[]{}, 130))) {
                    json.put(StringDecoder.decode(new byte[]{}, 220), con);
                }
            }
        } catch (JSONException e) {
            // Any JSON failure, including invalid text in dataSource, stops the merge at that
            // point and is logged.
            LogUtils2.logException(e);
        }
    }

    /**
     * Tree node holding a component name, kind, copied JSON, extra object, parent link and
     * children. The parser's static setters return the value they assign.
     */
    public static class Node2 {
        /**
         * expanded and enabled are set by buildNode from isPlaceholder and isRootType, and no
         * getter reads them.
         */
        private boolean expanded;
        private boolean enabled;

        private String name;
        private String kind;
        private String content;
        /**
         * Created lazily by the first add, so getChildren returns null for a node without
         * children.
         */
        private LinkedList<Node2> children;

        private String id; // tag

        private JSONObject extra;
        private JSONObject json;

        private Node2 parent;

        public List<Node2> getChildren() {
            return children;
        }

        @Override
        public String toString() {
            // Output is built from kind and content only. Children and JSON are left out.
            return AppUtils.appendStrTwoChars(new StringBuilder(StringDecoder.decode(new byte[]{}, 67)).append(kind).append('\'')
                    .append(StringDecoder.decode(new byte[]{}, 178)), content, '\'', '}');
        }

        public void addChild(Node2 node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(node);
        }

        /**
         * The index must be between 0 and the current size, or LinkedList.add throws
         * IndexOutOfBoundsException.
         */
        public void insertChild(int index, Node2 node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(index, node);
        }

        public JSONObject getExtra() {
            return extra;
        }

        /**
         * Unlike getJson, a null node throws NullPointerException here.
         */
        public static JSONObject getJsonOf(Node2 node) {
            return node.json;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public static JSONObject setExtra(Node2 node, JSONObject extra) {
            node.extra = extra;
            return extra;
        }

        public static JSONObject setJson(Node2 node, JSONObject json) {
            node.json = json;
            return json;
        }

        public static String setContentOf(Node2 node, String component) {
            node.content = component;
            return component;
        }

        public JSONObject getJson() {
            return json;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public static Node2 setParent(Node2 node, Node2 parent) {
            node.parent = parent;
            return parent;
        }

        public static String setName(Node2 node, String name) {
            node.name = name;
            return name;
        }

        public static String setKind(Node2 node, String kind) {
            node.kind = kind;
            return kind;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public static String setId(Node2 node, String id) {
            node.id = id;
            return id;
        }

        /**
         * Behaves like addChild. buildNode uses this for container children so they stay after the
         * nodes inserted by index.
         */
        public void appendChild(Node2 node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.addLast(node);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getKind() {
            return kind;
        }
    }
}
