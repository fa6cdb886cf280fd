package app.feature.common;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class CommonBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
