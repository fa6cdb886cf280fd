/*
 * Maps six layout resources to their generated binding classes for Android data binding, as one
 * `DataBinderMapper`. A resource id is first turned into an internal index 1 to 6 through
 * `layoutIdsByBrowseCode`. `getDataBinder` then checks the root view's tag against the string
 * expected for that index, building the matching binding or throwing on a mismatch. `getLayoutId`
 * does the reverse lookup from a tag string to a resource id through `LayoutIdLookup`.
 * `convertBrIdToString` reads names from `BrIdNames`, and `collectDependencies` supplies seven
 * further mappers.
 */
package app.cache;

import app.binding.LayoutBindingMapper;
import app.codec.StringDecoder;
import app.module.ui.binding.common.BindingMapperOne;
import app.databinding.AppDataBinderMapper;
import app.text.MessageFormatter;
import app.module.ui.binding.extra.BindingMapperThree;

import app.cache.binding.ContentBinding;
import app.cache.binding.LayoutBinding;
import app.cache.binding.LayoutBindingFive;
import app.cache.binding.LayoutBindingFour;
import app.cache.binding.LayoutBindingSix;
import app.cache.binding.LayoutBindingTwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.common.codec.TextDecoder;
import com.mykj.mjqlzs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Indices start at 1 because `SparseIntArray.get` returns 0 for a missing key, and
   * `getDataBinder` treats 0 as an unknown layout.
   */
  private static final int LAYOUT_HZT = 1;

  private static final int LAYOUT_L_X = 2;

  private static final int LAYOUT_I9Y = 3;

  private static final int LAYOUT_F6X = 4;

  private static final int LAYOUT_D0_ = 5;

  private static final int LAYOUT_YC4 = 6;

  // Maps layout resource ids to the internal layout indices used in getDataBinder.
  private static final SparseIntArray layoutIdsByBrowseCode = new SparseIntArray(6);

  static {
    // Adding a layout needs four changes kept in step: a new index constant, a put here, a case in
    // `getDataBinder` and a tag entry in `LayoutIdLookup`.
    layoutIdsByBrowseCode.put(R.layout.hzt, LAYOUT_HZT);
    layoutIdsByBrowseCode.put(R.layout.l_x, LAYOUT_L_X);
    layoutIdsByBrowseCode.put(R.layout.i9y, LAYOUT_I9Y);
    layoutIdsByBrowseCode.put(R.layout.f6x, LAYOUT_F6X);
    layoutIdsByBrowseCode.put(R.layout.d0_, LAYOUT_D0_);
    layoutIdsByBrowseCode.put(R.layout.yc4, LAYOUT_YC4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, and the list keeps this insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapperOne());
    result.add(new AppDataBinderMapper());
    result.add(new BindingMapperThree());
    result.add(new app.databinding8.LayoutDataBinderMapper());
    result.add(new app.activity.tracker.LayoutBinderMapper());
    result.add(new LayoutBindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // `SparseArray.get` returns null for any id outside the four keys 0 to 3 filled in
    // `BrIdNames`.
    return BrIdNames.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, skips the whole block and ends at the null return below.
    int browseCode = layoutIdsByBrowseCode.get(layoutId);
    if(browseCode > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing compared to pick a binding, so an untagged view of a known
      // layout is an error rather than a null result.
      if(tag == null) {
        String hardcodedString = StringDecoder.decode(new byte[] {}, 101);
        throw new RuntimeException(hardcodedString);
      }
      switch(browseCode) {
        case  LAYOUT_HZT: {
          // Calling `equals` on the expected string means a tag of any other type, or a different
          // string, fails the match instead of throwing here.
          if(TextDecoder.decode(new byte[] {}, 106).equals(tag)) {
            return new LayoutBinding(component, view);
          }
          StringBuilder errorMsg = new StringBuilder();
          // On a mismatch the message is built from the actual tag, so the exception reports what
          // the view carried.
          String hardcodedString = MessageFormatter.formatWithTag(new byte[] {}, 124, errorMsg, tag);
          throw new IllegalArgumentException(hardcodedString);
        }
        case  LAYOUT_L_X: {
          if(StringDecoder.decode(new byte[] {}, 77).equals(tag)) {
            return new LayoutBindingTwo(component, view);
          }
          StringBuilder errorMsg = new StringBuilder();
          String hardcodedString = MessageFormatter.appendWithTag(new byte[] {}, 21, errorMsg, tag);
          throw new IllegalArgumentException(hardcodedString);
        }
        case  LAYOUT_I9Y: {
          if(StringDecoder.decode(new byte[] {}, 70).equals(tag)) {
            return new ContentBinding(component, view);
          }
          StringBuilder errorMsg = new StringBuilder();
          String hardcodedString = MessageFormatter.formatWithTag(new byte[] {}, 138, errorMsg, tag);
          throw new IllegalArgumentException(hardcodedString);
        }
        case  LAYOUT_F6X: {
          if(StringDecoder.decode(new byte[] {}, 37).equals(tag)) {
            return new LayoutBindingFour(component, view);
          }
          StringBuilder errorMsg = new StringBuilder();
          String hardcodedString = MessageFormatter.appendWithTag(new byte[] {}, 8, errorMsg, tag);
          throw new IllegalArgumentException(hardcodedString);
        }
        case  LAYOUT_D0_: {
          if(TextDecoder.decode(new byte[] {}, 109).equals(tag)) {
            return new LayoutBindingFive(component, view);
          }
          StringBuilder errorMsg = new StringBuilder();
          String hardcodedString = MessageFormatter.appendWithTag(new byte[] {}, 178, errorMsg, tag);
          throw new IllegalArgumentException(hardcodedString);
        }
        case  LAYOUT_YC4: {
          if(StringDecoder.decode(new byte[] {}, 61).equals(tag)) {
            return new LayoutBindingSix(component, view);
          }
          StringBuilder errorMsg = new StringBuilder();
          String hardcodedString = MessageFormatter.appendWithTag(new byte[] {}, 100, errorMsg, tag);
          throw new IllegalArgumentException(hardcodedString);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used when the tag has no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The null check avoids unboxing a missing entry; for example, an unknown tag string yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before `views[0]` is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same unknown-layout rule as the single-view method: an index of 0 means the layout is not
    // registered here.
    if(layoutIdsByBrowseCode.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; every path through this method either throws here or
    // returns null.
    if(views[0].getTag() == null) {
      String hardcodedString = TextDecoder.decode(new byte[] {}, 237);
      throw new RuntimeException(hardcodedString);
    }
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * Keys are tag strings and values are layout resource ids, the inverse direction of
     * `layoutIdsByBrowseCode`; capacity 6 matches the six entries.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);

    static {
      layoutIds.put(TextDecoder.decode(new byte[] {}, 197), R.layout.hzt);
      layoutIds.put(TextDecoder.decode(new byte[] {}, 218), R.layout.l_x);
      layoutIds.put(TextDecoder.decode(new byte[] {}, 179), R.layout.i9y);
      layoutIds.put(TextDecoder.decode(new byte[] {}, 3), R.layout.f6x);
      layoutIds.put(StringDecoder.decode(new byte[] {}, 108), R.layout.d0_);
      layoutIds.put(StringDecoder.decode(new byte[] {}, 87), R.layout.yc4);
    }

    private LayoutIdLookup() {}
  }

  public static class BrIdNames {
    /**
     * Holds names for BR ids 0 to 3, read by `convertBrIdToString`.
     */
    public static final SparseArray<String> names = new SparseArray<>(4);

    static {
      names.put(0, TextDecoder.decode(new byte[] {}, 252));
      names.put(1, StringDecoder.decode(new byte[] {}, 157));
      names.put(2, TextDecoder.decode(new byte[] {}, 111));
      names.put(3, StringDecoder.decode(new byte[] {}, 151));
    }

    /**
     * The private constructor leaves only the static table in use.
     */
    private BrIdNames() {}
  }
}
