/*
 * A data binding mapper that handles no layouts of its own and passes everything to the base
 * adapters mapper it lists as a dependency. Its layout tables are empty, so lookups by id or by
 * tag always report not found. Only the binding-id name table has an entry.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.codec.text.core.impl.TextDecoder;

import com.alvotec.strings.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray emptyIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                       int layoutId) {
    // emptyIds has no entries, so get returns 0 for every id. This check never passes and the
    // method returns null.
    if (emptyIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 37));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // Null or empty arrays return null at once. Otherwise the same empty-table check applies, and
    // the result is also null.
    if(views == null || views.length == 0) {
      return null;
    }
    if (emptyIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 237));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    // layoutIdsByName is empty, so every non-null tag maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives the single name stored at id 0, or null for any other id.
    return BrIdNames.names.get(localId);
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, TextDecoder.decode(new byte[]{}, 161));
    }

    private BrIdNames() {}
  }
}
