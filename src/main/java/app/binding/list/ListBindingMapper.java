/*
 * Holds the binding tables for one module and points the data binding runtime at two further
 * mappers. Both tables start empty, so each getDataBinder call returns null and getLayoutId
 * returns 0 for any tag. Only binding id 0 has a name.
 */
package app.binding.list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.support.util.codec.string.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListBindingMapper extends DataBinderMapper {

    public ListBindingMapper() {
    }

    /**
     * SparseIntArray returns 0 for a missing id, so an id must be stored with a positive value
     * before the tag check can fire.
     */
    public static final SparseIntArray layoutTagRequirements = new SparseIntArray(0);

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap(0);
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0,StringDecoder.decode(new byte[]{}, 49));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unflagged layout returns null, so the caller gets no binding from this mapper.
        if(layoutTagRequirements.get(layoutId)>0&&view.getTag()==null){
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 87));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for no layout, whether the tag is null or simply missing from the map.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIdMap.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // views[0] is read only after the null and length tests, so an empty array cannot index
        // out of bounds.
        if(views != null&&views.length!=0&&layoutTagRequirements.get(layoutId)>0&&views[0].getTag()==null){
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 240));
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0.
        String id = BrIdMap.brIdNames.get(localId);
        return id;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists only the base adapters mapper and DetailBindingMapper, and CommonBindingMapper
        // names both of them as well.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.detail.binding.DetailBindingMapper());
        return result;
    }
}
