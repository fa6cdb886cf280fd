/*
 * Loads a plugin archive's dex files into a class loader, after the base check that the archive
 * exists. doLoad makes sure an optimized directory sits next to the archive. It fills that
 * directory from an earlier run, or by extracting the archive through a temporary extract
 * directory. It then checks the listed files against the hashes in info and injects the optimized
 * directory into the policy's class loader, or into this class's own. Failures become LoadError
 * codes: 4003 for the directory, 4004 for collecting or injecting, 4008 for a hash mismatch and
 * 4001 for a listed file that is missing.
 */
package com.kwad.library.solder.lib;

import app.util3.AppUtils;

import android.content.Context;
import android.text.TextUtils;

import com.guard.text.codec.TextDecoder;
import com.kwad.library.solder.lib.ext.ClassLoaderInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.io.PluginExtractor;
import com.kwad.library.solder.lib.model.DownloadPolicy;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DexPluginLoader extends LocalPluginLoader {

    public DexPluginLoader(String str) {
        super(str);
    }

    /**
     * For each entry in info.fileHashes with a non-empty expected hash, finds the file in set with
     * the same name and compares its FileHashUtils hash. The check is skipped when info is null,
     * the map is empty or set is null. For example, with {"a.dex": "x"}, a file a.dex hashing to
     * "y" makes it delete every file in set and throw 4008. No a.dex in set throws 4001 and
     * deletes nothing.
     */
    private void verifyFiles(Set<File> set) throws PluginError.LoadError {
        Exception exc;
        DownloadPolicy downloadPolicy = this.info;
        if (downloadPolicy != null && downloadPolicy.fileHashes.size() > 0 && set != null) {
            for (Map.Entry<String, String> entry : this.info.fileHashes.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    boolean found = false;
                    Iterator<File> it = set.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        File next = it.next();
                        String hash = FileHashUtils.getFileHash(next);
                        if (next.getName().equals(key)) {
                            found = true;
                            if (!TextUtils.equals(hash, value)) {
                                // Removes the whole set because collectDexFiles reuses any
                                // non-empty optimized directory; leaving these files would make
                                // the next load verify the same bad copies again.
                                deleteFiles(set);
                                StringBuilder sb = new StringBuilder();
                                sb.append(next.getName());
                                AppUtils.appendDecodedStrVoid(new byte[]{}, 243, sb, hash);
                                exc = new Exception(AppUtils.appendDecodedStringBuild(new byte[]{}, 245, sb, value));
                                throw new PluginError.LoadError(exc, 4008);
                            }
                            break;
                        }
                    }
                    if (!found) {
                        StringBuilder sb2 = AppUtils.newBuilderWithString(key);
                        exc = new Exception(AppUtils.buildDecodedText(new byte[]{}, 8, sb2));
                        throw new PluginError.LoadError(exc, 4001);
                    }
                }
            }
        }
    }

    private static void deleteFiles(Set<File> set) {
        for (File file : set) {
            FileUtils.delete(file);
        }
    }

    @Override
    public void doLoad(Context context, String str) throws PluginError.LoadError {
        // The base doLoad throws 4001 when the path does not exist, so the steps below can assume
        // the archive is present.
        super.doLoad(context, str);
        new StringBuilder(TextDecoder.decode(new byte[]{}, 49)).append(getId());
        File file = new File(str);
        try {
            // From here on this.file is the optimized directory, not the archive; injection below
            // uses it.
            this.file = createOptimizedDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> collectDexFiles;
        try {
            collectDexFiles = collectDexFiles(context, file, this.file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            verifyFiles(collectDexFiles);
        } catch (PluginError.LoadError e) {
            // Here file is the archive at str. A hash mismatch has already removed the extracted
            // copies, so this also removes the source, and the next attempt starts from nothing.
            FileUtils.delete(file);
            throw e;
        }
        ClassLoader classLoader = this.info != null ? this.info.classLoader : null;
        if (classLoader == null) {
            classLoader = getClass().getClassLoader();
        }
        // Locking the single Runtime instance serializes this injection with any other code that
        // locks the same object.
        synchronized (Runtime.getRuntime()) {
            try {
                ClassLoaderInjector.inject(classLoader, this.file);
            } catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    /**
     * When file2 already has entries, returns their full paths without touching the archive.
     * Otherwise it extracts the archive into a sibling directory named by config, copies each
     * extracted name into file2, keeps only the non-null copies and deletes the extract directory.
     * For example, an empty file2 and an archive giving two names that both copy successfully
     * return a set of two files. An IOException escaping the loop leaves the extract directory in
     * place.
     */
    private Set<File> collectDexFiles(Context context, File file, File file2) throws IOException {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 38)).append(file2);
        HashSet hashSet = new HashSet();
        if (file2.exists()) {
            String[] list = file2.list();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    hashSet.add(new File(AppUtils.appendTwoAndBuild(new StringBuilder().append(file2.getAbsolutePath()), File.separator, list[i])));
                }
                return hashSet;
            }
        }
        File file3 = new File(file2.getParentFile(), this.config.getExtractDirName());
        FileUtils.ensureDir(file3);
        for (String str : PluginExtractor.extractFiles(file, file3)) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 142)).append(str);
            File extracted = PluginExtractor.copyFile(file3, str, file2);
            if (extracted != null) {
                hashSet.add(extracted);
            }
        }
        FileUtils.delete(file3);
        return hashSet;
    }

    private File createOptimizedDir(File file) throws IOException {
        // The directory is a sibling of the archive, named by config; an IOException from
        // ensureDir is mapped by doLoad to code 4003.
        File file2 = new File(file.getParentFile(), this.config.getOptimizedDirName());
        FileUtils.ensureDir(file2);
        return file2;
    }
}
