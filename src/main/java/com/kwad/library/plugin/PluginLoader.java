/*
 * Loads one plugin file into its own class loader and Resources object, on top of the base
 * DexPluginLoader loading step. doLoad runs the base step, prepares an optimized-code directory
 * beside the plugin file, and on Android 14 targets marks both read-only. It then builds a
 * PluginClassLoader2 over the host loader, using the policy in info, and loads the plugin's
 * resources. The accessors return what doLoad stored, and null until it has succeeded.
 */
package com.kwad.library.plugin;

import app.network.log.AppLog;
import support.helpers.cipher.core.StringCipher;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.kwad.library.plugin.loader.ClassLoaderWrapper;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.plugin.res.ResourceLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.model.DownloadPolicy;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.strings.obfuscation.decoder.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends DexPluginLoader {
   private PluginClassLoader2 classLoader;
   private Resources resources;

   public PluginLoader(String name) {
      super(name);
   }

   private PluginClassLoader2 createClassLoader(File optDir, File pluginFile) {
      // Below API 26 the optimized directory is only used when it is readable and writable
      if (Build.VERSION.SDK_INT < 26) {
         if (!optDir.canRead()) {
            optDir.setReadable(true);
         }

         if (!optDir.canWrite()) {
            optDir.setWritable(true);
         }

         File usableDir = optDir;
         // If setReadable or setWritable did not take effect, null is passed instead, which leaves
         // the optimized location to BaseDexClassLoader.
         if (!optDir.canRead() || !optDir.canWrite()) {
            usableDir = null;
         }

         optDir = usableDir;
      }

      // This cast requires that PluginLoader itself was loaded by a BaseDexClassLoader; any other
      // loader throws ClassCastException here.
      ClassLoaderWrapper hostLoader = new ClassLoaderWrapper((BaseDexClassLoader)PluginLoader.class.getClassLoader());
      DownloadPolicy policy = this.info;
      // Native libraries are searched under this.file's path, while the two policy lists decide
      // which classes go to the host first.
      return new PluginClassLoader2(hostLoader, pluginFile.getAbsolutePath(), optDir, this.file.getAbsolutePath(), policy.exactParentClasses, policy.parentPrefixes);
   }

   private File getOptDir(File pluginFile) throws IOException {
      // The directory is a sibling of the plugin file, named by config; a failing ensureDir
      // surfaces in doLoad as LoadError 4002.
      File optDir = new File(pluginFile.getParentFile(), this.config.getOptDirName());
      FileUtils.ensureDir(optDir);
      return optDir;
   }

   @Override
   public final void doLoad(Context context, String path) throws PluginError.LoadError {
      super.doLoad(context, path);
      File pluginFile = new File(path);

      File optDir;
      try {
         optDir = this.getOptDir(pluginFile);
      } catch (IOException e) {
         throw new PluginError.LoadError(e, 4002);
      }

      try {
         // Android 14 refuses writable dynamically loaded code for apps targeting 34, so both
         // paths are made read-only; any failure is swallowed so loading still goes on.
         if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
            pluginFile.setReadOnly();
            optDir.setReadOnly();
         }
      } catch (Throwable ignored) {
      }

      // The class loader is stored before resources load, so a 4006 failure below still leaves
      // classLoader set.
      this.classLoader = this.createClassLoader(optDir, pluginFile);

      try {
         // A null context passes the check above but throws NullPointerException here, which is
         // caught and reported as 4006.
         this.resources = ResourceLoader.loadResources(context, context.getResources(), path);
      } catch (Exception e) {
         AppLog.stackTraceToString(e);
         throw new PluginError.LoadError(e, 4006);
      }

      StringBuilder message = new StringBuilder(StringCipher.decode(new byte[]{}, 224));
      message.append(this.classLoader);
      message.append(StringDecoder.decode(new byte[]{}, 41));
      message.append(this.resources);
   }

   public final DownloadPolicy getLoaderInfo() {
      return this.info;
   }

   public final Resources getResources() {
      return this.resources;
   }

   public final PluginClassLoader2 getClassLoader2() {
      return this.classLoader;
   }
}
