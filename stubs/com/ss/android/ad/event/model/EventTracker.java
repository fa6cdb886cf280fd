// Stand-in for the bundled download SDK class com.ss.android.ad.event.model.EventTracker, which the first commit lacks: the click handlers only keep it.
package com.ss.android.ad.event.model;

public class EventTracker {
}
