/*
 * Data binding mapper with no layouts or tags of its own and a single variable name. Binding and
 * layout lookups return null or 0, while the two mappers named in collectDependencies are
 * consulted by the framework for everything else.
 */
package app.events2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.runtime.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.tracker.LayoutBinderMapper;

public class CoreDataBinderMapper extends DataBinderMapper {
  /**
   * This table of ids that need a tag check is created empty and never written, so every lookup
   * gives 0.
   */
  private static final SparseIntArray tagRequiredIds;
  
  static {
    tagRequiredIds = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new DataBinderMapperImpl());
    list.add(new LayoutBinderMapper());
    // A new list is created on each call, holding the base adapters mapper and the layout mapper.
    return list;
  }
  
  @Override
  public String convertBrIdToString(int brId) {
    return BrIds.brNames.get(brId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A lookup of 0 short-circuits to null without reading the view's tag. The exception is thrown
    // only for a listed id whose view is untagged.
    if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null)
      return null; 
    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 252));
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null and length first keeps views[0] from being read on an empty or missing array.
    if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null)
      return null; 
    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 195));
  }
  
  @Override
  public int getLayoutId(String tag) {
    // The result stays 0 for a null tag or one absent from layoutIdMap. Otherwise it is the mapped
    // id.
    int id;
    if (tag == null) {
      id = 0;
    } else {
      Integer value = LayoutIds.layoutIdMap.get(tag);
      if (value != null) {
        id = value.intValue();
      } else {
        id = 0;
      } 
    } 
    return id;
  }
  
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

    private LayoutIds() {}
  }
  
  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    
    static {
      // Only key 0 is filled, so convertBrIdToString returns null for every other id.
      brNames.put(0, StringDecoder.decode(new byte[]{}, 235));
    }

    private BrIds() {}
  }
}
