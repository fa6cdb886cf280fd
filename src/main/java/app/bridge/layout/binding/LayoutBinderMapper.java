package app.bridge.layout.binding;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class LayoutBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
