/*
 * Maps layout resource ids to binding classes for the Android data binding library. The static
 * layoutIds table turns a resource id into a local index from 1 to 9. getDataBinder switches on
 * that index, checks the root view's tag against an expected string, and either builds the
 * matching binding or throws. LayoutIdLookup gives the reverse path, from a tag string to a
 * resource id, for getLayoutId, and BrIdLookup backs convertBrIdToString. collectDependencies
 * returns a fixed list of further mappers.
 */
package app.cart.select;

import com.mykj.mjqlzs.R;
import com.strings.runtime.codec.StringDecoder;

public class LayoutDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * The nine LAYOUT_ constants are the local indices stored in layoutIds and used as the switch
     * labels in getDataBinder. They start at 1 because SparseIntArray.get returns 0 for a missing
     * key, so 0 has to mean "not handled here".
     */
    private static final int LAYOUT_BCT = 8;

    private static final int LAYOUT_M27 = 2;

    private static final int LAYOUT_NXT = 5;

    private static final int LAYOUT_OWO = 3;

    private static final int LAYOUT_PDQ = 1;

    private static final int LAYOUT_PGP = 6;

    private static final int LAYOUT_RA9 = 7;

    private static final int LAYOUT_VBN = 4;

    private static final int LAYOUT_YGJ = 9;

    // Maps layout resource ids to the local index used by getDataBinder.
    public static final android.util.SparseIntArray layoutIds;

    static {
        // The capacity of 9 matches the nine puts below. Each value written here must equal the
        // LAYOUT_ constant of the same name, or getDataBinder will build the wrong binding class.
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray(9);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.pdq, 1);
        sparseIntArray.put(R.layout.m27, 2);
        sparseIntArray.put(R.layout.owo, 3);
        sparseIntArray.put(R.layout.vbn, 4);
        sparseIntArray.put(R.layout.nxt, 5);
        sparseIntArray.put(R.layout.pgp, 6);
        sparseIntArray.put(R.layout.ra9, 7);
        sparseIntArray.put(R.layout.bct, 8);
        sparseIntArray.put(R.layout.ygj, 9);
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below, which are returned in this
        // fixed order.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.core.CoreBindingMapper());
        result.add(new app.binding.mapper.AppBinderMapper());
        result.add(new app.binding.common.CommonBindingMapper());
        result.add(new mapper.legacy.EmptyDataBinderMapper());
        result.add(new app.binding.list.ListBindingMapper());
        result.add(new app.detail.binding.DetailBindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0 is registered in BrIdLookup, and SparseArray.get returns null for any other
        // id, so every other id yields null.
        String tmpBrId = BrIdLookup.brIdNames.get(localId);
        return tmpBrId;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // An unknown layoutId reads as 0 and falls through to return null. For example,
        // R.layout.owo maps to 3, which selects the LAYOUT_OWO case.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to any layout variant, so this fails
            // with a RuntimeException rather than returning null.
            if(tag == null) {
                byte[] b = {};
                String s = StringDecoder.decode(b, 209);
                throw new RuntimeException(s);
            }
            switch(localizedLayoutId) {
                case  LAYOUT_PDQ: {
                    byte[] b2 = {};
                    String s2 = app.util.text.codec.ByteStringDecoder.decode(b2, 151);
                    // The tag is an Object, so String.equals matches only a String with the same
                    // characters. Any other tag type always takes the throwing path below.
                    if(s2.equals(tag)) {
                        return new app.cart.select.databinding.MainPanelBinding(component, view);
                    }
                    StringBuilder sb = new StringBuilder();

                    // On a mismatch, the helper builds the exception message from the decoded
                    // text, the builder and the actual tag.
                    String s3 = app.util3.AppUtils.appendDecodedObjectBuild(new byte[]{}, 41, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_M27: {
                    byte[] b2 = {};
                    String s2 = StringDecoder.decode(b2, 36);
                    if(s2.equals(tag)) {
                        return new app.cart.select.databinding.TwoTextItemBinding(component, view);
                    }
                    StringBuilder sb = new StringBuilder();

                    String s3 = app.util3.AppUtils.buildDecodedObjectText(new byte[]{}, 214, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_OWO: {
                    byte[] b2 = {};
                    String s2 = StringDecoder.decode(b2, 74);
                    if(s2.equals(tag)) {
                        return new app.cart.select.databinding.OwoBinding(component, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String s3 = app.util3.AppUtils.buildDecodedObjectText(new byte[]{}, 249, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_VBN: {
                    byte[] b2 = {};
                    String s2 = StringDecoder.decode(b2, 222);
                    if(s2.equals(tag)) {
                        return new app.cart.select.databinding.VbnBinding(component, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String s3 = app.util3.AppUtils.buildDecodedObjectText(new byte[]{}, 43, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_NXT: {
                    byte[] b2 = {};
                    String s2 = StringDecoder.decode(b2, 51);
                    if(s2.equals(tag)) {
                        return new app.cart.select.databinding.NxtBinding(component, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String s3 = app.util3.AppUtils.buildDecodedObjectText(new byte[]{}, 21, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_PGP: {
                    byte[] b2 = {};
                    String s2 = StringDecoder.decode(b2, 131);
                    if(s2.equals(tag)) {
                        return new app.cart.select.databinding.PgpBinding(component, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String s3 = app.util3.AppUtils.buildDecodedObjectText(new byte[]{}, 157, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_RA9: {
                    byte[] b2 = {};
                    String s2 = app.util.text.codec.ByteStringDecoder.decode(b2, 135);
                    if(s2.equals(tag)) {
                        // This case and LAYOUT_BCT build classes from the app.cart.select.binding
                        // package. The other seven cases use app.cart.select.databinding.
                        return new app.cart.select.binding.HeaderViewBindingImpl(component, view);
                    }
                    StringBuilder sb = new StringBuilder();

                    String s3 = app.util3.AppUtils.appendDecodedObjectBuild(new byte[]{}, 142, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_BCT: {
                    byte[] b2 = {};
                    String s2 = app.util.text.codec.ByteStringDecoder.decode(b2, 233);
                    if(s2.equals(tag)) {
                        return new app.cart.select.binding.FooterViewBindingImpl(component, view);
                    }
                    StringBuilder sb = new StringBuilder();

                    String s3 = app.util3.AppUtils.buildDecodedObjectText(new byte[]{}, 192, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
                case  LAYOUT_YGJ: {
                    byte[] b2 = {};
                    String s2 = app.util.text.codec.ByteStringDecoder.decode(b2, 142);
                    if(s2.equals(tag)) {
                        return new app.cart.select.databinding.InfoRowBinding(component, view);
                    }
                    StringBuilder sb = new StringBuilder();

                    String s3 = app.util3.AppUtils.appendDecodedObjectBuild(new byte[]{}, 60, sb, tag);
                    throw new IllegalArgumentException(s3);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. Each of the indices 1 to 9 either
        // returns a binding or throws inside its case.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutNames.get(tag);
        // Unboxing is guarded, so an unknown tag also gives 0 instead of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read, which keeps that read in
        // bounds.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. After this check the method returns null for
            // every layout, known or not.
            final Object tag = view[0].getTag();
            if(tag == null) {
                byte[] b = {};
                String s = StringDecoder.decode(b, 195);
                throw new RuntimeException(s);
            }
        }
        return null;
    }

    /**
     * Holds the BR id names for convertBrIdToString, with one entry at key 0.
     */
    public static class BrIdLookup {
        public static final android.util.SparseArray<String> brIdNames;
        static {
            // The capacity of 1 matches the single put below.
            android.util.SparseArray<String> localNames = new android.util.SparseArray<String>(1);
            brIdNames = localNames;
            byte[] b = {};
            String s = StringDecoder.decode(b, 110);
            localNames.put(0, s);
        }
    }

    /**
     * Holds the reverse table from tag string to layout resource id. It is filled once, in its
     * static initializer, and getLayoutId reads it.
     */
    public static class LayoutIdLookup {
        public static final java.util.HashMap<String, Integer> layoutNames;
        static {
            // The capacity of 9 matches the nine layouts. The same byte array b is passed to every
            // decode call, and only the second argument and the decoder class differ from one key
            // to the next.
            java.util.HashMap<String, Integer> tmpLayoutNames = new java.util.HashMap<String, Integer>(9);
            layoutNames = tmpLayoutNames;
            byte[] b = {};
            String s = StringDecoder.decode(b, 157);
            String s2 = app.util.text.codec.ByteStringDecoder.decode(b, 105);
            String s3 = StringDecoder.decode(b, 141);
            String s4 = app.util.text.codec.ByteStringDecoder.decode(b, 132);
            String s5 = StringDecoder.decode(b, 139);
            String s6 = StringDecoder.decode(b, 38);
            String s7 = app.util.text.codec.ByteStringDecoder.decode(b, 97);
            String s8 = StringDecoder.decode(b, 237);
            String s9 = app.util.text.codec.ByteStringDecoder.decode(b, 0);
            // HashMap.put replaces an earlier value, so if two decoded keys were equal, the later
            // layout id would win and getLayoutId would never return the earlier one.
            tmpLayoutNames.put(s, R.layout.pdq);
            tmpLayoutNames.put(s2, R.layout.m27);
            tmpLayoutNames.put(s3, R.layout.owo);
            tmpLayoutNames.put(s4, R.layout.vbn);
            tmpLayoutNames.put(s5, R.layout.nxt);
            tmpLayoutNames.put(s6, R.layout.pgp);
            tmpLayoutNames.put(s7, R.layout.ra9);
            tmpLayoutNames.put(s8, R.layout.bct);
            tmpLayoutNames.put(s9, R.layout.ygj);
        }
    }
}
