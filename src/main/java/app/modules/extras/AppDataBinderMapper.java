package app.modules.extras;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class AppDataBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
