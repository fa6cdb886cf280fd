package app.core2

/** A loaded configuration package, as app.counter.ConfigStore hands it back. */
class ConfigPackageInfo
