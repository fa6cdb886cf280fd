package app.common.base.lib.ui;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class UiBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
