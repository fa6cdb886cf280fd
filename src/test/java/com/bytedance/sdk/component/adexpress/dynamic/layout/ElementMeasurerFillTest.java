/*
 * Measures small DynamicElement trees with ElementMeasurer to check two sizing rules. A filling
 * root whose only row holds a container, whose own single row fills, takes the full width it is
 * given. A stacked container that wraps its rows takes the height of its tallest row. The node
 * helper builds each element and the tests then adjust types, infos and rows where a case needs
 * it.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ElementMeasurerFillTest {

    // Hidden strings come back as their keys: weight "54" fills the parent's width when every
    // row fills, "237" is a nested container, "208" a direct fill.
    private static DynamicElement node(String tag, String weight, float left, float bottom,
                                       List<DynamicElement> row) throws Exception {
        // Every node starts typed box, with info parsed from a one-key JSON; a null weight leaves
        // that key out, since JSONObject.put with a null value removes the mapping.
        DynamicStyle style = new DynamicStyle();
        style.setType("box");
        style.setInfo(AdTemplateInfo.fromJson(new JSONObject().put("weight", weight)));
        DynamicElement e = new DynamicElement();
        e.setTag(tag);
        e.setStyle(style);
        e.setLeft(left);
        e.setBottom(bottom);
        // Leaf nodes pass null and get neither children nor rows; a given row becomes both the
        // children and the single child row.
        if (row != null) {
            e.setChildren(row);
            e.setChildRows(Collections.singletonList(row));
        }
        return e;
    }

    @Test
    public void rowOfOneContainerWhoseOnlyRowFillsCountsAsFilling() throws Exception {
        DynamicElement a = node("a", "208", 0, 0, null);
        DynamicElement b = node("b", "208", 0, 0, null);
        DynamicElement container = node("c", "237", 50, 50, Arrays.asList(a, b));
        DynamicElement root = node("r", "54", 300, 100, Collections.singletonList(container));

        // calculateSize gets a 300 by 100 area, and a 300 result shows the fill passed up from the
        // "208" leaves through the "237" container to the "54" root.
        ElementMeasurer measurer = new ElementMeasurer(1, 0, 300, "t", null);
        assertEquals(300f, measurer.calculateSize(root, 300, 100).width, 0.01f);
    }

    // A stacked container ("101") that wraps its rows ("70") is as tall as its tallest row, not its last.
    @Test
    public void stackedContainerIsAsTallAsItsTallestRow() throws Exception {
        // Both leaves sit at left 30, with bottoms 40 and 20; the taller one comes first, so a
        // last-row rule would give 20 instead of the expected 40.
        DynamicElement tall = node("t", null, 30, 40, null);
        DynamicElement low = node("l", null, 30, 20, null);
        // Replacing the null-weight info with a badge-only info keeps the leaves out of any
        // weight-based fill.
        tall.getStyle().setInfo(AdTemplateInfo.fromJson(new JSONObject().put("badge", "x")));
        low.getStyle().setInfo(AdTemplateInfo.fromJson(new JSONObject().put("badge", "x")));
        DynamicElement root = node("s", null, 100, 10, Arrays.asList(tall, low));
        // The root is retyped and given new info after node() built it. Its rows are then replaced
        // so that each leaf forms a row of its own.
        root.getStyle().setType("101");
        root.getStyle().setInfo(AdTemplateInfo.fromJson(new JSONObject().put("bgImage", "70")));
        root.setChildRows(Arrays.asList(Collections.singletonList(tall), Collections.singletonList(low)));

        ElementMeasurer measurer = new ElementMeasurer(1, 0, 300, "t", null);
        // The expected 40 is the tall leaf's bottom; neither the root's own bottom of 10 nor the
        // low leaf's 20 may win.
        assertEquals(40f, measurer.calculateSize(root, 100, 100).height, 0.01f);
    }
}
