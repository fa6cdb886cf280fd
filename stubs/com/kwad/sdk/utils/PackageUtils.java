// Stand-in for the SDK class com.kwad.sdk.utils.PackageUtils, which this repository lacks: the package reader of PackageInfoUtils under its other name.
package com.kwad.sdk.utils;

public class PackageUtils extends PackageInfoUtils {
}
