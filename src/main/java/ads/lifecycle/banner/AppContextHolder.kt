/*
 * Holds the Application once initialize runs; earlier reads throw.
 */
package ads.lifecycle.banner

import android.app.Application

object AppContextHolder {
    lateinit var context: Application

    fun initialize(application: Application) {
        context = application
    }
}
