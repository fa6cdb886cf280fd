/*
 * Data binding mapper that registers no layouts of its own and defers to the base adapters mapper
 * through collectDependencies. While its layout table stays empty, both getDataBinder overloads
 * return null and getLayoutId returns 0 for any tag. Only BR id 0 is given a name.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.util.codec.string.impl.TextDecoder;

import com.runtime.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps dataBinder's layouts to code
 */
public class BindingMapper extends DataBinderMapper {

    /**
     * Public and mutable; an entry with a positive code would switch on the tag checks in both
     * getDataBinder overloads.
     */
    public final static SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing layout id reads as 0, which skips the tag check and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{

                }, 154));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before views[0] is touched.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{

                }, 1));
            }
        }
        return null;
    }


    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An absent tag gives 0 rather than unboxing a null Integer.
        Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localVal = BrIds.brIdMap.get(localId);
        return localVal;
    }

    public static class BrIds {
        /**
         * Capacity 1 fits the single BR id entry put below.
         */
        public static final SparseArray<String> brIdMap = new SparseArray<String>(1);

        static {
            brIdMap.put(0, TextDecoder.decode(new byte[]{

            }, 99));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }
}
