package app.binding.core;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class CoreBindingMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
