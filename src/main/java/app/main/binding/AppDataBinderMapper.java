/*
 * Routes data binding requests for this module's layouts to their binding classes. getDataBinder
 * turns a layout resource id into a small code through one of two SparseIntArray tables, checks
 * the root view's tag against the string expected for that layout, and constructs the matching
 * binding. An untagged view throws RuntimeException and a wrong tag throws
 * IllegalArgumentException. getLayoutId and convertBrIdToString resolve names through two pairs of
 * static tables, looking in the first table of each pair and falling back to the second.
 * collectDependencies supplies the further mappers this one relies on.
 */
package app.main.binding;

import app.util3.AppUtils;
import app.codec.strings.text.StringDecoder;
import app.binding.common.CommonBindingMapper;
import app.kit.ui.binding.KitBinderMapper;
import app.binding.LayoutBindingMapper;
import app.library.ui.modules.base.BaseUiBinderMapper;
import app.library.ui.modules.view.ViewBinderMapper;
import app.widget.WidgetBinderMapper;
import app.binding.layout.GradientBackgroundBinding;
import app.binding.layout.LoadingBindingImpl;
import app.events2.CoreDataBinderMapper;
import app.extra.ExtraBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.main.shared.SharedBinderMapper;
import app.support.binding.mapper.SupportBinderMapper;

import app.codec.format.text.MessageBuilder;
import app.codec.strings.cipher.StringCipher;
import app.main.binding.layout.VleBinding;
import app.main.binding.layout.JihBinding;
import app.main.binding.layout.T77Binding;
import app.main.binding.layout.LgmBinding;
import app.main.binding.layout.AvbBinding;
import app.main.binding.layout.V3gBinding;
import app.main.binding.layout.FrxBinding;
import app.main.binding.layout.Im5Binding;
import app.main.binding.layout.AptBinding;
import app.main.binding.layout.Vl2Binding;
import app.main.binding.layout.OvrBinding;
import app.main.binding.layout.SlBinding;
import app.main.binding.layout.N6kBinding;
import app.main.binding.layout.Ml5Binding;
import app.main.binding.layout.Fy3Binding;
import app.main.binding.layout.SoaBinding;
import app.module.home.feed.FeedBinderMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;
import com.text.codec.base.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes for this module's two own layouts. They overlap the values in layoutCodes2, but
   * the two tables are looked up and switched on separately, so the codes never meet.
   */
  private static final int tpLayoutCode = 1;

  private static final int edoLayoutCode = 2;

  // Maps the layout resource ids of this module to local layout codes.
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);
  static {
    layoutCodes.put(R.layout.tp_, tpLayoutCode);
    layoutCodes.put(R.layout.edo, edoLayoutCode);
  }

  /**
   * Codes for the sixteen layouts of layoutCodes2; each value equals the number in its name. Zero
   * is never used because SparseIntArray.get returns 0 for an absent key.
   */
  private static final int LAYOUT_3 = 0x3;

  private static final int LAYOUT_12 = 0xc;

  private static final int LAYOUT_16 = 0x10;

  private static final int LAYOUT_10 = 0xa;

  private static final int LAYOUT_6 = 0x6;

  private static final int LAYOUT_7 = 0x7;

  private static final int LAYOUT_15 = 0xf;

  private static final int LAYOUT_8 = 0x8;

  private static final int LAYOUT_14 = 0xe;

  private static final int LAYOUT_13 = 0xd;

  private static final int LAYOUT_11 = 0xb;

  private static final int LAYOUT_2 = 0x2;

  private static final int LAYOUT_1 = 0x1;

  private static final int LAYOUT_4 = 0x4;

  private static final int LAYOUT_5 = 0x5;

  private static final int LAYOUT_9 = 0x9;

  /**
   * Sized for the sixteen entries filled below, each layout resource mapping to a distinct code
   * from 1 to 16.
   */
  private static final SparseIntArray layoutCodes2 = new SparseIntArray(16);

  static  {
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.im5, LAYOUT_1);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.apt, LAYOUT_2);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.vl2, LAYOUT_3);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.ovr, LAYOUT_4);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.sl_, LAYOUT_5);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.n6k, LAYOUT_6);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.ml5, LAYOUT_7);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.fy3, LAYOUT_8);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.soa, LAYOUT_9);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.vle, LAYOUT_10);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.jih, LAYOUT_11);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.t77, LAYOUT_12);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.lgm, LAYOUT_13);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.avb, LAYOUT_14);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.v3g, LAYOUT_15);
    layoutCodes2.put(com.mykj.mjqlzs.R.layout.frx, LAYOUT_16);
  }

  public static class BrIdNames{
    /**
     * Names for binding variable ids 0 to 3, read by convertBrIdToString before it tries
     * InnerBrLookup.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(4);
    static {
      brIdNames.put(0, StringCodec.decode(new byte[] {}, 181));
      brIdNames.put(1, StringDecoder.decode(new byte[] {}, 209));
      brIdNames.put(2, StringDecoder.decode(new byte[] {}, 173));
      brIdNames.put(3, StringCodec.decode(new byte[] {}, 114));
    }

    /**
     * The private constructor leaves the class usable only through its static table.
     */
    private BrIdNames() {}
  }

  public static class LayoutIdMap {
    /**
     * Resolves a tag string to R.layout.tp_ or R.layout.edo; getLayoutId consults it before
     * InnerLayoutIdLookup.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(2);

    static {
      layoutIdsByName.put(StringCodec.decode(new byte[] {}, 114), R.layout.tp_);
      layoutIdsByName.put(StringDecoder.decode(new byte[] {}, 245), R.layout.edo);
    }

    private LayoutIdMap() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, listing twenty mappers in a fixed order; the list grows past
    // its initial capacity of twelve as entries are added. These are the other mappers the data
    // binding runtime can consult for layouts this class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CommonBindingMapper());
    result.add(new BaseUiBinderMapper());
    result.add(new WidgetBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new SupportBinderMapper());
    result.add(new CoreDataBinderMapper());
    result.add(new SharedBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ExtraBinderMapper());
    result.add(new KitBinderMapper());
    result.add(new LayoutBindingMapper());
    result.add(new app.binding.common.CommonBindingMapper());
    result.add(new app.widget.WidgetBinderMapper());
    result.add(new app.lib.ui.base.dialog.DialogBinderMapper());
    result.add(new app.main.data.MainDataBinderMapper());
    result.add(new app.binding.core.CoreBindingMapper());
    result.add(new FeedBinderMapper());
    result.add(new app.detail.binding.DetailBindingMapper());
    result.add(new app.module.home.profile.ProfileBinderMapper());
    return result;
  }

  /**
   * Returns the binding for a single root view. It tries this module's own two layouts first, then
   * the sixteen in layoutCodes2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown id, so the positive check selects only
    // R.layout.tp_ or R.layout.edo; any other id falls through to layoutCodes2.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its expected variant, so the lookup fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 150));
      }
      switch(localizedLayoutId) {
        case  tpLayoutCode: {
          // The tag must equal the expected decoded string exactly. For R.layout.tp_ a match
          // yields a LoadingBindingImpl; any other tag throws IllegalArgumentException with a
          // message built around that tag.
          if(StringCodec.decode(new byte[] {}, 10).equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[] {}, 160, new StringBuilder(), tag));
        }
        case  edoLayoutCode: {
          // For R.layout.edo a matching tag yields a GradientBackgroundBinding, under the same
          // throw-on-mismatch rule.
          if(StringCodec.decode(new byte[] {}, 140).equals(tag)) {
            return new GradientBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[] {}, 255, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutId is not one of this module's two own layouts; the same
    // zero-means-absent rule applies, with codes 1 to 16.
    int localizedLayoutId2 = layoutCodes2.get(layoutId);
    if(localizedLayoutId2 > 0) {
      final Object tag2 = view.getTag();
      if(tag2 == null) {
        throw new RuntimeException(StringCipher.decode(new byte[]{}, 143));
      }
      // Each case follows one pattern: compare the tag to its expected string, construct the
      // matching binding class on equality, and otherwise throw IllegalArgumentException. For
      // example, R.layout.apt maps to code 2, so a view of that layout with the right tag becomes
      // an AptBinding.
      switch(localizedLayoutId2) {
        case  LAYOUT_1: {
          if (StringCipher.decode(new byte[]{}, 82).equals(tag2)) {
            return new Im5Binding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 23, new StringBuilder(), tag2));
        }
        case  LAYOUT_2: {
          if (com.text.codec.core.StringDecoder.decode(new byte[]{}, 11).equals(tag2)) {
            return new AptBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 61, new StringBuilder(), tag2));
        }
        case  LAYOUT_3: {
          if (com.text.codec.core.StringDecoder.decode(new byte[]{}, 123).equals(tag2)) {
            return new Vl2Binding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 154, new StringBuilder(), tag2));
        }
        case  LAYOUT_4: {
          if (StringCipher.decode(new byte[]{}, 99).equals(tag2)) {
            return new OvrBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 149, new StringBuilder(), tag2));
        }
        case  LAYOUT_5: {
          if (StringCipher.decode(new byte[]{}, 54).equals(tag2)) {
            return new SlBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 46, new StringBuilder(), tag2));
        }
        case  LAYOUT_6: {
          if (StringCipher.decode(new byte[]{}, 37).equals(tag2)) {
            return new N6kBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 117, new StringBuilder(), tag2));
        }
        case  LAYOUT_7: {
          if (StringCipher.decode(new byte[]{}, 56).equals(tag2)) {
            return new Ml5Binding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 197, new StringBuilder(), tag2));
        }
        case  LAYOUT_8: {
          if (com.text.codec.core.StringDecoder.decode(new byte[]{}, 122).equals(tag2)) {
            return new Fy3Binding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 230, new StringBuilder(), tag2));
        }
        case  LAYOUT_9: {
          if (com.text.codec.core.StringDecoder.decode(new byte[]{}, 23).equals(tag2)) {
            return new SoaBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 185, new StringBuilder(), tag2));
        }
        case  LAYOUT_10: {
          if (com.text.codec.core.StringDecoder.decode(new byte[]{}, 167).equals(tag2)) {
            return new VleBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 85, new StringBuilder(), tag2));
        }
        case  LAYOUT_11: {
          if (StringCipher.decode(new byte[]{}, 84).equals(tag2)) {
            return new JihBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 241, new StringBuilder(), tag2));
        }
        case  LAYOUT_12: {
          if (StringCipher.decode(new byte[]{}, 90).equals(tag2)) {
            return new T77Binding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 139, new StringBuilder(), tag2));
        }
        case  LAYOUT_13: {
          if (com.text.codec.core.StringDecoder.decode(new byte[]{}, 237).equals(tag2)) {
            return new LgmBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 226, new StringBuilder(), tag2));
        }
        case  LAYOUT_14: {
          if (StringCipher.decode(new byte[]{}, 100).equals(tag2)) {
            return new AvbBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 17, new StringBuilder(), tag2));
        }
        case  LAYOUT_15: {
          if (StringCipher.decode(new byte[]{}, 29).equals(tag2)) {
            return new V3gBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 181, new StringBuilder(), tag2));
        }
        case  LAYOUT_16: {
          if (com.text.codec.core.StringDecoder.decode(new byte[]{}, 204).equals(tag2)) {
            return new FrxBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 81, new StringBuilder(), tag2));
        }
      }
    }
    // Null means the layout id is in neither table of this mapper.
    return null;
  }

  /**
   * In the data binding library this variant serves layouts whose root yields several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for presence. If no exception is thrown, the
    // method returns null for every layout id.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 252));
      }
    }
    int localizedLayoutId2 = layoutCodes2.get(layoutId);
    if(localizedLayoutId2 > 0) {
      final Object tag2 = views[0].getTag();
      if(tag2 == null) {
        throw new RuntimeException(com.text.codec.core.StringDecoder.decode(new byte[]{}, 153));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Looks in this module's own table first; only on a miss does it consult InnerLayoutIdLookup,
    // and a miss in both returns 0.
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    if (tmpVal == null) {
      tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    }
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Both tables hold ids 0 to 3, so for those ids InnerBrLookup is reached only if BrIdNames
    // stored null. Ids 4 and 5 come from InnerBrLookup, and any other id returns null.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    if (tmpVal == null) {
      tmpVal = InnerBrLookup.sKeys.get(localId);
    }
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Second name table for variable ids 0 to 5, consulted by convertBrIdToString as a fallback.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, com.text.codec.core.StringDecoder.decode(new byte[]{}, 91));
      sKeys.put(1, StringCipher.decode(new byte[]{}, 175));
      sKeys.put(2, StringCipher.decode(new byte[]{}, 111));
      sKeys.put(3, StringCipher.decode(new byte[]{}, 236));
      sKeys.put(4, com.text.codec.core.StringDecoder.decode(new byte[]{}, 245));
      sKeys.put(5, com.text.codec.core.StringDecoder.decode(new byte[]{}, 32));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to the sixteen layouts also listed in layoutCodes2; getLayoutId reads it
     * only after LayoutIdMap misses.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put(StringCipher.decode(new byte[]{}, 198), com.mykj.mjqlzs.R.layout.im5);
      sKeys.put(StringCipher.decode(new byte[]{}, 62), com.mykj.mjqlzs.R.layout.apt);
      sKeys.put(StringCipher.decode(new byte[]{}, 100), com.mykj.mjqlzs.R.layout.vl2);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 234), com.mykj.mjqlzs.R.layout.ovr);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 30), com.mykj.mjqlzs.R.layout.sl_);
      sKeys.put(StringCipher.decode(new byte[]{}, 221), com.mykj.mjqlzs.R.layout.n6k);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 140), com.mykj.mjqlzs.R.layout.ml5);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 198), com.mykj.mjqlzs.R.layout.fy3);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 243), com.mykj.mjqlzs.R.layout.soa);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 43), com.mykj.mjqlzs.R.layout.vle);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 52), com.mykj.mjqlzs.R.layout.jih);
      sKeys.put(StringCipher.decode(new byte[]{}, 101), com.mykj.mjqlzs.R.layout.t77);
      sKeys.put(StringCipher.decode(new byte[]{}, 13), com.mykj.mjqlzs.R.layout.lgm);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 201), com.mykj.mjqlzs.R.layout.avb);
      sKeys.put(com.text.codec.core.StringDecoder.decode(new byte[]{}, 46), com.mykj.mjqlzs.R.layout.v3g);
      sKeys.put(StringCipher.decode(new byte[]{}, 153), com.mykj.mjqlzs.R.layout.frx);
    }

    private InnerLayoutIdLookup() {}
  }
}
