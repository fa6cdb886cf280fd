package app.extra;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class ExtraBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
