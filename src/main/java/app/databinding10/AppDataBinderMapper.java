/*
 * Maps layout resource ids and tag strings to this package's two binding classes for the data
 * binding library. getDataBinder looks up the layout id in LAYOUT_IDS, requires the view's tag to
 * equal a decoded string for that layout, and then builds CardItemBindingImpl or
 * LottieRecyclerBindingImpl. getLayoutId goes the other way, from a tag to a layout id, through
 * LayoutIdMap. BrIdMap holds the single name returned by convertBrIdToString, and
 * collectDependencies adds the library's base-adapters mapper.
 */
package app.databinding10;

import app.databinding.layout.CardItemBindingImpl;
import app.databinding.layout.LottieRecyclerBindingImpl;
import app.util3.AppUtils;
import app.util.text.codec.TextDecoder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mykj.mjqlzs.R;
import com.vendor.strings.internal.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.v2c, 1);
    LAYOUT_IDS.put(R.layout.hhj, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Only the base-adapters mapper is registered, so bindings for any other layouts come from
    // that mapper or not at all.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the check below sends every layout that
    // is not in LAYOUT_IDS straight to the final null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout on an untagged view throws instead of returning null, so a null result
      // always means the layout is unknown.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 220));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The binding is built only when the tag equals this layout's decoded string. Any other
          // tag throws IllegalArgumentException, with the tag included in the message text.
          if(StringDecoder.decode(new byte[] {}, 179).equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[] {}, 207, new StringBuilder(), tag));
        }
        case  2: {
          if(TextDecoder.decode(new byte[] {}, 183).equals(tag)) {
            return new LottieRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[] {}, 103, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 127));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0, the only entry in BR_NAMES.
    String tmpVal = BrIdMap.BR_NAMES.get(localId) ;
    return tmpVal;
  }

  public static class BrIdMap {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, StringDecoder.decode(new byte[] {}, 115));
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(2);

    static {
      // Each key points to one of the two layouts also listed in LAYOUT_IDS, so getLayoutId and
      // getDataBinder cover the same pair of layouts.
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[] {}, 71), R.layout.v2c);
      LAYOUT_ID_MAP.put(TextDecoder.decode(new byte[] {}, 30), R.layout.hhj);
    }
  }
}
