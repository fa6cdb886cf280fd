/*
 * Supplies androidx data binding with the binding classes for three layouts. A layout resource id
 * is first mapped to a small index, and then the root view's tag is checked before the matching
 * binding is built. Static tables loaded with the class map tag strings back to layout ids and BR
 * ids to names. collectDependencies lists the other mappers to consult.
 */
package app.databinding.mapper4;

import app.codec.message.core.MessageBuilder;
import app.codec.strings.core.impl.StringDecoder;
import app.ui.binding2.CardAppBinding;
import app.ui.binding2.FrameTextBinding;
import app.ui.binding2.ListFrameBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mykj.mjqlzs.R;
import com.support.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  public LayoutBinderMapper() {
  }

  // Maps layout resource ids to internal binding indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.wbg, 1);
    layoutIds.put(R.layout.w4l, 2);
    layoutIds.put(R.layout.lc6, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout, so the check below sends such
    // layouts straight to the final null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry a tag, so a missing one is treated as an error rather than as
      // an unknown layout.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 209));
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag must equal the exact string expected for this layout; any other tag raises
          // IllegalArgumentException, with the tag appended to its message.
          if(StringDecoder.decode(new byte[]{}, 155).equals(tag)) {
            return new CardAppBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatDecoded(new byte[]{}, 93, new StringBuilder(), tag));
        }
        case 2: {
          if(StringDecoder.decode(new byte[]{}, 47).equals(tag)) {
            return new ListFrameBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.joinDecoded(new byte[]{}, 156, new StringBuilder(), tag));
        }
        case 3: {
          if(TextDecoder.decode(new byte[]{}, 27).equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.joinDecoded(new byte[]{}, 0, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layouts missing from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array has no root view, so it yields null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; this overload never builds a binding, so without an
      // exception it always returns null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 125));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, and the null check on tmpVal keeps unboxing from
    // throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single registered entry 0.
    String localVal = BrIdNames.namesById.get(localId);
    return localVal;
  }

  @Override
  public  List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added; they are returned in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.mapper.BaseDataBinderMapper());
    result.add(new app.binding.common.CommonBindingMapper());
    result.add(new app.module.widget.WidgetDataBinderMapper());
    result.add(new app.lib.databinding.LibDataBinderMapper());
    return result;
  }

  /**
   * This is the reverse of layoutIds, keyed by tag string, and it holds the same three layouts.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(3);
    static {
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 36), R.layout.wbg);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 50), R.layout.w4l);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 136), R.layout.lc6);
    }
  }

  /**
   * There is only one entry, for BR id 0.
   */
  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      namesById.put(0, StringDecoder.decode(new byte[]{}, 106));
    }
  }
}
