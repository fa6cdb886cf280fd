/*
 * Acts as a root data-binding mapper: collectDependencies hands the framework a fixed list of
 * other mappers to consult. This class's own tables are small. Layout tags resolve to ids through
 * LayoutIds.byName, and binding ids resolve to names through BrIds.names. Both getDataBinder
 * overloads use brIds only to demand a view tag before returning null, so this mapper itself never
 * produces a binding.
 */
package app.modules.core.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.module.ui.binding.common.BindingMapperOne;
import app.module.ui.binding.extra.BindingMapperThree;
import app.databinding.mapper.BaseDataBinderMapper;
import app.events2.CoreDataBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.modules.wallpaper.live.LiveWallpaperBinderMapper;
import app.wallpaper.live.SecondaryBinderMapper;
import app.widget.WidgetBinderMapper;
import app.detail.binding.DetailBindingMapper;

import com.stringkit.codec.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Both getDataBinder overloads look layout ids up here; SparseIntArray.get yields 0 for an
   * absent key, so only ids stored with a positive value trigger the tag check.
   */
  private static final SparseIntArray brIds = new SparseIntArray(0);

  public static class LayoutIds {
    /**
     * Maps a layout tag string to its layout id for getLayoutId; it starts empty with zero
     * capacity, and a tag that isn't present resolves to 0.
     */
    public static final HashMap<String, Integer> byName = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }

  public static class BrIds {
    /**
     * Binding-id names for ids 0 to 5, filled once when BrIds is first loaded; each value comes
     * from one of two string decoders, each called with its own key.
     */
    public static final SparseArray<String> names = new SparseArray<String>(6);

    static {
      names.put(0, StringDecoder.decode(new byte[]{}, 96));
      names.put(1, app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 69));
      names.put(2, StringDecoder.decode(new byte[]{}, 103));
      names.put(3, app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 154));
      names.put(4, app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 179));
      names.put(5, app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 255));
    }

    private BrIds() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below, so the list never has to grow.
    final ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(17);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new DetailBindingMapper());
    mappers.add(new BindingMapperOne());
    mappers.add(new app.databinding.AppDataBinderMapper());
    mappers.add(new BindingMapperThree());
    mappers.add(new CoreDataBinderMapper());
    mappers.add(new app.activity.tracker.LayoutBinderMapper());
    mappers.add(new FeatureBinderMapper());
    mappers.add(new BaseDataBinderMapper());
    mappers.add(new LiveWallpaperBinderMapper());
    mappers.add(new SecondaryBinderMapper());
    mappers.add(new WidgetBinderMapper());
    mappers.add(new app.modules.layout.LayoutBinderMapper());
    mappers.add(new app.modules.extras.AppDataBinderMapper());
    mappers.add(new app.modules.content.feature.FeatureBinderMapper());
    mappers.add(new app.cache.LayoutBinderMapper());
    mappers.add(new app.binding.LayoutBindingMapper());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 5, so an unknown id maps to null rather
    // than throwing.
    return AppDataBinderMapper.BrIds.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Only a layout with a positive entry in brIds requires a tag; an untagged view for such a
    // layout is rejected with a decoded message, and every other path returns null.
    if(AppDataBinderMapper.brIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException(app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 18));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same result as a tag missing from byName, so callers get
    // a single "not found" value.
    if(tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.byName.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] arg1,
      int layoutId) {
    // Checking for a null or empty array first keeps the arg1[0] access below from failing; only
    // the first view's tag is checked.
    if(arg1 == null || arg1.length == 0) {
      return null;
    }
    if(AppDataBinderMapper.brIds.get(layoutId) > 0) {
      if(arg1[0].getTag() == null) {
        throw new RuntimeException(app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 135));
      }
    }
    return null;
  }
}
