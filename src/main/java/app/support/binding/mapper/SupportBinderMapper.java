package app.support.binding.mapper;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class SupportBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
