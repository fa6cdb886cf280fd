/*
 * Keeps an on-disk cache of ad templates and the resource files they reference, all under the
 * directory a subclass supplies through getCacheDir. A template is saved as JSON by writing a
 * temporary sibling file and then renaming it over the target. Each resource is stored under the
 * name FileNameUtils.toSafeFileName gives its key, and the delete paths also remove a temporary
 * sibling of that file. diffResources and computeUpdateList split resources into ones to drop and
 * ones to fetch; downloadResources fetches through the shared DownloadCache and rolls back on its
 * first failure, while needsUpdate and isVersionNewer decide from version strings whether a
 * template needs a refresh.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.adexpress.template.config.AdConfigManager;
import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.cache3.DownloadCache;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ZipUtils;
import com.strings.codec.impl.StringDecoder;

import decoder.text.builder.support.StringConcat;
import decoder.text.table.support.core.StringTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply only the cache directory; all file naming, diffing, downloading and validation
 * live here.
 */
public abstract class ResourceCache {

    /**
     * Base directory for every file this class reads, writes or deletes; the validity checks
     * return false when it is null.
     */
    public abstract File getCacheDir();

    /**
     * Does nothing for a null template or an empty JSON string, so an existing target file is left
     * untouched in those cases.
     */
    public static void saveContentToFile(File cacheDir, AdTemplate2 template, String saveFileName) {
        if (template == null) {
            return;
        }
        String json = template.toJsonString();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The target sits in cacheDir; the temporary file's path is the target's full path with a
        // decoded suffix appended.
        File targetFile = new File(cacheDir, saveFileName);
        File tempFile = new File(StringConcat.concatDecoded(new byte[]{}, 241, new StringBuilder().append(targetFile)));
        // A leftover temporary file from an earlier attempt is removed so the stream starts from
        // an empty file.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            // The JSON is encoded with a charset name decoded at runtime before writing.
            fos.write(json.getBytes(StringTable.decode(new byte[]{}, 231)));
            // The old target is deleted before the rename because File.renameTo can fail when the
            // destination already exists on some platforms.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            tempFile.renameTo(targetFile);
        } catch (Throwable th) {
            // Any failure while writing or renaming is logged and swallowed, so callers get no
            // signal that the save failed.
            LogUtils2.e(StringDecoder.decode(new byte[]{}, 169), StringTable.decode(new byte[]{}, 37), th);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 清理模版及资源
     */
    public static void deleteResourceFiles(File cacheDir, AdTemplate2 template, String saveFileName) {
        // Both a null template and a null directory end the call before any file is touched.
        if (template == null) {
            return;
        }
        if (cacheDir == null) {
            return;
        }
        // Each delete has its own try block, so a failure on the JSON file or on one resource does
        // not stop the remaining deletions.
        try {
            File jsonFile = new File(cacheDir, saveFileName);
            jsonFile.delete();
        } catch (Throwable th) {
        }

        // Resource files are located by the same safe-name mapping used when downloading, so only
        // files named from these keys are removed.
        if (template.getResources() != null) {
            for (AdTemplate2.Resource resource : template.getResources()) {
                try {
                    String fileName = FileNameUtils.toSafeFileName(resource.getKey());
                    File resourceFile = new File(cacheDir, fileName);
                    resourceFile.delete();
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * 删除模版关联的资源
     */
    public void deleteResources(List<AdTemplate2.Resource> deleteResourceList) {
        // For each resource, both the cached file and its temporary sibling are removed; a null or
        // empty list is a no-op.
        if (deleteResourceList == null || deleteResourceList.isEmpty()) {
            return;
        }
        for (AdTemplate2.Resource resource : deleteResourceList) {
            String key = resource.getKey();
            String saveName = FileNameUtils.toSafeFileName(key);
            // getCacheDir is called once per resource, so the directory is resolved again on every
            // iteration.
            File targetFile = new File(getCacheDir(), saveName);
            File tempFile = new File(StringConcat.appendDecoded(new byte[]{}, 31, new StringBuilder().append(targetFile)));
            if (targetFile.exists()) {
                try {
                    targetFile.delete();
                } catch (Throwable th) {

                }
            }
            if (tempFile.exists()) {
                try {
                    tempFile.delete();
                } catch (Throwable th) {

                }
            }
        }

    }

    /**
     * @param oldTemplate 旧模版
     * @param newTemplate 新模版
     * @return 最新的模版中需要下载的资源
     */
    public List<AdTemplate2.Resource> diffResources(AdTemplate2 oldTemplate, AdTemplate2 newTemplate) {
        // Only needUpdateList is returned; needDeleteList collects resources present in the old
        // template but not the new one, and processedList collects what the helper has handled.
        List<AdTemplate2.Resource> needUpdateList = new ArrayList<>();
        List<AdTemplate2.Resource> needDeleteList = new ArrayList<>();
        List<AdTemplate2.Resource> processedList = new ArrayList<>();

        // oldTemplate must be non-null here, since its resource list is read on every branch.
        if (newTemplate == null || newTemplate.getResources().isEmpty()) {
            needDeleteList.addAll(oldTemplate.getResources());
        } else {
            // Example: old resources {A, B} and new {B, C} give needDeleteList = {A} and
            // needUpdateList = {C}, with membership decided by Resource.equals through
            // List.contains.
            if (oldTemplate.getResources().isEmpty()) {//没有老模版,全部都下载
                needUpdateList.addAll(newTemplate.getResources());
            } else {
                for (AdTemplate2.Resource resource : oldTemplate.getResources()) {
                    if (!newTemplate.getResources().contains(resource)) {
                        if (resource == null || resource.getKey() == null || resource.getKey() == null) {
                            continue;
                        }
                        needDeleteList.add(resource);
                    }
                }
                for (AdTemplate2.Resource resource : newTemplate.getResources()) {
                    if (!oldTemplate.getResources().contains(resource)) {
                        needUpdateList.add(resource);
                    }
                }
            }
        }
        // The deletion list goes through downloadResources; if that returns false the method
        // returns null, so callers must tell null apart from an empty list.
        boolean isSucceed = downloadResources(needDeleteList, processedList);
        if (!isSucceed) {
            return null;
        }
        return needUpdateList;
    }

    /**
     * 检查多个模版是否OK
     */
    public boolean isAllResourcesValid(Map<String, AdTemplate2> newUpdateTemplateList) {
        // A null or empty map counts as invalid rather than trivially valid.
        if (newUpdateTemplateList == null || newUpdateTemplateList.size() == 0) {
            return false;
        }
        // Null templates in the map are skipped; the first template whose resource list fails
        // isResourceListValid makes the whole result false.
        for (String key : newUpdateTemplateList.keySet()) {
            AdTemplate2 oldTemplate = newUpdateTemplateList.get(key);
            if (!(oldTemplate == null)) {
                if (!isResourceListValid(oldTemplate.getResources())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断资源是不是OK
     */
    public boolean isResourceListValid(List<AdTemplate2.Resource> resourceList) {
        // An empty resource list, or no cache directory, counts as invalid.
        if (resourceList == null || resourceList.size() <= 0 || getCacheDir() == null) {
            return false;
        }
        for (AdTemplate2.Resource resource : resourceList) {
            String resourceMd5;
            // Checking stops at the first resource that fails, so later resources are not
            // examined.
            String key = resource.getKey();
            String saveName = FileNameUtils.toSafeFileName(key);
            if (TextUtils.isEmpty(saveName)) {
                return false;
            }
            File targetFile = new File(getCacheDir(), saveName);
            // The digest is computed before the existence check; a missing file then fails at the
            // existence test below.
            String md5 = FileNameUtils.fileMd5(targetFile);
            resourceMd5 = md5;
            if (!(targetFile.exists() && targetFile.isFile())) {
                return false;
            }
            // A resource passes only when its url value equals the digest of the cached file
            // exactly.
            if (resource.getUrl() == null || !resource.getUrl().equals(resourceMd5)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检验有一个模版是否存在且是最新的
     */
    @Deprecated
    public static boolean isVersionOutdated(AdTemplate2 cachedTemplate, String version) {
        // Returns true when there is no cached template or it has no version, false when the
        // requested version is empty, and otherwise true only if the requested version is newer
        // than the cached one; any exception yields false.
        try {
            if (cachedTemplate == null || TextUtils.isEmpty(cachedTemplate.getVersion()))
                return true;
            if (TextUtils.isEmpty(version))
                return false;
            if (isVersionNewer(cachedTemplate.getVersion(), version))
                return true;
        } catch (Throwable th) {
        }
        return false;
    }


    public static boolean needsUpdate(AdTemplate2 oldTemplate, AdTemplate2 newTemplate) {
        try {
            // A missing old template or one without a version always needs an update; a missing
            // new template never triggers one.
            if (oldTemplate == null || TextUtils.isEmpty(oldTemplate.getVersion())) {
                return true;
            }
            if (newTemplate == null) {
                return false;
            }
            if (isVersionNewer(oldTemplate.getVersion(), newTemplate.getVersion()))
                return true;
            // With equal top-level versions, the child maps decide: a change from no children to
            // some means update, and from some to none means no update.
            Map<String, AdTemplate2> oldChildren = oldTemplate.getChildren();
            Map<String, AdTemplate2> newChildren = newTemplate.getChildren();
            if (oldChildren.isEmpty()) {
                return !newChildren.isEmpty();
            }
            if (newChildren.isEmpty()) {
                return false;
            }
            return isMapDifferent(oldChildren, newChildren);
        } catch (Throwable th) {
            th.getMessage();
        }
        return false;
    }

    /**
     * Reports a difference when the sizes differ, when a key in the new map is absent from the old
     * map, or when a child's version is newer.
     */
    private static boolean isMapDifferent(Map<String, AdTemplate2> oldChildren, Map<String, AdTemplate2> newChildren) {
        if (oldChildren.size() != newChildren.size())
            return true;
        for (String key : newChildren.keySet()) {
            AdTemplate2 oldItem = oldChildren.get(key);
            if (oldItem == null) {
                return true;
            }
            AdTemplate2 newItem = newChildren.get(key);
            // A null child in the new map ends the scan with false, without checking the remaining
            // keys.
            if (newItem == null) {
                return false;
            }
            if (isVersionNewer(oldItem.getVersion(), newItem.getVersion()))
                return true;
        }
        return false;
    }

    /**
     * Returns true when versionB is newer than versionA, comparing segment by segment; each string
     * is split on a separator decoded at runtime.
     */
    private static boolean isVersionNewer(String versionA, String versionB) {
        String[] vb = versionB.split(StringDecoder.decode(new byte[]{}, 119));
        String[] va = versionA.split(StringDecoder.decode(new byte[]{}, 57));
        int min = Math.min(vb.length, va.length);
        for (int i = 0; i < min; i++) {
            // Segments are compared by length first, so a longer segment counts as larger; for
            // example "10" beats "9" without any string comparison.
            int length = vb[i].length() - va[i].length();
            if (length == 0) {
                // Segments of equal length are compared lexicographically, which matches numeric
                // order for digit strings of the same length.
                length = vb[i].compareTo(va[i]);
                if (length > 0) {
                    return true;
                }
                if (length < 0) {
                    return false;
                }
                // When all shared segments are equal, the version with more segments is newer; for
                // example segments [1, 2, 0] beat [1, 2].
                if (i == min - 1) {
                    return vb.length > va.length;
                }
                continue;
            }
            if (length > 0) {
                return true;
            }
            // A shorter segment in versionB means it is not newer, so the loop stops and false is
            // returned.
            break;
        }
        return false;
    }

    /**
     * Needs the cache directory to be set; with no params at all, nothing is required and the
     * answer is true.
     */
    public boolean hasAllPairFiles(AdTemplate2.Extras extras) {
        if (extras == null || getCacheDir() == null) {
            return false;
        }
        List<Pair<String, String>> params = extras.getParams();
        if (params == null || params.size() <= 0) {
            return true;
        }
        for (Pair<String, String> pair : params) {
            // pair.first is used directly as a file name inside the cache directory, and each
            // entry must be an existing regular file.
            File targetFile = new File(getCacheDir(), pair.first);
            if (!(targetFile.exists() && targetFile.isFile())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Removes each listed resource's cached file and its temporary sibling, in the same way as
     * deleteResources.
     */
    public void clearResources(List<AdTemplate2.Resource> deleteResourceList) {
        if (deleteResourceList == null || deleteResourceList.isEmpty()) {
            return;
        }
        for (AdTemplate2.Resource resource : deleteResourceList) {
            String key = resource.getKey();
            String saveName = FileNameUtils.toSafeFileName(key);
            File targetFile = new File(getCacheDir(), saveName);
            File tempFile = new File(StringConcat.concatDecoded(new byte[]{}, 88, new StringBuilder().append(targetFile)));
            if (targetFile.exists()) {
                try {
                    targetFile.delete();
                } catch (Throwable th) {

                }
            }
            if (tempFile.exists()) {
                try {
                    tempFile.delete();
                } catch (Throwable th) {

                }
            }
        }
    }

    /**
     * tempCacheTemplate must be non-null; the two templates' child maps are compared key by key to
     * build download and delete lists.
     */
    public List<AdTemplate2.Resource> computeUpdateList(AdTemplate2 tempCacheTemplate, AdTemplate2 newUpdateTemplate) {
        Map<String, AdTemplate2> oldTemplateMap = tempCacheTemplate.getChildren();
        List<AdTemplate2.Resource> needUpdateList = new ArrayList<>();
        List<AdTemplate2.Resource> needDeleteList = new ArrayList<>();
        List<AdTemplate2.Resource> processedList = new ArrayList<>();
        // With no cached children, every resource of every non-null new child is queued for
        // download.
        if (oldTemplateMap.size() == 0) {
            if (newUpdateTemplate == null || newUpdateTemplate.getChildren().size() == 0) {
                //全部都不用更新
            } else {
                Map<String, AdTemplate2> newUpdateTemplateList = newUpdateTemplate.getChildren();
                for (String key : newUpdateTemplateList.keySet()) {
                    AdTemplate2 newTemplate = newUpdateTemplateList.get(key);
                    if (newTemplate == null) {
                        continue;
                    }
                    needUpdateList.addAll(newTemplate.getResources());
                }
            }
        } else {
            // With no new children, every resource of every cached child is queued for deletion.
            if (newUpdateTemplate == null || newUpdateTemplate.getChildren().size() == 0) {//没有更新的模版 要清除所有老的资源
                if (oldTemplateMap.size() == 0) {
                    //都不用更新
                } else {
                    for (String key : oldTemplateMap.keySet()) {
                        AdTemplate2 oldTemplate = oldTemplateMap.get(key);
                        if (oldTemplate == null) {
                            continue;
                        }
                        needDeleteList.addAll(oldTemplate.getResources());
                    }
                }
            } else {
                Map<String, AdTemplate2> newTemplateMap = newUpdateTemplate.getChildren();
                // The loop walks the keys of the old map and looks up each one in the new map.
                for (String key : oldTemplateMap.keySet()) {
                    AdTemplate2 oldTemplate = oldTemplateMap.get(key);
                    AdTemplate2 newTemplate = newTemplateMap.get(key);
                    if (newTemplate == null && oldTemplate != null) {//新模版不存在了，删除所有老模版的资源
                        needDeleteList.addAll(oldTemplate.getResources());
                        continue;
                    }
                    if (oldTemplate == null && newTemplate != null) {//新模版是新增的，下载新的资源
                        needUpdateList.addAll(newTemplate.getResources());
                        continue;
                    }
                    // When both children exist, resources are diffed as in diffResources, skipping
                    // null entries; for example old {A, B} and new {B, C} queue A for deletion and
                    // C for download.
                    if (oldTemplate != null) {
                        for (AdTemplate2.Resource resource : oldTemplate.getResources()) {
                            if (resource == null) {
                                continue;
                            }
                            if (!newTemplate.getResources().contains(resource)) {//老的资源删掉
                                if (resource.getKey() == null || resource.getKey() == null) {
                                    continue;
                                }
                                needDeleteList.add(resource);
                            }
                        }
                        for (AdTemplate2.Resource resource : newTemplate.getResources()) {
                            if (resource == null) {
                                continue;
                            }
                            if (!oldTemplate.getResources().contains(resource)) {//下载新的资源
                                needUpdateList.add(resource);
                            }
                        }
                    }

                }
            }
        }
        // As in diffResources, the deletion list is passed to downloadResources and a false result
        // makes this method return null.
        boolean isSucceed = downloadResources(needDeleteList, processedList);
        if (!isSucceed) {
            return null;
        }
        return needUpdateList;
    }

    /**
     * 下载模版关联的资源
     */
    private boolean downloadResources(List<AdTemplate2.Resource> needUpdateList, List<AdTemplate2.Resource> processedList) {
        // Resources are processed in list order, and the first failed download ends the loop.
        for (AdTemplate2.Resource resource : needUpdateList) {
            String key = resource.getKey();
            String saveName = FileNameUtils.toSafeFileName(key);
            File targetFile = new File(getCacheDir(), saveName);
            File tempFile = new File(StringConcat.appendDecoded(new byte[]{}, 205, new StringBuilder().append(targetFile)));
            // Any stale copy and its temporary sibling are removed first, so the download always
            // writes a fresh file.
            if (targetFile.exists()) {
                try {
                    targetFile.delete();
                } catch (Throwable th) {

                }
            }
            if (tempFile.exists()) {
                try {
                    tempFile.delete();
                } catch (Throwable th) {

                }
            }

            //开始下载资源到本地
            DownloadCache templateDownloadCache = AdConfigManager.getInstance().getNetworkManager().getDownloadCache();
            // The resource key is passed to the downloader as the URL, and the file is saved under
            // its safe name in the cache directory.
            templateDownloadCache.setUrl(key);
            templateDownloadCache.setCachePath(getCacheDir().getAbsolutePath(), saveName);
            DownloadResult downloadResult = templateDownloadCache.load();

            // The resource is recorded before the result is checked, so a failed download is also
            // cleaned up.
            processedList.add(resource);
            if (downloadResult == null ||
                    !downloadResult.isSuccessful() ||
                    downloadResult.getFile() == null ||
                    !downloadResult.getFile().exists()) {
                // Rollback example: with three resources where the second fails, the first and
                // second are deleted, the third is never tried, and false is returned.
                deleteResources(processedList);
                return false;
            }
        }
        return true;
    }


    /**
     * 下载并且解压
     */
    public boolean downloadAndUnzip(String key) {
        // The archive is saved in the cache directory under the key's safe name plus a decoded
        // suffix.
        String saveName = FileNameUtils.toSafeFileName(key);
        File cacheDir = getCacheDir().getAbsoluteFile();
        File targetFile = new File(cacheDir, StringConcat.appendDecoded(new byte[]{}, 208, StringConcat.newBuilder(saveName)));
        DownloadCache templateDownloadCache = AdConfigManager.getInstance().getNetworkManager().getDownloadCache();
        templateDownloadCache.setUrl(key);
        templateDownloadCache.setCachePath(targetFile.getParent(), targetFile.getName());
        DownloadResult result = templateDownloadCache.load();
        if (result.isSuccessful() && result.getFile() != null && result.getFile().exists()) {
            File localFile = result.getFile();
            // 执行解压操作
            try {
                // The archive is extracted into the cache directory itself, then deleted so only
                // the unpacked files remain.
                ZipUtils.unzip(localFile.getAbsolutePath(), targetFile.getParent());
                if (localFile.exists()) {
                    localFile.delete();
                }
                return true;
            } catch (Exception e) {
                LogUtils2.printStackTrace(e);
            }
        }
        return false;
    }

    /**
     * Forwards the limit to the shared ResourceCache held by AdConfigManager, and does nothing
     * when none is registered.
     */
    public void setCacheLimit(int num) {
        if (AdConfigManager.getInstance().getResourceCache() != null) {
            AdConfigManager.getInstance().getResourceCache().setCacheLimit(num);
        }
    }

}
