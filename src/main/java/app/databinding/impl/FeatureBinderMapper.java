/*
 * Tells the data binding runtime which binding class to build for two layouts, and checks each
 * root view's tag before building one. A static table turns layout resource ids into small codes
 * that getDataBinder switches on. getLayoutId goes the other way, from a tag string to a layout id
 * through ViewLayoutIds. collectDependencies gives the runtime two further mappers for layouts
 * this one does not handle.
 */
package app.databinding.impl;

import app.databinding.impl.binding.GtLayoutBinding;
import app.databinding.impl.binding.VsLayoutBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.codec.text.core.impl.TextDecoder;
import app.util3.AppUtils;
import app.detail.binding.DetailBindingMapper;

import com.mykj.mjqlzs.R;
import com.alvotec.strings.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * is not handled here.
   */
  private static final int gt8LayoutCode = 1;
  private static final int vsLayoutCode = 2;
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.gt8, gt8LayoutCode);
    layoutCodes.put(R.layout.vs, vsLayoutCode);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new DetailBindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId yields 0 and falls through to return null, so the runtime can try the
    // dependency mappers.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root has no tag fails with a RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 231));
      }
      if (localizedLayoutId == gt8LayoutCode) {
        // The tag must equal a string from StringDecoder. Any other tag on this layout raises
        // IllegalArgumentException, and the tag is passed to the message builder.
        if(StringDecoder.decode(new byte[]{}, 194).equals(tag)) {
          return new GtLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[]{}, 69, new StringBuilder(), tag));
      }
      if (localizedLayoutId == vsLayoutCode) {
        if(TextDecoder.decode(new byte[]{}, 228).equals(tag)) {
          return new VsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[]{}, 150, new StringBuilder(), tag));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays give null. For a handled layout only the first view's tag is checked,
    // and every path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutCodes.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 233));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = ViewLayoutIds.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the single entry in BindingBrNames.
    return BindingBrNames.names.get(localId);
  }

  public static class ViewLayoutIds {

    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

    static {
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 13), R.layout.gt8);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 252), R.layout.vs);
    }

    private ViewLayoutIds() {}
  }

  public static class BindingBrNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, TextDecoder.decode(new byte[]{}, 168));
    }

    private BindingBrNames() {}
  }
}
