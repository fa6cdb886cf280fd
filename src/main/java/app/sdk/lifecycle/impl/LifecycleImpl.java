package app.sdk.lifecycle.impl;

import sdk.analytics.tracker.ActivityModuleA;

/** The quararo module's lifecycle service, kept in its registry under {@link ActivityModuleA}. */
public class LifecycleImpl implements ActivityModuleA {
}
