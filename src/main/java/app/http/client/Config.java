/*
 * Holds three timeout values and an insertion-ordered map of string parameters for an HTTP client.
 * The timeout setters return the same instance so calls can be chained, while the parameter
 * methods read and write one shared map directly.
 */
package app.http.client;

import com.guard.strings.codec.StringDecoder;
import sdk.util.codec.decode.TextDecoder;
import sdk.util.text.builder.StringBuilderHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 超时时间与参数配置类
 */
public class Config {
  /**
   * 连接超时时间
   */
  public int connectTimeout = 60;

  /**
   * 读取超时时间
   */
  public int readTimeout = 60;

  /**
   * 写入超时时间
   */
  public int writeTimeout = 60;

  /**
   * LinkedHashMap keeps keys in first-insertion order; putting an existing key replaces its value
   * without moving it.
   */
  public Map<String, String> params = new LinkedHashMap<>();

  public Config setConnectTimeout(int connectTimeout) {
    this.connectTimeout = connectTimeout;
    return this;
  }

  public Config setReadTimeout(int readTimeout) {
    this.readTimeout = readTimeout;
    return this;
  }

  public Config setWriteTimeout(int writeTimeout) {
    this.writeTimeout = writeTimeout;
    return this;
  }

  /**
   * Returns the live map, so a caller's changes to it show up in this config.
   */
  public Map<String, String> getParams() {
    return params;
  }

  public String getParam(String key){
    return params.get(key);
  }

  public void putParam(String key,String value){
    params.put(key,value);
  }

  /**
   * A null argument is ignored and the current map is kept; otherwise the given map object itself
   * is stored, so later edits to it by the caller affect this config.
   */
  public void setParams(Map<String, String> params) {
    if (params != null) {
      this.params = params;
    }
    return;
  }

  @Override
  public String toString() {
    // Joins connectTimeout, params, readTimeout and writeTimeout, in that order, between label
    // strings, and closes with '}'.
    return StringBuilderHelper.appendIntCharAndBuild((new StringBuilder())
            .append(StringDecoder.decode(new byte[]{}, 108)).append(this.connectTimeout)
            .append(TextDecoder.decode(new byte[]{}, 122)).append(this.params)
            .append(StringDecoder.decode(new byte[]{}, 198))
            .append(this.readTimeout)
            .append(TextDecoder.decode(new byte[]{}, 144)), this.writeTimeout, '}');
  }
}
