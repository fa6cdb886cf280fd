/*
 * Mutable holder for the details of a downloadable app attached to an ad. Values arrive through
 * setters and are read through getters. toJson exports only the title, size, level, description,
 * app name and version, so the URL, package name, score, comment count, icon URL, key and cache id
 * never reach the JSON.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.shared.codec.text.strings.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.strlib.codec.text.TextDecoder;

import org.json.JSONObject;

/**
 * 广告应用信息
 */
public class AppDownloadInfo {
    /**
     * 应用主标题
     */
    private String title;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 概要描述
     */
    private String description;

    /**
     * 下载文件大小
     */
    private int size;

    /**
     * DownloadUrl 下载文件地址
     */
    private String url;

    /**
     * level and version are written by toJson; the fields from packageName on are not.
     */
    private int level;

    private int version;

    private String packageName;

    private double score;

    private int commentCount;

    private String iconUrl;

    private String key;
    private String cacheId;

    public String getKey() {
        return key;
    }

    public String getCacheId() {
        return cacheId;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getScore() {
        return score;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Each value goes under its own decoded key. A null string value leaves its key out, because
     * JSONObject.put removes the mapping for null.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(TextDecoder.decode(new byte[]{}, 180), getTitle());
            obj.put(StringDecoder.decode(new byte[]{}, 65), getSize());
            obj.put(TextDecoder.decode(new byte[]{}, 206), getLevel());
            obj.put(TextDecoder.decode(new byte[]{}, 169), getDescription());
            obj.put(TextDecoder.decode(new byte[]{}, 171), getAppName());
            obj.put(StringDecoder.decode(new byte[]{}, 63), getVersion());
        } catch (Exception e) {
            LogUtils2.e(e.toString());
        }
        return obj;
    }

    public String getTitle() {
        return title;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Both names return the same appName field.
     */
    public String getMaterialInfo() {
        return getAppName();
    }

    /**
     * Alias of url; the setter below writes the same field.
     */
    public String getDownloadUrl() {
        return getUrl();
    }

    public void setDownloadUrl(String url) {
        setUrl(url);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getLevel() {
        return level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
