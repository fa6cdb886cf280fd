/*
 * Answers the data binding runtime's lookups for one module: layout ids by tag, binding objects by
 * layout id, BR id names, and the list of other mappers to consult. Its layout tables hold no
 * entries, so binding and tag lookups fall through to null or 0. BR names come from the six-entry
 * BrIds table, and real bindings come from the mappers returned by collectDependencies.
 */
package app.binding.feature.mapper;

import app.databinding.mapper.BaseDataBinderMapper;
import app.widget.WidgetBinderMapper;
import app.binding.LayoutBindingMapper;
import app.cache.LayoutBinderMapper;
import app.codec.text.core.StringDecoder;
import app.detail.binding.DetailBindingMapper;
import app.databinding.AppDataBinderMapper;
import app.module.ui.binding.common.BindingMapperOne;
import app.module.ui.binding.extra.BindingMapperThree;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper without bound layouts of its own; it exposes the BR id names and its dependent mappers.
 */
public class FeatureBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and nothing is put into bindableIds
        // here, so the branch below is skipped and null is returned for any layoutId.
        int localizedLayoutId = bindableIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 230));
            }
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Checking here, before view[0] is read, avoids an index or null error on a null or empty
        // root list.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = bindableIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 102));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Returns 0 when the tag has no entry; the map starts empty and nothing here adds to it.
        final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int internalId) {
        android.util.SparseArray<String> aliases = BrIds.brIdNames;
        // Ids outside 0 to 5 are absent from the table, so SparseArray.get returns null for them.
        return aliases.get(internalId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call; the capacity of 11 matches the eleven mappers added
        // below.
        List<DataBinderMapper> dependencies = new ArrayList<>(11);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new DetailBindingMapper());
        dependencies.add(new BindingMapperOne());
        dependencies.add(new AppDataBinderMapper());
        dependencies.add(new BindingMapperThree());
        // Fully qualified names keep these apart from the imported LayoutBinderMapper and from
        // this FeatureBinderMapper class, which share their simple names.
        dependencies.add(new app.activity.tracker.LayoutBinderMapper());
        dependencies.add(new app.databinding.impl.FeatureBinderMapper());
        dependencies.add(new BaseDataBinderMapper());
        dependencies.add(new WidgetBinderMapper());
        dependencies.add(new LayoutBinderMapper());
        dependencies.add(new LayoutBindingMapper());
        return dependencies;
    }

    public static class BrIds {
        /**
         * Filled once by the static block when BrIds is first used; keys 0 to 5 map to decoded
         * names.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);

        static {
            brIdNames.put(0, TextDecoder.decode(new byte[]{}, 149));
            brIdNames.put(1, TextDecoder.decode(new byte[]{}, 215));
            brIdNames.put(2, StringDecoder.decode(new byte[]{}, 236));
            brIdNames.put(3, StringDecoder.decode(new byte[]{}, 166));
            brIdNames.put(4, TextDecoder.decode(new byte[]{}, 89));
            brIdNames.put(5, TextDecoder.decode(new byte[]{}, 127));
        }

        private BrIds() {
        }
    }


    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    private static final android.util.SparseIntArray bindableIds = new android.util.SparseIntArray(0);
}
