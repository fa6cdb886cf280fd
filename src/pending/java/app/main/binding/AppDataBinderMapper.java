package app.main.binding;

import app.util3.AppUtils;
import app.codec.strings.text.StringDecoder;
import app.common.binding.CommonBinderMapper;
import app.kit.ui.binding.KitBinderMapper;
import app.binding.LayoutBindingMapper;
import app.library.ui.modules.base.BaseUiBinderMapper;
import app.library.ui.modules.view.ViewBinderMapper;
import app.library.ui.modules.widget.WidgetBinderMapper;
import app.binding.layout.GradientBackgroundBinding;
import app.binding.layout.LoadingBindingImpl;
import app.events2.CoreDataBinderMapper;
import app.main.extras.binding.ExtrasBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.main.shared.SharedBinderMapper;
import app.support.binding.mapper.SupportBinderMapper;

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
  private static final int tpLayoutCode = 1;

  private static final int edoLayoutCode = 2;

  // Maps the layout resource ids of this module to local layout codes.
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);
  static {
    layoutCodes.put(R.layout.tp_, tpLayoutCode);
    layoutCodes.put(R.layout.edo, edoLayoutCode);
  }

  public static class BrIdNames{
    public static final SparseArray<String> brIdNames = new SparseArray<>(4);
    static {
      brIdNames.put(0, StringCodec.decode(new byte[] {}, 181));
      brIdNames.put(1, StringDecoder.decode(new byte[] {}, 209));
      brIdNames.put(2, StringDecoder.decode(new byte[] {}, 173));
      brIdNames.put(3, StringCodec.decode(new byte[] {}, 114));
    }

    private BrIdNames() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(2);

    static {
      layoutIdsByName.put(StringCodec.decode(new byte[] {}, 114), R.layout.tp_);
      layoutIdsByName.put(StringDecoder.decode(new byte[] {}, 245), R.layout.edo);
    }

    private LayoutIdMap() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CommonBinderMapper());
    result.add(new BaseUiBinderMapper());
    result.add(new WidgetBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new SupportBinderMapper());
    result.add(new CoreDataBinderMapper());
    result.add(new SharedBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ExtrasBinderMapper());
    result.add(new KitBinderMapper());
    result.add(new LayoutBindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 150));
      }
      switch(localizedLayoutId) {
        case  tpLayoutCode: {
          if(StringCodec.decode(new byte[] {}, 10).equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[] {}, 160, new StringBuilder(), tag));
        }
        case  edoLayoutCode: {
          if(StringCodec.decode(new byte[] {}, 140).equals(tag)) {
            return new GradientBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[] {}, 255, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 252));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }
}
