package app.main.data;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class MainDataBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
