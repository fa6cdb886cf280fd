// Stand-in for the ad SDK class com.bytedance.adsdk.script.engine.type.NodeType, which this repository does not hold: only the members its callers use.
package com.bytedance.adsdk.script.engine.type;

public class NodeType {
}
