/*
 * Maps layout resource ids to binding classes for two layouts, gxn and inq. getDataBinder turns a
 * layout id into a local constant through layoutTypeIds, checks the view's tag against an expected
 * string and builds the matching binding. getLayoutId resolves a tag string through
 * AppLayoutIdMap, convertBrIdToString reads AppBrIdStringMap, and collectDependencies returns four
 * other mappers for the library to use alongside this one.
 */
package mapper.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding3.GxnLayoutBindingImpl;
import app.ui.binding3.InqLayoutBindingImpl;
import app.support.format.util.MessageFormatter;
import app.support.text.codec.TextDecoder;

import com.mykj.mjqlzs.R;
import com.guard.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
     * for a layout this mapper does not handle.
     */
    private static final int LAYOUT_GXN = 1;
    private static final int LAYOUT_INQ = 2;

    public static final SparseIntArray layoutTypeIds = new SparseIntArray(2);
    static {
        layoutTypeIds.put(R.layout.gxn, LAYOUT_GXN);
        layoutTypeIds.put(R.layout.inq, LAYOUT_INQ);
    }

    public static class AppBrIdStringMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, TextDecoder.decode(new byte[] {}, 240));
        }
    }

    public static class AppLayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);
        static {
            layoutIds.put(StringDecoder.decode(new byte[] {}, 182), R.layout.gxn);
            layoutIds.put(TextDecoder.decode(new byte[] {}, 185), R.layout.inq);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // A new list of new mapper instances is built on every call.
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.common.CommonBindingMapper());
        result.add(new app.binding.list.ListBindingMapper());
        result.add(new app.detail.binding.DetailBindingMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // An unknown layout id gives 0 and skips to return null; R.layout.gxn gives LAYOUT_GXN,
        // which is 1.
        int localizedLayoutId = layoutTypeIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag is an error and throws, rather than returning
            // null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 127));
            }
            switch(localizedLayoutId) {
            case  LAYOUT_GXN: {
                // The tag must equal the expected string exactly; any other tag is appended to a
                // message built by MessageFormatter and thrown as an IllegalArgumentException.
                if(TextDecoder.decode(new byte[]{}, 99).equals(tag)) {
                    return new GxnLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 65,
                        new StringBuilder(), tag));
            }
            case  LAYOUT_INQ: {
                if(TextDecoder.decode(new byte[]{}, 2).equals(tag)) {
                    return new InqLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 190,
                        new StringBuilder(), tag));
            }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = AppLayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id other than 0 gives null.
        String tmpVal = AppBrIdStringMap.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        int localizedLayoutId = layoutTypeIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null or empty array returns null before views[0] is read.
            if(views == null || views.length == 0) {
                return null;
            }
            // Only the first view's tag is checked; after that check the method returns null for
            // every layout id.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 175));
            }
        }
        return null;
    }
}
