package app.main.binding;

import app.codec.format.text.MessageBuilder;
import app.codec.strings.cipher.StringCipher;
import app.main.binding.layout.Layout10Binding;
import app.main.binding.layout.Layout11Binding;
import app.main.binding.layout.Layout12Binding;
import app.main.binding.layout.Layout13Binding;
import app.main.binding.layout.Layout14Binding;
import app.main.binding.layout.Layout15Binding;
import app.main.binding.layout.Layout16Binding;
import app.main.binding.layout.Layout1Binding;
import app.main.binding.layout.Layout2Binding;
import app.main.binding.layout.Layout3Binding;
import app.main.binding.layout.Layout4Binding;
import app.main.binding.layout.Layout5Binding;
import app.main.binding.layout.Layout6Binding;
import app.main.binding.layout.Layout7Binding;
import app.main.binding.layout.Layout8Binding;
import app.main.binding.layout.Layout9Binding;
import app.module.home.feed.FeedBinderMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.text.codec.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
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

  private static final SparseIntArray layoutCodes = new SparseIntArray(16);

  static  {
    layoutCodes.put(com.mykj.mjqlzs.R.layout.im5, LAYOUT_1);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.apt, LAYOUT_2);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.vl2, LAYOUT_3);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.ovr, LAYOUT_4);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.sl_, LAYOUT_5);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.n6k, LAYOUT_6);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.ml5, LAYOUT_7);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.fy3, LAYOUT_8);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.soa, LAYOUT_9);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.vle, LAYOUT_10);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.jih, LAYOUT_11);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.t77, LAYOUT_12);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.lgm, LAYOUT_13);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.avb, LAYOUT_14);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.v3g, LAYOUT_15);
    layoutCodes.put(com.mykj.mjqlzs.R.layout.frx, LAYOUT_16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.lib.ui.base.common.CommonBinderMapper());
    result.add(new app.lib.ui.base.widget.WidgetBinderMapper());
    result.add(new app.lib.ui.base.dialog.DialogBinderMapper());
    result.add(new app.main.data.MainDataBinderMapper());
    result.add(new app.main.core.CoreBinderMapper());
    result.add(new FeedBinderMapper());
    result.add(new app.module.home.detail.DetailBinderMapper());
    result.add(new app.module.home.profile.ProfileBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringCipher.decode(new byte[]{}, 143));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_1: {
          if (StringCipher.decode(new byte[]{}, 82).equals(tag)) {
            return new Layout1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 23, new StringBuilder(), tag));
        }
        case  LAYOUT_2: {
          if (StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
            return new Layout2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  LAYOUT_3: {
          if (StringDecoder.decode(new byte[]{}, 123).equals(tag)) {
            return new Layout3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 154, new StringBuilder(), tag));
        }
        case  LAYOUT_4: {
          if (StringCipher.decode(new byte[]{}, 99).equals(tag)) {
            return new Layout4Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 149, new StringBuilder(), tag));
        }
        case  LAYOUT_5: {
          if (StringCipher.decode(new byte[]{}, 54).equals(tag)) {
            return new Layout5Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 46, new StringBuilder(), tag));
        }
        case  LAYOUT_6: {
          if (StringCipher.decode(new byte[]{}, 37).equals(tag)) {
            return new Layout6Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 117, new StringBuilder(), tag));
        }
        case  LAYOUT_7: {
          if (StringCipher.decode(new byte[]{}, 56).equals(tag)) {
            return new Layout7Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 197, new StringBuilder(), tag));
        }
        case  LAYOUT_8: {
          if (StringDecoder.decode(new byte[]{}, 122).equals(tag)) {
            return new Layout8Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 230, new StringBuilder(), tag));
        }
        case  LAYOUT_9: {
          if (StringDecoder.decode(new byte[]{}, 23).equals(tag)) {
            return new Layout9Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 185, new StringBuilder(), tag));
        }
        case  LAYOUT_10: {
          if (StringDecoder.decode(new byte[]{}, 167).equals(tag)) {
            return new Layout10Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 85, new StringBuilder(), tag));
        }
        case  LAYOUT_11: {
          if (StringCipher.decode(new byte[]{}, 84).equals(tag)) {
            return new Layout11Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 241, new StringBuilder(), tag));
        }
        case  LAYOUT_12: {
          if (StringCipher.decode(new byte[]{}, 90).equals(tag)) {
            return new Layout12Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 139, new StringBuilder(), tag));
        }
        case  LAYOUT_13: {
          if (StringDecoder.decode(new byte[]{}, 237).equals(tag)) {
            return new Layout13Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  LAYOUT_14: {
          if (StringCipher.decode(new byte[]{}, 100).equals(tag)) {
            return new Layout14Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 17, new StringBuilder(), tag));
        }
        case  LAYOUT_15: {
          if (StringCipher.decode(new byte[]{}, 29).equals(tag)) {
            return new Layout15Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendTagDecoded(new byte[]{}, 181, new StringBuilder(), tag));
        }
        case  LAYOUT_16: {
          if (StringDecoder.decode(new byte[]{}, 204).equals(tag)) {
            return new Layout16Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 81, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 153));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 91));
      sKeys.put(1, StringCipher.decode(new byte[]{}, 175));
      sKeys.put(2, StringCipher.decode(new byte[]{}, 111));
      sKeys.put(3, StringCipher.decode(new byte[]{}, 236));
      sKeys.put(4, StringDecoder.decode(new byte[]{}, 245));
      sKeys.put(5, StringDecoder.decode(new byte[]{}, 32));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put(StringCipher.decode(new byte[]{}, 198), com.mykj.mjqlzs.R.layout.im5);
      sKeys.put(StringCipher.decode(new byte[]{}, 62), com.mykj.mjqlzs.R.layout.apt);
      sKeys.put(StringCipher.decode(new byte[]{}, 100), com.mykj.mjqlzs.R.layout.vl2);
      sKeys.put(StringDecoder.decode(new byte[]{}, 234), com.mykj.mjqlzs.R.layout.ovr);
      sKeys.put(StringDecoder.decode(new byte[]{}, 30), com.mykj.mjqlzs.R.layout.sl_);
      sKeys.put(StringCipher.decode(new byte[]{}, 221), com.mykj.mjqlzs.R.layout.n6k);
      sKeys.put(StringDecoder.decode(new byte[]{}, 140), com.mykj.mjqlzs.R.layout.ml5);
      sKeys.put(StringDecoder.decode(new byte[]{}, 198), com.mykj.mjqlzs.R.layout.fy3);
      sKeys.put(StringDecoder.decode(new byte[]{}, 243), com.mykj.mjqlzs.R.layout.soa);
      sKeys.put(StringDecoder.decode(new byte[]{}, 43), com.mykj.mjqlzs.R.layout.vle);
      sKeys.put(StringDecoder.decode(new byte[]{}, 52), com.mykj.mjqlzs.R.layout.jih);
      sKeys.put(StringCipher.decode(new byte[]{}, 101), com.mykj.mjqlzs.R.layout.t77);
      sKeys.put(StringCipher.decode(new byte[]{}, 13), com.mykj.mjqlzs.R.layout.lgm);
      sKeys.put(StringDecoder.decode(new byte[]{}, 201), com.mykj.mjqlzs.R.layout.avb);
      sKeys.put(StringDecoder.decode(new byte[]{}, 46), com.mykj.mjqlzs.R.layout.v3g);
      sKeys.put(StringCipher.decode(new byte[]{}, 153), com.mykj.mjqlzs.R.layout.frx);
    }

    private InnerLayoutIdLookup() {}
  }
}
