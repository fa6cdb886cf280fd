/*
 * Top-level data binder mapper that owns no layouts itself: its layout and tag tables are empty,
 * so both getDataBinder overloads return null and getLayoutId returns 0. It names a single BR id
 * and hands real binding work to the two mappers from collectDependencies.
 */
package app.binding.root;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding5.FeatureBinderMapper;
import app.codec.text.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper without bound layouts of its own; it exposes the BR id names and its dependent mappers.
 */
public class RootBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // bindableIds is empty, so get yields the default 0 and the tag check is never reached.
        int localizedLayoutId = bindableIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 138));
            }
            return null;
        }

        return null;    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view[], int layoutId) {
        int localizedLayoutId = bindableIds.get(layoutId);
        // Short-circuit order matters here: view[0] is read only once the array is known to be
        // non-null and non-empty.
        if(view != null && view.length != 0 && localizedLayoutId > 0) {
        	
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 110));
            }
            return null;
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int internalId) {
        android.util.SparseArray<String> aliases = BrIds.brIdNames;
        // Only id 0 has a name; any other id gives null.
        return aliases.get(internalId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Built fresh on each call; app.binding5.FeatureBinderMapper is a separate class from the
        // feature mapper in app.binding.feature.mapper.
        List<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new FeatureBinderMapper());

        return dependencies;
    }

    public static class BrIds {
        /**
         * Holds a single entry, put under key 0 when BrIds is first loaded.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 57));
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
