// Stand-in for the SDK class com.kwad.sdk.utils.JsonHelper, which this repository lacks: puts values into JSON as JsonUtils does.
package com.kwad.sdk.utils;

public class JsonHelper extends JsonUtils {
}
