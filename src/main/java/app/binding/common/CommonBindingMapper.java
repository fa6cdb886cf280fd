/*
 * Supplies the data binding runtime with this module's layout and binding-id tables, and names the
 * other mappers it depends on. The tag table and layout-id map are created empty, so both binding
 * lookups return null and getLayoutId returns 0. The only table entry is the name for binding id 0
 * in BrIdMap, which convertBrIdToString reads.
 */
package app.binding.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonBindingMapper extends DataBinderMapper {

    public CommonBindingMapper() {
    }

    /**
     * Maps a layout id to a required-tag flag. A missing id reads as 0, which skips the tag checks
     * below.
     */
    public static final SparseIntArray layoutTagRequirements = new SparseIntArray(0);

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap(0);
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, app.support.util.codec.string.StringDecoder.decode(new byte[]{}, 156));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Throws only for a layout with a positive flag whose root view carries no tag; every
        // other case falls through to null.
        if(layoutTagRequirements.get(layoutId)>0&&view.getTag()==null){
            throw new RuntimeException(app.support.util.codec.string.StringDecoder.decode(new byte[]{}, 66));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, the value that means no layout.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIdMap.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // The array form checks only the first view's tag, and a null or empty array skips the
        // check entirely.
        if(views != null&&views.length!=0&&layoutTagRequirements.get(layoutId)>0&&views[0].getTag()==null){
            throw new RuntimeException(app.support.util.codec.string.StringDecoder.decode(new byte[]{}, 59));
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for ids without an entry, so only id 0 has a name here.
        String id = BrIdMap.brIdNames.get(localId);
        return id;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers, matching the capacity; DataBinderMapperImpl and DetailBindingMapper also
        // appear in ListBindingMapper's list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.CoreBindingMapper());
        result.add(new app.binding.mapper.AppBinderMapper());
        result.add(new mapper.legacy.EmptyDataBinderMapper());
        result.add(new app.binding.list.ListBindingMapper());
        result.add(new app.detail.binding.DetailBindingMapper());
        return result;
    }
}
