/*
 * Maps this module's data-binding layouts to their generated binding classes and chains in the
 * mappers of the modules it depends on. getDataBinder turns a layout resource ID into a small
 * internal code through layoutIdsByCode. It then checks that the root view's tag matches the
 * expected tag string and builds the matching binding. Unknown layouts return null. getLayoutId
 * goes the other way, from tag name to resource ID through LayoutIds, and convertBrIdToString
 * reads BrIdNames.
 */
package app.core.databinding.mapper;

import app.util3.AppUtils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;
import com.shield.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean "not
     * this module's layout".
     */
    private static final int LAYOUT_IJC = 1;
    private static final int LAYOUT_Y74 = 2;

    // 레이아웃 리소스 ID -> 내부 레이아웃 코드
    private static final SparseIntArray layoutIdsByCode
            = new SparseIntArray(LAYOUT_Y74);

    static {
        // 레이아웃 리소스 ID별 코드 등록
        layoutIdsByCode.put(R.layout.ijc, LAYOUT_IJC);
        layoutIdsByCode.put(R.layout.y74, LAYOUT_Y74);
    }

    // 의존 모듈들의 바인더 매퍼 목록
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Each of these mappers is consulted for layouts and BR IDs this class does not know; the
        // initial capacity matches the nine entries added.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.core.CoreBindingMapper());
        result.add(new app.binding.mapper.AppBinderMapper());
        result.add(new app.binding.list.ListBindingMapper());
        result.add(new app.detail.binding.DetailBindingMapper());
        result.add(new app.events2.CoreDataBinderMapper());
        result.add(new app.activity.tracker.LayoutBinderMapper());
        result.add(new app.databinding.impl.FeatureBinderMapper());
        result.add(new app.ui.binding.mapper.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR ID 0 is registered, so any other ID yields null from SparseArray.get.
        return BrIdNames.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Id가 실제로 있는지 검증하기
        int code = layoutIdsByCode.get(layoutId);
        // A layout ID not in layoutIdsByCode gives code 0, skips this block and falls through to
        // return null.
        if(code > 0){
            final Object tag = view.getTag();
            if(tag == null){
                // A bound root view must carry a tag; a missing tag means the layout was inflated
                // without data-binding processing.
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 25));
            }

            switch(code){
                case LAYOUT_IJC: {
                    // The tag must equal the exact expected string. A view tagged for another
                    // layout or variant falls through to an IllegalArgumentException that includes
                    // the actual tag.
                    if(app.util.codec.text.StringDecoder.decode(new byte[]{}, 166).equals(tag)){
                        return new app.core.databinding.mapper.layout.IjcBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 168, new StringBuilder(), tag));
                }
                case LAYOUT_Y74: {
                    if(app.util.codec.text.StringDecoder.decode(new byte[]{}, 245).equals(tag)){
                        return new app.main.binding.layout.Y74LayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.appendDecodedObjectBuild(new byte[]{}, 120, new StringBuilder(), tag));
                }
            }
        }
        // Returning null lets a merging mapper try the dependency mappers for this layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag maps to 0, the same "no layout" value used by layoutIdsByCode.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // 여러 뷰 바인딩은 지원하지 않으며 태그 누락만 검사
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int code = layoutIdsByCode.get(layoutId);
        if(code > 0){
            // Only the first view's tag is checked. Even with a valid tag, this method returns
            // null.
            final Object tag = views[0].getTag();
            if(tag == null){
                throw new RuntimeException(app.util.codec.text.StringDecoder.decode(new byte[]{}, 234));
            }
        }
        return null;
    }

    public static class BrIdNames {  // BR ID -> 이름 목록
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 15));
        }
        private BrIdNames() {
        }
    }

    public static class LayoutIds {  // 레이아웃 태그 이름 -> 레이아웃 리소스 ID
        public static final HashMap<String, Integer> layoutIdsByName =
                new HashMap<String, Integer>(LAYOUT_Y74);
        static {
            // Keys here are the layout tag names looked up by getLayoutId, the inverse direction
            // of layoutIdsByCode.
            layoutIdsByName.put(app.util.codec.text.StringDecoder.decode(new byte[]{}, 140), R.layout.ijc);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 223), R.layout.y74);
        }
        private LayoutIds() {
        }
    }
}
