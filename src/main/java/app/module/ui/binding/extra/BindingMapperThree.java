package app.module.ui.binding.extra;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class BindingMapperThree extends app.databinding.mapper.NoLayoutBinderMapper {
}
