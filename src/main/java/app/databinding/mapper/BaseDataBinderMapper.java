/*
 * Supplies a data binding mapper whose own tables start empty. While they stay empty, getLayoutId
 * returns 0 and both getDataBinder overloads return null. Real bindings then come from the
 * base-adapters mapper that collectDependencies hands to the framework.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseDataBinderMapper
  extends DataBinderMapper
{
  /**
   * Created empty, so get returns 0 for every id. The tag-required checks below fire only if
   * entries are added to this table.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  public BaseDataBinderMapper() {}
  
  public List<DataBinderMapper> collectDependencies()
  {
    ArrayList dependencies = new ArrayList(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }
  
  public String convertBrIdToString(int localId)
  {
    // Only id 0 is registered, named _all, the name data binding gives its all-properties id.
    return BrIds.brIdNames.get(localId);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    if ((tagRequiredLayouts.get(layoutId) > 0) && (view.getTag() == null))
      throw new RuntimeException("view must have a tag");
    return null;
  }
  
  public int getLayoutId(String tag)
  {
    // Null tags map to 0, and so does any tag missing from layoutIds.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIds.layoutIds.get(tag);
    if (layoutId != null) {
      return layoutId.intValue();
    }
    return 0;
  }
  
  /**
   * Applies the single-view tag check to the first view of a multi-root layout. A null or empty
   * array skips it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    if ((views != null) && (views.length != 0) && (tagRequiredLayouts.get(layoutId) > 0) && (views[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  public static class BrIds {
    /**
     * Filled in the static block with the single entry for id 0.
     */
    public static final SparseArray<String> brIdNames;
    
    static {
      SparseArray localSparseArray = new SparseArray(1);
      brIdNames = localSparseArray;
      localSparseArray.put(0, "_all");
    }
  }
  
  public static class LayoutIds {
    /**
     * Created empty with capacity 0, so every lookup misses unless entries are added elsewhere.
     */
    public static final HashMap<String, Integer> layoutIds;
    
    static { 
    	HashMap localHashMap = new HashMap(0); 
    	layoutIds = localHashMap; 
    }
  }
  
}
