package app.modules.wallpaper.live;

/** Data-binding mapper of a module whose layouts no file of the app holds: it maps none. */
public class LiveWallpaperBinderMapper extends app.databinding.mapper.NoLayoutBinderMapper {
}
