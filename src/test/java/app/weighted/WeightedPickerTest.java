/*
 * Checks WeightedPicker.pickWeighted on JSON that holds a list of items and a parallel list of
 * weights. It returns a Pair of two fields of the chosen item, or (-1, -1) when nothing can be
 * picked.
 */
package app.weighted;

import static org.junit.Assert.assertEquals;

import android.util.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Keys are hidden strings (their key as text): items "160", weights "90", a lone item's fields "144"/"59",
// a drawn item's fields "146"/"127".
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeightedPickerTest {

    @Test
    public void mismatchedOrEmptyListsPickNothing() {
        // Two items against one weight means the lengths differ, which gives (-1, -1). Two empty
        // lists give the same.
        Pair<Integer, Integer> mismatched = WeightedPicker.pickWeighted("{\"160\":[{\"146\":1},{\"146\":2}],\"90\":[1]}");
        assertEquals(new Pair<>(-1, -1), mismatched);
        assertEquals(new Pair<>(-1, -1), WeightedPicker.pickWeighted("{\"160\":[],\"90\":[]}"));
    }

    @Test
    public void loneItemIsTakenEvenWithZeroWeight() {
        // A single item is returned with its fields 3 and 4 even though its weight is 0, and it is
        // read through the lone-item field keys.
        assertEquals(new Pair<>(3, 4), WeightedPicker.pickWeighted("{\"160\":[{\"144\":3,\"59\":4}],\"90\":[0]}"));
    }

    @Test
    public void itemWithZeroWeightIsNeverDrawn() {
        String json = "{\"160\":[{\"146\":1,\"127\":2},{\"146\":5,\"127\":6}],\"90\":[0,3]}";
        // With weights 0 and 3, all twenty draws must return the second item (5, 6). The zero
        // weight gives the first item no share of the total of 3.
        for (int i = 0; i < 20; i++) {
            assertEquals(new Pair<>(5, 6), WeightedPicker.pickWeighted(json));
        }
    }
}
