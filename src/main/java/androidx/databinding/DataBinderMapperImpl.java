/*
 * Registers each module's generated binding mapper with the merged mapper, so that a layout lookup
 * can be answered by any of them.
 */
package androidx.databinding;

/** The app's root data-binding mapper, which DataBindingUtil instantiates: it joins the app's own mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Every mapper is added in this one pass, so a layout whose module's mapper is not listed here
   * has no mapper to answer for it.
   */
  DataBinderMapperImpl() {
    // The merged mapper asks these in the order they were added and takes the first result that is
    // not null.
    addMapper(new app.feature.plugins.LayoutBinderMapper());
    addMapper(new app.databinding5.AppDataBinderMapper());
    addMapper(new app.databinding2.BindingMapper());
    addMapper(new app.databinding.mapper.BaseDataBinderMapper());
    addMapper(new mapper.legacy.EmptyDataBinderMapper());
    addMapper(new app.ui.binding.mapper.AppDataBinderMapper());
    addMapper(new app.databinding.ffd.FfdBinderMapper());
    addMapper(new app.binding.generated.AppBinderMapper());
    addMapper(new app.databinding10.AppDataBinderMapper());
    addMapper(new app.binding.mapper.AppBinderMapper());
    addMapper(new app.cart.select.LayoutDataBinderMapper());
    addMapper(new app.core.ui.databinding.screens.CkvBindingMapper());
    addMapper(new app.binding.screen.ScreenBindingMapper());
    addMapper(new app.databinding.mapper3.LayoutBinderMapper());
    addMapper(new app.binding5.FeatureBinderMapper());
    addMapper(new mapper.app.AppDataBinderMapper());
  }
}
