/*
 * Connects the mus and oly layouts of this module to their generated binding classes for the data
 * binding runtime. A layout resource id is first turned into a local constant through layoutIds.
 * The root view's tag is then compared with an expected text before MusBinding or OlyBinding is
 * built. getLayoutId does the reverse lookup from a tag text to a layout through LayoutIdMap, and
 * all tables are static, filled once when their classes load.
 */
package app.binding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.module.ui.databinding.MusBinding;
import app.module.ui.databinding.OlyBinding;
import app.util.codec.text.decode.StringDecoder;
import app.util3.AppUtils;

import com.guard.strings.codec.TextDecoder;
import com.mykj.mjqlzs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_MUS = 1;

  private static final int LAYOUT_OLY = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  public static final  SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.mus, LAYOUT_MUS);
    layoutIds.put(R.layout.oly, LAYOUT_OLY);
  }
  
  public static class BrIdNames {
    public static final SparseArray<String> names;
    static {
        names = new SparseArray<>(1);
        names.put(0, TextDecoder.decode(new byte[] {}, 128));
    }
  }
  
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> ids;
    static {
        ids = new HashMap<>(2);
        ids.put(StringDecoder.decode(new byte[] {}, 132),
                                                R.layout.mus);
ids.put(TextDecoder.decode(new byte[] {}, 247),
                                                R.layout.oly);
    }
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is added; 6 is just the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any layout besides mus or oly gives 0 here and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding is built only for a view whose tag is set; an untagged view of a known layout
      // throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {}, 207));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MUS: {
          if(StringDecoder.decode(new byte[] {}, 25).equals(tag)) {
            return new MusBinding(component, view);
          }
          // Reached when the tag is set but differs from the expected text; the message is built
          // with the tag object.
          throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[] {}, 206, new StringBuilder(), tag));
        }
        case  LAYOUT_OLY: {
          if(StringDecoder.decode(new byte[] {}, 130).equals(tag)) {
            return new OlyBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[] {}, 224, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 8));
      }
      // No case is listed, so once the tag is non-null this method returns null for every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, matching the value layoutIds uses for layouts not
    // handled here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, the only key filled in BrIdNames.
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }
}
