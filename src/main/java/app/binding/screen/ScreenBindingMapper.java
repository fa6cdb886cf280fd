/*
 * Binds the single layout R.layout.ugb to FrameBindingImpl for the data binding runtime.
 * layoutFlags marks that layout as case 1, and LayoutIdMap lets a decoded tag resolve to it.
 * getDataBinder then checks the root view's tag and builds the binding only on an exact match.
 * Lookups for any other layout return null, and collectDependencies hands the runtime eight
 * further mappers.
 */
package app.binding.screen;

import app.cart.select.LayoutDataBinderMapper;
import frame.binding.FrameBindingImpl;
import app.util3.AppUtils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mykj.mjqlzs.R;
import com.helper.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScreenBindingMapper extends DataBinderMapper {

    public ScreenBindingMapper() {
    }

    /**
     * Maps a layout id to a case number. A missing key reads as 0, which means this mapper does
     * not handle that layout.
     */
    public static final SparseIntArray layoutFlags = new SparseIntArray(1);
    private static final int LAYOUT_UGB = R.layout.ugb;
    static {
        layoutFlags.put(LAYOUT_UGB, 1);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap(1);
        static {
            layoutIds.put(app.support.util.codec.string.StringDecoder.decode(new byte[]{}, 229), LAYOUT_UGB);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, layoutId R.layout.ugb yields 1 and goes on to the tag check, while any
        // other id yields 0 and returns null.
        int localizedLayoutId = layoutFlags.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(app.support.util.codec.string.StringDecoder.decode(new byte[]{}, 98));
            }
            switch(localizedLayoutId) {
                case 1:{
                    // The tag must equal the expected decoded string exactly. A tag with any other
                    // value or type ends in an IllegalArgumentException whose text is built from
                    // that tag.
                    if(TextDecoder.decode(new byte[]{}, 181).equals(tag)) {
                        return new FrameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[]{}, 1,new StringBuilder(),tag));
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
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutFlags.get(layoutId);
        // Even for a flagged layout whose first view has a tag, this form builds no binding and
        // returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(app.support.util.codec.string.StringDecoder.decode(new byte[]{}, 200));
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Reads the BrIdMap declared at the bottom of the class. Only id 0 has a name, so other
        // ids give null.
        String id = BrIdMap.brIdNames.get(localId);
        return id;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Eight mappers in all; CommonBindingMapper and ListBindingMapper name some of the same
        // mappers again in their own lists.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.CoreBindingMapper());
        result.add(new app.binding.mapper.AppBinderMapper());
        result.add(new app.binding.common.CommonBindingMapper());
        result.add(new LayoutDataBinderMapper());
        result.add(new mapper.legacy.EmptyDataBinderMapper());
        result.add(new app.binding.list.ListBindingMapper());
        result.add(new app.detail.binding.DetailBindingMapper());
        return result;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, TextDecoder.decode(new byte[]{}, 160));
        }
    }
}
