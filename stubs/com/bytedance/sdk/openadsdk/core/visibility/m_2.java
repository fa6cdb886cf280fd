// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.m_2, which this repository lacks: what a click knows of the ad view's visibility.
package com.bytedance.sdk.openadsdk.core.visibility;

public class m_2 {
}
