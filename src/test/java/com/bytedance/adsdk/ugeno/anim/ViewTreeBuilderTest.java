/*
 * Builds one view from a hand-made node with ViewTreeBuilder while WidgetRegistry is shadowed, so
 * the type lookup never comes back empty. The node has type "198", an empty JSON object and no
 * parsed child tree. Building it must still yield a LayoutContainer. instrumentedPackages is
 * needed because Robolectric applies shadows only to classes it instruments, and WidgetRegistry
 * belongs to this package.
 */
package com.bytedance.adsdk.ugeno.anim;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.layout.LayoutContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ViewTreeBuilderTest.ContainerRegistry.class,
        instrumentedPackages = "com.bytedance.adsdk.ugeno.anim")
public class ViewTreeBuilderTest {

    // The registry stand-in knows no widget: here every type is a plain layout container.
    @Implements(WidgetRegistry.class)
    public static class ContainerRegistry {
        @Implementation
        protected static ViewFactory find(String type) {
            // Each lookup returns a new factory, and each create makes a new container, so no
            // widget is shared between builds.
            return new ViewFactory() {
                @Override
                public BaseWidget<View> create(Context context) {
                    return new LayoutContainer(context);
                }
            };
        }
    }

    @Test
    public void aChildlessListContainerBuildsWithNoParsedTree() {
        NodeParser.Node2 node = new NodeParser.Node2();
        NodeParser.Node2.setContentOf(node, "198"); // the container type whose children come from the tree
        NodeParser.Node2.setJson(node, new JSONObject());
        ViewTreeBuilder builder = new ViewTreeBuilder(RuntimeEnvironment.getApplication());
        // The data source gives an empty root JSON object, so the container has no data to build
        // children from.
        builder.setTemplate("t", new DataSource() {
            @Override
            public JSONObject getRootJson() {
                return new JSONObject();
            }
        });
        // No parent widget is passed, so the node is built on its own.
        BaseWidget<View> widget = builder.buildView(node, null);
        assertTrue(widget instanceof LayoutContainer);
    }
}
