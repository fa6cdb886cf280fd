/*
 * Maps layout resource ids to generated binding classes. layoutIdMap turns the two known layout
 * ids into local indices 1 and 2. getDataBinder then compares the view's tag with an expected
 * decoded string before building TabPagerBindingImpl or ImageTextBindingImpl. collectDependencies
 * registers four more mappers alongside this one. The two inner lookups convert BR ids to names
 * and tag strings back to layout ids.
 */
package app.databinding4;

import app.activity.tracker.LayoutBinderMapper;
import app.events2.CoreDataBinderMapper;
import app.util3.AppUtils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mykj.mjqlzs.R;
import com.app.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  private static final int LAYOUT_ITEM_COUNT = 2;

  private static final int LAYOUT_TAB_COUNT = 1;

  /**
   * SparseIntArray.get returns 0 for an absent key, and the getDataBinder methods treat 0 as a
   * layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.l95, 1);
    layoutIdMap.put(R.layout.ckv, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.cache.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id whose view has no tag cannot be checked, so this throws instead of
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException(app.codec.StringDecoder.decode(new byte[]{}, 187));
      }
      switch(localizedLayoutId) {
        // Index 1 (layout l95) builds TabPagerBindingImpl only when the tag equals decode(..., 2);
        // any other tag throws, with the actual tag appended to the message.
        case  LAYOUT_TAB_COUNT: {
          if(StringDecoder.decode(new byte[]{}, 2).equals(tag)) {
            return new app.ui.binding.impl.TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[]{}, 8, new StringBuilder(), tag));
        }
        // Index 2 (layout ckv) builds ImageTextBindingImpl under the same tag-equality rule.
        case  LAYOUT_ITEM_COUNT: {
          if(StringDecoder.decode(new byte[]{}, 164).equals(tag)) {
            return new app.ui.binding.impl.ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 241, new StringBuilder(), tag));
        }
      }
    }
    // Reached for layout ids missing from layoutIdMap.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null; otherwise only the first view's tag is checked, and every
    // input that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.codec.StringDecoder.decode(new byte[]{}, 244));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "no layout" value that layoutIdMap uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys 0 to 3 are BR ids; convertBrIdToString returns null for any other id because
      // SparseArray.get yields null for absent keys.
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 7));
      sKeys.put(1, StringDecoder.decode(new byte[]{}, 137));
      sKeys.put(2, StringDecoder.decode(new byte[]{}, 20));
      sKeys.put(3, app.codec.StringDecoder.decode(new byte[]{}, 171));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Both keys lead back to the layouts in layoutIdMap, so getLayoutId and getDataBinder cover
      // the same two layouts.
      sKeys.put(StringDecoder.decode(new byte[]{}, 192), R.layout.l95);
      sKeys.put(StringDecoder.decode(new byte[]{}, 254), R.layout.ckv);
    }

    private InnerLayoutIdLookup() {}
  }
}
