/*
 * Looks up fields by name through reflection, searching a class and then each superclass in turn,
 * and makes the field it finds accessible. Found fields are kept in a shared map keyed by class
 * and name, so later lookups skip the search. getFieldValue and readField use getField to read a
 * field's value from an object.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import app.util3.AppUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {
   /**
    * Shared by every caller and guarded by synchronizing on the map itself; only fields that were
    * found are stored, so a missing name is searched again on every call.
    */
   private static Map<String, Field> fieldCache = new HashMap<>();

   private static String buildCacheKey(Class<?> clazz, String name) {
      StringBuilder builder = new StringBuilder();
      builder.append(clazz.toString());
      return AppUtils.appendDecodedStrBuild(new byte[]{}, 157, builder, name);
   }

   /**
    * Returns null when no class up to the root declares the name; a field found in a superclass is
    * cached under the key of the class first passed in, not the declaring class.
    */
   public static Field getField(Class<?> clazz, String name) {
      String key = buildCacheKey(clazz, name);
      Field cached;
      synchronized(fieldCache) {
         cached = fieldCache.get(key);
      }

      if (cached != null) {
         if (!cached.isAccessible()) {
            cached.setAccessible(true);
         }

         return cached;
      } else {
         // Walk up the class hierarchy until a class declares the field
         while(clazz != null) {
            try {
               Field declaredField = clazz.getDeclaredField(name);
               if (!declaredField.isAccessible()) {
                  declaredField.setAccessible(true);
               }

               synchronized(fieldCache) {
                  fieldCache.put(key, declaredField);
                  return declaredField;
               }
            } catch (NoSuchFieldException e) {
               clazz = clazz.getSuperclass();
            }
         }

         return null;
      }
   }

   public static Object getFieldValue(Object target, String name) throws IllegalAccessException {
      // The target must be non-null, since its runtime class decides where the search starts.
      Field field = getField(target.getClass(), name);
      return field != null ? readField(field, target) : null;
   }

   public static Object readField(Field field, Object target) throws IllegalAccessException {
      if (!field.isAccessible()) {
         field.setAccessible(true);
      }

      return field.get(target);
   }
}
