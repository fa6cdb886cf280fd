/*
 * Data-binding mapper that contributes no generated bindings of its own. Both getDataBinder
 * overloads return null, and lookups go through two nested static tables. collectDependencies
 * supplies only the base-adapters mapper. A merged androidx mapper takes that dependency list and
 * asks each mapper in turn, so a null binder lets another mapper answer for the layout.
 */
package app.feature.plugins;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.text.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Maps a layout id to a flag. SparseIntArray.get yields 0 for an absent key, so a layout with no
   * entry never reaches the tag check.
   */
  private static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (bindingFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 192));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, and only id 0 is put.
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Unknown tags map to 0, just as null tags do. The table starts empty.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views != null && views.length != 0) {
      if (bindingFlags.get(layoutId) > 0) {
        // Only the first view's tag is checked. A null or empty array skips the check entirely.
        if (views[0].getTag() == null) {
          throw new RuntimeException( StringDecoder.decode(new byte[] {}, 9) );
        }
      }
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(1);
      brNames.put(0, StringDecoder.decode(new byte[] {}, 162));
    }

    private BrIdMap() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }

    private LayoutIdMap() {}
  }
}
