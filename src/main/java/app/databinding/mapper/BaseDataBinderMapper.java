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
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  public BaseDataBinderMapper() {}
  
  public List<DataBinderMapper> collectDependencies()
  {
    ArrayList localArrayList = new ArrayList(1);
    localArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return localArrayList;
  }
  
  public String convertBrIdToString(int paramInt)
  {
    return (String)BrIds.brIdNames.get(paramInt);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt)
  {
    if ((tagRequiredLayouts.get(paramInt) > 0) && (paramView.getTag() == null))
      throw new RuntimeException("view must have a tag");
    return null;
  }
  
  public int getLayoutId(String paramString)
  {
    if (paramString == null) {
      return 0;
    }
    Integer localInteger = (Integer)LayoutIds.layoutIds.get(paramString);
    if (localInteger != null) {
      return localInteger.intValue();
    }
    return 0;
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt)
  {
    if ((paramArrayOfView != null) && (paramArrayOfView.length != 0) && (tagRequiredLayouts.get(paramInt) > 0) && (paramArrayOfView[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  public static class BrIds {
    public static final SparseArray<String> brIdNames;
    
    static {
      SparseArray localSparseArray = new SparseArray(1);
      brIdNames = localSparseArray;
      localSparseArray.put(0, "_all");
    }
  }
  
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;
    
    static { 
    	HashMap localHashMap = new HashMap(0); 
    	layoutIds = localHashMap; 
    }
  }
  
}
