package app.common.base.lib.network;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class NetworkBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
