/*
 * Supplies the data-binding framework with three dependency mappers, a lookup from BR ids to
 * names, and a lookup from layout tags to layout ids. Its own getDataBinder methods never create a
 * binding. They either return null, so that binding is left to the dependency mappers, or throw
 * when a layout listed in INTERNAL_REQUIRED_ID has an untagged root view. BrIds and LayoutIds hold
 * the static tables that the two lookups read.
 */
package app.databinding;

import app.activity.tracker.LayoutBinderMapper;
import app.lib.databinding.LibDataBinderMapper;
import app.util.crypt.strings.impl.TextDecoder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.app.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    
    /**
     * Layout ids stored here with a positive value mark layouts whose root view must carry a tag.
     * SparseIntArray.get returns 0 for an absent key, so any layout id not stored here skips the
     * tag check.
     */
    private static final SparseIntArray INTERNAL_REQUIRED_ID = new SparseIntArray(0);
    

    public AppDataBinderMapper() {
        
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below, which the framework consults
        // for layouts this mapper returns null for.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new LibDataBinderMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }
    
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, and BrIds fills in only id 0.
        return BrIds.brNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        
        // For a required layout, a root view with no tag is an error and raises a RuntimeException
        // with a decoded message. Every other case falls through to null.
        if (INTERNAL_REQUIRED_ID.get(layoutId) > 0) {
            if (view.getTag() == null) {
                final byte[] encrypted = new byte[] {};
                throw new RuntimeException(TextDecoder.decode(encrypted, 200));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        // The null check guards the unboxing, so a tag missing from the map yields 0 rather than a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        
        // Returning early on a null or empty array keeps views[0] below from throwing.
        if (views == null || views.length == 0) {
                return null;
            }
            if (INTERNAL_REQUIRED_ID.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    final byte[] encrypted = new byte[] {};
                    throw new RuntimeException(StringDecoder.decode(encrypted, 85));
                }
            }
            return null;
    }
    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            final byte[] encrypted = new byte[] {};
            // This runs once, when BrIds is first loaded, before any convertBrIdToString lookup
            // can read the array.
            brNames.put(0, TextDecoder.decode(encrypted, 146));
        }

        private BrIds() {}
    }
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

        private LayoutIds() {}
    }
}
