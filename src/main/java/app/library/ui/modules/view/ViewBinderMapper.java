package app.library.ui.modules.view;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class ViewBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
