/*
 * Resolves four specific layout resources to their generated binding classes for the data binding
 * framework. A static table turns each layout resource id into a code from 1 to 4. The single-view
 * getDataBinder switches on that code, checks the root view's tag against an expected string and
 * builds the matching binding. Layout ids outside the table give null, and collectDependencies
 * supplies the other mappers the framework consults as well. The nested LayoutIdMap and BrIdMap
 * tables are filled when each class first loads and back the tag-to-layout and BR-id-to-name
 * lookups.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.activity.tracker.LayoutBinderMapper;
import app.core.base.binding.databinding.JxeBinding;
import app.core.base.binding.databinding.PobBinding;
import app.core.base.binding.databinding.QwBinding;
import app.core.base.binding.databinding.TvnBinding;
import app.module.ui.binding.common.BindingMapperOne;
import app.module.ui.binding.extra.BindingMapperThree;
import app.databinding.AppDataBinderMapper;
import app.util.codec.string.impl.TextDecoder;
import app.util3.AppUtils;

import com.mykj.mjqlzs.R;
import com.runtime.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBindingMapper extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so every stored code must be positive for
     * the > 0 checks below to tell a hit from a miss.
     */
    private static final SparseIntArray layoutIdSparse = new SparseIntArray(4);

    /**
     * Codes start at 1 because 0 is what the table reports for an unmapped layout.
     */
    private static final int LAYOUT_POB = 1;
    private static final int LAYOUT_JXE = 2;
    private static final int LAYOUT_QW = 3;
    private static final int LAYOUT_TVN = 4;

    static {
        layoutIdSparse.put(R.layout.pob, LAYOUT_POB);
        layoutIdSparse.put(R.layout.jxe, LAYOUT_JXE);
        layoutIdSparse.put(R.layout.qw_, LAYOUT_QW);
        layoutIdSparse.put(R.layout.tvn, LAYOUT_TVN);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added, and the list is built fresh on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new BindingMapperOne());
        result.add(new AppDataBinderMapper());
        result.add(new BindingMapperThree());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.jxe gives 2 and selects the LAYOUT_JXE case, while an unmapped id
        // gives 0, skips the block and ends in null.
        int localizedLayoutId = layoutIdSparse.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a mapped layout a missing tag is an error rather than a miss, so this throws
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 173));
            }
            switch (localizedLayoutId) {
                case LAYOUT_POB: {
                    // The tag must equal the expected string exactly; any other value throws, with
                    // a message built from the tag, instead of building a binding for the wrong
                    // layout.
                    if (!StringDecoder.decode(new byte[]{}, 27).equals(tag)) {
                        StringBuilder sb = new StringBuilder();
                        throw new IllegalArgumentException(AppUtils.buildDecodedObjectText(new byte[]{}, 118, sb, tag));
                    }
                    return new PobBinding(bindingComponent, view);
                }
                case LAYOUT_JXE: {
                    if (!StringDecoder.decode(new byte[]{}, 166).equals(tag)) {
                        StringBuilder sb = new StringBuilder();
                        throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 28, sb, tag));
                    }
                    return new JxeBinding(bindingComponent, view);
                }
                case LAYOUT_QW: {
                    if (!StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
                        StringBuilder sb = new StringBuilder();
                        throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 3, sb, tag));
                    }
                    return new QwBinding(bindingComponent, view);
                }
                case LAYOUT_TVN: {
                    if (!StringDecoder.decode(new byte[]{}, 150).equals(tag)) {
                        StringBuilder sb = new StringBuilder();
                        throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 108, sb, tag));
                    }
                    return new TvnBinding(bindingComponent, view);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdSparse.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; when it is present no binding is built here,
            // so a mapped layout also ends in null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 171));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.idByName.get(tag);
        // The null check keeps an unknown tag from unboxing a null Integer; 0 means no layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id that was never put.
        String localVal = BrIdMap.nameById.get(localId);
        return localVal;
    }

    public static class LayoutIdMap {
        /**
         * Keys are computed once when LayoutIdMap loads, and each maps to one of the four layouts
         * in the switch table above.
         */
        public static final HashMap<String, Integer> idByName = new HashMap<>(4);

        static {
            idByName.put(TextDecoder.decode(new byte[]{}, 110), R.layout.pob);
            idByName.put(StringDecoder.decode(new byte[]{}, 112), R.layout.jxe);
            idByName.put(TextDecoder.decode(new byte[]{}, 128), R.layout.qw_);
            idByName.put(TextDecoder.decode(new byte[]{}, 117), R.layout.tvn);
        }

        private LayoutIdMap() {}
    }

    public static class BrIdMap {
        /**
         * Holds BR ids 0 and 1 only; any other id reads as null in convertBrIdToString.
         */
        public static final SparseArray<String> nameById = new SparseArray<>(2);

        static {
            nameById.put(0, TextDecoder.decode(new byte[]{}, 220));
            nameById.put(1, StringDecoder.decode(new byte[]{}, 196));
        }

        private BrIdMap() {}
    }
}
