// Stand-in for the bundled ad SDK class com.bytedance.pangle.annotations.ForbidWrapParam, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.annotations;

public class ForbidWrapParam {
}
