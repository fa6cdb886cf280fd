// Stand-in for the bundled ad SDK class com.bytedance.cache.InitConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.cache;

public class InitConfig {
}
