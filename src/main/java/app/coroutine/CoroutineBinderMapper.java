package app.coroutine;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class CoroutineBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
