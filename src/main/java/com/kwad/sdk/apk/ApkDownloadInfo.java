/*
 * Holds the metadata of one downloadable package as a JSON-mapped model, with identity defined by
 * app id, package name and version, a completeness check, and a field-by-field text dump. equals
 * and hashCode both draw on those same three fields, so two entries that agree on them are treated
 * as one in hash-based collections even when size, URL or checksum differ.
 */
package com.kwad.sdk.apk;

import app.util.text.codec.strings.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.core.response.model.JsonModel;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.utils.ObjectUtils;

@KsJson
public class ApkDownloadInfo extends JsonModel {
    public String appId;
    public String appName;
    public String md5;
    public long fileSize;
    public String packageUrl;
    public String version;
    public String packageName;
    public int loadType;
    public int packageType;
    public boolean silentInstall;

    /**
     * Final accessor pair over the public fileSize field, so subclasses cannot change how the size
     * is read or written.
     */
    public final long fileSize() {
        return fileSize;
    }

    public final void fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ApkDownloadInfo that = (ApkDownloadInfo) obj;

        // Only these three fields decide equality, so md5, fileSize, packageUrl, loadType,
        // packageType and silentInstall play no part.
        return (ObjectUtils.isEquals(appId, that.appId) && ObjectUtils.isEquals(packageName,
                that.packageName) && ObjectUtils.isEquals(version, that.version));
    }

    @Override
    public int hashCode() {
        StringBuilder key = new StringBuilder();
        // Joins the same three fields that equals compares, with separators between them, so equal
        // objects build equal keys and equal hashes. The inherited hash is used only when the
        // joined string is empty.
        key.append(appId).append(TextDecoder.decode(new byte[]{}, 105)).append(packageName)
                .append(TextDecoder.decode(new byte[]{}, 68)).append(version);
        return TextUtils.isEmpty(key.toString()) ? super.hashCode() : key.toString().hashCode();
    }

    /**
     * Requires a non-empty app id, package URL, version and name. md5, package name and file size
     * are not checked, so an entry can pass with no package name at all.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(packageUrl)
                && !TextUtils.isEmpty(version)
                && !TextUtils.isEmpty(appName);
    }

    @NonNull
    @Override
    public String toString() {
        // String fields are followed by a closing quote character; the numeric and boolean fields
        // are not.
        return StringDecoder.decode(new byte[]{}, 82)
                + appId + '\''
                + TextDecoder.decode(new byte[]{}, 1) + appName + '\''
                + StringDecoder.decode(new byte[]{}, 172) + md5 + '\''
                + StringDecoder.decode(new byte[]{}, 48) + fileSize
                + StringDecoder.decode(new byte[]{}, 12) + packageUrl + '\''
                + TextDecoder.decode(new byte[]{}, 248) + version + '\''
                + StringDecoder.decode(new byte[]{}, 185) + packageName + '\''
                + StringDecoder.decode(new byte[]{}, 31) + loadType
                + StringDecoder.decode(new byte[]{}, 221) + packageType
                + StringDecoder.decode(new byte[]{}, 69) + silentInstall
                + '}';
    }
}
