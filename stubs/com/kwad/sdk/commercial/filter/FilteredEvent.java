// Stand-in for the SDK class com.kwad.sdk.commercial.filter.FilteredEvent, which this repository lacks: a filtered log event's fields.
package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FilteredEvent extends CommercialInfo {
    public int type;
    public int value;
    public int count;
    public int code;
    public String message;
    public String reason;
    public String detail;

    public static FilteredEvent create() { return new FilteredEvent(); }
    public FilteredEvent setType(int p0) { type = p0; return this; }
    public FilteredEvent setValue(int p0) { value = p0; return this; }
    public FilteredEvent setCount(int p0) { count = p0; return this; }
    public FilteredEvent setCode(int p0) { code = p0; return this; }
    public FilteredEvent setMessage(String p0) { message = p0; return this; }
    public FilteredEvent setReason(String p0) { reason = p0; return this; }
    public FilteredEvent setDetail(String p0) { detail = p0; return this; }
    @Override
    public FilteredEvent withAdTemplate(AdTemplate p0) { super.withAdTemplate(p0); return this; }
}
