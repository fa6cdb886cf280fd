package sdk.analytics.tracker;

/** The service type under which the quararo lifecycle registry keeps its lifecycle module; no file calls its members. */
public interface ActivityModuleA {
}
