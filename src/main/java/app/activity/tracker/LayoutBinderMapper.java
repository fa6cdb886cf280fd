/*
 * Maps Android layout resource ids to the generated ViewDataBinding classes used by the data
 * binding framework. A static table turns each of five layout resource ids into a local index from
 * 1 to 5. getDataBinder looks the id up, requires the root view to carry a tag, checks that tag
 * against the string expected for that layout, and constructs the matching binding. getLayoutId
 * goes the other way, from a tag string to a layout resource id, through the LayoutIds table. Both
 * tables are filled in static initializers, so they are ready before any instance method runs.
 */
package app.activity.tracker;

import app.ui.databinding.ContentBindingImpl;
import app.ui.databinding.EqlBinding;
import app.ui.databinding.O5aBinding;
import app.ui.databinding.QcvBinding;
import app.ui.databinding.Et3Binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;
import com.alvotec.text.util.StringDecoder;

import app.util.codec.text.decode.TextDecoder;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper
  extends DataBinderMapper
{
  private static final int LAYOUT_AWR = 2;
  
  private static final int LAYOUT_EQL = 1;
  
  private static final int LAYOUT_ET3 = 5;
  
  private static final int LAYOUT_O5A = 3;
  
  private static final int LAYOUT_QCV = 4;
  
  /**
   * Keys are layout resource ids and values are the local indexes above. SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder treats as a layout this mapper does not
   * handle.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static
  {
    layoutIdMap.put(R.layout.eql, LAYOUT_EQL);
    layoutIdMap.put(R.layout.awr, LAYOUT_AWR);
    layoutIdMap.put(R.layout.o5a, LAYOUT_O5A);
    layoutIdMap.put(R.layout.qcv, LAYOUT_QCV);
    layoutIdMap.put(R.layout.et3, LAYOUT_ET3);
  }

  public LayoutBinderMapper() {}
  
  /**
   * Returns the base-adapters mapper, so the framework also consults it for layouts and BR ids
   * that this mapper does not know.
   */
  public List<DataBinderMapper> collectDependencies()
  {
    ArrayList dependencies = new ArrayList(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }
  
  /**
   * BrIds holds only id 0, so every other id yields null.
   */
  public String convertBrIdToString(int localId)
  {
    return BrIds.brIdNames.get(localId);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // An unknown layout id yields 0, skips every branch and reaches the null return at the end.
    int localLayoutId = layoutIdMap.get(layoutId);
    if (localLayoutId > 0)
    {
      Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout, so the lookup fails with a
      // RuntimeException instead of returning null.
      if (tag == null)
      {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 176));
      }
      // Each branch compares the tag with the string expected for its layout. A mismatch throws
      // IllegalArgumentException, with a message built from the actual tag. For example, index 1
      // constructs EqlBinding only when the tag matches.
      if (localLayoutId == 1)
      {
        if (!TextDecoder.decode(new byte[] {}, 34).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = AppUtils.appendDecodedObjectBuild(new byte[] {}, 160, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new EqlBinding(component, view);
      }
      // Index 2, the awr layout, is served by ContentBindingImpl rather than a class named after
      // the layout.
      if (localLayoutId == 2)
      {
        if (!StringDecoder.decode(new byte[] {}, 204).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = AppUtils.appendDecodedObjectBuild(new byte[] {}, 187, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ContentBindingImpl(component, view);
      }
      if (localLayoutId == 3)
      {
        if (!TextDecoder.decode(new byte[] {}, 235).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = AppUtils.appendDecodedObjectBuild(new byte[] {}, 29, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new O5aBinding(component, view);
      }
      if (localLayoutId == 4)
      {
        if (!StringDecoder.decode(new byte[] {}, 149).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = AppUtils.appendDecodedObjectString(new byte[] {}, 207, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new QcvBinding(component, view);
      }
      if (localLayoutId == 5)
      {
        if (!StringDecoder.decode(new byte[] {}, 24).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = AppUtils.appendDecodedObjectString(new byte[] {}, 105, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Et3Binding(component, view);
      }
    }
    return null;
  }
  
  /**
   * Null tags and tags missing from LayoutIds both give 0, which the framework reads as no layout.
   */
  public int getLayoutId(String tag)
  {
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
   * No binding is built from several root views, so this returns null. It first throws when a
   * known layout's first view has no tag. A null or empty array skips that check.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    if ((views != null) && (views.length != 0) && (layoutIdMap.get(layoutId) > 0) && (views[0].getTag() == null)) {
      throw new RuntimeException(StringDecoder.decode(new byte[] {}, 5));
    }
    return null;
  }
  
  public static class BrIds
  {
    /**
     * Filled once in the static block with the single entry for id 0.
     */
    public static final SparseArray<String> brIdNames;

    private BrIds() {}
    
    static
    {
      SparseArray localSparseArray = new SparseArray(1);
      brIdNames = localSparseArray;
      localSparseArray.put(0, StringDecoder.decode(new byte[] {}, 208));
    }
  }
  
  public static class LayoutIds
  {
    /**
     * Maps a tag string to a layout resource id for getLayoutId. It has one entry for each of the
     * five layouts in layoutIdMap.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap(5);
    
    static
    {
      layoutIds.put(StringDecoder.decode(new byte[] {}, 204), Integer.valueOf(R.layout.eql));
      layoutIds.put(TextDecoder.decode(new byte[] {}, 77), Integer.valueOf(R.layout.awr));
      layoutIds.put(StringDecoder.decode(new byte[] {}, 54), Integer.valueOf(R.layout.o5a));
      layoutIds.put(StringDecoder.decode(new byte[] {}, 141), Integer.valueOf(R.layout.qcv));
      layoutIds.put(StringDecoder.decode(new byte[] {}, 117), Integer.valueOf(R.layout.et3));
    }
    
    private LayoutIds() {}
  }
}
