package app.title

/** The text that the home page adds after the app's name; this build adds none. */
object TitleSuffixProvider {
    fun getSuffix(): String = ""
}
