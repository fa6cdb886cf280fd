/*
 * Resolves layout ids and root-view tags into binding instances for six layouts. A layout id is
 * turned into a small code through sLayoutCodes, and getDataBinder then switches on that code. For
 * a5u and z92 the root's tag must match an expected value first, while the other four bind without
 * a tag check. Layouts not in the table return null, leaving them to the mapper from
 * collectDependencies. Two lookup tables turn BR ids into names and tags into layout ids.
 */
package app.ui.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.codec.format.messages.MessageComposer;
import app.codec.text.strings.StringDecoder;
import com.mykj.mjqlzs.R;
import com.support.strings.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int CODE_A5U = 1;

  private static final int CODE_Z92 = 2;

  private static final int CODE_LC6 = 3;

  private static final int CODE_PGP = 4;

  private static final int CODE_W4L = 5;

  private static final int CODE_WBG = 6;

  /**
   * SparseIntArray.get returns 0 for a missing key, so codes start at 1 to keep 0 meaning unknown.
   */
  private static final SparseIntArray sLayoutCodes = new SparseIntArray(6);

  static {
    sLayoutCodes.put(R.layout.a5u, CODE_A5U);
    sLayoutCodes.put(R.layout.z92, CODE_Z92);
    sLayoutCodes.put(R.layout.lc6, CODE_LC6);
    sLayoutCodes.put(R.layout.pgp, CODE_PGP);
    sLayoutCodes.put(R.layout.w4l, CODE_W4L);
    sLayoutCodes.put(R.layout.wbg, CODE_WBG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Layouts this mapper does not know are resolved by the mapper added here.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    return BrIdLookup.brNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tempVar = sLayoutCodes.get(layoutId);
    // Example: a layout id absent from the table reads as 0 and returns null without touching the
    // view.
    if (tempVar <= 0) {
      return null;
    }
    Object tagObj = view.getTag();
    // A missing root tag throws even for the layouts whose cases never compare the tag.
    if (tagObj == null) {
      String message = StringDecoder.decode(new byte[]{}, 245);
      throw new RuntimeException(message);
    }
    // The root view's tag must match the expected layout tag before binding
    switch (tempVar) {
      // A tag mismatch throws with a message that includes the actual tag, instead of returning
      // null.
      case CODE_A5U: {
        if (TextDecoder.decode(new byte[]{}, 212).equals(tagObj)) {
          return new app.ui.binding.impl.TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(
            MessageComposer.composeMessage(new byte[]{}, 30, new StringBuilder(), tagObj));
      }
      case CODE_Z92: {
        if (TextDecoder.decode(new byte[]{}, 107).equals(tagObj)) {
          return new app.ui.binding.impl.ImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(
            MessageComposer.concatMessage(new byte[]{}, 17, new StringBuilder(), tagObj));
      }
      // lc6 and pgp (the system part's pages) bind whatever root tag their layouts carry.
      case CODE_LC6:
        return new app.ui.binding2.FrameTextBinding(component, view);
      case CODE_PGP:
        return new app.feature.settings.binding.AdViewHolder(component, view);
      // w4l and wbg: the uninstall list page and its rows (ListPanelBinding, ImageTextBinding).
      case CODE_W4L:
        return new app.ui.binding2.ListFrameBinding(component, view);
      case CODE_WBG:
        return new app.ui.binding2.CardAppBinding(component, view);
    }
    // Each case above returns or throws, and only codes 1 to 6 are stored, so this line is reached
    // only for codes outside that range.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value callers treat as no layout.
    if (tag == null) {
      return 0;
    }
    // Example: the tag layout/wbg_0 gives R.layout.wbg, which getDataBinder maps to code 6 and a
    // CardAppBinding.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int tempVar = sLayoutCodes.get(layoutId);
    if (tempVar <= 0) {
      return null;
    }
    // Only the first root's tag is checked.
    Object tagObj = views[0].getTag();
    if (tagObj == null) {
      throw new RuntimeException(TextDecoder.decode(new byte[]{}, 248));
    }
    // Once the tag check passes, every listed layout still returns null, so none of them is bound
    // from several roots here.
    return null;
  }

  public static class BrIdLookup {
    /**
     * Keys 0 to 4 are the BR ids that convertBrIdToString can name.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(5);

    static {
      brNames.put(0, TextDecoder.decode(new byte[]{}, 90));
      brNames.put(1, StringDecoder.decode(new byte[]{}, 197));
      brNames.put(2, StringDecoder.decode(new byte[]{}, 99));
      brNames.put(3, TextDecoder.decode(new byte[]{}, 28));
      brNames.put(4, TextDecoder.decode(new byte[]{}, 161));
    }

    private BrIdLookup() {}
  }

  public static class LayoutIdLookup {
    /**
     * Holds three tag keys: two decoded by StringDecoder and one literal.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 234), Integer.valueOf(R.layout.a5u));
      layoutIds.put(StringDecoder.decode(new byte[]{}, 150), Integer.valueOf(R.layout.z92));
      // Rows bound after inflation (DataBindingUtil.bind) are found by their root tag.
      layoutIds.put("layout/wbg_0", Integer.valueOf(R.layout.wbg));
    }

    private LayoutIdLookup() {}
  }
}
