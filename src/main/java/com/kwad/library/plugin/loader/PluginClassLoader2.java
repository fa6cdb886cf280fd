/*
 * Class loader for one plugin dex that chooses per class name whether the host or the plugin wins.
 * Names listed exactly in exactParentClasses, or starting with a listed prefix plus a fixed
 * suffix, go through the standard parent-first BaseDexClassLoader.loadClass. Every other name is
 * child-first: already-loaded class, then the plugin's own findClass, then the parent. findLibrary
 * likewise tries the plugin's native path before a BaseDexClassLoader parent.
 */
package com.kwad.library.plugin.loader;

import support.helpers.builder.core.StringBuilders;
import support.helpers.cipher.core.StringCipher;
import app.network.log.AppLog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.obfuscation.decoder.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class PluginClassLoader2 extends BaseDexClassLoader {
   private final List<String> exactParentClasses;
   private final List<String> parentPrefixes;
   private final ClassLoader parentLoader;

   /**
    * Either list may be null, which simply disables that parent-first rule; parentLoader serves
    * both as the delegation parent and as the findLibrary fallback.
    */
   public PluginClassLoader2(ClassLoader parentLoader, String dexPath, @Nullable File optimizedDirectory, String librarySearchPath, List<String> exactParentClasses, List<String> parentPrefixes) {
      super(dexPath, optimizedDirectory, librarySearchPath, parentLoader);
      this.parentLoader = parentLoader;
      this.exactParentClasses = exactParentClasses;
      this.parentPrefixes = parentPrefixes;

      // Walk up to the root loader and log its class
      while(true) {
         String tag = StringCipher.decode(new byte[]{}, 20);
         if (parentLoader.getParent() == null) {
            StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 208));
            message.append(parentLoader.getClass().getName());
            AppLog.warnLine(tag, message.toString());
            return;
         }

         // Only the parameter is reassigned while walking up, so the field keeps the direct
         // parent.
         parentLoader = parentLoader.getParent();
      }
   }

   @Override
   public final String findLibrary(String name) {
      String found = super.findLibrary(name);
      String result = found;
      // isEmpty also covers null, so both a missing and an empty path trigger the parent lookup.
      if (TextUtils.isEmpty(found)) {
         result = found;
         // A parent that is not a BaseDexClassLoader gets no lookup, and the plugin's empty result
         // is returned unchanged.
         if (this.parentLoader instanceof BaseDexClassLoader) {
            StringBuilder message = new StringBuilder(StringCipher.decode(new byte[]{}, 28));
            message.append(name);
            message.append(StringDecoder.decode(new byte[]{}, 99));
            result = ((BaseDexClassLoader)this.parentLoader).findLibrary(name);
         }
      }

      return result;
   }

   @Override
   public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      // contains compares whole names with equals, so each nested class needs its own entry.
      if (this.exactParentClasses != null && this.exactParentClasses.contains(name)) {
         StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 146));
         message.append(name);
         message.append(StringCipher.decode(new byte[]{}, 23));
         String tag = StringDecoder.decode(new byte[]{}, 114);
         AppLog.warnLine(tag, message.toString());
         return super.loadClass(name, resolve);
      } else {
         if (this.parentPrefixes != null) {
            Iterator iterator = this.parentPrefixes.iterator();

            while(iterator.hasNext()) {
               // The suffix is appended on every call and every prefix, so matching always runs
               // against prefix plus suffix, never the bare prefix.
               String prefix = StringBuilders.create((String)iterator.next()).append(StringDecoder.decode(new byte[]{}, 217)).toString();
               if (name.startsWith(prefix)) {
                  return super.loadClass(name, resolve);
               }
            }
         }

         // Returning an already defined class avoids defining it a second time, which would throw
         // LinkageError.
         Class loaded = this.findLoadedClass(name);
         if (loaded != null) {
            return loaded;
         }

         // Child-first: try the plugin dex before delegating to the parent
         try {
            return this.findClass(name);
         } catch (ClassNotFoundException e) {
            try {
               // getParent is the loader given to the constructor; its one-argument loadClass
               // ignores the resolve flag.
               return this.getParent().loadClass(name);
            } catch (ClassNotFoundException parentError) {
               // The plugin's own failure is kept as suppressed, so the thrown error shows both
               // lookups.
               parentError.addSuppressed(e);
               throw parentError;
            }
         }
      }
   }
}
