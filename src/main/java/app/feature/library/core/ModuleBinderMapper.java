package app.feature.library.core;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class ModuleBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
