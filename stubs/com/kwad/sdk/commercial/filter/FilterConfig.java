// Stand-in for the SDK class com.kwad.sdk.commercial.filter.FilterConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.filter;

public class FilterConfig {
    public java.util.List keywords;
    public FilterConfig() {
    }
}
