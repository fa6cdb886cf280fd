package app.binding3;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class AppDataBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
