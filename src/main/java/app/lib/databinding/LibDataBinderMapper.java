package app.lib.databinding;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class LibDataBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
