// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.api.proto.Bridge, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
}
