package app.bridge.layout.views;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class ComponentBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
