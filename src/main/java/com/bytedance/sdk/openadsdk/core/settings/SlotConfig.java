package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.text.decoder.StringDecoder;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.core.LogRecorder;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.alvotec.text.util.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 槽位配置类（SlotConfig）
 */
public class SlotConfig {
    public int type;

    public int mode;
    
    public int level = -1;
    
    public JSONArray tags = null;
    
    public int count = 1;
    
    /** 创建时间（毫秒时间戳） */
    public long createdAt = System.currentTimeMillis();
    
    public long expiresAt;
    
    public long firstShownAt;
    
    /** 更新时间（毫秒时间戳） */
    public long updatedAt = System.currentTimeMillis();
    
    public long lastShownAt;
    
    public JSONObject extra = null;
    
    public Bundle extras;
    
    public String slotId;
    
    /** 会话 ID，使用 AdUtils.generateUuid() 生成 */
    private String sessionId = AdUtils.generateUuid();
    
    public int rank = -1;

    /** Loads still allowed for this slot (SplashLoadManager.isAdAvailable reads it) */
    public int loadLimit;

    /** 2 when the slot is a bidding slot or its request names a bid floor (the reward managers set it) */
    public int bidType;
    
    /** 日志对象 */
    public LogRecorder logger = LogRecorder.create("");

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 复制当前配置对象
     * 创建一个新的 SlotConfig 实例，复制大部分字段
     * 
     * @return 复制后的新 SlotConfig 实例
     */
    public SlotConfig copy() {
        SlotConfig copyConfig = new SlotConfig();
        copyConfig.level = this.level;
        copyConfig.tags = this.tags;
        copyConfig.count = this.count;
        copyConfig.createdAt = this.createdAt;
        copyConfig.expiresAt = this.expiresAt;
        copyConfig.firstShownAt = this.firstShownAt;
        copyConfig.lastShownAt = this.lastShownAt;
        copyConfig.rank = this.rank;
        return copyConfig;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 仅按开关记录字符串日志
     * 
     * @param message 日志内容，会自动添加前缀
     * @param isEnabled 是否启用日志记录
     */
    public void addLog(String message, boolean isEnabled) {
        if (isEnabled && this.logger != null && message != null) {
            this.logger.append(TextDecoder.decode(new byte[]{}, 86) + message);
        }
    }

    /**
     * 按开关记录带数值的日志
     * 
     * @param message 日志内容，会自动添加前缀
     * @param timestamp 随日志记录的数值
     * @param isEnabled 是否启用日志记录
     */
    public void addLog(String message, long timestamp, boolean isEnabled) {
        if (isEnabled && this.logger != null && message != null) {
            this.logger.appendTimed(StringDecoder.decode(new byte[]{}, 134) + message, timestamp);
        }
    }
}
