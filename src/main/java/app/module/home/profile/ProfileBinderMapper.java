package app.module.home.profile;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class ProfileBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
