package app.platform.core.process.state.model

/** The current process: its id and name. */
class ProcessInfo(val pid: Int, val name: String)
