package app.permission.hook;

import app.permission.hook.layout.LayoutBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mykj.mjqlzs.R;
import com.strings.guard.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int activityLayoutCode = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.g5r, activityLayoutCode);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.core.CoreBindingMapper());
    result.add(new app.binding.mapper.AppBinderMapper());
    result.add(new app.binding.list.ListBindingMapper());
    result.add(new app.widget.WidgetBinderMapper());
    result.add(new app.binding.common.CommonBindingMapper());
    result.add(new app.common.base.lib.network.NetworkBinderMapper());
    result.add(new app.common.base.lib.ui.UiBinderMapper());
    result.add(new app.activity.tracker.LayoutBinderMapper());
    result.add(new app.databinding.impl.FeatureBinderMapper());
    result.add(new app.databinding.mapper.BaseDataBinderMapper());
    result.add(new app.permission.module.core.ModuleBinderMapper());
    result.add(new app.cache.LayoutBinderMapper());
    result.add(new app.binding.LayoutBindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return app.permission.hook.AppDataBinderMapper.BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 229));
      }
      switch(localizedLayoutId) {
        case  activityLayoutCode: {
          if(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 24).equals(tag)) {
            return new LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(app.util3.AppUtils.appendDecodedObjectBuild(new byte[]{}, 155, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = app.permission.hook.AppDataBinderMapper.LayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }

    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 3));
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(1);

    private LayoutIdMap() {}
    static {
      layoutIdMap.put(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 176), R.layout.g5r);
    }
  }
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    private BrIdNames() {}
    static {
      brIdNames.put(0, app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 49));
      brIdNames.put(1, StringDecoder.decode(new byte[]{}, 152));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 120));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 22));
    }
  }
}
