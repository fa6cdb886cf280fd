package app.library.ui.modules.base;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class BaseUiBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
