package app.modules.content.feature;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class FeatureBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
