/*
 * Builds a JSON object from the first template node of a given type: one child object of its data
 * is folded into another, the remaining top-level keys are copied, a fixed entry is added, and
 * values from a child of the supplied media data are copied into the result. mergeTemplate picks
 * the node and mergeJson does the merging; a missing list, node or node data yields null.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.ooo.ooOo.O.OO;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模版数据合并器。
 *
 * 在模版节点列表中查找指定类型的节点，将该节点的数据与传入的数据合并，
 * 生成一个新的 JSON 对象。
 */
public class TemplateMerger
{

    /**
     * 合并模版节点数据与实际数据。
     *
     * 遍历 nodes 列表，找到匹配指定 nodeType 的节点，
     * 以该节点的 nodeData 为基础，合并 mediaData 的内容。
     *
     * @param nodes     模版节点列表
     * @param nodeType  要匹配的节点类型
     * @param mediaData 实际数据
     * @return 合并后的 JSON 数据；若未找到匹配节点或 nodeData 为空则返回 null
     */
    public JSONObject mergeTemplate(List<DynamicTemplate.NodeEntry> nodes, int nodeType, JSONObject mediaData)
    {
        if(nodes != null && nodes.size() > 0)
        {
            DynamicTemplate.NodeEntry nodeData = null;
            for(DynamicTemplate.NodeEntry node : nodes)
            {
                // The first node whose type matches wins; later nodes with the same type are
                // ignored and null entries are skipped.
                if(node != null && node.nodeType == nodeType)
                {
                    nodeData = node;
                    break;
                }
            }
            if(nodeData == null)
            {
                return null;
            }
            JSONObject nodeJson = nodeData.nodeData;
            if(nodeJson == null)
            {
                return null;
            }
            return mergeJson(nodeJson, mediaData);
        }
        return null;
    }

    /**
     * 合并单个 nodeData 与 mediaData。
     *
     * 详细步骤：
     * ------------------------------------------------------
     * 1. 取出 nodeData 中的两个子对象，把第二个子对象的键值写入第一个。
     * 2. 遍历 nodeData 的所有顶层键：跳过其中一个键，另一个键替换为合并后的子对象，
     *    其余键直接复制到结果对象。
     * 3. 向结果写入一个固定键值。
     * 4. 若 mediaData 与结果中都存在对应的子对象，把 mediaData 子对象的键值
     *    （除一个键外）写入结果的子对象。
     *
     * @param nodeData  模版中的节点数据
     * @param mediaData 实际数据
     * @return 合并后的 JSON 对象
     */
    static JSONObject mergeJson(JSONObject nodeData, JSONObject mediaData)
    {
        JSONObject mergeResult = new JSONObject();

        try
        {
            // optJSONObject returns the object stored in nodeData, so writing the overrides into
            // target also changes nodeData itself; if either child is missing nothing is folded.
            JSONObject target = nodeData.optJSONObject(OO.ooO0O0OO(new byte[]{}, 20));
            JSONObject overrides = nodeData.optJSONObject(ooO0O0OO.ooO0O0OO(new byte[]{}, 74));

            if(target != null && overrides != null)
            {
                Iterator<String> overrideKeys = overrides.keys();
                while(overrideKeys.hasNext())
                {
                    String key = overrideKeys.next();
                    Object value = overrides.opt(key);
                    target.put(key, value);
                }
            }

            Iterator<String> nodeKeys = nodeData.keys();
            while(nodeKeys.hasNext())
            {
                String key = nodeKeys.next();

                // One key is dropped and another receives target; if target was absent, put with a
                // null value leaves that key out of the result.
                if(!TextUtils.equals(key, OO.ooO0O0OO(new byte[]{}, 223)))
                {
                    if(TextUtils.equals(key, ooO0O0OO.ooO0O0OO(new byte[]{}, 253)))
                    {
                        mergeResult.put(key, target);
                    }
                    else
                    {
                        Object value = nodeData.opt(key);
                        // Values are copied by reference, so nested objects in the result are the
                        // same instances as in nodeData.
                        mergeResult.put(key, value);
                    }

                }
            }

            mergeResult.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 148), OO.ooO0O0OO(new byte[]{}, 205));

            // A null mediaData is allowed and only skips this last step.
            JSONObject mediaChild = mediaData != null ? mediaData.optJSONObject(OO.ooO0O0OO(new byte[]{}, 216)) : null;

            JSONObject resultChild = mergeResult.optJSONObject(OO.ooO0O0OO(new byte[]{}, 139));
            if(mediaChild!=null && resultChild!=null)
            {
                Iterator<String> mediaChildKeys = mediaChild.keys();
                while (mediaChildKeys.hasNext())
                {
                    String key = mediaChildKeys.next();
                    // Every media child key except one is copied into the result's child,
                    // overwriting values of the same name.
                    if(!ooO0O0OO.ooO0O0OO(new byte[]{}, 141)
                            .equals(key))
                    {
                        Object value = mediaChild.opt(key);
                        resultChild.put(key,value);
                    }
                }
            }


        }
        catch(JSONException e)
        {
        }

        // A JSONException is swallowed, so the returned object may hold only the keys written
        // before the failure.
        return mergeResult;
    }

}
