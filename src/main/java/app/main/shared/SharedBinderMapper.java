package app.main.shared;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class SharedBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
