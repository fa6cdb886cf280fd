package app.connection

/**
 * A named piece of work that gathers its parameters and, on submit(), hands them to the session
 * it is bound to; onStart()/onStop() bracket the time it is bound.
 */
abstract class BaseWorker {

    /** Receives what a worker submits. */
    fun interface Session {
        fun submit(name: String, params: Map<String, String>)
    }

    var name: String = ""

    val params: MutableMap<String, String> = HashMap()

    var session: Session? = null

    abstract fun onStart()

    abstract fun onStop()

    fun submit() {
        val target = session ?: return
        val sent = HashMap(params)
        params.clear()
        target.submit(name, sent)
    }
}
