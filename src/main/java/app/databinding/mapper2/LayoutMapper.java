/*
 * Connects Android data-binding layout resources to their binding classes and lists the other
 * mappers the library should also consult. getDataBinder turns a global layout resource id into a
 * local id through INTERNAL_LAYOUT_IDS, then uses the root view's tag to choose which binding
 * class to build. getLayoutId works the other way, from a tag string to a layout resource through
 * LayoutIdLookup. convertBrIdToString reads names from BrIdLookup. All three tables are filled in
 * static initializers before any method reads them.
 */
package app.databinding.mapper2;

import app.databinding.mapper.BaseDataBinderMapper;
import app.binding.LayoutBindingMapper;
import app.cache.LayoutBinderMapper;
import app.coroutine.CoroutineBinderMapper;
import app.databinding.mapper2.bindings.AuiBinding;
import app.databinding.mapper2.bindings.Y6mBinding;
import app.databinding.mapper2.bindings.VnfBinding;
import app.databinding.mapper2.bindings.VnfSecondFormBinding;
import app.events2.CoreDataBinderMapper;
import app.extra.ExtraBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.util3.AppUtils;
import app.widget.WidgetBinderMapper;
import app.modules.wallpaper.live.LiveWallpaperBinderMapper;
import app.wallpaper.live.SecondaryBinderMapper;
import app.binding.core.CoreBindingMapper;
import app.binding.list.ListBindingMapper;
import app.module.ui.binding.common.BindingMapperOne;
import app.databinding.AppDataBinderMapper;
import app.module.ui.binding.extra.BindingMapperThree;
import app.detail.binding.DetailBindingMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mykj.mjqlzs.R;
import com.text.decode.core.ByteStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutMapper extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean the layout does not belong to this mapper.
     */
    private static final int LAYOUT_ID_VNF = 1;
    private static final int LAYOUT_ID_Y6M = 2;
    private static final int LAYOUT_ID_AUI = 3;

    /**
     * Keys are R.layout ids and values are the local ids above. The capacity of 3 matches the
     * three entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_IDS.put(R.layout.vnf, LAYOUT_ID_VNF);
        INTERNAL_LAYOUT_IDS.put(R.layout.y6m, LAYOUT_ID_Y6M);
        INTERNAL_LAYOUT_IDS.put(R.layout.aui, LAYOUT_ID_AUI);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 19 equals the number of mappers added below, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(new DataBinderMapperImpl());
        result.add(new CoreBindingMapper());
        result.add(new ListBindingMapper());
        result.add(new DetailBindingMapper());
        result.add(new BindingMapperOne());
        result.add(new AppDataBinderMapper());
        result.add(new BindingMapperThree());
        result.add(new CoreDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new FeatureBinderMapper());
        result.add(new BaseDataBinderMapper());
        result.add(new LiveWallpaperBinderMapper());
        result.add(new SecondaryBinderMapper());
        result.add(new WidgetBinderMapper());
        result.add(new app.binding3.AppDataBinderMapper());
        result.add(new app.ui.binding.mapper.AppDataBinderMapper());
        result.add(new ExtraBinderMapper());
        result.add(new CoroutineBinderMapper());
        result.add(new LayoutBindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id that is not in the table; only 0 to 5 are
        // filled.
        return BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For example, R.layout.y6m gives 2 and takes the second case. Any layout that is not in
        // the table gives 0 and drops straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag, not the layout id alone, decides the binding class. A null tag throws a
            // RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                final String m = ByteStringDecoder.decode(new byte[]{}, 61);
                throw new RuntimeException(m);
            }
            switch(localizedLayoutId) {
                // This layout accepts two different tags, and each builds its own binding class.
                // Any other tag throws an IllegalArgumentException whose message is built from
                // that tag.
                case  LAYOUT_ID_VNF : {
                    if(app.codec.StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
                        return new VnfBinding(component, view);
                    }
                    if(ByteStringDecoder.decode(new byte[]{}, 124).equals(tag)) {
                        return new VnfSecondFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 5, new StringBuilder(), tag));
                }
                // This layout accepts a single tag. Every other tag throws, as in the other cases.
                case  LAYOUT_ID_Y6M: {
                    if(app.codec.StringDecoder.decode(new byte[]{}, 97).equals(tag)) {
                        return new Y6mBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 67, new StringBuilder(), tag));
                }
                case  LAYOUT_ID_AUI: {
                    if(ByteStringDecoder.decode(new byte[]{}, 14).equals(tag)) {
                        return new AuiBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 107, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_IDS. For every id in the
        // table, each case either returns a binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without looking in the map.
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal =  LayoutIdLookup.LAYOUT_IDS.get(tag);
        // The null check guards the unboxing, so an unknown tag yields 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Returns null for a null or empty array before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        // For a known layout only the first view's tag is checked, and a null tag throws. Even
        // with a valid tag the method returns null, because no binding is built from a view array
        // here.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 189));
            }
        }
        return null;
    }

    public static class BrIdLookup {

        /**
         * Holds six names keyed 0 to 5, which convertBrIdToString looks up.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

        static {
            brIdNames.put(0, ByteStringDecoder.decode(new byte[]{}, 171));
            brIdNames.put(1, app.codec.StringDecoder.decode(new byte[]{}, 230));
            brIdNames.put(2, app.codec.StringDecoder.decode(new byte[]{}, 86));
            brIdNames.put(3, app.codec.StringDecoder.decode(new byte[]{}, 178));
            brIdNames.put(4, ByteStringDecoder.decode(new byte[]{}, 137));
            brIdNames.put(5, ByteStringDecoder.decode(new byte[]{}, 160));
        }

        /**
         * The private constructor prevents instances; the class only holds the static table.
         */
        private BrIdLookup() {}
    }

    public static class LayoutIdLookup {

        /**
         * Four tag keys lead to three layouts, because two different keys both map to
         * R.layout.vnf.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(4);

        static {
            LAYOUT_IDS.put(app.codec.StringDecoder.decode(new byte[]{}, 187), R.layout.vnf);
            LAYOUT_IDS.put(ByteStringDecoder.decode(new byte[]{}, 122), R.layout.vnf);
            LAYOUT_IDS.put(ByteStringDecoder.decode(new byte[]{}, 89), R.layout.y6m);
            LAYOUT_IDS.put(ByteStringDecoder.decode(new byte[]{}, 222), R.layout.aui);
        }

        private LayoutIdLookup() {}
    }
}
