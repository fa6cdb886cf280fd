// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.SessionListener, which the first commit does not hold.
package com.bytedance.sdk.component.eventlog.api;

public interface SessionListener {
}
