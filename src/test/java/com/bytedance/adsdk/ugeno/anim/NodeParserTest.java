/*
 * Checks that when NodeParser finds a child reference naming no entry, it drops that reference and
 * goes on to the next one. In this example only child "b" survives, with the content "text".
 */
package com.bytedance.adsdk.ugeno.anim;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NodeParserTest {

    @Test
    public void aReferenceToNoChildIsSkippedAndTheNextChildKept() throws Exception {
        // "157": the template, whose "92" items name children of "169" by their "92" key ("126" = "112": by reference)
        JSONObject config = new JSONObject("{\"157\":{\"126\":\"112\",\"92\":[{\"92\":\"none\"},{\"92\":\"b\"}]},"
                + "\"169\":{\"b\":{\"171\":\"text\"}}}");
        // The second argument is an empty JSON object, so no data takes part in parsing.
        NodeParser.Node2 root = new NodeParser(config, new JSONObject()).getRootNode();
        assertEquals(1, root.getChildren().size());
        assertEquals("text", root.getChildren().get(0).getContent());
    }
}
