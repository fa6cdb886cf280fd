package app.core.base.startup.api

/** The order in which start-up modules run: a higher value runs first. */
enum class InitPriority(val value: Int) {
    LOW(0),
    NORMAL(5),
    HIGH(10)
}
