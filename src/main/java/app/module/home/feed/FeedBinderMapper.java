package app.module.home.feed;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class FeedBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
