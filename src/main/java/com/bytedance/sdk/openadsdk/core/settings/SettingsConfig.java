/*
 * Holds one settings record: ad type, retry and poll counts, timing, title and error text,
 * background color, and nested size and count configs. Setters check their input and store
 * fallbacks when it is missing or out of range, and several fallbacks depend on adType, so
 * setAdType should run before setTitleText and setErrorMessage. getAdType and getErrorMessage ask
 * AdSdkManager whether types 4 and 7 are supported, and getAdType writes 0 back into adType, which
 * changes what later calls return. Screen width and height in dp, read through ScreenUtils2 from
 * SdkContext, set the upper bounds for the duration and for the sizes parsed by the inner
 * SizeConfig.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.text.decoder.StringDecoder;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.alvotec.text.util.TextDecoder;

import org.json.JSONObject;

public class SettingsConfig {
    private int adType;
    private int retryLimit;
    /**
     * Holds a decoded default until setBackgroundColor stores a color that parses or its decoded
     * fallback.
     */
    private String backgroundColor = StringDecoder.decode(new byte[]{}, 205);
    private SizeConfig sizeConfig;
    private boolean fallbackUsed = false;  // 是否使用了默认值
    private CountConfig bannerConfig;
    private CountConfig nativeConfig;
    private int displayType;
    private int limitDays;
    private int maxDurationSec;
    private String titleText = StringDecoder.decode(new byte[]{}, 215);
    private int pollInterval;
    private int timeoutMs;
    private String errorMessage;
    private int minCount;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public int getMaxDurationSec() {
        return maxDurationSec;
    }

    /**
     * 获取重试次数
     */
    public int getRetryLimit() {
        return retryLimit;
    }

    public String getTitleText() {
        return titleText;
    }

    public SizeConfig getSizeConfig() {
        return sizeConfig;
    }

    /**
     * 是否使用了默认值
     */
    public boolean isFallbackUsed() {
        return fallbackUsed;
    }

    public CountConfig getBannerConfig() {
        return bannerConfig;
    }

    public CountConfig getNativeConfig() {
        return nativeConfig;
    }

    public int getDisplayType() {
        return displayType;
    }
    
    public int getLimitDays() {
        return limitDays;
    }
    
    public int getAdType() {
        // The downgrade is written back into adType, so a later getErrorMessage or setErrorMessage
        // sees 0 and no longer picks the type 4 or 7 branch.
        if(adType == 4 && !AdSdkManager.getInstance().supportsTypeFour(SdkContext.getContext())){
            adType = 0;
        } else if(adType == 7 && !AdSdkManager.getInstance().supportsTypeSeven(SdkContext.getContext())){
            adType = 0;
        }

        return adType;
    }
    
    public int getMinCount() {
        return minCount;
    }
    
    // Setter 方法

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }
    
    public void setMaxDurationSec(int maxDurationSec) {
        // Screen height in dp is the upper bound here; for example, with an 800 dp screen, 30 is
        // kept, while 0, -3 or 800 store 5.
        if (maxDurationSec <= 0 || maxDurationSec >= heightDp()){
            this.maxDurationSec = 5;
        }else{
            this.maxDurationSec = maxDurationSec;
        }
    }
    
    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }
    
    /**
     * 获取错误信息
     */
    public String getErrorMessage() {
        // Replaces errorMessage only while adType is still 4 or 7, so calling getAdType first
        // stops this override; other types return whatever setErrorMessage stored, which is null
        // if it was never called.
        if(adType == 4 && !AdSdkManager.getInstance().supportsTypeFour(SdkContext.getContext())){
            errorMessage = TextDecoder.decode(new byte[]{}, 215);
        } else if(adType == 7 && !AdSdkManager.getInstance().supportsTypeSeven(SdkContext.getContext())){
            errorMessage = TextDecoder.decode(new byte[]{}, 220);
        }
        
        return errorMessage;
    }

    public void setAdType(int code) {
        this.adType = code;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public void setTitleText(String titleText) {
        // Empty or null input with adType other than 7, 5 or 4 leaves titleText unchanged, keeping
        // its field default or an earlier value.
        if (TextUtils.isEmpty(titleText)) {
            if(adType == 7){
                this.titleText = TextDecoder.decode(new byte[]{}, 77);
            }else if(adType == 5){
                this.titleText = TextDecoder.decode(new byte[]{}, 247);
            }else if(adType == 4) {
                this.titleText = TextDecoder.decode(new byte[]{}, 139);
            }
        } else {
            this.titleText = titleText;
        }
    }

    /**
     * Converts the screen width in pixels to dp on each call, so the bounds follow the screen size
     * at the time a setter or constructor runs.
     */
    private int widthDp() {
        final int pxWidth = ScreenUtils2.getScreenWidth(SdkContext.getContext());
        return ScreenUtils2.pxToDpByContext(SdkContext.getContext(), pxWidth);
    }

    private int heightDp() {
        final int pxHeight = ScreenUtils2.getScreenHeight(SdkContext.getContext());
        return ScreenUtils2.pxToDpByContext(SdkContext.getContext(), pxHeight);
    }

    /**
     * Lets the inner SizeConfig reach the private dp helpers of the enclosing instance.
     */
    public static int heightDpOf(SettingsConfig config) {
        return config.heightDp();
    }

    public static int widthDpOf(SettingsConfig config) {
        return config.widthDp();
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * 设置错误信息
     */
    public void setErrorMessage(String errorMessage) {
        // Empty or null input marks fallbackUsed and picks a decoded message by adType (3, then 4,
        // then 5 or 7, then all others); a non-empty value never clears a flag that an earlier
        // call set.
        if (TextUtils.isEmpty(errorMessage)) {
            this.fallbackUsed = true;
            if(adType == 3){
                this.errorMessage = StringDecoder.decode(new byte[]{}, 109);
            }else if(adType == 4){
                this.errorMessage = TextDecoder.decode(new byte[]{}, 103);
            } else if(adType == 5 || adType == 7){
                this.errorMessage = TextDecoder.decode(new byte[]{}, 172);
            } else {
                this.errorMessage = TextDecoder.decode(new byte[]{}, 73);
            }
        } else {
            this.errorMessage = errorMessage;
        }
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setBackgroundColor(String backgroundColor) {
        try {
            // parseColor is called only to validate the string; any Throwable, including one
            // thrown on a malformed or null value, leads to the decoded fallback.
            Color.parseColor(backgroundColor);
            this.backgroundColor = backgroundColor;
        } catch (Throwable e) {
            this.backgroundColor = TextDecoder.decode(new byte[]{}, 105);
        }
    }

    public void setNativeConfig(JSONObject nativeConfigObject) {
        // Passes 20 as the default used when the key is absent from a non-null object.
        this.nativeConfig = new CountConfig(nativeConfigObject, 20);  
    }

    public void setBannerConfig(JSONObject bannerConfigObject) {
        // Passes 14 as the default used when the key is absent from a non-null object.
        this.bannerConfig = new CountConfig(bannerConfigObject, 14); // 默认值
    }

    public void setSizeConfig(JSONObject sizeConfigObject, int displayType) {
        // The displayType argument is used to parse sizes and is not stored in this object's
        // displayType field.
        this.sizeConfig =  new SizeConfig(sizeConfigObject, displayType);  
    }

    /**
     * 数量配置类
     */
    public class CountConfig {
        public int value;  // 配置值
        
        public CountConfig(JSONObject jsonObject, int defaultValue) {
            // With a null object, value stays 14 even when defaultValue is 20, as in
            // setNativeConfig.
            this.value = 14;
            if (jsonObject == null) {
                return;
            }
            this.value = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 224), defaultValue);
        }
        
        // Getter 方法
        public int getValue() {
            return value;
        }
        
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // Writes only value, so the result is a one-key object.
                json.put(TextDecoder.decode(new byte[]{}, 4), value);
            } catch (Exception e) {}
            return json;
        }
    }

    /**
     * 尺寸配置类
     */
    public class SizeConfig {
        // 主尺寸
        public int primaryWidth = 30;
        // 主尺寸
        public int primaryHeight = 30;
        // 次级尺寸
        public int secondaryHeight;
        // 次级尺寸
        public int secondaryWidth;
        
        /**
         * Starts from 30, 30, 150 and 40, then overrides them for layoutType 2 or from JSON,
         * bounding each parsed value separately.
         */
        public SizeConfig(JSONObject jsonObject, int layoutType) {
            this.secondaryHeight = 150;
            this.secondaryWidth = 40;
            this.primaryWidth = 30;
            this.primaryHeight = 30;
            if (jsonObject == null) {
                // Without JSON, layoutType 2 lowers the secondary sizes to 40 and 20, while the
                // primary sizes stay 30.
                if (layoutType == 2) {
                    this.secondaryHeight = 40;
                    this.secondaryWidth = 20;
                }
                return;
            }
            
            // 解析主尺寸参数
            int width = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 127), this.primaryWidth);
            this.primaryWidth = width;
            // The upper bound is screen width in dp; for example, on a 400 dp wide screen, 500 or
            // -1 becomes 30 and 0 is kept.
            if (width < 0 || width > widthDpOf(SettingsConfig.this)) {
                this.primaryWidth = 30;
            }
            
            int height = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 157), this.primaryHeight);
            this.primaryHeight = height;
            // This bound also uses screen width, not height, so a 450 on a 400 dp wide screen
            // becomes 30.
            if (height < 0 || height > widthDpOf(SettingsConfig.this)) {
                this.primaryHeight = 30;
            }
            
            // 根据布局类型解析次级尺寸
            if (layoutType == 2) {
                // Layout 2 uses its own keys and defaults of 40 and 20, and it resets to those
                // defaults when a value falls outside 0 up to the screen height in dp.
                this.secondaryHeight = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 101), 40);
                if (this.secondaryHeight < 0 || this.secondaryHeight > heightDpOf(SettingsConfig.this)) {
                    this.secondaryHeight = 40;
                }
                
                this.secondaryWidth = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 28), 20);
                // Screen height in dp also bounds this width value.
                if (this.secondaryWidth < 0 || this.secondaryWidth > heightDpOf(SettingsConfig.this)) {
                    this.secondaryWidth = 20;
                }
            } else {
                // The default here is the preset 150 or 40, and out-of-range values reset to those
                // same numbers.
                this.secondaryHeight = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 125), this.secondaryHeight);
                if (this.secondaryHeight < 0 || this.secondaryHeight > heightDpOf(SettingsConfig.this)) {
                    this.secondaryHeight = 150;
                }
                
                this.secondaryWidth = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 187), this.secondaryWidth);
                if (this.secondaryWidth < 0 || this.secondaryWidth > heightDpOf(SettingsConfig.this)) {
                    this.secondaryWidth = 40;
                }
            }
        }
        
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // Writes the fixed numbers 30, 30, 150 and 40 whatever this instance has parsed.
                json.put(StringDecoder.decode(new byte[]{}, 57), 30);
                json.put(StringDecoder.decode(new byte[]{}, 146), 30);
                json.put(TextDecoder.decode(new byte[]{}, 74), 150);
                json.put(StringDecoder.decode(new byte[]{}, 60), 40);
            } catch (Exception e) {}
            return json;
        }
        
        // Getter 方法
        public int getSecondaryHeight() {
            return secondaryHeight;
        }
        
        public int getSecondaryWidth() {
            return secondaryWidth;
        }
        
        public int getPrimaryHeight() {
            return primaryHeight;
        }
        
        public int getPrimaryWidth() {
            return primaryWidth;
        }
    }
}
