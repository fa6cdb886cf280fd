package app.di.module

/** The start's name for the app-scoped dependency holder [AppContainer]. */
typealias AppWrapper = AppContainer
