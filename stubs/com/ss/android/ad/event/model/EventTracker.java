// Stand-in for the bundled download SDK class com.ss.android.ad.event.model.EventTracker, which this repository lacks: the click handlers only keep it.
package com.ss.android.ad.event.model;

public class EventTracker {
}
