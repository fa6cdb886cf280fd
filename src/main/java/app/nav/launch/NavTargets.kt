package app.nav.launch

/** The page that [Navigator.NavRequest.copyTo] fills: the web page activity, whose fields it sets. */
typealias AdReporter = com.ixletro.WebPageActivity

/** The page that [Navigator.NavRequest.bindTo] titles. */
typealias ActionTarget = WebToolbarFragment
