/*
 * Data-binding mapper that aggregates the widget's module mappers. collectDependencies returns
 * thirteen fresh instances: the eleven-style base set plus library ui, gallery core and editor
 * core modules. Its own tables hold BR names for ids 0 to 5 and no layout tags. Both getDataBinder
 * overloads return null. A merged androidx mapper consulting this list therefore gets every
 * concrete binding from the dependencies, while this mapper answers only BR-name and layout-tag
 * lookups.
 */
package app.widget;

import app.bridge.layout.binding.LayoutBinderMapper;
import app.bridge.layout.views.ComponentBinderMapper;
import app.feature.common.CommonBinderMapper;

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

public class WidgetBinderMapper extends DataBinderMapper {

  private static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the thirteen adds below, from DataBinderMapperImpl through
    // ComponentBinderMapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new DataBinderMapperImpl());
    result.add(new app.base.binding.ModuleBinderMapper());
    result.add(new app.ui.kit.binding.core.ModuleBinderMapper());
    result.add(new app.ui.kit.binding.support.ModuleBinderMapper());
    result.add(new app.ui.kit.binding.shared.ModuleBinderMapper());
    result.add(new CommonBinderMapper());
    result.add(new app.feature.content.ModuleBinderMapper());
    result.add(new app.feature.library.core.ModuleBinderMapper());
    result.add(new app.feature.library.ui.ModuleBinderMapper());
    result.add(new app.feature.gallery.core.ModuleBinderMapper());
    result.add(new app.feature.editor.core.ModuleBinderMapper());
    // This LayoutBinderMapper is the imported app.bridge.layout.binding class, as are
    // CommonBinderMapper and ComponentBinderMapper by their imports.
    result.add(new LayoutBinderMapper());
    result.add(new ComponentBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id with no entry, and nothing puts flags into this
    // private table. The tag check is therefore skipped and null is returned.
    if (bindingFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(app.util.text.codec.bytes.StringDecoder.decode(new byte[] {}, 243));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 resolve to names; other ids give null.
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // A null tag or an unmapped tag both yield 0, since LayoutIdMap starts empty.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards against a null or zero-length array before reading views[0], which is the only view
    // whose tag is checked.
    if (views != null && views.length != 0) {
      if (bindingFlags.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException(app.util.text.codec.bytes.StringDecoder.decode(new byte[] {}, 248));
        }
      }
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames;

    static {
      // Six names keyed 0 to 5, filled in order at class initialisation.
      brNames = new SparseArray<String>(6);
      brNames.put(0, StringDecoder.decode(new byte[] {}, 55));
      brNames.put(1, StringDecoder.decode(new byte[] {}, 23));
      brNames.put(2, app.util.text.codec.bytes.StringDecoder.decode(new byte[] {}, 86));
      brNames.put(3, app.util.text.codec.bytes.StringDecoder.decode(new byte[] {}, 86));
      brNames.put(4, app.util.text.codec.bytes.StringDecoder.decode(new byte[] {}, 218));
      brNames.put(5, StringDecoder.decode(new byte[] {}, 2));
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
