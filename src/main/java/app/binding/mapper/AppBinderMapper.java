/*
 * Maps layout resources to their generated data-binding classes for the data-binding runtime.
 * getDataBinder turns a layout id into a case number through layoutIds, checks the root view's tag
 * against a decoded expected string, and only then builds the matching binding; getLayoutId goes
 * the other way, from tag string to layout id. A missing tag or a mismatched tag throws, while an
 * unregistered layout yields null. collectDependencies hands the runtime the library's
 * base-adapter mapper as the one further mapper.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.main.binding.layout.C4uBinding;
import app.main.binding.layout.VlyLayoutBindingImpl;
import app.main.binding.layout.Y74LayoutBindingImpl;
import app.util.codec.text.impl.TextDecoder;
import app.util3.AppUtils;

import com.mykj.mjqlzs.R;
import com.runtime.codec.strings.StringDecoder;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {

    /**
     * Gives each supported layout a case number from 1 to 3 for getDataBinder; SparseIntArray.get
     * returns 0 for any other id, and 0 is read as unsupported.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.y74, 1);
        layoutIds.put(R.layout.vly, 2);
        layoutIds.put(R.layout.c4u, 3);
    }

    public static class LayoutIdLookup {
        /**
         * Reverse table from a decoded tag string to the layout resource, read by getLayoutId.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap(3);

        static {
            idsByName.put(TextDecoder.decode(new byte[]{}, 211), R.layout.y74);
            idsByName.put(StringDecoder.decode(new byte[]{}, 144), R.layout.vly);
            idsByName.put(StringDecoder.decode(new byte[]{}, 192), R.layout.c4u);
        }
    }

    /**
     * Only key 0 is stored, so SparseArray.get returns null for every other id.
     */
    public String convertBrIdToString(int localId) {
        return BrIdLookup.namesById.get(localId);
    }

    public static class BrIdLookup {
        public static final SparseArray<String> namesById = new SparseArray(1);

        static {
            namesById.put(0, StringDecoder.decode(new byte[]{}, 43));
        }

    }

    /**
     * Returns a list holding one mapper, the library's DataBinderMapperImpl, as this mapper's
     * dependency.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns 0 both for a null tag and for a tag with no entry in idsByName.
     */
    public int getLayoutId(String tag) {
        Integer num;
        if (tag == null || (num = LayoutIdLookup.idsByName.get(tag)) == null) {
            return 0;
        }
        return num;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
        // Case 0 means the layout is not one of the three registered, so null is returned rather
        // than an error.
        int i = layoutIds.get(layoutResId);
        if (i <= 0) {
            return null;
        }
        // The view's tag must match the layout before a binding is created
        Object tag = view.getTag();
        // Without a tag there is nothing to compare, so this is an error rather than a null
        // result.
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 95));
        }
        // In each case a tag other than the expected string throws IllegalArgumentException, with
        // a message built from the tag and a decoded prefix.
        if (i == 1) {
            if (StringDecoder.decode(new byte[]{}, 124).equals(tag)) {
                return new Y74LayoutBindingImpl(component, view);
            }
            StringBuilder sb = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 229, sb, tag));
        } else if (i == 2) {
            if (TextDecoder.decode(new byte[]{}, 113).equals(tag)) {
                return new VlyLayoutBindingImpl(component, view);
            }
            StringBuilder sb = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[]{}, 66, sb, tag));
        } else if (i != 3) {
            return null;
        } else {
            if (TextDecoder.decode(new byte[]{}, 91).equals(tag)) {
                return new C4uBinding(component, view);
            }
            StringBuilder sb = new StringBuilder();
            throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 199, sb, tag));
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unregistered layout or a tagged first view;
        // only an untagged first view of a registered layout reaches the throw.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 249));
    }
}
