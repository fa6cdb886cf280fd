/*
 * Serves as an aggregating data binding mapper that binds no layouts of its own, because both
 * layout tables are filled with no entries. Its effect comes from collectDependencies, which hands
 * the runtime six further mappers to consult. convertBrIdToString still answers for id 0 from
 * BrIdNames. As filled here, every layout lookup misses and the binder methods return null.
 */
package app.binding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guard.strings.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderMapper extends DataBinderMapper {

  public static final  SparseIntArray layoutIds;

  static {
    // With capacity 0 and no entries, layoutIds.get returns 0 for any id, so neither binder method
    // reads a view tag.
    layoutIds = new SparseIntArray(0);
  }
  
  public static class BrIdNames {
    public static final SparseArray<String> names;
    static {
        names = new SparseArray<>(1);
        names.put(
                                0,
app.util.codec.text.decode.StringDecoder.decode(new byte[] {}, 24));
    }
  }
  
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> ids;
    static {
        ids = new HashMap<>(0);
    }
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new instance of each listed mapper is created on every call, the base adapters mapper
    // first and then five module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.core.CoreBindingMapper());
    result.add(new app.binding.common.CommonBindingMapper());
    result.add(new mapper.legacy.EmptyDataBinderMapper());
    result.add(new app.binding.list.ListBindingMapper());
    result.add(new app.detail.binding.DetailBindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With layoutIds as filled here this is 0, so the method returns null without touching the
    // view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(
          app.util.codec.text.decode.StringDecoder.decode(new byte[] {}, 73));
      }
      switch(localizedLayoutId) {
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
        throw new RuntimeException(
          TextDecoder.decode(new byte[] {}, 37));
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // LayoutIdMap.ids holds no entries, so any non-null tag also yields 0.
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }
}
