package app.module.ui.binding.common;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class BindingMapperOne extends app.databinding.mapper.NoLayoutBinderMapper {
}
