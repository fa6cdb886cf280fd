/*
 * An axis-aligned rectangle stored as a top-left origin plus width and height. Static helpers
 * merge two rectangles, measure their overlap and convert to and from a JSON object holding two
 * two-element arrays, and contains tests a point. The right and bottom edges are always derived as
 * left + width and top + height.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.textcodec.strings.util.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoundsRect {
   public double height;
   public double left;
   public double top;
   public double width;

   public BoundsRect(double left, double top, double width, double height) {
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
   }

   /**
    * A null side is treated as identity: the other rectangle is returned as is, not copied.
    * Otherwise the result spans both. For example, (0,0,10,10) and (5,5,10,10) give corners (0,0)
    * and (15,15), so the result is (0,0,15,15).
    */
   public static BoundsRect union(BoundsRect a, BoundsRect b) {
      if (a == null) {
         return b;
      } else if (b == null) {
         return a;
      } else {
         double aMinX = a.left;
         double aMinY = a.top;
         double aMaxX = a.width + aMinX;
         double aMaxY = a.height + aMinY;
         double bMinX = b.left;
         double bMinY = b.top;
         double bMaxX = b.width + bMinX;
         double bMaxY = b.height + bMinY;
         double minX = Math.min(aMinX, bMinX);
         double minY = Math.min(aMinY, bMinY);
         double maxX = Math.max(aMaxX, bMaxX);
         double maxY = Math.max(aMaxY, bMaxY);
         return new BoundsRect(minX, minY, Math.abs(maxX - minX), Math.abs(maxY - minY));
      }
   }

   /**
    * Edges are excluded, and a rectangle with zero or negative width or height contains nothing.
    * For (0,0,10,10), the point (5,5) is inside, but x = 0 or x = 10 is not.
    */
   public boolean contains(double x, double y) {
      return this.width > 0.0 && this.height > 0.0 && x > this.left && x < this.left + this.width && y > this.top && y < this.top + this.height;
   }

   /**
    * Both arrays must exist and hold exactly two entries; otherwise the method returns null. The
    * origin is read as doubles, but the size goes through optInt, which truncates, so a width of
    * 2.7 becomes 2.0.
    */
   public static BoundsRect fromJson(JSONObject json) {
      if (json != null) {
         JSONArray origin = json.optJSONArray(StringDecoder.decode(new byte[]{}, 225));
         JSONArray size = json.optJSONArray(TextDecoder.decode(new byte[]{}, 16));
         if (origin != null && origin.length() == 2 && size != null && size.length() == 2) {
            double left = origin.optDouble(0);
            double top = origin.optDouble(1);
            double width = (double) size.optInt(0);
            double height = (double) size.optInt(1);
            return new BoundsRect(left, top, width, height);
         }
      }

      return null;
   }

   /**
    * Returns null for null input or when a put throws. The sizes are written as doubles, unlike
    * the integer read in fromJson.
    */
   public static JSONObject toJson(BoundsRect br) {
      if (br == null) {
         return null;
      } else {
         try {
            JSONObject json = new JSONObject();
            JSONArray origin = new JSONArray();
            origin.put(0, br.left);
            origin.put(1, br.top);
            json.put(StringDecoder.decode(new byte[]{}, 204), origin);
            JSONArray size = new JSONArray();
            size.put(0, br.width);
            size.put(1, br.height);
            json.put(StringDecoder.decode(new byte[]{}, 147), size);
            return json;
         } catch (Exception e) {
            LogUtils2.e(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 227) + e.getMessage());
            return null;
         }
      }
   }

   /**
    * Returns 0 when either rectangle is null or they do not overlap. Rectangles that only touch
    * along an edge also give 0. For (0,0,10,10) and (5,5,10,10), the overlap spans 5 to 10 on both
    * axes, giving an area of 25.
    */
   public static double intersectionArea(BoundsRect a, BoundsRect b) {
      if (a != null && b != null) {
         double aMinX = a.left;
         double aMinY = a.top;
         double aMaxX = a.width + aMinX;
         double aMaxY = a.height + aMinY;
         double bMinX = b.left;
         double bMinY = b.top;
         double bMaxX = b.width + bMinX;
         double bMaxY = b.height + bMinY;
         double interMinX = Math.max(aMinX, bMinX);
         double interMinY = Math.max(aMinY, bMinY);
         double interMaxX = Math.min(aMaxX, bMaxX);
         double interMaxY = Math.min(aMaxY, bMaxY);
         double interArea = (interMaxX - interMinX) * (interMaxY - interMinY);
         // The product is computed first but returned only after the separation test. For disjoint
         // rectangles one factor is negative, so the product is not an area.
         return aMinY >= bMaxY || aMaxX <= bMinX || aMaxY <= bMinY || aMinX >= bMaxX ? 0.0 : interArea;
      } else {
         return 0.0;
      }
   }

}
