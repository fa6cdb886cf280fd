package app.scheduler

/** A runnable unit of work: [run] calls [invoke]. */
abstract class Task : Runnable {
    abstract fun invoke()

    override fun run() = invoke()
}
