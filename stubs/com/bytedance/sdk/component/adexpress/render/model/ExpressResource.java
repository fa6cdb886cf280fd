// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.model.ExpressResource, which this repository lacks: a plain class (AdSettings only keeps a map of them).
package com.bytedance.sdk.component.adexpress.render.model;

public class ExpressResource {
}
