/*
 * Turns a parsed JSON template into a tree of BaseWidget objects and keeps that tree in step with
 * data. createFromJson parses the template, builds widgets top-down through buildView and lets the
 * RenderCounter derive its threshold. It then hooks up the sink, and applyAttributes evaluates
 * every style expression, wires listeners and renders each widget before a code-0 event goes out.
 * createFromData and createFromNode take the lighter createView path, which neither reports
 * attributes to the counter nor renders. rootJson is shared state: every expression is evaluated
 * against it, so it must hold the current data before any build or update call.
 */
package com.bytedance.adsdk.ugeno.anim;

import app.codec.core.text.strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.ImageLoader;
import com.bytedance.adsdk.ugeno.anim.delegate.DelegateFactory;
import com.bytedance.adsdk.ugeno.delegate.DelegatingLoader;
import com.bytedance.adsdk.ugeno.core.data.DataHolder;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.layout.LayoutContainer;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.util.TextDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ViewTreeBuilder {
    private CloseButtonPresenter binder;
    private Context context;
    private JSONObject extraJson;
    private float height;
    private boolean hasUnknownType;
    private EventBus eventBus;
    private DataSource dataSource;
    private JSONObject rootJson;
    /**
     * Replaced by each createFromJson or createFromData; it also supplies shared child nodes for
     * childless containers of one view id and the key for the delegating loader.
     */
    private NodeParser nodeTree;
    /**
     * Overwritten by every build call as recursion unwinds; the outermost call assigns last, so
     * afterwards it points at the root.
     */
    private BaseWidget<View> rootView;
    private Tracker tracker;
    private RenderCounter counter;
    /**
     * Created lazily on the first unregistered type; duplicates are kept, one entry per
     * occurrence, and it stays null while every type is found.
     */
    private List<String> unknownTypes;
    private ClickListener renderFactory;
    private String templateId;
    private NodeInterceptor interceptor;
    /**
     * A fresh holder per createFromJson, bound to every widget that buildView creates.
     */
    private DataHolder dataHolder;
    private float width;
    private Sink sink;
    /**
     * These two defaults are copied into the delegating loader by setRenderFactory.
     */
    private boolean enableCache = true;
    private boolean isDebug = false;
    private LifecycleCallback lifecycleCallback;

    public ViewTreeBuilder(Context context) {
        this.context = context;
    }

    /**
     * For nested widgets whose action target carries extra data, wraps that data in a new object
     * and stores it in rootJson, so later expressions can refer to it; any exception, including
     * one from a null rootJson, is swallowed.
     */
    private void saveViewData(BaseWidget view) {
        try {
            if (view.isNested()) {
                if (view.getActionTarget() != null && view.getActionTarget().getExtra() != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(TextDecoder.decode(new byte[]{}, 207), view.getActionTarget().getExtra());
                    rootJson.put(TextDecoder.decode(new byte[]{}, 93), jSONObject);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds one widget and its subtree without buildView's extras: an unregistered type is
     * recorded and yields null instead of a substitute, attributes are not reported to the
     * counter, and no data or data binder is set on the widget.
     */
    public BaseWidget<View> createView(NodeParser.Node2 node, BaseWidget<View> parent) {
        if (!NodeParser.isValidNode(node)) {
            return null;
        }
        if (this.interceptor != null) {
            this.interceptor.onCreate(node);
        }
        String contentType = node.getContent();
        ViewFactory factory = WidgetRegistry.find(contentType);
        if (factory == null) {
            this.hasUnknownType = true;
            if (this.unknownTypes == null) {
                this.unknownTypes = new ArrayList<>();
            }
            this.unknownTypes.add(contentType);
            return null;
        }
        BaseWidget<View> widget = factory.create(this.context);
        if (widget == null) {
            return null;
        }
        widget.setContentDescription(ExpressionEvaluator.evaluate(node.getKind(), this.rootJson));
        widget.setViewId(contentType);
        widget.setStyleJson(node.getJson());
        widget.setActionTarget(node);
        widget.setImageSource(this.dataSource);
        LayoutContainer.LayoutAttributes layoutParams = null;
        // Each child asks its parent container for fresh layout attributes, which then collect the
        // child's layout-related keys in the loop below.
        if (parent instanceof LayoutContainer) {
            LayoutContainer layout = (LayoutContainer) parent;
            widget.setParentContainer(layout);
            layoutParams = layout.setupComponents();
        }
        // Each value is evaluated against rootJson, so rootJson must be set before building; the
        // result goes to the widget and, when the parent is a container, to those layout
        // attributes.
        Iterator<String> keys = node.getJson().keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ExpressionEvaluator.evaluate(node.getJson().optString(key), this.rootJson);
            widget.setAttribute(key, value);
            if (layoutParams != null) {
                layoutParams.applyAttribute(this.context, key, value);
            }
        }
        if (widget instanceof LayoutContainer) {
            List<NodeParser.Node2> children = node.getChildren();
            // A container with no child nodes of its own borrows the parsed tree's shared child
            // nodes, but only for one specific view id, and it returns here before layout params
            // are applied.
            if (children == null || children.size() <= 0) {
                if (this.nodeTree != null && TextUtils.equals(widget.getViewId(), TextDecoder.decode(new byte[]{}, 99))) {
                    List<NodeParser.Node2> childNodes = this.nodeTree.getChildNodes();
                    if (childNodes != null && childNodes.size() > 0) {
                        for (NodeParser.Node2 childNode : childNodes) {
                            BaseWidget<View> childView = createView(childNode, widget);
                            // Only children reporting isClickable are attached; the rest are built
                            // and then dropped.
                            if (childView != null && childView.isClickable()) {
                                ((LayoutContainer) widget).addChild(childView);
                            }
                        }
                    }
                }
                return widget;
            }
            // A container of this type with other than exactly one child only logs a warning;
            // every child is still built.
            if (TextUtils.equals(widget.getViewId(), StringDecoder.decode(new byte[]{}, 72)) && children.size() != 1) {
                LogUtils2.warn(TextDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 109));
            }
            for (NodeParser.Node2 childNode2 : children) {
                BaseWidget<View> childView2 = createView(childNode2, widget);
                if (childView2 != null && childView2.isClickable()) {
                    ((LayoutContainer) widget).addChild(childView2);
                }
            }
        }
        if (layoutParams != null) {
            widget.setLayoutParams(layoutParams.toLayoutParams());
        }
        this.rootView = widget;
        return widget;
    }

    /**
     * Stores the data source used for images and, when it is non-null, takes its root JSON as the
     * data for later expressions; a null source keeps the previous rootJson.
     */
    public void setTemplate(String id, DataSource ds) {
        this.dataSource = ds;
        this.templateId = id;
        if (ds != null) {
            this.rootJson = ds.getRootJson();
        }
    }

    public BaseWidget<View> createFromJson(JSONObject xml, JSONObject dataJson, JSONObject layoutJson) {
        this.rootJson = dataJson;
        if (this.sink != null) {
            this.sink.start();
        }
        // A new NodeParser and a new DataHolder are made per call, so widgets from an earlier
        // build keep their old holder.
        this.nodeTree = new NodeParser(xml, dataJson, layoutJson);
        this.nodeTree.setSize(this.width, this.height);
        this.dataHolder = new DataHolder();
        // Re-keys the delegating loader with this template's name each time a tree is parsed.
        if (this.renderFactory instanceof DelegatingLoader) {
            ((DelegatingLoader) this.renderFactory).setKey(this.nodeTree.getName());
        }
        this.rootView = buildView(this.nodeTree.getRootNode(), null);
        // Order matters here: buildView must run first because countEvent raises the counter's
        // expected total while attributes are applied, and the callback is attached only when the
        // resulting threshold is above zero.
        if (this.counter != null) {
            this.counter.computeThreshold();
            if (this.counter.hasPendingLoads()) {
                this.counter.setCallback(this.eventBus);
            }
            this.counter.setCounter(this.sink);
        }
        // The sink is prepared and bound to the root widget only, then reset before the render
        // pass below.
        if (this.sink != null) {
            this.sink.prepare();
            this.rootView.setDataBinder(this.sink);
            this.sink.reset();
        }
        // Renders the whole tree, so the code-0 event below goes out only after applyAttributes
        // has visited every widget.
        applyAttributes(this.rootView);
        if (this.sink != null) {
            SinkEvent event = new SinkEvent();
            event.setCode(0);
            event.setTarget(this.rootView);
            this.sink.emit(event);
        }
        return this.rootView;
    }

    /**
     * Recursively builds the widget for a node and its subtree; it returns null for an invalid
     * node or when no factory, not even the substitute, can create a widget.
     */
    public BaseWidget<View> buildView(NodeParser.Node2 node, BaseWidget<View> parent) {
        if (!NodeParser.isValidNode(node)) {
            return null;
        }
        if (this.interceptor != null) {
            this.interceptor.onBuild(node);
        }
        String contentType = node.getContent();
        ViewFactory factory = WidgetRegistry.find(contentType);
        if (factory == null) {
            // Unregistered type: record it and retry with a substitute type
            this.hasUnknownType = true;
            if (this.unknownTypes == null) {
                this.unknownTypes = new ArrayList<>();
            }
            this.unknownTypes.add(contentType);
            // The node's content is overwritten with the substitute type, so the change persists
            // in the parsed tree and the view id set below reflects the substitute.
            contentType = StringDecoder.decode(new byte[]{}, 234);
            node.setContent(contentType);
            factory = WidgetRegistry.find(TextDecoder.decode(new byte[]{}, 171));
            if (factory == null) {
                return null;
            }
        }
        BaseWidget<View> widget = factory.create(this.context);
        if (widget == null) {
            return null;
        }
        JSONObject styleJson = node.getJson();
        widget.setContentDescription(ExpressionEvaluator.evaluate(node.getKind(), this.rootJson));
        widget.setViewId(contentType);
        widget.setStyleJson(styleJson);
        widget.setActionTarget(node);
        widget.setData(this.rootJson);
        // Without a parsed tree, as when called directly, the widget is marked nested; otherwise
        // nesting follows the tree's isDynamic flag.
        if (this.nodeTree == null) {
            widget.setNested(true);
        } else {
            widget.setNested(this.nodeTree.isDynamic());
        }
        widget.setImageSource(this.dataSource);
        widget.setDataBinder(this.dataHolder);
        Iterator<String> keys = styleJson.keys();
        LayoutContainer.LayoutAttributes layoutParams = null;
        if (parent instanceof LayoutContainer) {
            LayoutContainer layout = (LayoutContainer) parent;
            layoutParams = layout.setupComponents();
            widget.setParentContainer(layout);
        }
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ExpressionEvaluator.evaluate(styleJson.optString(key), this.rootJson);
            widget.setAttribute(key, value);
            // Reports each evaluated attribute to the counter, which is how its expected total
            // grows before createFromJson computes the threshold.
            if (this.counter != null) {
                this.counter.countEvent(key, value);
            }
            if (layoutParams != null) {
                layoutParams.applyAttribute(this.context, key, value);
            }
        }
        // Unlike createView, layout params are set here before the children are built.
        if (layoutParams != null) {
            widget.setLayoutParams(layoutParams.toLayoutParams());
        }
        if (widget instanceof LayoutContainer) {
            List<NodeParser.Node2> children = node.getChildren();
            if (children == null || children.size() <= 0) {
                // Same borrowing of shared child nodes as in createView, for a childless container
                // of one particular view id.
                if (this.nodeTree != null && TextUtils.equals(widget.getViewId(), TextDecoder.decode(new byte[]{}, 198))) {
                    List<NodeParser.Node2> childNodes = this.nodeTree.getChildNodes();
                    if (childNodes != null && childNodes.size() > 0) {
                        for (NodeParser.Node2 childNode : childNodes) {
                            BaseWidget<View> childView = buildView(childNode, widget);
                            if (childView != null && childView.isClickable()) {
                                ((LayoutContainer) widget).addChild(childView);
                            }
                        }
                    }
                }
                return widget;
            }
            if (TextUtils.equals(widget.getViewId(), StringDecoder.decode(new byte[]{}, 16)) && children.size() != 1) {
                LogUtils2.warn(TextDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 44));
            }
            try {
                // Order children by an integer attribute of their JSON
                Collections.sort(children, new Comparator<NodeParser.Node2>() {
                    @Override
                    public int compare(NodeParser.Node2 a, NodeParser.Node2 b) {
                        return compareNodes(a, b);
                    }

                    public int compareNodes(NodeParser.Node2 a, NodeParser.Node2 b) {
                        // Subtracting the two values puts lower values first, and a missing field
                        // counts as 0; Collections.sort is stable, so values 2, missing, 0 end up
                        // as missing, 0, 2, with ties kept in their original order.
                        return a.getJson().optInt(StringDecoder.decode(new byte[]{}, 65), 0) - b.getJson().optInt(TextDecoder.decode(new byte[]{}, 213), 0);
                    }
                });
            } catch (Throwable th) {
            }
            for (NodeParser.Node2 childNode2 : children) {
                BaseWidget<View> childView2 = buildView(childNode2, widget);
                // Here a child is attached unless isSelectable reports true, and it carries along
                // the layout params set on it above.
                if (childView2 != null && !childView2.isSelectable()) {
                    ((LayoutContainer) widget).addChildWithParams(childView2, childView2.getLayoutParams());
                }
            }
        }
        this.rootView = widget;
        return widget;
    }

    /**
     * Re-applies new data to an existing tree: it resets the sink, swaps rootJson, pushes the data
     * into every widget, then re-evaluates all attributes and re-renders before emitting a code-0
     * event; with no tree built, both passes return at once and the event carries a null target.
     */
    public void updateData(JSONObject data) {
        if (this.sink != null) {
            this.sink.reset();
        }
        this.rootJson = data;
        applyDataRecursive(this.rootView, data);
        applyAttributes(this.rootView);
        if (this.sink != null) {
            SinkEvent event = new SinkEvent();
            event.setCode(0);
            event.setTarget(this.rootView);
            this.sink.emit(event);
        }
    }

    /**
     * Post-order pass: a widget gets its attributes and listeners, its children are processed
     * completely, and only then are its layout params set and the widget rendered, so children
     * render before their parent.
     */
    private void applyAttributes(BaseWidget view) {
        if (view == null) {
            return;
        }
        JSONObject styleJson = view.getStyleJson();
        Iterator<String> keys = styleJson.keys();
        LayoutContainer parentContainer = view.getParentContainer();
        LayoutContainer.LayoutAttributes layoutParams = null;
        if (parentContainer != null) {
            layoutParams = parentContainer.setupComponents();
        }
        // Runs first so the nested extra data is already in rootJson when this widget's
        // expressions are evaluated.
        saveViewData(view);
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ExpressionEvaluator.evaluate(styleJson.optString(key), this.rootJson);
            view.setAttribute(key, value);
            if (layoutParams != null) {
                layoutParams.applyAttribute(this.context, key, value);
            }
        }
        // Listeners are set on every pass, so updateData also re-applies the current binder,
        // loader and tracker.
        view.setClickCallback(this.binder);
        view.setEventListener(this.renderFactory);
        view.setTouchListener(this.tracker);
        // Without a counter, the image listener is left as it was.
        if (this.counter != null) {
            view.setImageListener(this.counter);
        }
        if (this.lifecycleCallback != null) {
            view.setTouchAction(this.lifecycleCallback);
        }
        if (view instanceof LayoutContainer) {
            List<BaseWidget<View>> childViews = ((LayoutContainer) view).getChildren();
            if (childViews != null && childViews.size() > 0) {
                for (BaseWidget child : childViews) {
                    applyAttributes(child);
                }
            }
        }
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams.toLayoutParams());
        }
        view.render();
    }

    public List<String> getUnknownTypes() {
        return this.unknownTypes;
    }

    /**
     * Builds through createView using the rootJson already set by setTemplate or an earlier build;
     * unlike createFromJson, it runs no attribute and render pass and emits no event.
     */
    public BaseWidget<View> createFromData(JSONObject xml) {
        if (this.sink != null) {
            this.sink.start();
        }
        this.nodeTree = new NodeParser(xml, this.rootJson);
        if (this.renderFactory instanceof DelegatingLoader) {
            ((DelegatingLoader) this.renderFactory).setKey(this.nodeTree.getName());
        }
        this.rootView = createView(this.nodeTree.getRootNode(), null);
        if (this.sink != null) {
            this.sink.prepare();
            this.rootView.setDataBinder(this.sink);
        }
        return this.rootView;
    }

    /**
     * Builds from an already parsed node without replacing nodeTree, so the shared-children
     * borrowing uses whatever tree was parsed last, if any.
     */
    public BaseWidget<View> createFromNode(NodeParser.Node2 node) {
        this.rootView = createView(node, null);
        return this.rootView;
    }

    /**
     * Recomputes attributes and layout params against the current rootJson without rendering; a
     * view with no parent container, such as the root, is skipped itself, but its children are
     * still visited.
     */
    public void refreshTree(BaseWidget view) {
        if (view == null) {
            return;
        }
        LayoutContainer parent = view.getParentContainer();
        if (parent != null) {
            LayoutContainer.LayoutAttributes layoutParams = parent.setupComponents();
            Iterator<String> keys = view.getStyleJson().keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = ExpressionEvaluator.evaluate(view.getStyleJson().optString(key), this.rootJson);
                view.setAttribute(key, value);
                layoutParams.applyAttribute(this.context, key, value);
            }
            view.setLayoutParams(layoutParams.toLayoutParams());
        }
        if (view instanceof LayoutContainer) {
            List<BaseWidget<View>> childViews = ((LayoutContainer) view).getChildren();
            if (childViews != null && childViews.size() > 0) {
                for (BaseWidget child : childViews) {
                    refreshTree(child);
                }
            }
        }
    }

    /**
     * Pre-order: a container receives the data before its children do, and each leaf receives it
     * once.
     */
    public void applyDataRecursive(BaseWidget view, JSONObject data) {
        if (view == null) {
            return;
        }
        if (view instanceof LayoutContainer) {
            view.applyData(data);
            List<BaseWidget<View>> childViews = ((LayoutContainer) view).getChildren();
            if (childViews != null && childViews.size() > 0) {
                for (BaseWidget child : childViews) {
                    applyDataRecursive(child, data);
                }
                return;
            }
            return;
        }
        view.applyData(data);
    }

    public void setBinder(CloseButtonPresenter binder) {
        this.binder = binder;
    }

    /**
     * Wraps the listener in a delegating loader when the ImageLoader singleton supplies a factory
     * that returns one, configured with extraJson and the two flags; otherwise the listener is
     * stored as given.
     */
    public void setRenderFactory(ClickListener factory) {
        DelegateFactory delegateFactory = ImageLoader.getInstance().getDelegateFactory();
        if (delegateFactory == null) {
            this.renderFactory = factory;
            return;
        }
        DelegatingLoader delegatingLoader = delegateFactory.create(factory);
        if (delegatingLoader == null) {
            this.renderFactory = factory;
            return;
        }
        delegatingLoader.setData(this.extraJson);
        delegatingLoader.setEnabled(this.enableCache);
        delegatingLoader.setReady(this.isDebug);
        // If no tree has been parsed yet, the key is set later by createFromJson or
        // createFromData.
        if (this.nodeTree != null) {
            delegatingLoader.setKey(this.nodeTree.getName());
        }
        this.renderFactory = delegatingLoader;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Pre-order broadcast: the same event and arguments go to the widget, then to each descendant
     * depth-first.
     */
    public void dispatchEvent(BaseWidget view, String event, Object... args) {
        if (view == null) {
            return;
        }
        view.dispatchAction(event, args);
        if (view instanceof LayoutContainer) {
            List<BaseWidget<View>> childViews = ((LayoutContainer) view).getChildren();
            if (childViews != null && !childViews.isEmpty()) {
                for (BaseWidget child : childViews) {
                    dispatchEvent(child, event, args);
                }
            }
        }
    }

    /**
     * True once any unregistered type was met in either build path; nothing in this class clears
     * it.
     */
    public boolean hasUnknownTypes() {
        return this.hasUnknownType;
    }

    public void setNodeInterceptor(NodeInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
