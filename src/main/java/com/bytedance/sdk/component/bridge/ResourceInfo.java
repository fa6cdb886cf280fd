/*
 * Immutable record describing a resource, made in one of two ways. create(url, status) fills only
 * url and status, while the builder fills every field and always sets status to 1. isInvalid is
 * the gate callers use before relying on a record, and toString renders the main fields for logs.
 */
package com.bytedance.sdk.component.bridge;

import runtime.strings.builder.support.DecodingStringBuilders;
import runtime.strings.decode.table.impl.TableStringDecoder;

import android.text.TextUtils;

import com.strings.codec.text.StringDecoder;

public class ResourceInfo {
  /**
   * The only status isInvalid accepts; every builder-made record carries it.
   */
  private static final int STATUS_VALID = 1;

  public final String category;
  public final String url;
  public final String packageName;
  public final String versionName;
  public final String sourceId;
  public final String filePath;
  public final int status;
  public final String checksum;

  public static ResourceInfoBuilder builder() {
    return new ResourceInfoBuilder();
  }

  /**
   * All other fields stay null, so isInvalid returns true for such a record whatever its status.
   */
  private ResourceInfo(String url, int status) {
    this.sourceId = null;
    this.packageName = null;
    this.versionName = null;
    this.category = null;

    this.url = url;
    this.filePath = null;
    this.status = status;
    this.checksum = null;
  }

  public static ResourceInfo create(String url, int status) {
    return new ResourceInfo(url, status);
  }

  /**
   * True when the record is null, its status is not 1, or it lacks a version name or category.
   * Example: create(url, 1) still returns true because versionName is null.
   */
  public static boolean isInvalid(ResourceInfo info) {
    return info == null
        || info.status != STATUS_VALID
        || TextUtils.isEmpty(info.versionName)
        || TextUtils.isEmpty(info.category);
  }

  /**
   * The builder holds the url in its field named category and the category in category2; this
   * constructor maps them back to url and category.
   */
  private ResourceInfo(ResourceInfoBuilder builder) {
    this.sourceId = builder.sourceId;
    this.packageName = builder.packageName;
    this.versionName = builder.versionName;
    this.category = builder.category2;

    this.url = builder.category;
    this.filePath = builder.filePath;
    this.status = STATUS_VALID;
    this.checksum = builder.checksum;
  }

  @Override
  public String toString() {
    // checksum and filePath are left out of this text.
    StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 193))
        .append(versionName)
        .append(TableStringDecoder.decode(new byte[]{}, 53))
        .append(category)
        .append(TableStringDecoder.decode(new byte[]{}, 177))
        .append(url)
        .append(StringDecoder.decode(new byte[]{}, 31))
        .append(packageName)
        .append(TableStringDecoder.decode(new byte[]{}, 143))
        .append(sourceId);
    return DecodingStringBuilders.appendAndFinish(new byte[]{}, 155, builder);
  }

  /**
   * Setters overwrite earlier values and return the builder; unset fields stay null, and build can
   * be called repeatedly, each call producing a separate record from the current values.
   */
  public static final class ResourceInfoBuilder {
    private String category;
    private String packageName;
    private String versionName;
    private String sourceId;

    private String checksum;
    private String category2;
    private String filePath;

    private ResourceInfoBuilder() {}

    /**
     * Stored in the field named category, which becomes ResourceInfo.url.
     */
    public ResourceInfoBuilder setUrl(String category) {
      this.category = category;
      return this;
    }

    public ResourceInfoBuilder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    public ResourceInfoBuilder setVersionName(String versionName) {
      this.versionName = versionName;
      return this;
    }

    /**
     * Stored in category2, which becomes ResourceInfo.category.
     */
    public ResourceInfoBuilder setCategory(String category) {
      this.category2 = category;
      return this;
    }

    public ResourceInfoBuilder setChecksum(String checksum) {
      this.checksum = checksum;
      return this;
    }

    public ResourceInfoBuilder setSourceId(String componentid) {
      this.sourceId = componentid;
      return this;
    }

    public ResourceInfoBuilder setFilePath(String filePath) {
      this.filePath = filePath;
      return this;
    }

    public ResourceInfo build() {
      return new ResourceInfo(this);
    }
  }
}
