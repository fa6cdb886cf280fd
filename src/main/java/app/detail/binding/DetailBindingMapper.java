package app.detail.binding;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class DetailBindingMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
