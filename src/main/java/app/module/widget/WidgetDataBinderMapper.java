package app.module.widget;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class WidgetDataBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
