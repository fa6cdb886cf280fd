/*
 * A mapper with no layouts of its own: it keeps an empty layout table and an empty tag map, plus
 * one id-name entry. While the tables are empty, both getDataBinder overloads return null, and
 * getLayoutId returns 0 for every tag. convertBrIdToString has a value only for id 0.
 * collectDependencies supplies the library's base-adapter mapper.
 */
package mapper.legacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.support.text.codec.TextDecoder;

import com.guard.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmptyDataBinderMapper extends DataBinderMapper {

    /**
     * While this is empty, get returns 0 for every layout id, so the tag checks below are skipped.
     */
    public static final SparseIntArray brLayoutIds = new SparseIntArray(0);

    public static class BrIdStringMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, TextDecoder.decode(new byte[]{}, 134));
        }
    }

    public static class LayoutIdMap {
        /**
         * With no entries, getLayoutId falls back to 0 for every non-null tag.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = brLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 214));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without consulting the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The result is null for any id other than 0, because SparseArray.get returns null for a
        // missing key.
        String tmpVal = BrIdStringMap.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int localizedLayoutId = brLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null or empty array returns null before views[0] is read, which avoids an index
            // error.
            if(views == null || views.length == 0) {
                return null;
            }
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 214));
            }
        }
        return null;
    }
}
