package app.counter;

import app.core2.ConfigPackageInfo;

import kotlin.coroutines.Continuation;

/**
 * 配置存储器接口。
 */
public interface ConfigStore {
    /**
     * 加载配置。
     * @return 加载到的配置包信息
     */
    Object loadConfig(Continuation<? super ConfigPackageInfo> continuation);
    
    /**
     * 存储配置标志位。
     * @param key 配置键
     * @param value 配置值
     */
    Object storeFlag(String key, boolean value, Continuation<? super Integer> continuation);
    
    /**
     * 读取配置值。
     * @param key 配置键
     */
    Object readValue(String key, Continuation<? super Integer> continuation);

    /**
     * 设置配置版本号。
     * @param version 新的版本号
     */
    void setVersion(int version);
}
