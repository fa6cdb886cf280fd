package app.lib.ui.base.dialog;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class DialogBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
