package app.core.module.impl;

import app.core.sdk.base.registry.service.ModuleService;

/** The attribution bridge's module service, kept in com.base.ui.ServiceRegistry under {@link ModuleService}. */
public class ModuleServiceImpl implements ModuleService {
}
