package app.kit.ui.binding;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class KitBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
