package app.core.sdk.base.registry.service;

/** The service type under which the attribution bridge's registry keeps its module service; no file calls its members. */
public interface ModuleService {
}
