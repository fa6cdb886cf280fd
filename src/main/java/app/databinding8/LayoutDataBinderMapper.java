/*
 * Resolves Android data-binding objects for twelve layouts. A layout resource id is translated
 * through LAYOUT_ID_MAP into a local index from 1 to 12. The root view's tag is then compared with
 * a decoded expected tag, and the matching LayoutBinding class is built. getLayoutId goes the
 * other way, from a tag string to a resource id through LayoutIdRegistry, and convertBrIdToString
 * reads names from BrIdNames. When this class answers null or 0, the data-binding framework can
 * still try the six mappers returned by collectDependencies; every table is filled by static
 * initializers when the class loads.
 */
package app.databinding8;

import app.activity.tracker.LayoutBinderMapper;
import app.binding.LayoutBindingMapper;
import app.binding.common.CommonBindingMapper;
import app.databinding.AppDataBinderMapper;
import app.databinding8.bindings.LayoutBinding1;
import app.databinding8.bindings.LayoutBinding10;
import app.databinding8.bindings.LayoutBinding11;
import app.databinding8.bindings.LayoutBinding12;
import app.databinding8.bindings.LayoutBinding2;
import app.databinding8.bindings.LayoutBinding3;
import app.databinding8.bindings.LayoutBinding4;
import app.databinding8.bindings.LayoutBinding5;
import app.databinding8.bindings.LayoutBinding6;
import app.databinding8.bindings.LayoutBinding7;
import app.databinding8.bindings.LayoutBinding8;
import app.databinding8.bindings.LayoutBinding9;
import app.detail.binding.DetailBindingMapper;
import app.text.decoder.TextDecoder;
import app.util3.AppUtils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.shared.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
   /**
    * These constants hold the local indices 1 to 12 set in the static block, the same values that
    * LAYOUT_ID_MAP stores and that the switch in getDataBinder selects on.
    */
   private static final int LAYOUT_ID_3;
   private static final int LAYOUT_ID_12;
   private static final int LAYOUT_ID_10;
   private static final int LAYOUT_ID_6;
   private static final int LAYOUT_ID_7;
   private static final int LAYOUT_ID_8;
   private static final int LAYOUT_ID_11;
   private static final int LAYOUT_ID_2;
   private static final int LAYOUT_ID_1;
   private static final int LAYOUT_ID_4;
   private static final int LAYOUT_ID_5;
   private static final int LAYOUT_ID_9;
   // Maps layout resource ids to the local binding index used in getDataBinder
   private static final SparseIntArray LAYOUT_ID_MAP;

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 6 matches the six mappers added below, so the list never has to grow.
      ArrayList dependencies = new ArrayList(6);
      dependencies.add(new DataBinderMapperImpl());
      dependencies.add(new DetailBindingMapper());
      dependencies.add(new AppDataBinderMapper());
      dependencies.add(new CommonBindingMapper());
      dependencies.add(new LayoutBinderMapper());
      dependencies.add(new LayoutBindingMapper());
      return dependencies;
   }

   @Override
   public String convertBrIdToString(int brId) {
      // SparseArray.get returns null for a key it lacks, so only BR ids 0 and 1 give a name and
      // any other id gives null.
      return LayoutDataBinderMapper.BrIdNames.BR_ID_NAMES.get(brId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, and the parameter is reused to hold the
      // local index. For example, 2131558894 becomes 3, which selects LayoutBinding3, while an
      // unknown id becomes 0 and falls through to return null.
      layoutId = LayoutDataBinderMapper.LAYOUT_ID_MAP.get(layoutId);
      if (layoutId > 0) {
         // The tag is read only after the layout is known to belong to this mapper, so unknown
         // layouts never reach the tag checks.
         Object tag = view.getTag();
         // A missing tag on a known layout is an error, not a miss, so it throws a
         // RuntimeException rather than returning null.
         if (tag == null) {
            throw new RuntimeException(TextDecoder.decode(new byte[0], 108));
         }

         StringBuilder builder;
         switch(layoutId) {
         case 1:
            // Each case calls equals on the decoded String with the tag as the argument, so a tag
            // that is not a String just fails the match. On a mismatch a fresh StringBuilder and
            // AppUtils combine decoded text with the actual tag into the IllegalArgumentException
            // message, so no case ever returns a binding for the wrong tag.
            if (StringDecoder.decode(new byte[0], 31).equals(tag)) {
               return new LayoutBinding1(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[0], 44, builder, tag));
         case 2:
            if (TextDecoder.decode(new byte[0], 232).equals(tag)) {
               return new LayoutBinding2(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[0], 89, builder, tag));
         case 3:
            if (StringDecoder.decode(new byte[0], 137).equals(tag)) {
               return new LayoutBinding3(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[0], 20, builder, tag));
         case 4:
            if (StringDecoder.decode(new byte[0], 84).equals(tag)) {
               return new LayoutBinding4(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[0], 196, builder, tag));
         case 5:
            if (TextDecoder.decode(new byte[0], 196).equals(tag)) {
               return new LayoutBinding5(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[0], 180, builder, tag));
         case 6:
            if (TextDecoder.decode(new byte[0], 95).equals(tag)) {
               return new LayoutBinding6(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[0], 131, builder, tag));
         case 7:
            if (StringDecoder.decode(new byte[0], 245).equals(tag)) {
               return new LayoutBinding7(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[0], 55, builder, tag));
         case 8:
            if (TextDecoder.decode(new byte[0], 74).equals(tag)) {
               return new LayoutBinding8(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[0], 27, builder, tag));
         case 9:
            if (TextDecoder.decode(new byte[0], 3).equals(tag)) {
               return new LayoutBinding9(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[0], 91, builder, tag));
         case 10:
            if (TextDecoder.decode(new byte[0], 205).equals(tag)) {
               return new LayoutBinding10(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[0], 89, builder, tag));
         case 11:
            if (StringDecoder.decode(new byte[0], 48).equals(tag)) {
               return new LayoutBinding11(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[0], 17, builder, tag));
         case 12:
            if (TextDecoder.decode(new byte[0], 93).equals(tag)) {
               return new LayoutBinding12(component, view);
            }

            builder = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[0], 30, builder, tag));
         }
      }

      // This is reached only when the layout id is not a key of LAYOUT_ID_MAP, because every
      // stored value from 1 to 12 has a case that either returns or throws.
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag short-circuits to 0, the same result as a name absent from the registry.
      if (tag == null) {
         return 0;
      } else {
         Integer layoutId = LayoutDataBinderMapper.LayoutIdRegistry.LAYOUT_IDS_BY_NAME.get(tag);
         // The stored Integer is unboxed, and a missing entry is turned into 0 so callers get the
         // "not handled here" value instead of a null.
         return layoutId != null ? layoutId : 0;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // In the multi-view variant only the first view's tag is checked, and only for layouts known
      // to LAYOUT_ID_MAP. Every path either throws on a missing tag or returns null, so none of
      // the twelve layouts gets a binding through this method.
      if (views != null && views.length != 0) {
         if (LayoutDataBinderMapper.LAYOUT_ID_MAP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
               throw new RuntimeException(TextDecoder.decode(new byte[0], 90));
            }
         }
      }

      return null;
   }

   static {
      LAYOUT_ID_3 = 3;
      LAYOUT_ID_12 = 12;
      LAYOUT_ID_10 = 10;
      LAYOUT_ID_6 = 6;
      LAYOUT_ID_7 = 7;
      LAYOUT_ID_8 = 8;
      LAYOUT_ID_11 = 11;
      LAYOUT_ID_2 = 2;
      LAYOUT_ID_1 = 1;
      LAYOUT_ID_4 = 4;
      LAYOUT_ID_5 = 5;
      LAYOUT_ID_9 = 9;
      // The capacity of 12 matches the entries below. Keys are layout resource ids and values are
      // the local indices that getDataBinder switches on.
      LAYOUT_ID_MAP = new SparseIntArray(12);
      LAYOUT_ID_MAP.put(2131558936, 1);
      LAYOUT_ID_MAP.put(2131558925, 2);
      LAYOUT_ID_MAP.put(2131558894, 3);
      LAYOUT_ID_MAP.put(2131558915, 4);
      LAYOUT_ID_MAP.put(2131558953, 5);
      LAYOUT_ID_MAP.put(2131558958, 6);
      LAYOUT_ID_MAP.put(2131558935, 7);
      LAYOUT_ID_MAP.put(2131558927, 8);
      LAYOUT_ID_MAP.put(2131558933, 9);
      LAYOUT_ID_MAP.put(2131558963, 10);
      LAYOUT_ID_MAP.put(2131558955, 11);
      LAYOUT_ID_MAP.put(2131558928, 12);
   }

   public static class BrIdNames {
      /**
       * Keys are BR ids 0 and 1, and the names are decoded once when this holder class first
       * loads.
       */
      public static final SparseArray<String> BR_ID_NAMES = new SparseArray(2);

      static {
         BR_ID_NAMES.put(0, TextDecoder.decode(new byte[0], 97));
         BR_ID_NAMES.put(1, StringDecoder.decode(new byte[0], 207));
      }

      /**
       * The private constructor leaves the class as a holder of its static table only.
       */
      private BrIdNames() {
      }
   }

   public static class LayoutIdRegistry {
      /**
       * This is the reverse of LAYOUT_ID_MAP. The same twelve resource ids are keyed by decoded
       * names, and getLayoutId reads it. If two decoded names were equal, the later put would
       * replace the earlier entry.
       */
      public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap(12);

      static {
         LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[0], 132), 2131558936);
         LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[0], 76), 2131558925);
         LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[0], 206), 2131558894);
         LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[0], 146), 2131558915);
         LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[0], 209), 2131558953);
         LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[0], 134), 2131558958);
         LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[0], 102), 2131558935);
         LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[0], 106), 2131558927);
         LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[0], 85), 2131558933);
         LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[0], 203), 2131558963);
         LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[0], 205), 2131558955);
         LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[0], 32), 2131558928);
      }

      /**
       * The private constructor means the registry is reached only through its static map.
       */
      private LayoutIdRegistry() {
      }
   }
}
