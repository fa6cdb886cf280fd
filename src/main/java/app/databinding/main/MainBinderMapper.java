/*
 * Acts as an aggregating data binding mapper that owns no layouts itself and mainly lists other
 * mappers for the runtime to consult. Its layout and id tables are empty. As a result, both
 * getDataBinder overloads can only return null or throw on a null tag, and getLayoutId always
 * answers 0. Its real contribution is collectDependencies, which names the base adapter mapper and
 * four app mappers, plus a single name entry for id 0.
 */
package app.databinding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.core.CoreBindingMapper;
import app.binding.list.ListBindingMapper;
import app.binding.mapper.AppBinderMapper;
import app.detail.binding.DetailBindingMapper;
import app.util.text.codec.bytes.ByteStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainBinderMapper extends DataBinderMapper {

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    }

    public static class BrIdNames {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, ByteStringDecoder.decode(new byte[]{}, 45));
        }
    }

    /**
     * Empty, so every lookup yields SparseIntArray's default of 0 and the tag checks below are
     * never reached.
     */
    public static final SparseIntArray brIds = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added; a module whose mapper is not listed here is
        // not reached through this mapper.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new CoreBindingMapper());
        result.add(new AppBinderMapper());
        result.add(new ListBindingMapper());
        result.add(new DetailBindingMapper());
        return result;
    }


    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for any id other than 0.
        return BrIdNames.brNames.get(brId);
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = brIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 249));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = brIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 70));
            }
        }
        return null;
    }
}
